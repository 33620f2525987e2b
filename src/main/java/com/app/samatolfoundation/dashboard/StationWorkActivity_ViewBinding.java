/*
 * Connects StationWorkActivity's cardView, station_detail1 and toolbar fields to views under a
 * root, and releases them. The one-argument form roots the search at the window's decor view, and
 * the two-argument form accepts any view. unbind drops the target, nulls the three fields, and
 * throws IllegalStateException if called again.
 */
package com.app.samatolfoundation.dashboard;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.samatolfoundation.R;

public class StationWorkActivity_ViewBinding implements Unbinder {
  private StationWorkActivity target;

  public StationWorkActivity_ViewBinding(StationWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StationWorkActivity_ViewBinding(StationWorkActivity target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    // The lookup throws, with the field name in its message, when the station_detail1 id is
    // missing or is not a TextView.
    target.station_detail1 = Utils.findRequiredViewAsType(source, R.id.station_detail1, "field 'station_detail1'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    StationWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at the guard instead of nulling the
    // fields twice.
    this.target = null;

    target.cardView = null;
    target.station_detail1 = null;
    target.toolbar = null;
  }
}
