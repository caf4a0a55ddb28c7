/*
 * Attaches QianbaoAdapter.VH's ll, name_tv and value_tv to the views with matching ids in the row.
 * Utils reports any required view that is missing, using the quoted field name. unbind clears the
 * same three fields.
 */
package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class QianbaoAdapter$VH_ViewBinding implements Unbinder {
  private QianbaoAdapter.VH target;

  public QianbaoAdapter$VH_ViewBinding(QianbaoAdapter.VH target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredView(source, R.id.ll, "field 'll'");
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.value_tv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'value_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    QianbaoAdapter.VH target = this.target;
    // The target is nulled on the first call, so a second unbind fails here instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.name_tv = null;
    target.value_tv = null;
  }
}
