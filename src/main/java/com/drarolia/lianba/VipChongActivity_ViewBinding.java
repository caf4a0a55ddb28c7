/*
 * Wires VipChongActivity's bound views and click handler by resource id. The constructor looks up
 * each required view and stores it in the activity's fields, then attaches a
 * DebouncingOnClickListener to each of five clickable views, and each listener forwards the click
 * to target.onClick. unbind reverses all of this, nulling the fields and detaching the listeners,
 * and may run only once.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VipChongActivity_ViewBinding implements Unbinder {
  private VipChongActivity target;

  /**
   * Each clickable view is kept in its own field, under the odd name it has, so unbind can clear
   * its listener later.
   */
  private View view7f090071;

  private View view7f0903c2;

  private View view7f0903e2;

  private View view7f0903d7;

  private View view7f090318;

  public VipChongActivity_ViewBinding(VipChongActivity target) {
    // With no explicit root, views are searched from the activity window's decor view, so this
    // must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public VipChongActivity_ViewBinding(final VipChongActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.zfb_iv = Utils.findRequiredViewAsType(source, R.id.zfb_iv, "field 'zfb_iv'", ImageView.class);
    target.wx_iv = Utils.findRequiredViewAsType(source, R.id.wx_iv, "field 'wx_iv'", ImageView.class);
    target.moneyNumber_tv = Utils.findRequiredViewAsType(source, R.id.moneyNumber_tv, "field 'moneyNumber_tv'", TextView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.moneyNumber_tv2 = Utils.findRequiredViewAsType(source, R.id.moneyNumber_tv2, "field 'moneyNumber_tv2'", TextView.class);
    target.moneyNumber3_tv = Utils.findRequiredViewAsType(source, R.id.moneyNumber3_tv, "field 'moneyNumber3_tv'", TextView.class);
    target.youhuijuan_tv = Utils.findRequiredViewAsType(source, R.id.youhuijuan_tv, "field 'youhuijuan_tv'", TextView.class);
    // view is reused for each clickable; its own field records it before the listener is attached.
    view = Utils.findRequiredView(source, R.id.youhuijuan_ll, "method 'onClick'");
    view7f0903d7 = view;
    // The debouncing listener drops rapid repeat clicks before onClick's own UIHelper.isSingle
    // check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
    view7f090318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zfb_ll, "method 'onClick'");
    view7f0903e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_ll, "method 'onClick'");
    view7f0903c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipChongActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zfb_iv = null;
    target.wx_iv = null;
    target.moneyNumber_tv = null;
    target.type_tv = null;
    target.moneyNumber_tv2 = null;
    target.moneyNumber3_tv = null;
    target.youhuijuan_tv = null;

    // Removing the listeners ends the views' hold on the activity, which each anonymous listener
    // captures through target.
    view7f0903d7.setOnClickListener(null);
    view7f0903d7 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f090318.setOnClickListener(null);
    view7f090318 = null;
    view7f0903e2.setOnClickListener(null);
    view7f0903e2 = null;
    view7f0903c2.setOnClickListener(null);
    view7f0903c2 = null;
  }
}
