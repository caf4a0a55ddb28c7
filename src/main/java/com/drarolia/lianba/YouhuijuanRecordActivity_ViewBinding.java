/*
 * Binds a YouhuijuanRecordActivity to its layout. Three views go into plain fields, the two tab
 * labels are stored as TextView fields and also given click listeners, and the back view gets only
 * a listener; every listener forwards to target.onClick. unbind nulls the activity's fields,
 * detaches all three listeners and can run only once.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class YouhuijuanRecordActivity_ViewBinding implements Unbinder {
  private YouhuijuanRecordActivity target;

  private View yishiyongTvView;

  private View yiguoqiTvView;

  private View backView;

  /**
   * With no explicit root view, lookups start at the activity window's decor view.
   */
  public YouhuijuanRecordActivity_ViewBinding(YouhuijuanRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YouhuijuanRecordActivity_ViewBinding(final YouhuijuanRecordActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.no_data_v = Utils.findRequiredView(source, R.id.no_data_v, "field 'no_data_v'");
    View view;
    // Each tab label is found once as a plain view for the listener and then cast to TextView for
    // the field; castView throws if the view is of another type.
    view = Utils.findRequiredView(source, R.id.yishiyong_tv, "field 'yishiyong_tv' and method 'onClick'");
    target.yishiyong_tv = Utils.castView(view, R.id.yishiyong_tv, "field 'yishiyong_tv'", TextView.class);
    yishiyongTvView = view;
    // DebouncingOnClickListener drops clicks that follow one another too closely and passes the
    // clicked view on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yiguoqi_tv, "field 'yiguoqi_tv' and method 'onClick'");
    target.yiguoqi_tv = Utils.castView(view, R.id.yiguoqi_tv, "field 'yiguoqi_tv'", TextView.class);
    yiguoqiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    YouhuijuanRecordActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.no_data_v = null;
    target.yishiyong_tv = null;
    target.yiguoqi_tv = null;

    yishiyongTvView.setOnClickListener(null);
    yishiyongTvView = null;
    yiguoqiTvView.setOnClickListener(null);
    yiguoqiTvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
