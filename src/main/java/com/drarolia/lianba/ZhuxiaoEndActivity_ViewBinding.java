/*
 * Wires ZhuxiaoEndActivity's back and confirm_tv views to its onClick through debouncing
 * listeners. It keeps both views so unbind can detach them, and it assigns no view fields on the
 * activity.
 */
package com.drarolia.lianba;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZhuxiaoEndActivity_ViewBinding implements Unbinder {
  private ZhuxiaoEndActivity target;

  private View backView;
  private View confirmTvView;

  public ZhuxiaoEndActivity_ViewBinding(ZhuxiaoEndActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhuxiaoEndActivity_ViewBinding(final ZhuxiaoEndActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks this id; the description text is used only in that
    // message.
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
  }

  @Override
  public void unbind() {
    ZhuxiaoEndActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops their captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
