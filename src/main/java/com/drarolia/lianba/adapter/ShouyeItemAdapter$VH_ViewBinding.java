/*
 * Looks up the name and logo views of ShouyeItemAdapter.VH by id for ButterKnife.bind and throws
 * if either is missing or of another class. unbind nulls both fields.
 */
package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class ShouyeItemAdapter$VH_ViewBinding implements Unbinder {
  private ShouyeItemAdapter.VH target;

  public ShouyeItemAdapter$VH_ViewBinding(ShouyeItemAdapter.VH target, View source) {
    this.target = target;

    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.logo_iv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logo_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShouyeItemAdapter.VH target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_tv = null;
    target.logo_iv = null;
  }
}
