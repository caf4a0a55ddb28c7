/*
 * Wires GuanzhuActivity's fields to views in its layout and sends clicks on name_tv, name_tv2 and
 * back to the activity's onClick, which switches type or finishes. Lookups run against the decor
 * view unless another source view is given, and each lookup throws if its id is absent. The three
 * views with listeners are also kept in this binding so unbind can detach those listeners after
 * nulling the activity's fields.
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

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class GuanzhuActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and a second unbind call throws because of it.
   */
  private GuanzhuActivity target;

  private View nameTvView;

  private View nameTv2View;

  private View backView;

  @UiThread
  public GuanzhuActivity_ViewBinding(GuanzhuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuanzhuActivity_ViewBinding(final GuanzhuActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the type, so the view with this id must implement
    // RefreshLayout or binding fails.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.name_tv, "field 'name_tv' and method 'onClick'");
    target.name_tv = Utils.castView(view, R.id.name_tv, "field 'name_tv'", TextView.class);
    nameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_tv2, "field 'name_tv2' and method 'onClick'");
    target.name_tv2 = Utils.castView(view, R.id.name_tv2, "field 'name_tv2'", TextView.class);
    nameTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view and view2 are bound as plain Views, since the activity only shows or hides them as
    // label indicators.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.no_data_v = Utils.findRequiredView(source, R.id.no_data_v, "field 'no_data_v'");
    // back needs no activity field, because onClick handles it by id and calls finish.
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
  @CallSuper
  public void unbind() {
    GuanzhuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.name_tv = null;
    target.name_tv2 = null;
    target.view = null;
    target.view2 = null;
    target.no_data_v = null;

    // The anonymous listeners hold the activity, so detaching them drops those references once the
    // fields above are cleared.
    nameTvView.setOnClickListener(null);
    nameTvView = null;
    nameTv2View.setOnClickListener(null);
    nameTv2View = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
