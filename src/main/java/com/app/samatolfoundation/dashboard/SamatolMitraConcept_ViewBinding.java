/*
 * Points the concept screen's view fields at views in its layout, and clears them again. The
 * one-argument constructor searches the activity window's decor view. The two-argument constructor
 * takes any root, fills cardView, txtDetails2 and toolbar, and holds the target until unbind nulls
 * those fields. A second unbind throws IllegalStateException.
 */
package com.app.samatolfoundation.dashboard;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.samatolfoundation.R;

public class SamatolMitraConcept_ViewBinding implements Unbinder {
  private SamatolMitraConcept target;

  public SamatolMitraConcept_ViewBinding(SamatolMitraConcept target) {
    this(target, target.getWindow().getDecorView());
  }

  public SamatolMitraConcept_ViewBinding(SamatolMitraConcept target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the layout or
    // the view has a different type.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.txtDetails2 = Utils.findRequiredViewAsType(source, R.id.txt_concept2, "field 'txtDetails2'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SamatolMitraConcept target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a repeated unbind hits the guard
    // above.
    this.target = null;

    target.cardView = null;
    target.txtDetails2 = null;
    target.toolbar = null;
  }
}
