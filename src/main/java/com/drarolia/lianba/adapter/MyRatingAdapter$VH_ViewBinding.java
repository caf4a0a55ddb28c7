/*
 * Connects a MyRatingAdapter.VH holder to its row by finding the ImageView with id rating and
 * storing it. unbind clears that field and throws if the binding was already cleared.
 */
package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class MyRatingAdapter$VH_ViewBinding implements Unbinder {
  private MyRatingAdapter.VH target;

  public MyRatingAdapter$VH_ViewBinding(MyRatingAdapter.VH target, View source) {
    this.target = target;

    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyRatingAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rating = null;
  }
}
