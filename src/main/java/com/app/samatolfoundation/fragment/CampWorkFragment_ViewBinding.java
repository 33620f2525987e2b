/*
 * Assigns CampWorkFragment's seventeen text-view fields from a root view and clears them in
 * unbind. The only constructor takes both the fragment and the root, so binding must happen after
 * inflation, against the inflated view. Each id txt_campN maps to the field txtDetailsN with the
 * same N. A second unbind throws IllegalStateException, because the target reference is already
 * gone.
 */
package com.app.samatolfoundation.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.samatolfoundation.R;

public class CampWorkFragment_ViewBinding implements Unbinder {
  private CampWorkFragment target;

  /**
   * Every one of the seventeen ids is required; the root must contain all of them, or construction
   * fails partway.
   */
  public CampWorkFragment_ViewBinding(CampWorkFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a TextView, naming
    // the field in the message. Fields assigned before the failing one stay set.
    target.txtDetails1 = Utils.findRequiredViewAsType(source, R.id.txt_camp1, "field 'txtDetails1'", TextView.class);
    target.txtDetails2 = Utils.findRequiredViewAsType(source, R.id.txt_camp2, "field 'txtDetails2'", TextView.class);
    target.txtDetails3 = Utils.findRequiredViewAsType(source, R.id.txt_camp3, "field 'txtDetails3'", TextView.class);
    target.txtDetails4 = Utils.findRequiredViewAsType(source, R.id.txt_camp4, "field 'txtDetails4'", TextView.class);
    target.txtDetails5 = Utils.findRequiredViewAsType(source, R.id.txt_camp5, "field 'txtDetails5'", TextView.class);
    target.txtDetails6 = Utils.findRequiredViewAsType(source, R.id.txt_camp6, "field 'txtDetails6'", TextView.class);
    target.txtDetails7 = Utils.findRequiredViewAsType(source, R.id.txt_camp7, "field 'txtDetails7'", TextView.class);
    target.txtDetails8 = Utils.findRequiredViewAsType(source, R.id.txt_camp8, "field 'txtDetails8'", TextView.class);
    target.txtDetails9 = Utils.findRequiredViewAsType(source, R.id.txt_camp9, "field 'txtDetails9'", TextView.class);
    target.txtDetails10 = Utils.findRequiredViewAsType(source, R.id.txt_camp10, "field 'txtDetails10'", TextView.class);
    target.txtDetails11 = Utils.findRequiredViewAsType(source, R.id.txt_camp11, "field 'txtDetails11'", TextView.class);
    target.txtDetails12 = Utils.findRequiredViewAsType(source, R.id.txt_camp12, "field 'txtDetails12'", TextView.class);
    target.txtDetails13 = Utils.findRequiredViewAsType(source, R.id.txt_camp13, "field 'txtDetails13'", TextView.class);
    target.txtDetails14 = Utils.findRequiredViewAsType(source, R.id.txt_camp14, "field 'txtDetails14'", TextView.class);
    target.txtDetails15 = Utils.findRequiredViewAsType(source, R.id.txt_camp15, "field 'txtDetails15'", TextView.class);
    target.txtDetails16 = Utils.findRequiredViewAsType(source, R.id.txt_camp16, "field 'txtDetails16'", TextView.class);
    target.txtDetails17 = Utils.findRequiredViewAsType(source, R.id.txt_camp17, "field 'txtDetails17'", TextView.class);
  }

  @Override
  public void unbind() {
    CampWorkFragment target = this.target;
    // A null target shows unbind already ran, so a second call is rejected with an exception
    // rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields is what makes the guard catch a repeat call.
    this.target = null;

    // After this block, init or any other code that reads these fields would hit a
    // NullPointerException. They become valid again only on a fresh bind against a newly inflated
    // view.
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
    target.txtDetails16 = null;
    target.txtDetails17 = null;
  }
}
