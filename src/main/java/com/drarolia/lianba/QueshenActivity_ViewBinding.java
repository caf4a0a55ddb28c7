/*
 * Connects QueshenActivity's title field and back button to views looked up in a source view, and
 * reverses that in unbind. The back view is kept in a field so that unbind can remove its click
 * listener.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QueshenActivity_ViewBinding implements Unbinder {
  private QueshenActivity target;

  private View view2131296369;

  public QueshenActivity_ViewBinding(QueshenActivity target) {
    // The one-argument form binds against the window's decor view, which makes the activity's
    // whole view tree the lookup source.
    this(target, target.getWindow().getDecorView());
  }

  public QueshenActivity_ViewBinding(final QueshenActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296369 = view;
    // Clicks are sent through ButterKnife's DebouncingOnClickListener, which then calls the
    // activity's onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QueshenActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;

    view2131296369.setOnClickListener(null);
    view2131296369 = null;
  }
}
