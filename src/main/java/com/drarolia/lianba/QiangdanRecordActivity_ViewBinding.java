/*
 * Fills QiangdanRecordActivity's refresh layout, list and empty-state view from its layout, and
 * routes back-view taps to its onClick. unbind clears these fields and removes the listener, and
 * it can run only once.
 */
package com.drarolia.lianba;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class QiangdanRecordActivity_ViewBinding implements Unbinder {
  private QiangdanRecordActivity target;

  private View backView;

  public QiangdanRecordActivity_ViewBinding(QiangdanRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QiangdanRecordActivity_ViewBinding(final QiangdanRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so a
    // mismatched layout fails at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.no_data_v = Utils.findRequiredView(source, R.id.no_data_v, "field 'no_data_v'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener filters rapid repeat taps before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QiangdanRecordActivity target = this.target;
    // A repeated unbind fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.no_data_v = null;

    // Detaching the listener releases the anonymous class's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
