/*
 * Connects FangkeActivity's fields and click handling to a root view, and releases them in unbind.
 * The one-argument constructor uses the activity window's decor view as the root. Each lookup
 * throws if its id is absent. name_tv, name_tv2 and back all pass clicks to target.onClick through
 * debouncing listeners. The three view7f fields keep these clickable views so that unbind can
 * detach their listeners.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FangkeActivity_ViewBinding implements Unbinder {
  private FangkeActivity target;

  private View view7f090224;

  private View view7f090225;

  private View view7f090071;

  @UiThread
  public FangkeActivity_ViewBinding(FangkeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FangkeActivity_ViewBinding(final FangkeActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The same lookup result is cast into name_tv and also kept so its listener can be removed
    // later.
    view = Utils.findRequiredView(source, R.id.name_tv, "field 'name_tv' and method 'onClick'");
    target.name_tv = Utils.castView(view, R.id.name_tv, "field 'name_tv'", TextView.class);
    view7f090224 = view;
    // The debouncing listener forwards to onClick, where isSingle applies its own time check on
    // top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_tv2, "field 'name_tv2' and method 'onClick'");
    target.name_tv2 = Utils.castView(view, R.id.name_tv2, "field 'name_tv2'", TextView.class);
    view7f090225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.no_data_v = Utils.findRequiredView(source, R.id.no_data_v, "field 'no_data_v'");
    // back is bound only for its click, so no field of the target is set.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FangkeActivity target = this.target;
    // unbind works only once; target is nulled first, so a second call throws instead of clearing
    // the fields of a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.name_tv = null;
    target.name_tv2 = null;
    target.view = null;
    target.view2 = null;
    target.no_data_v = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    view7f090224.setOnClickListener(null);
    view7f090224 = null;
    view7f090225.setOnClickListener(null);
    view7f090225 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
  }
}
