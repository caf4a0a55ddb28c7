/*
 * Wires ShimingActivity's views to its fields and its onClick method. The constructor looks up
 * each required view under the source root, stores it on the activity, and for clickable ones
 * attaches a debouncing listener that forwards to target.onClick. The clickable views are also
 * kept here so unbind can detach their listeners and clear every reference in reverse.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShimingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private ShimingActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View zhengmianIvView;
  private View fanmianIvView;
  private View backView;
  private View confirmTvView;
  private View sexNanView;
  private View sexNvView;

  /**
   * Uses the window's decor view as the search root so lookups cover the whole activity layout.
   */
  public ShimingActivity_ViewBinding(ShimingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShimingActivity_ViewBinding(final ShimingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails instead of returning null; the quoted description is what the
    // library reports when the view is missing or has the wrong type.
    target.sex_nan_iv = Utils.findRequiredViewAsType(source, R.id.sex_nan_iv, "field 'sex_nan_iv'", ImageView.class);
    target.sex_nv_iv = Utils.findRequiredViewAsType(source, R.id.sex_nv_iv, "field 'sex_nv_iv'", ImageView.class);
    // zhengmian_iv is both a field and a click source, so it is found once, cast, stored on the
    // target and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.zhengmian_iv, "field 'zhengmian_iv' and method 'onClick'");
    target.zhengmian_iv = Utils.castView(view, R.id.zhengmian_iv, "field 'zhengmian_iv'", ImageView.class);
    zhengmianIvView = view;
    // Every clickable view routes to the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fanmian_iv, "field 'fanmian_iv' and method 'onClick'");
    target.fanmian_iv = Utils.castView(view, R.id.fanmian_iv, "field 'fanmian_iv'", ImageView.class);
    fanmianIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", EditText.class);
    target.idCard_et = Utils.findRequiredViewAsType(source, R.id.idCard_et, "field 'idCard_et'", EditText.class);
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    // back, confirm_tv, sex_nan and sex_nv only need click handling, so no field is assigned for
    // them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onClick'");
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_nan, "method 'onClick'");
    sexNanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_nv, "method 'onClick'");
    sexNvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShimingActivity target = this.target;
    // Calling unbind twice throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity holding its views after unbinding.
    target.sex_nan_iv = null;
    target.sex_nv_iv = null;
    target.zhengmian_iv = null;
    target.fanmian_iv = null;
    target.name_et = null;
    target.idCard_et = null;
    target.tips_tv = null;

    // Listeners are removed so the views no longer call back into the activity.
    zhengmianIvView.setOnClickListener(null);
    zhengmianIvView = null;
    fanmianIvView.setOnClickListener(null);
    fanmianIvView = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
    sexNanView.setOnClickListener(null);
    sexNanView = null;
    sexNvView.setOnClickListener(null);
    sexNvView = null;
  }
}
