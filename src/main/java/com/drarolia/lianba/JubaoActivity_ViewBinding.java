/*
 * Binds JubaoActivity's four view fields by id and attaches debouncing click listeners to back, ll
 * and submit_tv, all of which call the activity's onClick. The clickable views are held here so
 * unbind can detach their listeners after nulling the activity's fields. unbind is valid only
 * once.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JubaoActivity_ViewBinding implements Unbinder {
  private JubaoActivity target;

  private View backView;

  private View llView;

  private View submitTvView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  public JubaoActivity_ViewBinding(JubaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing or its view has the wrong class.
   */
  public JubaoActivity_ViewBinding(final JubaoActivity target, View source) {
    this.target = target;

    View view;
    target.check_iv = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'check_iv'", ImageView.class);
    target.yijian_et = Utils.findRequiredViewAsType(source, R.id.yijian_et, "field 'yijian_et'", EditText.class);
    target.jieshao_tv = Utils.findRequiredViewAsType(source, R.id.jieshao_tv, "field 'jieshao_tv'", TextView.class);
    target.mobile_et = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobile_et'", EditText.class);
    // back, ll and submit_tv are click targets only, with no activity field, so these View fields
    // are their only references.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll, "method 'onClick'");
    llView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JubaoActivity target = this.target;
    // Throws on a second unbind, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check_iv = null;
    target.yijian_et = null;
    target.jieshao_tv = null;
    target.mobile_et = null;

    // Listeners are cleared before the references are dropped, leaving the views with no path back
    // to the activity.
    backView.setOnClickListener(null);
    backView = null;
    llView.setOnClickListener(null);
    llView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
