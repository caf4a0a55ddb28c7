/*
 * Connects a GuanzhuAdapter.VH holder to the views inside one inflated row. The constructor looks
 * up seven views by resource id and stores each in the holder field of the same name. unbind nulls
 * those fields again, so the holder's views are only set between the two calls.
 */
package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class GuanzhuAdapter$VH_ViewBinding implements Unbinder {
  private GuanzhuAdapter.VH target;

  /**
   * Each lookup throws if the row has no view with that id or the view is of another type. The
   * quoted field name goes into the error message. isVip_iv and isgonghui_iv are fetched as
   * TextView despite their names.
   */
  public GuanzhuAdapter$VH_ViewBinding(GuanzhuAdapter.VH target, View source) {
    this.target = target;

    target.iconUrl_iv = Utils.findRequiredViewAsType(source, R.id.iconUrl_iv, "field 'iconUrl_iv'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.sex_iv = Utils.findRequiredViewAsType(source, R.id.sex_iv, "field 'sex_iv'", ImageView.class);
    target.isVip_iv = Utils.findRequiredViewAsType(source, R.id.isVip_iv, "field 'isVip_iv'", TextView.class);
    target.isgonghui_iv = Utils.findRequiredViewAsType(source, R.id.isgonghui_iv, "field 'isgonghui_iv'", TextView.class);
    target.hasFollow_tv = Utils.findRequiredViewAsType(source, R.id.hasFollow_tv, "field 'hasFollow_tv'", TextView.class);
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    GuanzhuAdapter.VH target = this.target;
    // target is nulled by the first unbind, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconUrl_iv = null;
    target.name_tv = null;
    target.sex_iv = null;
    target.isVip_iv = null;
    target.isgonghui_iv = null;
    target.hasFollow_tv = null;
    target.remark_tv = null;
  }
}
