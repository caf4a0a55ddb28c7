/*
 * Connects AboutActivity to its layout: it looks up the version label and the three tappable rows,
 * stores the label in the activity's field, and routes every tap to the activity's onClick. It
 * keeps each view that got a listener so unbind can detach them later, and unbind may run only
 * once.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View banbenTvView;

  private View xieyiLlView;

  private View backView;

  private View yingsiLlView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no source view given, views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error quoting the field and method when the id is missing
    // from the layout, so a renamed id breaks here rather than later.
    view = Utils.findRequiredView(source, R.id.banben_tv, "field 'banben_tv' and method 'onClick'");
    target.banben_tv = Utils.castView(view, R.id.banben_tv, "field 'banben_tv'", TextView.class);
    banbenTvView = view;
    // Each tap goes through a debouncing listener into the single onClick method, which switches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi_ll, "method 'onClick'");
    xieyiLlView = view;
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
    view = Utils.findRequiredView(source, R.id.yingsi_ll, "method 'onClick'");
    yingsiLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banben_tv = null;

    // Listeners are removed and references dropped so the views no longer point back into the
    // activity.
    banbenTvView.setOnClickListener(null);
    banbenTvView = null;
    xieyiLlView.setOnClickListener(null);
    xieyiLlView = null;
    backView.setOnClickListener(null);
    backView = null;
    yingsiLlView.setOnClickListener(null);
    yingsiLlView = null;
  }
}
