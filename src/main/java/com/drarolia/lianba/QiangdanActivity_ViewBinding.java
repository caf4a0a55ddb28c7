/*
 * Fills QiangdanActivity's refresh layout, list, empty-state view and count label from its layout.
 * It also sends taps on the back view and on the record entry to the same onClick, which tells
 * them apart by id; unbind reverses all of this once.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class QiangdanActivity_ViewBinding implements Unbinder {
  private QiangdanActivity target;

  private View backView;

  private View jiluView;

  public QiangdanActivity_ViewBinding(QiangdanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QiangdanActivity_ViewBinding(final QiangdanActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view has the wrong type, so binding
    // fails early instead of leaving a null field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.no_data_v = Utils.findRequiredView(source, R.id.no_data_v, "field 'no_data_v'");
    target.jile_tv = Utils.findRequiredViewAsType(source, R.id.jile_tv, "field 'jile_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same local variable is reused for the second clickable view; jiluView keeps its own
    // reference so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.jilu_ll, "method 'onClick'");
    jiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QiangdanActivity target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.no_data_v = null;
    target.jile_tv = null;

    // Both listeners are removed so neither anonymous class keeps the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    jiluView.setOnClickListener(null);
    jiluView = null;
  }
}
