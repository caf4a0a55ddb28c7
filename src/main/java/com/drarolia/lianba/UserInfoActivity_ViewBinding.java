/*
 * Binds a UserInfoActivity to its layout. The one-argument constructor uses the activity's window
 * decor view as the search root and passes it to the two-argument constructor. That constructor
 * looks up five display views into the activity's fields and wires four clickable views to the
 * activity's onClick through debounced listeners. The four clickable views are kept in fields so
 * unbind can later clear their listeners and drop every reference. unbind may run only once: a
 * second call finds target null and throws.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Fills UserInfoActivity's five view fields and routes back, head_rl, name_ll and remark_ll to
 * onClick.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and this null is how a repeated unbind is detected.
   */
  private UserInfoActivity target;

  /**
   * Each of these four fields holds a clickable view so unbind can remove the listener that points
   * back at the target.
   */
  private View backView;

  private View headRlView;

  private View nameLlView;

  private View remarkLlView;

  /**
   * Searches the whole window decor view, so the activity's content view must already be set or
   * the required lookups throw.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; the matching field captures it before it is
    // reassigned.
    View view;
    // Throws if the layout lacks one of these ids.
    target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
    target.sex_tv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sex_tv'", TextView.class);
    target.id_tv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'id_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores further clicks until its re-enable posted to the main thread
    // has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share one handler, so onClick must tell them apart by the id of the view
        // passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_rl, "method 'onClick'");
    headRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_ll, "method 'onClick'");
    nameLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remark_ll, "method 'onClick'");
    remarkLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // Fails fast on a second unbind instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so any later unbind call is caught by the check
    // above.
    this.target = null;

    target.head_iv = null;
    target.name_tv = null;
    target.remark_tv = null;
    target.sex_tv = null;
    target.id_tv = null;

    // Listeners are removed before the references are dropped. The anonymous listeners hold the
    // target, so leaving them on the views would keep the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    headRlView.setOnClickListener(null);
    headRlView = null;
    nameLlView.setOnClickListener(null);
    nameLlView = null;
    remarkLlView.setOnClickListener(null);
    remarkLlView = null;
  }
}
