/*
 * Wires the name, logo, container and state-icon fields of RengzhengAdapter.VH to views in the
 * item view by id when ButterKnife.bind runs. It clears them on unbind, and a second unbind
 * throws.
 */
package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class RengzhengAdapter$VH_ViewBinding implements Unbinder {
  private RengzhengAdapter.VH target;

  public RengzhengAdapter$VH_ViewBinding(RengzhengAdapter.VH target, View source) {
    this.target = target;

    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.logo_iv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logo_iv'", ImageView.class);
    // ll is declared as a plain View, so it is looked up without a type cast; a missing id still
    // throws.
    target.ll = Utils.findRequiredView(source, R.id.ll, "field 'll'");
    target.state_iv = Utils.findRequiredViewAsType(source, R.id.state_iv, "field 'state_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    RengzhengAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_tv = null;
    target.logo_iv = null;
    target.ll = null;
    target.state_iv = null;
  }
}
