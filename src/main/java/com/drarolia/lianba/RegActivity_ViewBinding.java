/*
 * Binds RegActivity's eight view fields and four click targets to views found in a source view,
 * and releases all of them in unbind. The four click targets are kept in fields so their listeners
 * can be cleared later.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegActivity_ViewBinding implements Unbinder {
  private RegActivity target;

  /**
   * Each of these four fields holds one click target, so unbind can detach that target's listener.
   */
  private View view2131296400;

  private View view2131296610;

  private View view2131296807;

  private View view2131296830;

  public RegActivity_ViewBinding(RegActivity target) {
    // Binds against the window's decor view, which covers the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public RegActivity_ViewBinding(final RegActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // description string names the field in that error.
    target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", ImageView.class);
    target.nan_iv = Utils.findRequiredViewAsType(source, R.id.nan_iv, "field 'nan_iv'", ImageView.class);
    target.nv_iv = Utils.findRequiredViewAsType(source, R.id.nv_iv, "field 'nv_iv'", ImageView.class);
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    target.nan_tv = Utils.findRequiredViewAsType(source, R.id.nan_tv, "field 'nan_tv'", TextView.class);
    target.nv_tv = Utils.findRequiredViewAsType(source, R.id.nv_tv, "field 'nv_tv'", TextView.class);
    target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", EditText.class);
    // head_ll is stored as a plain View, so no cast is needed.
    target.head_ll = Utils.findRequiredView(source, R.id.head_ll, "field 'head_ll'");
    view = Utils.findRequiredView(source, R.id.btn_signin_login, "method 'onClick'");
    view2131296400 = view;
    // All four targets call the same RegActivity.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_rl, "method 'onClick'");
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nan_ll, "method 'onClick'");
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nv_ll, "method 'onClick'");
    view2131296830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegActivity target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind.
    target.head_iv = null;
    target.nan_iv = null;
    target.nv_iv = null;
    target.tips_tv = null;
    target.nan_tv = null;
    target.nv_tv = null;
    target.name_et = null;
    target.head_ll = null;

    // Each listener is removed before its reference is cleared, so these views no longer call back
    // into the activity.
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131296830.setOnClickListener(null);
    view2131296830 = null;
  }
}
