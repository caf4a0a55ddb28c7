/*
 * Connects RenzhengThirdActivity's view fields to the views under a given root and routes taps on
 * six views to the activity's onClick method through DebouncingOnClickListener. unbind reverses
 * this by clearing the fields and removing the listeners. A second call to unbind throws
 * IllegalStateException.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RenzhengThirdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private RenzhengThirdActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View addTvView;

  private View backView;

  private View confirmTvView;

  private View rlView;

  private View rl2View;

  private View rl3View;

  public RenzhengThirdActivity_ViewBinding(RenzhengThirdActivity target) {
    // With no root given, views are looked up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RenzhengThirdActivity_ViewBinding(final RenzhengThirdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is missing, and its quoted text names the field or
    // method that needed the view.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    // ll, ll2 and ll3 are declared as plain View, so no type cast is needed.
    target.ll = Utils.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll2 = Utils.findRequiredView(source, R.id.ll2, "field 'll2'");
    target.ll3 = Utils.findRequiredView(source, R.id.ll3, "field 'll3'");
    target.jieshao_et = Utils.findRequiredViewAsType(source, R.id.jieshao_et, "field 'jieshao_et'", EditText.class);
    target.jieshao_tv = Utils.findRequiredViewAsType(source, R.id.jieshao_tv, "field 'jieshao_tv'", TextView.class);
    // add_tv is both a field and a click target, so a single lookup feeds the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'add_tv' and method 'onClick'");
    target.add_tv = Utils.castView(view, R.id.add_tv, "field 'add_tv'", TextView.class);
    addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // back, confirm_tv, rl, rl2 and rl3 are only click targets and set no field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onClick'");
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl, "method 'onClick'");
    rlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl2, "method 'onClick'");
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl3, "method 'onClick'");
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RenzhengThirdActivity target = this.target;
    // Calling unbind after bindings were cleared throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.iv = null;
    target.iv2 = null;
    target.iv3 = null;
    target.ll = null;
    target.ll2 = null;
    target.ll3 = null;
    target.jieshao_et = null;
    target.jieshao_tv = null;
    target.add_tv = null;
    target.recyclerView = null;

    // Removing each listener drops the view's reference to the activity, which is why the click
    // views were kept.
    addTvView.setOnClickListener(null);
    addTvView = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
    rlView.setOnClickListener(null);
    rlView = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
  }
}
