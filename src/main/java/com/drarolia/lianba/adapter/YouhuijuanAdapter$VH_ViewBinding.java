/*
 * Binds the seven views of one coupon row to a YouhuijuanAdapter.VH. Six are typed lookups (five
 * TextViews and one ImageView) and one is a plain View. Every id must exist under the source view,
 * or construction fails. unbind works once: it drops the target reference and then nulls the seven
 * fields, and a repeated call throws IllegalStateException.
 */
package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class YouhuijuanAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private YouhuijuanAdapter.VH target;

  public YouhuijuanAdapter$VH_ViewBinding(YouhuijuanAdapter.VH target, View source) {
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
    YouhuijuanAdapter.VH target = this.target;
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
