/*
 * Binds FankuiDetailActivity's five text views and routes clicks on back to its onClick, keeping
 * the back view so unbind can detach the listener. Lookups are by id under the given root, or
 * under the window's decor view for the one-argument constructor, and fail with
 * IllegalStateException when a view is missing.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FankuiDetailActivity_ViewBinding implements Unbinder {
  private FankuiDetailActivity target;

  private View backView;

  public FankuiDetailActivity_ViewBinding(FankuiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FankuiDetailActivity_ViewBinding(final FankuiDetailActivity target, View source) {
    this.target = target;

    View view;
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.reply_tv = Utils.findRequiredViewAsType(source, R.id.reply_tv, "field 'reply_tv'", TextView.class);
    target.reply_tips_tv = Utils.findRequiredViewAsType(source, R.id.reply_tips_tv, "field 'reply_tips_tv'", TextView.class);
    // back has no field in the activity; this class holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FankuiDetailActivity target = this.target;
    // Throws on a second call, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type_tv = null;
    target.status_tv = null;
    target.content_tv = null;
    target.reply_tv = null;
    target.reply_tips_tv = null;

    // Removing the listener releases the anonymous listener that captures target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
