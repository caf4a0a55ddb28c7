/*
 * Connects VipActivity's fields to views from the screen by id and routes clicks on six views to
 * VipActivity.onClick. The constructor looks up every view and assigns it; a missing id or wrong
 * type throws at once. The click sources are kept in this object's own fields. After unbind has
 * nulled the activity's fields, their listeners can still be removed. Call unbind only once; a
 * second call throws.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the target activity between binding and unbind; a null target marks the bindings as
 * cleared.
 */
public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  /**
   * Click sources kept so unbind can detach their listeners. xieyiTvView and backView exist only
   * here, with no matching activity field.
   */
  private View yueLlView;
  private View jiLlView;
  private View nianLlView;
  private View submitTvView;
  private View xieyiTvView;
  private View backView;

  /**
   * Binds against the window's decor view, so ids are searched across the whole activity layout.
   */
  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.bottom_rl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottom_rl'", RelativeLayout.class);
    target.yue_tv = Utils.findRequiredViewAsType(source, R.id.yue_tv, "field 'yue_tv'", TextView.class);
    target.yue_money_tv = Utils.findRequiredViewAsType(source, R.id.yue_money_tv, "field 'yue_money_tv'", TextView.class);
    target.ji_tv = Utils.findRequiredViewAsType(source, R.id.ji_tv, "field 'ji_tv'", TextView.class);
    target.ji_money_tv = Utils.findRequiredViewAsType(source, R.id.ji_money_tv, "field 'ji_money_tv'", TextView.class);
    target.nian_tv = Utils.findRequiredViewAsType(source, R.id.nian_tv, "field 'nian_tv'", TextView.class);
    target.nian_money_tv = Utils.findRequiredViewAsType(source, R.id.nian_money_tv, "field 'nian_money_tv'", TextView.class);
    // This view both fills a field and gets a click listener, so the lookup description names both
    // uses.
    view = Utils.findRequiredView(source, R.id.yue_ll, "field 'yue_ll' and method 'onClick'");
    target.yue_ll = view;
    yueLlView = view;
    // DebouncingOnClickListener calls doClick, which forwards the clicked view to onClick for
    // dispatch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ji_ll, "field 'ji_ll' and method 'onClick'");
    target.ji_ll = view;
    jiLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nian_ll, "field 'nian_ll' and method 'onClick'");
    target.nian_ll = view;
    nianLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.vipEnd_tv = Utils.findRequiredViewAsType(source, R.id.vipEnd_tv, "field 'vipEnd_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submit_tv' and method 'onClick'");
    // Looked up as a plain View first, for the listener, then cast to TextView for the field.
    target.submit_tv = Utils.castView(view, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.month_tv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'month_tv'", TextView.class);
    target.quarter_tv = Utils.findRequiredViewAsType(source, R.id.quarter_tv, "field 'quarter_tv'", TextView.class);
    target.year_tv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'year_tv'", TextView.class);
    target.youhuijuan_ll = Utils.findRequiredView(source, R.id.youhuijuan_ll, "field 'youhuijuan_ll'");
    // The agreement link and back button are only click sources, so only their listeners are
    // attached.
    view = Utils.findRequiredView(source, R.id.xieyi_tv, "method 'onClick'");
    xieyiTvView = view;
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
    VipActivity target = this.target;
    // A second unbind finds the target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field leaves the activity with no references to its views after unbind.
    target.rl = null;
    target.bottom_rl = null;
    target.yue_tv = null;
    target.yue_money_tv = null;
    target.ji_tv = null;
    target.ji_money_tv = null;
    target.nian_tv = null;
    target.nian_money_tv = null;
    target.yue_ll = null;
    target.ji_ll = null;
    target.nian_ll = null;
    target.head_iv = null;
    target.name_tv = null;
    target.vipEnd_tv = null;
    target.submit_tv = null;
    target.month_tv = null;
    target.quarter_tv = null;
    target.year_tv = null;
    target.youhuijuan_ll = null;

    // Listeners are removed through the saved views, since the activity's own fields were nulled
    // above.
    yueLlView.setOnClickListener(null);
    yueLlView = null;
    jiLlView.setOnClickListener(null);
    jiLlView = null;
    nianLlView.setOnClickListener(null);
    nianLlView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
    xieyiTvView.setOnClickListener(null);
    xieyiTvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
