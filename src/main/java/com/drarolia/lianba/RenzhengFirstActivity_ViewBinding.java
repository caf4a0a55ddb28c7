/*
 * Connects RenzhengFirstActivity to its layout. The constructor looks up both RecyclerView fields
 * and the back view inside the source view, then routes back clicks to onClick through a
 * DebouncingOnClickListener. unbind reverses this and may run only once.
 */
package com.drarolia.lianba;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RenzhengFirstActivity_ViewBinding implements Unbinder {
  private RenzhengFirstActivity target;

  private View view7f090071;

  public RenzhengFirstActivity_ViewBinding(RenzhengFirstActivity target) {
    // In this form the activity's window decor view serves as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public RenzhengFirstActivity_ViewBinding(final RenzhengFirstActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with an exception that names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // The back view is kept so unbind can remove its listener later.
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RenzhengFirstActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerView2 = null;

    view7f090071.setOnClickListener(null);
    view7f090071 = null;
  }
}
