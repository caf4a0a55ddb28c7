/*
 * Binds DazhaohuActivity's refresh layout, list and empty-state view to its fields and sends
 * clicks on the back view to its onClick method. unbind clears those fields, removes the listener
 * and throws if called a second time.
 */
package com.drarolia.lianba;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class DazhaohuActivity_ViewBinding implements Unbinder {
  private DazhaohuActivity target;

  /**
   * Kept only so unbind can detach the back listener, because the activity has no field for this
   * view.
   */
  private View backView;

  public DazhaohuActivity_ViewBinding(DazhaohuActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public DazhaohuActivity_ViewBinding(final DazhaohuActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.no_data_v = Utils.findRequiredView(source, R.id.no_data_v, "field 'no_data_v'");
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DazhaohuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.no_data_v = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
