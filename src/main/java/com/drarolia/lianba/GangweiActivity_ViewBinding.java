/*
 * Binds GangweiActivity's RecyclerView and placeholder view and routes clicks on both back and
 * confirm_tv to its one onClick, which tells them apart by id. Each clickable view is kept
 * privately so unbind can detach its listener; a missing view makes the constructor throw
 * IllegalStateException.
 */
package com.drarolia.lianba;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GangweiActivity_ViewBinding implements Unbinder {
  private GangweiActivity target;

  private View backView;
  private View confirmTvView;

  /**
   * Looks views up under the window's decor view, so the content view must be set first.
   */
  public GangweiActivity_ViewBinding(GangweiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GangweiActivity_ViewBinding(final GangweiActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.no_data_v = Utils.findRequiredView(source, R.id.no_data_v, "field 'no_data_v'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onClick'");
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GangweiActivity target = this.target;
    // A repeated unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.no_data_v = null;

    // Listeners are removed because each one captures target.
    backView.setOnClickListener(null);
    backView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
