/*
 * Butter Knife binding for PingjiatypeAdapter.VH: the constructor finds type_tv by id as a
 * TextView and throws if the layout lacks it. unbind nulls the field and the holder reference, and
 * throws if called twice.
 */
package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class PingjiatypeAdapter$VH_ViewBinding implements Unbinder {
  private PingjiatypeAdapter.VH target;

  public PingjiatypeAdapter$VH_ViewBinding(PingjiatypeAdapter.VH target, View source) {
    this.target = target;

    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    PingjiatypeAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type_tv = null;
  }
}
