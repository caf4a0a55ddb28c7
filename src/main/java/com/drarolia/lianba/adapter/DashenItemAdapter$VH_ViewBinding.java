/*
 * Links the game-row holder of DashenItemAdapter to its layout. The constructor looks up the
 * container, the image, the price text and the look-all view by id in the inflated row, and unbind
 * sets those four fields back to null.
 */
package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class DashenItemAdapter$VH_ViewBinding implements Unbinder {
  private DashenItemAdapter.VH target;

  public DashenItemAdapter$VH_ViewBinding(DashenItemAdapter.VH target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredView(source, R.id.rl, "field 'rl'");
    target.img_iv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'img_iv'", ImageView.class);
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    target.look_all_rl = Utils.findRequiredView(source, R.id.look_all_rl, "field 'look_all_rl'");
  }

  @Override
  public void unbind() {
    DashenItemAdapter.VH target = this.target;
    // Calling unbind a second time finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.img_iv = null;
    target.money_tv = null;
    target.look_all_rl = null;
  }
}
