/*
 * Connects QiyeListActivity's layout to its fields and click handler. The constructor looks up the
 * recycler view and the placeholder, and sends taps on back and confirm to onClick through
 * debouncing listeners. Both clicked views are kept in fields so that unbind can remove their
 * listeners.
 */
package com.drarolia.lianba;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QiyeListActivity_ViewBinding implements Unbinder {
  private QiyeListActivity target;

  private View view7f090071;

  private View view7f0900cf;

  public QiyeListActivity_ViewBinding(QiyeListActivity target) {
    // The window's decor view is the root that all lookups search.
    this(target, target.getWindow().getDecorView());
  }

  public QiyeListActivity_ViewBinding(final QiyeListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.no_data_v = Utils.findRequiredView(source, R.id.no_data_v, "field 'no_data_v'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onClick'");
    view7f0900cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QiyeListActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.no_data_v = null;

    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f0900cf.setOnClickListener(null);
    view7f0900cf = null;
  }
}
