/*
 * Connects the row views of the member-picking adapter's holder to their layout ids.
 * ButterKnife.bind in the holder constructor finds this class by name, the constructor fills each
 * field from the inflated row, and unbind clears the fields again.
 */
package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class AddGonghuiAdapter$VH_ViewBinding implements Unbinder {
  private AddGonghuiAdapter.VH target;

  public AddGonghuiAdapter$VH_ViewBinding(AddGonghuiAdapter.VH target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing from source or, where a class is given,
    // if the view found is of another class, so a layout mismatch fails when the holder is built.
    target.check_iv = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'check_iv'", ImageView.class);
    target.iconUrl_iv = Utils.findRequiredViewAsType(source, R.id.iconUrl_iv, "field 'iconUrl_iv'", ImageView.class);
    target.nickname_tv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nickname_tv'", TextView.class);
    target.id_tv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'id_tv'", TextView.class);
    target.ll = Utils.findRequiredView(source, R.id.ll, "field 'll'");
  }

  @Override
  public void unbind() {
    AddGonghuiAdapter.VH target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check_iv = null;
    target.iconUrl_iv = null;
    target.nickname_tv = null;
    target.id_tv = null;
    target.ll = null;
  }
}
