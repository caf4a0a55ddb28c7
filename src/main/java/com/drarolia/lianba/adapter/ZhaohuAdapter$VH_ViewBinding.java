/*
 * Fills the greeting row holder's avatar, name, message and time views from an inflated row, and
 * clears them on unbind. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's class name. A missing id throws, and calling unbind twice throws IllegalStateException.
 */
package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class ZhaohuAdapter$VH_ViewBinding implements Unbinder {
  private ZhaohuAdapter.VH target;

  public ZhaohuAdapter$VH_ViewBinding(ZhaohuAdapter.VH target, View source) {
    this.target = target;

    target.iconUrl_iv = Utils.findRequiredViewAsType(source, R.id.iconUrl_iv, "field 'iconUrl_iv'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.msg_tv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msg_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhaohuAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.iconUrl_iv = null;
    target.name_tv = null;
    target.msg_tv = null;
    target.time_tv = null;
  }
}
