/*
 * Binds the two TextView fields of RenzhengThirdAdapter.VH by id when ButterKnife.bind runs and
 * nulls them on unbind, where a second call throws.
 */
package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class RenzhengThirdAdapter$VH_ViewBinding implements Unbinder {
  private RenzhengThirdAdapter.VH target;

  public RenzhengThirdAdapter$VH_ViewBinding(RenzhengThirdAdapter.VH target, View source) {
    this.target = target;

    // A missing id or a match that is not a TextView throws, with the quoted field name in the
    // message.
    target.qufu_tv = Utils.findRequiredViewAsType(source, R.id.qufu_tv, "field 'qufu_tv'", TextView.class);
    target.duanwei_tv = Utils.findRequiredViewAsType(source, R.id.duanwei_tv, "field 'duanwei_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    RenzhengThirdAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qufu_tv = null;
    target.duanwei_tv = null;
  }
}
