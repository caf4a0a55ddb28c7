/*
 * Attaches debouncing click listeners to ZhuxiaoFirstActivity's back and exit_tv views, both
 * routed to its onClick. It keeps the two views so unbind can remove the listeners, and it assigns
 * no fields on the activity.
 */
package com.drarolia.lianba;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZhuxiaoFirstActivity_ViewBinding implements Unbinder {
  private ZhuxiaoFirstActivity target;

  private View backView;
  private View exitTvView;

  public ZhuxiaoFirstActivity_ViewBinding(ZhuxiaoFirstActivity target) {
    // Searches from the decor view, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  public ZhuxiaoFirstActivity_ViewBinding(final ZhuxiaoFirstActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Throws here if exit_tv is missing from the layout, and the message names the onClick
    // binding.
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
    ZhuxiaoFirstActivity target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
    exitTvView.setOnClickListener(null);
    exitTvView = null;
  }
}
