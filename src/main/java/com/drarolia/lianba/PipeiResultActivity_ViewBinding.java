/*
 * Wires PipeiResultActivity to its layout. The constructor finds each required view by id and
 * stores it in the activity's fields. It also gives `back` and `end_tv` debouncing click listeners
 * that forward to the activity's onClick. unbind reverses all of this once and throws if called
 * again.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PipeiResultActivity_ViewBinding implements Unbinder {
  private PipeiResultActivity target;

  private View view7f090071;

  private View view7f090105;

  public PipeiResultActivity_ViewBinding(PipeiResultActivity target) {
    // With no root view given, the search starts from the window's decor view, so setContentView
    // must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public PipeiResultActivity_ViewBinding(final PipeiResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the text
    // string names the field in that error.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager.class);
    // The view is kept in a field only so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_tv, "method 'onClick'");
    view7f090105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PipeiResultActivity target = this.target;
    // A second unbind fails fast, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.ll = null;
    target.title_tv = null;
    target.viewPager = null;
    target.viewPager2 = null;

    // Removing the listeners drops their references to the activity.
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f090105.setOnClickListener(null);
    view7f090105 = null;
  }
}
