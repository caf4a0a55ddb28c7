/*
 * Connects a LiaotianYouxiItemAdapter.VH holder to its row by finding the view with id view and
 * storing it. unbind nulls it again and throws if the binding was already cleared.
 */
package com.drarolia.lianba.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class LiaotianYouxiItemAdapter$VH_ViewBinding implements Unbinder {
  private LiaotianYouxiItemAdapter.VH target;

  public LiaotianYouxiItemAdapter$VH_ViewBinding(LiaotianYouxiItemAdapter.VH target, View source) {
    this.target = target;

    // Throws if the row layout has no view with this id.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    LiaotianYouxiItemAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
  }
}
