/*
 * Fills the fifteen TextView fields of SamatolMitraConceptFragment from an inflated layout, and
 * clears them again. The constructor looks up each view id in the source view and stores it in the
 * matching field. unbind nulls the same fields, and it may run only once per binding.
 */
package com.app.samatolfoundation.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.samatolfoundation.R;

public class SamatolMitraConceptFragment_ViewBinding implements Unbinder {
  private SamatolMitraConceptFragment target;

  /**
   * ButterKnife's required lookup throws if an id is missing from the layout or is not a TextView.
   * The quoted field name is only used in that error message.
   */
  public SamatolMitraConceptFragment_ViewBinding(SamatolMitraConceptFragment target, View source) {
    this.target = target;

    target.txtDetails1 = Utils.findRequiredViewAsType(source, R.id.txt_concept1, "field 'txtDetails1'", TextView.class);
    target.txtDetails2 = Utils.findRequiredViewAsType(source, R.id.txt_concept2, "field 'txtDetails2'", TextView.class);
    target.txtDetails3 = Utils.findRequiredViewAsType(source, R.id.txt_concept3, "field 'txtDetails3'", TextView.class);
    target.txtDetails4 = Utils.findRequiredViewAsType(source, R.id.txt_concept4, "field 'txtDetails4'", TextView.class);
    target.txtDetails5 = Utils.findRequiredViewAsType(source, R.id.txt_concept5, "field 'txtDetails5'", TextView.class);
    target.txtDetails6 = Utils.findRequiredViewAsType(source, R.id.txt_concept6, "field 'txtDetails6'", TextView.class);
    target.txtDetails7 = Utils.findRequiredViewAsType(source, R.id.txt_concept7, "field 'txtDetails7'", TextView.class);
    target.txtDetails8 = Utils.findRequiredViewAsType(source, R.id.txt_concept8, "field 'txtDetails8'", TextView.class);
    target.txtDetails9 = Utils.findRequiredViewAsType(source, R.id.txt_concept9, "field 'txtDetails9'", TextView.class);
    target.txtDetails10 = Utils.findRequiredViewAsType(source, R.id.txt_concept10, "field 'txtDetails10'", TextView.class);
    target.txtDetails11 = Utils.findRequiredViewAsType(source, R.id.txt_concept11, "field 'txtDetails11'", TextView.class);
    target.txtDetails12 = Utils.findRequiredViewAsType(source, R.id.txt_concept12, "field 'txtDetails12'", TextView.class);
    target.txtDetails13 = Utils.findRequiredViewAsType(source, R.id.txt_concept13, "field 'txtDetails13'", TextView.class);
    target.txtDetails14 = Utils.findRequiredViewAsType(source, R.id.txt_concept14, "field 'txtDetails14'", TextView.class);
    target.txtDetails15 = Utils.findRequiredViewAsType(source, R.id.txt_concept15, "field 'txtDetails15'", TextView.class);
  }

  @Override
  public void unbind() {
    SamatolMitraConceptFragment target = this.target;
    // A second unbind on the same binding finds target already null and throws instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared. After this, unbind always
    // hits the guard above.
    this.target = null;

    // Each of the fifteen fields set in the constructor is nulled here, so the fragment holds no
    // views once its layout is gone.
    target.txtDetails1 = null;
    target.txtDetails2 = null;
    target.txtDetails3 = null;
    target.txtDetails4 = null;
    target.txtDetails5 = null;
    target.txtDetails6 = null;
    target.txtDetails7 = null;
    target.txtDetails8 = null;
    target.txtDetails9 = null;
    target.txtDetails10 = null;
    target.txtDetails11 = null;
    target.txtDetails12 = null;
    target.txtDetails13 = null;
    target.txtDetails14 = null;
    target.txtDetails15 = null;
  }
}
