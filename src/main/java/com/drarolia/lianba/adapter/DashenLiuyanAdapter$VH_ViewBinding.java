/*
 * Ties the comment-row holder of DashenLiuyanAdapter to its layout. The constructor finds the
 * avatar, time, nickname, score and remark views by id in the row and stores them in the holder,
 * and unbind sets the same five fields back to null.
 */
package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class DashenLiuyanAdapter$VH_ViewBinding implements Unbinder {
  private DashenLiuyanAdapter.VH target;

  public DashenLiuyanAdapter$VH_ViewBinding(DashenLiuyanAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws when the row lacks the id or the view is not of the given class, so a
    // layout change shows up as soon as a holder is created.
    target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", ImageView.class);
    target.createTime_tv = Utils.findRequiredViewAsType(source, R.id.createTime_tv, "field 'createTime_tv'", TextView.class);
    target.nickname_tv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nickname_tv'", TextView.class);
    target.score_tv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'score_tv'", TextView.class);
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    DashenLiuyanAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_iv = null;
    target.createTime_tv = null;
    target.nickname_tv = null;
    target.score_tv = null;
    target.remark_tv = null;
  }
}
