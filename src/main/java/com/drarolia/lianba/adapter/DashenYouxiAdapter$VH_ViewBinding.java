/*
 * Binds the skill-row holder of DashenYouxiAdapter. The constructor takes the game icon, name,
 * open-state label, price and unit views from the row by id, and unbind clears all five, throwing
 * if the bindings were already cleared.
 */
package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class DashenYouxiAdapter$VH_ViewBinding implements Unbinder {
  private DashenYouxiAdapter.VH target;

  public DashenYouxiAdapter$VH_ViewBinding(DashenYouxiAdapter.VH target, View source) {
    this.target = target;

    // findRequiredViewAsType casts the view it finds to the given class and fails when the id is
    // missing, naming the field in its message.
    target.img_iv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'img_iv'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.isOpen_tv = Utils.findRequiredViewAsType(source, R.id.isOpen_tv, "field 'isOpen_tv'", TextView.class);
    target.happyPrice_tv = Utils.findRequiredViewAsType(source, R.id.happyPrice_tv, "field 'happyPrice_tv'", TextView.class);
    target.ju_tv = Utils.findRequiredViewAsType(source, R.id.ju_tv, "field 'ju_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    DashenYouxiAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_iv = null;
    target.name_tv = null;
    target.isOpen_tv = null;
    target.happyPrice_tv = null;
    target.ju_tv = null;
  }
}
