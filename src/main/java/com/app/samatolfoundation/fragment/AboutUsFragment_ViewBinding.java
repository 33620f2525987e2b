/*
 * Assigns AboutUsFragment's thirteen text-view fields from a caller-supplied root, and nulls them
 * all again in unbind. There is no one-argument constructor, so the caller must pass the view
 * inflated in onCreateView, not a window. Each id textview_detailsN maps to the field txtDetailsN
 * with the same N. unbind can run only once; a second call throws IllegalStateException.
 */
package com.app.samatolfoundation.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.samatolfoundation.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  /**
   * The root must contain every one of the thirteen ids, since each lookup is required and none is
   * optional.
   */
  public AboutUsFragment_ViewBinding(AboutUsFragment target, View source) {
    this.target = target;

    // If an id is missing or the view is not a TextView, findRequiredViewAsType throws with the
    // field name in its message, and the binding stops at that field. Fields assigned before that
    // point stay set.
    target.txtDetails1 = Utils.findRequiredViewAsType(source, R.id.textview_details1, "field 'txtDetails1'", TextView.class);
    target.txtDetails2 = Utils.findRequiredViewAsType(source, R.id.textview_details2, "field 'txtDetails2'", TextView.class);
    target.txtDetails3 = Utils.findRequiredViewAsType(source, R.id.textview_details3, "field 'txtDetails3'", TextView.class);
    target.txtDetails4 = Utils.findRequiredViewAsType(source, R.id.textview_details4, "field 'txtDetails4'", TextView.class);
    target.txtDetails5 = Utils.findRequiredViewAsType(source, R.id.textview_details5, "field 'txtDetails5'", TextView.class);
    target.txtDetails6 = Utils.findRequiredViewAsType(source, R.id.textview_details6, "field 'txtDetails6'", TextView.class);
    target.txtDetails7 = Utils.findRequiredViewAsType(source, R.id.textview_details7, "field 'txtDetails7'", TextView.class);
    target.txtDetails8 = Utils.findRequiredViewAsType(source, R.id.textview_details8, "field 'txtDetails8'", TextView.class);
    target.txtDetails9 = Utils.findRequiredViewAsType(source, R.id.textview_details9, "field 'txtDetails9'", TextView.class);
    target.txtDetails10 = Utils.findRequiredViewAsType(source, R.id.textview_details10, "field 'txtDetails10'", TextView.class);
    target.txtDetails11 = Utils.findRequiredViewAsType(source, R.id.textview_details11, "field 'txtDetails11'", TextView.class);
    target.txtDetails12 = Utils.findRequiredViewAsType(source, R.id.textview_details12, "field 'txtDetails12'", TextView.class);
    target.txtDetails13 = Utils.findRequiredViewAsType(source, R.id.textview_details13, "field 'txtDetails13'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutUsFragment target = this.target;
    // A null target means unbind already ran, so calling it a second time is rejected rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the guard above catches any repeat
    // call.
    this.target = null;

    // Once this block has run, any fragment code that still reads a txtDetails field gets null and
    // throws NullPointerException on use.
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
  }
}
