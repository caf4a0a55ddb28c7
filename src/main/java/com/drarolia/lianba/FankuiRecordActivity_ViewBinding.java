/*
 * Binds FankuiRecordActivity's placeholder view and RecyclerView and sends clicks on back to its
 * onClick; unbind clears both fields and detaches that listener. A missing view under the root
 * makes the constructor throw IllegalStateException.
 */
package com.drarolia.lianba;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FankuiRecordActivity_ViewBinding implements Unbinder {
  private FankuiRecordActivity target;

  private View backView;

  public FankuiRecordActivity_ViewBinding(FankuiRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FankuiRecordActivity_ViewBinding(final FankuiRecordActivity target, View source) {
    this.target = target;

    View view;
    // no_data_v is bound as a plain View, so it needs no cast.
    target.no_data_v = Utils.findRequiredView(source, R.id.no_data_v, "field 'no_data_v'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
    FankuiRecordActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.no_data_v = null;
    target.recyclerView = null;

    // Detaches the listener, which captures target, from the back view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
