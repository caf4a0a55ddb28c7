/*
 * Connects AddZhaopingActivity's layout to the activity and later releases it. The constructor
 * finds eight TextViews by id, type-checks them, stores them in the activity's fields, and gives
 * each a click listener. It also gives click listeners to the confirm_tv and back views. Every
 * listener forwards to target.onClick. Each clickable view is also kept in a view-prefixed field
 * of this class, so unbind can still detach its listener after the activity's fields are nulled.
 * Binding happens once at construction, and unbind may be called only once after that.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddZhaopingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it as the marker that the bindings are already cleared.
   */
  private AddZhaopingActivity target;

  /**
   * Each view-prefixed field holds one view that got a listener in the constructor. In declaration
   * order they hold xueli_tv, zhengshu_tv, gangwei_tv, xizi_tv, didian_tv, zhuti_tv, age_tv,
   * sex_tv, confirm_tv and back.
   */
  private View view7f0903d1;

  private View view7f0903ea;

  private View view7f090141;

  private View view7f0903d0;

  private View view7f0900ec;

  private View view7f0903f0;

  private View view7f09004f;

  private View view7f0902ed;

  private View view7f0900cf;

  private View view7f090071;

  /**
   * Searches the activity's window decor view, so the content layout must already be set or every
   * required lookup below fails.
   */
  public AddZhaopingActivity_ViewBinding(AddZhaopingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that every id is looked up under. findRequiredView throws
   * IllegalStateException, quoting the description string, when an id is absent. castView throws
   * when the view is not a TextView. So a layout that lacks any of these ids fails here rather
   * than at first use.
   */
  public AddZhaopingActivity_ViewBinding(AddZhaopingActivity target, View source) {
    this.target = target;
    View xueli_tv;
    View zhengshu_tv;
    View gangwei_tv;
    View xizi_tv;
    View didian_tv;
    View zhuti_tv;
    View age_tv;
    View sex_tv;
    View view;
    xueli_tv = Utils.findRequiredView(source, R.id.xueli_tv, "field 'xueli_tv' and method 'onClick'");
    target.xueli_tv = Utils.castView(xueli_tv, R.id.xueli_tv, "field 'xueli_tv'", TextView.class);
    view7f0903d1 = xueli_tv;
    // All ten listeners call the same target.onClick, which must tell them apart by view id.
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs. The anonymous
    // class captures the constructor parameter target, not the field that unbind clears.
    xueli_tv.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    zhengshu_tv = Utils.findRequiredView(source, R.id.zhengshu_tv, "field 'zhengshu_tv' and method 'onClick'");
    target.zhengshu_tv = Utils.castView(zhengshu_tv, R.id.zhengshu_tv, "field 'zhengshu_tv'", TextView.class);
    view7f0903ea = zhengshu_tv;
    zhengshu_tv.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    gangwei_tv = Utils.findRequiredView(source, R.id.gangwei_tv, "field 'gangwei_tv' and method 'onClick'");
    target.gangwei_tv = Utils.castView(gangwei_tv, R.id.gangwei_tv, "field 'gangwei_tv'", TextView.class);
    view7f090141 = gangwei_tv;
    gangwei_tv.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    xizi_tv = Utils.findRequiredView(source, R.id.xizi_tv, "field 'xizi_tv' and method 'onClick'");
    target.xizi_tv = Utils.castView(xizi_tv, R.id.xizi_tv, "field 'xizi_tv'", TextView.class);
    view7f0903d0 = xizi_tv;
    xizi_tv.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    didian_tv = Utils.findRequiredView(source, R.id.didian_tv, "field 'didian_tv' and method 'onClick'");
    target.didian_tv = Utils.castView(didian_tv, R.id.didian_tv, "field 'didian_tv'", TextView.class);
    view7f0900ec = didian_tv;
    didian_tv.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    zhuti_tv = Utils.findRequiredView(source, R.id.zhuti_tv, "field 'zhuti_tv' and method 'onClick'");
    target.zhuti_tv = Utils.castView(zhuti_tv, R.id.zhuti_tv, "field 'zhuti_tv'", TextView.class);
    view7f0903f0 = zhuti_tv;
    zhuti_tv.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    age_tv = Utils.findRequiredView(source, R.id.age_tv, "field 'age_tv' and method 'onClick'");
    target.age_tv = Utils.castView(age_tv, R.id.age_tv, "field 'age_tv'", TextView.class);
    view7f09004f = age_tv;
    age_tv.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    sex_tv = Utils.findRequiredView(source, R.id.sex_tv, "field 'sex_tv' and method 'onClick'");
    target.sex_tv = Utils.castView(sex_tv, R.id.sex_tv, "field 'sex_tv'", TextView.class);
    view7f0902ed = sex_tv;
    sex_tv.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // confirm_tv and back are bound for clicks only. The activity gets no field for them, so the
    // view-prefixed fields are the only references this class keeps. The local view variable is
    // reused for both.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onClick'");
    view7f0900cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because the field is cleared on the next line. A second call finds null
    // and throws instead of unbinding twice.
    AddZhaopingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // After this the activity's view fields are null, so code in the activity that touches them
    // after unbind sees null.
    target.xueli_tv = null;
    target.zhengshu_tv = null;
    target.gangwei_tv = null;
    target.xizi_tv = null;
    target.didian_tv = null;
    target.zhuti_tv = null;
    target.age_tv = null;
    target.sex_tv = null;

    // Each view is detached from its listener, which holds the activity, and then the binding
    // drops its own reference to the view. The same pair of steps is repeated for all ten views.
    view7f0903d1.setOnClickListener(null);
    view7f0903d1 = null;
    view7f0903ea.setOnClickListener(null);
    view7f0903ea = null;
    view7f090141.setOnClickListener(null);
    view7f090141 = null;
    view7f0903d0.setOnClickListener(null);
    view7f0903d0 = null;
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
    view7f0903f0.setOnClickListener(null);
    view7f0903f0 = null;
    view7f09004f.setOnClickListener(null);
    view7f09004f = null;
    view7f0902ed.setOnClickListener(null);
    view7f0902ed = null;
    view7f0900cf.setOnClickListener(null);
    view7f0900cf = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
  }
}
