/*
 * Looks up LiaotianActivity's bound views in a source view, assigns them to its fields and routes
 * clicks on guanzhu_ll and back to onClick. The one-argument constructor uses the window's decor
 * view as the source. Every lookup is required, so a missing id fails construction. Both click
 * listeners are DebouncingOnClickListener instances, which suppress rapid repeat clicks before
 * calling onClick. unbind reverses everything, nulls the fields and listeners, and throws if
 * called a second time.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LiaotianActivity_ViewBinding implements Unbinder {
  private LiaotianActivity target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View guanzhuLlView;

  /**
   * The back view has no field on the activity; this reference exists only for unbind.
   */
  private View backView;

  public LiaotianActivity_ViewBinding(LiaotianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiaotianActivity_ViewBinding(final LiaotianActivity target, View source) {
    this.target = target;

    View view;
    target.hRecyclerView = Utils.findRequiredViewAsType(source, R.id.hRecyclerView, "field 'hRecyclerView'", RecyclerView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guanzhu_ll, "field 'guanzhu_ll' and method 'onClick'");
    target.guanzhu_ll = view;
    guanzhuLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.guanzhu_tv = Utils.findRequiredViewAsType(source, R.id.guanzhu_tv, "field 'guanzhu_tv'", TextView.class);
    target.guanzhu_tv2 = Utils.findRequiredViewAsType(source, R.id.guanzhu_tv2, "field 'guanzhu_tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LiaotianActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hRecyclerView = null;
    target.name_tv = null;
    target.guanzhu_ll = null;
    target.guanzhu_tv = null;
    target.guanzhu_tv2 = null;

    guanzhuLlView.setOnClickListener(null);
    guanzhuLlView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
