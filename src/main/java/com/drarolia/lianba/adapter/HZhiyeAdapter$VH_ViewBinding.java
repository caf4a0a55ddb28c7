/*
 * Connects an HZhiyeAdapter.VH holder to its row by finding the name TextView and the left_iv view
 * by id and storing them. unbind nulls both and throws if it is called a second time.
 */
package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class HZhiyeAdapter$VH_ViewBinding implements Unbinder {
  private HZhiyeAdapter.VH target;

  public HZhiyeAdapter$VH_ViewBinding(HZhiyeAdapter.VH target, View source) {
    this.target = target;

    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    // Looked up as a plain View with no type check, so a view of any type with this id satisfies
    // it.
    target.left_iv = Utils.findRequiredView(source, R.id.left_iv, "field 'left_iv'");
  }

  @Override
  public void unbind() {
    HZhiyeAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_tv = null;
    target.left_iv = null;
  }
}
