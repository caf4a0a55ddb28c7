/*
 * Binds OrderActivity's view fields to views found under a root view, routes clicks on seven views
 * to OrderActivity.onClick, and undoes all of this in unbind. Construction looks up every required
 * view, and Utils throws if one is missing or has the wrong type. Each clickable view is kept in
 * its own field so that unbind can remove its listener. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already released.
   */
  private OrderActivity target;

  /**
   * Kept only so unbind can clear this view's click listener; the six fields below serve the same
   * purpose for the other click views.
   */
  private View view7f090246;

  private View view7f090071;

  private View view7f090395;

  private View view7f090390;

  private View view7f090391;

  private View view7f090392;

  private View view7f090393;

  public OrderActivity_ViewBinding(OrderActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.type_view = Utils.findRequiredView(source, R.id.type_view, "field 'type_view'");
    target.type_view2 = Utils.findRequiredView(source, R.id.type_view2, "field 'type_view2'");
    target.type_view3 = Utils.findRequiredView(source, R.id.type_view3, "field 'type_view3'");
    target.type_view4 = Utils.findRequiredView(source, R.id.type_view4, "field 'type_view4'");
    target.type_view5 = Utils.findRequiredView(source, R.id.type_view5, "field 'type_view5'");
    // other_ll is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.other_ll, "field 'other_ll' and method 'onClick'");
    target.other_ll = view;
    view7f090246 = view;
    // DebouncingOnClickListener passes clicks to doClick, which forwards the clicked view to
    // OrderActivity.onClick for dispatch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.jiedan_tv = Utils.findRequiredViewAsType(source, R.id.jiedan_tv, "field 'jiedan_tv'", TextView.class);
    target.no_data_v = Utils.findRequiredView(source, R.id.no_data_v, "field 'no_data_v'");
    // back has no field in the activity, only a click binding.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_ll, "method 'onClick'");
    view7f090395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type2_ll, "method 'onClick'");
    view7f090390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type3_ll, "method 'onClick'");
    view7f090391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type4_ll, "method 'onClick'");
    view7f090392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type5_ll, "method 'onClick'");
    view7f090393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its views; any use of them after this gives a
    // NullPointerException.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.type_view = null;
    target.type_view2 = null;
    target.type_view3 = null;
    target.type_view4 = null;
    target.type_view5 = null;
    target.other_ll = null;
    target.name_tv = null;
    target.jiedan_tv = null;
    target.no_data_v = null;

    // Removes each listener so the views no longer hold listeners that capture the activity.
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f090395.setOnClickListener(null);
    view7f090395 = null;
    view7f090390.setOnClickListener(null);
    view7f090390 = null;
    view7f090391.setOnClickListener(null);
    view7f090391 = null;
    view7f090392.setOnClickListener(null);
    view7f090392 = null;
    view7f090393.setOnClickListener(null);
    view7f090393 = null;
  }
}
