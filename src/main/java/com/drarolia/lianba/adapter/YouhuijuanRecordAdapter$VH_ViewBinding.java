/*
 * Copies the record row holder's seven views out of an inflated row into its fields, and clears
 * them again. ButterKnife.bind in the holder's constructor finds this class by the holder's class
 * name. unbind nulls every field and throws IllegalStateException on a second call.
 */
package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class YouhuijuanRecordAdapter$VH_ViewBinding implements Unbinder {
  private YouhuijuanRecordAdapter.VH target;

  /**
   * The ids match the choice row, except that the last view is looked up as R.id.view. A missing
   * id or a wrong view type makes ButterKnife's Utils throw, naming the field in the message.
   */
  public YouhuijuanRecordAdapter$VH_ViewBinding(YouhuijuanRecordAdapter.VH target, View source) {
    this.target = target;

    target.enableType_tv = Utils.findRequiredViewAsType(source, R.id.enableType_tv, "field 'enableType_tv'", TextView.class);
    target.check_iv = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'check_iv'", ImageView.class);
    target.endTime_tv = Utils.findRequiredViewAsType(source, R.id.endTime_tv, "field 'endTime_tv'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.discountAmount_tv = Utils.findRequiredViewAsType(source, R.id.discountAmount_tv, "field 'discountAmount_tv'", TextView.class);
    target.duanwei_tv = Utils.findRequiredViewAsType(source, R.id.duanwei_tv, "field 'duanwei_tv'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    YouhuijuanRecordAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enableType_tv = null;
    target.check_iv = null;
    target.endTime_tv = null;
    target.name = null;
    target.discountAmount_tv = null;
    target.duanwei_tv = null;
    target.view = null;
  }
}
