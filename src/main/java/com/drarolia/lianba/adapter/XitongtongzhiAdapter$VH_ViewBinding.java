/*
 * Finds the time, cancel, confirm, content and title TextViews of one system-notice row and
 * assigns them to an XitongtongzhiAdapter.VH. All five ids must be present under the source view.
 * unbind detaches the target and then nulls the five fields, and calling it twice throws
 * IllegalStateException.
 */
package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class XitongtongzhiAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the binding is already released.
   */
  private XitongtongzhiAdapter.VH target;

  public XitongtongzhiAdapter$VH_ViewBinding(XitongtongzhiAdapter.VH target, View source) {
    this.target = target;

    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.cancle_tv = Utils.findRequiredViewAsType(source, R.id.cancle_tv, "field 'cancle_tv'", TextView.class);
    target.confirm_tv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirm_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    XitongtongzhiAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time_tv = null;
    target.cancle_tv = null;
    target.confirm_tv = null;
    target.content_tv = null;
    target.title_tv = null;
  }
}
