/*
 * Looks up the single name_tv view of a ZhiyeAdapter.VH in its row layout and releases it on
 * unbind, throwing if unbind runs a second time.
 */
package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class ZhiyeAdapter$VH_ViewBinding implements Unbinder {
  private ZhiyeAdapter.VH target;

  public ZhiyeAdapter$VH_ViewBinding(ZhiyeAdapter.VH target, View source) {
    this.target = target;

    // This lookup is required, so a layout without a name_tv TextView fails when the holder is
    // created.
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhiyeAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_tv = null;
  }
}
