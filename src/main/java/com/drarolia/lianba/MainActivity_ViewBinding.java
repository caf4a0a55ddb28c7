/*
 * Connects MainActivity's view fields to the views with matching ids under a given root, and gives
 * each of the five tab containers a click listener that forwards to MainActivity.onClick. Every
 * lookup uses a findRequired call, which throws with the quoted field or method description when a
 * view is absent or of the wrong type. unbind undoes both the field assignments and the listeners
 * and may run once only.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These five fields keep the tab containers so unbind can remove the listeners attached below.
   */
  private View view7f090168;

  private View view7f0902c2;

  private View view7f0903e7;

  private View view7f0903c6;

  private View view7f0903bd;

  /**
   * Searches the activity's window decor view, so the content view must already be set when this
   * constructor runs.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused temporary for each tab container, stored into its own field right after lookup.
    View view;
    target.home_tv = Utils.findRequiredViewAsType(source, R.id.home_tv, "field 'home_tv'", TextView.class);
    target.saishi_tv = Utils.findRequiredViewAsType(source, R.id.saishi_tv, "field 'saishi_tv'", TextView.class);
    target.zhaoping_tv = Utils.findRequiredViewAsType(source, R.id.zhaoping_tv, "field 'zhaoping_tv'", TextView.class);
    target.xiaoxi_tv = Utils.findRequiredViewAsType(source, R.id.xiaoxi_tv, "field 'xiaoxi_tv'", TextView.class);
    target.wode_tv = Utils.findRequiredViewAsType(source, R.id.wode_tv, "field 'wode_tv'", TextView.class);
    target.home_iv = Utils.findRequiredViewAsType(source, R.id.home_iv, "field 'home_iv'", ImageView.class);
    target.saishi_iv = Utils.findRequiredViewAsType(source, R.id.saishi_iv, "field 'saishi_iv'", ImageView.class);
    target.zhaoping_iv = Utils.findRequiredViewAsType(source, R.id.zhaoping_iv, "field 'zhaoping_iv'", ImageView.class);
    target.xiaoxi_iv = Utils.findRequiredViewAsType(source, R.id.xiaoxi_iv, "field 'xiaoxi_iv'", ImageView.class);
    target.wode_iv = Utils.findRequiredViewAsType(source, R.id.wode_iv, "field 'wode_iv'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    // Found as a plain View, since the activity declares xiaoxi_view as View.
    target.xiaoxi_view = Utils.findRequiredView(source, R.id.xiaoxi_view, "field 'xiaoxi_view'");
    view = Utils.findRequiredView(source, R.id.home_ll, "method 'onClick'");
    view7f090168 = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one, on top of the
    // 500 ms check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.saishi_ll, "method 'onClick'");
    view7f0902c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhaoping_ll, "method 'onClick'");
    view7f0903e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoxi_ll, "method 'onClick'");
    view7f0903c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wode_ll, "method 'onClick'");
    view7f0903bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * target is cleared first, so a second unbind throws IllegalStateException instead of running
   * again.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding these views after unbinding.
    target.home_tv = null;
    target.saishi_tv = null;
    target.zhaoping_tv = null;
    target.xiaoxi_tv = null;
    target.wode_tv = null;
    target.home_iv = null;
    target.saishi_iv = null;
    target.zhaoping_iv = null;
    target.xiaoxi_iv = null;
    target.wode_iv = null;
    target.ll = null;
    target.ll2 = null;
    target.xiaoxi_view = null;

    // Each tab container loses its listener before its field is cleared, so later taps no longer
    // reach onClick.
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
    view7f0902c2.setOnClickListener(null);
    view7f0902c2 = null;
    view7f0903e7.setOnClickListener(null);
    view7f0903e7 = null;
    view7f0903c6.setOnClickListener(null);
    view7f0903c6 = null;
    view7f0903bd.setOnClickListener(null);
    view7f0903bd = null;
  }
}
