/*
 * Wires a YouhuijuanActivity to its layout: the constructor looks up five views by id into the
 * activity's fields and attaches click listeners to the back and gogogo views that forward to
 * target.onClick, while unbind reverses all of it. The binding keeps its own references to the two
 * clicked views so it can detach their listeners later, and a second unbind call throws.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

public class YouhuijuanActivity_ViewBinding implements Unbinder {
  private YouhuijuanActivity target;

  private View backView;

  private View gogogoView;

  /**
   * With no explicit root view, lookups search from the activity window's decor view.
   */
  public YouhuijuanActivity_ViewBinding(YouhuijuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YouhuijuanActivity_ViewBinding(final YouhuijuanActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type, so a layout
    // change that drops one of these ids fails at bind time.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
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
    view = Utils.findRequiredView(source, R.id.gogogo, "method 'onClick'");
    gogogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YouhuijuanActivity target = this.target;
    // Clearing target first makes unbind one-shot, because a repeat call reaches this null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.banner = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.no_data_v = null;

    backView.setOnClickListener(null);
    backView = null;
    gogogoView.setOnClickListener(null);
    gogogoView = null;
  }
}
