/*
 * Connects ZhaopingFragment to its inflated layout: the constructor looks up each view id in
 * source, stores the typed views in the fragment's fields, and routes clicks on five views to the
 * fragment's one onClick method. unbind undoes this by clearing those fields and detaching the
 * listeners.
 */
package com.drarolia.lianba.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ZhaopingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind detectable.
   */
  private ZhaopingFragment target;

  /**
   * These view references are kept only so that unbind can remove their click listeners.
   */
  private View tuijianTvView;
  private View zuijinTvView;
  private View shequTvView;
  private View zhuanghuanIvView;
  private View addIvView;

  public ZhaopingFragment_ViewBinding(ZhaopingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.tuijian_tv, "field 'tuijian_tv' and method 'onClick'");
    // castView checks that the found view is a TextView before it is stored in the field.
    target.tuijian_tv = Utils.castView(view, R.id.tuijian_tv, "field 'tuijian_tv'", TextView.class);
    tuijianTvView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that comes too soon after another
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zuijin_tv, "field 'zuijin_tv' and method 'onClick'");
    target.zuijin_tv = Utils.castView(view, R.id.zuijin_tv, "field 'zuijin_tv'", TextView.class);
    zuijinTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no click handler are found and type-checked in one call.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.no_data_v = Utils.findRequiredView(source, R.id.no_data_v, "field 'no_data_v'");
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    // shequ_tv has no field in the fragment; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.shequ_tv, "method 'onClick'");
    shequTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuanghuan_iv, "method 'onClick'");
    zhuanghuanIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_iv, "method 'onClick'");
    addIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ZhaopingFragment target = this.target;
    // Calling unbind a second time fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so that it holds no views from the released layout.
    target.tuijian_tv = null;
    target.zuijin_tv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.no_data_v = null;
    target.tips_tv = null;

    // Removing each listener drops the view's link to this binding and, through it, to the
    // fragment.
    tuijianTvView.setOnClickListener(null);
    tuijianTvView = null;
    zuijinTvView.setOnClickListener(null);
    zuijinTvView = null;
    shequTvView.setOnClickListener(null);
    shequTvView = null;
    zhuanghuanIvView.setOnClickListener(null);
    zhuanghuanIvView = null;
    addIvView.setOnClickListener(null);
    addIvView = null;
  }
}
