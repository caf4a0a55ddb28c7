/*
 * Connects QianbaoActivity to its layout: the constructor finds each required view under source,
 * stores it in the activity's fields, and attaches click listeners that forward to the activity's
 * single onClick. The clicked views are kept here so that unbind can detach their listeners and
 * clear every field once the views are no longer needed.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The target and each clicked view are held here until unbind, which needs them to detach
 * listeners.
 */
public class QianbaoActivity_ViewBinding implements Unbinder {
  private QianbaoActivity target;

  private View kefuClickView;
  private View confirmClickView;
  private View tixianClickView;
  private View otherClickView;
  private View backClickView;
  private View zfbClickView;
  private View wxClickView;

  @UiThread
  public QianbaoActivity_ViewBinding(QianbaoActivity target) {
    // Using the window's decor view as the root means the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QianbaoActivity_ViewBinding(final QianbaoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and the
    // description string names the field in that error.
    target.zfb_iv = Utils.findRequiredViewAsType(source, R.id.zfb_iv, "field 'zfb_iv'", ImageView.class);
    target.wx_iv = Utils.findRequiredViewAsType(source, R.id.wx_iv, "field 'wx_iv'", ImageView.class);
    // kefu_tv is both a field and a click source, so it is looked up once, cast for the field and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.kefu_tv, "field 'kefu_tv' and method 'onClick'");
    target.kefu_tv = Utils.castView(view, R.id.kefu_tv, "field 'kefu_tv'", TextView.class);
    kefuClickView = view;
    // ButterKnife's debouncing listener calls doClick; all seven click views forward to the same
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.money_et = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'money_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirm_tv' and method 'onClick'");
    target.confirm_tv = Utils.castView(view, R.id.confirm_tv, "field 'confirm_tv'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian_ll, "field 'tixian_ll' and method 'onClick'");
    target.tixian_ll = view;
    tixianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // other_ll, back, zfb_ll and wx_ll only receive clicks, so no activity field is assigned for
    // them.
    view = Utils.findRequiredView(source, R.id.other_ll, "method 'onClick'");
    otherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zfb_ll, "method 'onClick'");
    zfbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_ll, "method 'onClick'");
    wxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QianbaoActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no references to its views.
    target.zfb_iv = null;
    target.wx_iv = null;
    target.kefu_tv = null;
    target.money_tv = null;
    target.recyclerView = null;
    target.money_et = null;
    target.confirm_tv = null;
    target.tixian_ll = null;

    // Each listener is removed before its view reference is dropped.
    kefuClickView.setOnClickListener(null);
    kefuClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    tixianClickView.setOnClickListener(null);
    tixianClickView = null;
    otherClickView.setOnClickListener(null);
    otherClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    zfbClickView.setOnClickListener(null);
    zfbClickView = null;
    wxClickView.setOnClickListener(null);
    wxClickView = null;
  }
}
