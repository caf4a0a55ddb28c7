/*
 * Butter Knife binding for OrderAdapter.VH. The constructor looks up each of the row's twelve
 * views by id in the inflated item view and stores it in the matching holder field. Text and image
 * views are cast to their type; the status marker and countdown container stay plain View. unbind
 * reverses this by nulling every field and dropping the holder reference, and it can succeed only
 * once.
 */
package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class OrderAdapter$VH_ViewBinding implements Unbinder {
  private OrderAdapter.VH target;

  /**
   * Utils.findRequiredView and findRequiredViewAsType throw if the id is absent from the layout
   * and name the field in the message, so a layout lacking any of these ids fails here instead of
   * leaving a null field in the holder.
   */
  public OrderAdapter$VH_ViewBinding(OrderAdapter.VH target, View source) {
    this.target = target;

    target.go_tv = Utils.findRequiredViewAsType(source, R.id.go_tv, "field 'go_tv'", TextView.class);
    target.tuikuan_tv = Utils.findRequiredViewAsType(source, R.id.tuikuan_tv, "field 'tuikuan_tv'", TextView.class);
    target.createTime_tv = Utils.findRequiredViewAsType(source, R.id.createTime_tv, "field 'createTime_tv'", TextView.class);
    target.nickname_tv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nickname_tv'", TextView.class);
    target.state_tv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
    target.iconUrl_iv = Utils.findRequiredViewAsType(source, R.id.iconUrl_iv, "field 'iconUrl_iv'", ImageView.class);
    target.number_tv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'number_tv'", TextView.class);
    target.info_tv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'info_tv'", TextView.class);
    target.state_view = Utils.findRequiredView(source, R.id.state_view, "field 'state_view'");
    target.zhunbei_ll = Utils.findRequiredView(source, R.id.zhunbei_ll, "field 'zhunbei_ll'");
    target.zhunbei_tv = Utils.findRequiredViewAsType(source, R.id.zhunbei_tv, "field 'zhunbei_tv'", TextView.class);
    target.kefu_tv = Utils.findRequiredViewAsType(source, R.id.kefu_tv, "field 'kefu_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderAdapter.VH target = this.target;
    // A second unbind finds target already null and throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.go_tv = null;
    target.tuikuan_tv = null;
    target.createTime_tv = null;
    target.nickname_tv = null;
    target.state_tv = null;
    target.iconUrl_iv = null;
    target.number_tv = null;
    target.info_tv = null;
    target.state_view = null;
    target.zhunbei_ll = null;
    target.zhunbei_tv = null;
    target.kefu_tv = null;
  }
}
