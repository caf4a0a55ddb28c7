/*
 * Wires a JianliActivity to its layout with ButterKnife. The constructor looks up each required
 * view under a root view and stores it in the activity's package-visible fields. Clicks on nine of
 * these views go to the activity's single onClick method. The clickable views are also kept in
 * this object's own fields, because unbind still needs them after the activity's references are
 * cleared. The activity's content must be set before construction, and unbind may run only once.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JianliActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private JianliActivity target;

  /**
   * Each of these View fields holds a clickable view so unbind can detach its listener. Only
   * unbind reassigns them, setting them to null.
   */
  private View youxiTvView;

  private View birthTvView;

  private View xueliTvView;

  private View zhengshuTvView;

  private View gangweiTvView;

  private View xiziTvView;

  private View didianTvView;

  private View confirmTvView;

  private View backView;

  /**
   * Uses the window's decor view as the search root, so every bound id must be somewhere in the
   * activity's inflated window.
   */
  public JianliActivity_ViewBinding(JianliActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an id cannot be found, or its view is not of the requested class, the Utils lookups throw.
   * A layout change that drops or retypes one of these ids therefore fails here, during binding.
   */
  public JianliActivity_ViewBinding(final JianliActivity target, View source) {
    this.target = target;

    View view;
    target.jieshao_et = Utils.findRequiredViewAsType(source, R.id.jieshao_et, "field 'jieshao_et'", EditText.class);
    target.jieshao_tv = Utils.findRequiredViewAsType(source, R.id.jieshao_tv, "field 'jieshao_tv'", TextView.class);
    // Views that are both fields and click targets are looked up once. The view is cast for the
    // activity field and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.youxi_tv, "field 'youxi_tv' and method 'onClick'");
    target.youxi_tv = Utils.castView(view, R.id.youxi_tv, "field 'youxi_tv'", TextView.class);
    youxiTvView = view;
    // DebouncingOnClickListener drops a click that follows too soon after an earlier one, then
    // passes the clicked view to target.onClick. Every listener in this class calls that same
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birth_tv, "field 'birth_tv' and method 'onClick'");
    target.birth_tv = Utils.castView(view, R.id.birth_tv, "field 'birth_tv'", TextView.class);
    birthTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xueli_tv, "field 'xueli_tv' and method 'onClick'");
    target.xueli_tv = Utils.castView(view, R.id.xueli_tv, "field 'xueli_tv'", TextView.class);
    xueliTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhengshu_tv, "field 'zhengshu_tv' and method 'onClick'");
    target.zhengshu_tv = Utils.castView(view, R.id.zhengshu_tv, "field 'zhengshu_tv'", TextView.class);
    zhengshuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gangwei_tv, "field 'gangwei_tv' and method 'onClick'");
    target.gangwei_tv = Utils.castView(view, R.id.gangwei_tv, "field 'gangwei_tv'", TextView.class);
    gangweiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xizi_tv, "field 'xizi_tv' and method 'onClick'");
    target.xizi_tv = Utils.castView(view, R.id.xizi_tv, "field 'xizi_tv'", TextView.class);
    xiziTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.didian_tv, "field 'didian_tv' and method 'onClick'");
    target.didian_tv = Utils.castView(view, R.id.didian_tv, "field 'didian_tv'", TextView.class);
    didianTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three inputs are fields only and get no click listener.
    target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", EditText.class);
    target.school_et = Utils.findRequiredViewAsType(source, R.id.school_et, "field 'school_et'", EditText.class);
    target.zhuangye_et = Utils.findRequiredViewAsType(source, R.id.zhuangye_et, "field 'zhuangye_et'", EditText.class);
    // confirm_tv and back have no activity field, only a click listener, so confirmTvView and
    // backView are the only references to them.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onClick'");
    confirmTvView = view;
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

  /**
   * Releases the bindings by clearing the activity's view fields and detaching every click
   * listener, so the views no longer call into the activity.
   */
  @Override
  public void unbind() {
    JianliActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a call that fails partway through still counts as the
    // single allowed unbind.
    this.target = null;

    target.jieshao_et = null;
    target.jieshao_tv = null;
    target.youxi_tv = null;
    target.birth_tv = null;
    target.xueli_tv = null;
    target.zhengshu_tv = null;
    target.gangwei_tv = null;
    target.xizi_tv = null;
    target.didian_tv = null;
    target.name_et = null;
    target.school_et = null;
    target.zhuangye_et = null;

    // Listeners are removed before the View fields are nulled, because afterwards there is no
    // reference left to reach the views.
    youxiTvView.setOnClickListener(null);
    youxiTvView = null;
    birthTvView.setOnClickListener(null);
    birthTvView = null;
    xueliTvView.setOnClickListener(null);
    xueliTvView = null;
    zhengshuTvView.setOnClickListener(null);
    zhengshuTvView = null;
    gangweiTvView.setOnClickListener(null);
    gangweiTvView = null;
    xiziTvView.setOnClickListener(null);
    xiziTvView = null;
    didianTvView.setOnClickListener(null);
    didianTvView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
