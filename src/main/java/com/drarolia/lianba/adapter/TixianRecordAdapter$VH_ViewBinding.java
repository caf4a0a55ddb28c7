/*
 * Looks up the status, amount and time TextViews of one withdrawal-record row and stores them in a
 * TixianRecordAdapter.VH, then nulls them on unbind. Every id must exist in the row layout. A
 * second unbind throws IllegalStateException because the target is already cleared.
 */
package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class TixianRecordAdapter$VH_ViewBinding implements Unbinder {
  private TixianRecordAdapter.VH target;

  public TixianRecordAdapter$VH_ViewBinding(TixianRecordAdapter.VH target, View source) {
    this.target = target;

    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.rmbAmount_tv = Utils.findRequiredViewAsType(source, R.id.rmbAmount_tv, "field 'rmbAmount_tv'", TextView.class);
    target.createTime_tv = Utils.findRequiredViewAsType(source, R.id.createTime_tv, "field 'createTime_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    TixianRecordAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_tv = null;
    target.rmbAmount_tv = null;
    target.createTime_tv = null;
  }
}
