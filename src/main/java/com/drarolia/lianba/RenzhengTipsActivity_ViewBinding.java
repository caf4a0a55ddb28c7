/*
 * Binds the two clickable views of RenzhengTipsActivity when constructed and detaches them in
 * unbind. The single-argument form searches the activity's decor view.
 */
package com.drarolia.lianba;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires back and next_tv to RenzhengTipsActivity.onClick; no fields are injected.
 */
public class RenzhengTipsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a second unbind finds it null and throws IllegalStateException.
   */
  private RenzhengTipsActivity target;

  /**
   * backView and nextTvView keep the bound views so unbind can clear their listeners and drop the
   * references.
   */
  private View backView;

  private View nextTvView;

  public RenzhengTipsActivity_ViewBinding(RenzhengTipsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RenzhengTipsActivity_ViewBinding(final RenzhengTipsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks one of these ids.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // Both listeners pass through DebouncingOnClickListener before the activity's own isSingle
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "method 'onClick'");
    nextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RenzhengTipsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
  }
}
