/*
 * The constructor looks up each of the four views, stores it and routes its clicks to
 * SettingActivity.onClick, and unbind undoes that in the same order. The one-argument constructor
 * searches from the activity's decor view.
 */
package com.drarolia.lianba;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires back, about_ll, zhuxiao_ll and exit_tv to SettingActivity.onClick; no fields are injected.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind call then throws IllegalStateException.
   */
  private SettingActivity target;

  /**
   * These four references exist only so unbind can reach the views to clear their listeners.
   */
  private View backView;

  private View aboutLlView;

  private View zhuxiaoLlView;

  private View exitTvView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks one of these ids.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener filters rapid taps before onClick, which applies its own
    // isSingle(500) check too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_ll, "method 'onClick'");
    aboutLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuxiao_ll, "method 'onClick'");
    zhuxiaoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_tv, "method 'onClick'");
    exitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the guard above catch any repeated unbind.
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
    aboutLlView.setOnClickListener(null);
    aboutLlView = null;
    zhuxiaoLlView.setOnClickListener(null);
    zhuxiaoLlView = null;
    exitTvView.setOnClickListener(null);
    exitTvView = null;
  }
}
