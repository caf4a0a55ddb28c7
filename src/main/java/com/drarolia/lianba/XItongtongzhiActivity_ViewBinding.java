/*
 * Connects XItongtongzhiActivity to its layout: it finds the empty-state view and the RecyclerView
 * by id, stores them in the activity, and wires the back view's clicks through a debouncing
 * listener to onClick. unbind clears those fields and the listener, and may be called only once.
 */
package com.drarolia.lianba;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class XItongtongzhiActivity_ViewBinding implements Unbinder {
  private XItongtongzhiActivity target;

  private View backView;

  public XItongtongzhiActivity_ViewBinding(XItongtongzhiActivity target) {
    // The window's decor view serves as the search root for all ids.
    this(target, target.getWindow().getDecorView());
  }

  public XItongtongzhiActivity_ViewBinding(final XItongtongzhiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field when the id is missing from the
    // layout.
    target.no_data_v = Utils.findRequiredView(source, R.id.no_data_v, "field 'no_data_v'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
    XItongtongzhiActivity target = this.target;
    // Repeat calls throw, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.no_data_v = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
