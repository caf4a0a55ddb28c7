/*
 * Copies each view that the coupon-choice row holder needs out of an inflated row into the
 * holder's fields, and clears them again. ButterKnife.bind in the holder's constructor finds this
 * class from the holder's class name and runs its constructor. unbind is the matching teardown and
 * may run only once.
 */
package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class YouhuijuanChoiceAdapter$VH_ViewBinding implements Unbinder {
  private YouhuijuanChoiceAdapter.VH target;

  /**
   * Each lookup searches source for the id and casts the view to the given type. ButterKnife's
   * Utils throws if an id is absent or the type does not match, naming the field in the message.
   * So the row layout must contain all seven ids.
   */
  public YouhuijuanChoiceAdapter$VH_ViewBinding(YouhuijuanChoiceAdapter.VH target, View source) {
    this.target = target;

    target.enableType_tv = Utils.findRequiredViewAsType(source, R.id.enableType_tv, "field 'enableType_tv'", TextView.class);
    target.check_iv = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'check_iv'", ImageView.class);
    target.endTime_tv = Utils.findRequiredViewAsType(source, R.id.endTime_tv, "field 'endTime_tv'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.discountAmount_tv = Utils.findRequiredViewAsType(source, R.id.discountAmount_tv, "field 'discountAmount_tv'", TextView.class);
    target.duanwei_tv = Utils.findRequiredViewAsType(source, R.id.duanwei_tv, "field 'duanwei_tv'", TextView.class);
    target.ll = Utils.findRequiredView(source, R.id.ll, "field 'll'");
  }

  @Override
  public void unbind() {
    YouhuijuanChoiceAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enableType_tv = null;
    target.check_iv = null;
    target.endTime_tv = null;
    target.name = null;
    target.discountAmount_tv = null;
    target.duanwei_tv = null;
    target.ll = null;
  }
}
