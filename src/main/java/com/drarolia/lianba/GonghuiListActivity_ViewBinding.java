/*
 * Wires a GonghuiListActivity's fields to views in its layout and sends clicks on all_tv,
 * online_tv, confirm_tv and back to the activity's single onClick method. unbind later undoes all
 * of this. Every lookup searches the source view, which by default is the activity window's decor
 * view, so the binding must be made after the activity's content is set. Each view that gets a
 * listener is also kept in a field of this binding, so unbind can detach that listener after
 * clearing the activity's fields.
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

public class GonghuiListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as already released.
   */
  private GonghuiListActivity target;

  private View allTvView;

  private View onlineTvView;

  private View confirmTvView;

  private View backView;

  @UiThread
  public GonghuiListActivity_ViewBinding(GonghuiListActivity target) {
    // Uses the whole window as the lookup root, so any view with a matching id in the window can
    // be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GonghuiListActivity_ViewBinding(final GonghuiListActivity target, View source) {
    this.target = target;

    target.no_data_v = Utils.findRequiredView(source, R.id.no_data_v, "field 'no_data_v'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error. The same View is then cast for the field and wired for clicks.
    view = Utils.findRequiredView(source, R.id.all_tv, "field 'all_tv' and method 'onClick'");
    target.all_tv = Utils.castView(view, R.id.all_tv, "field 'all_tv'", TextView.class);
    allTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_tv, "field 'online_tv' and method 'onClick'");
    target.online_tv = Utils.castView(view, R.id.online_tv, "field 'online_tv'", TextView.class);
    onlineTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.totalNum_tv = Utils.findRequiredViewAsType(source, R.id.totalNum_tv, "field 'totalNum_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirm_tv' and method 'onClick'");
    target.confirm_tv = Utils.castView(view, R.id.confirm_tv, "field 'confirm_tv'", TextView.class);
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back gets a click handler but no field on the activity, so only this binding keeps a
    // reference to it.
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
    GonghuiListActivity target = this.target;
    // A second call fails at once instead of running into the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.no_data_v = null;
    target.recyclerView = null;
    target.all_tv = null;
    target.online_tv = null;
    target.totalNum_tv = null;
    target.confirm_tv = null;

    // Each anonymous listener captures the activity, so removing the listeners stops these views
    // from keeping it reachable.
    allTvView.setOnClickListener(null);
    allTvView = null;
    onlineTvView.setOnClickListener(null);
    onlineTvView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
