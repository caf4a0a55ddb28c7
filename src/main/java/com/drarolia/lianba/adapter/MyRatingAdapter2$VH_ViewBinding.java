/*
 * Connects a MyRatingAdapter2.VH holder to its row by finding the ImageView with id rating and
 * storing it. unbind nulls the field and throws when called after the binding has already been
 * cleared.
 */
package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class MyRatingAdapter2$VH_ViewBinding implements Unbinder {
  private MyRatingAdapter2.VH target;

  public MyRatingAdapter2$VH_ViewBinding(MyRatingAdapter2.VH target, View source) {
    this.target = target;

    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyRatingAdapter2.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rating = null;
  }
}
