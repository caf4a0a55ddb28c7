/*
 * Connects a MyRatingCheckAdapter.VH holder to its row by finding the ImageView with id rating and
 * storing it in the holder. unbind nulls the field, and a second call throws because the target is
 * already gone.
 */
package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class MyRatingCheckAdapter$VH_ViewBinding implements Unbinder {
  private MyRatingCheckAdapter.VH target;

  public MyRatingCheckAdapter$VH_ViewBinding(MyRatingCheckAdapter.VH target, View source) {
    this.target = target;

    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyRatingCheckAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rating = null;
  }
}
