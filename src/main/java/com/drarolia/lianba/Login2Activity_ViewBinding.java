/*
 * Binds Login2Activity's view fields to views found under a source view and sends clicks on four
 * views to its onClick. Views that are both a field and a click target are looked up once, cast
 * for the field, and kept so unbind can detach their listeners. unbind reverses every assignment
 * and may run only once.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Login2Activity_ViewBinding implements Unbinder {
  private Login2Activity target;

  private View sendTvView;

  private View btnSigninLoginView;

  private View backView;

  private View gouxuanLlView;

  public Login2Activity_ViewBinding(Login2Activity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public Login2Activity_ViewBinding(final Login2Activity target, View source) {
    this.target = target;

    View view;
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
    // findRequiredView throws when the id is missing from the layout; the message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'send_tv' and method 'onClick'");
    target.send_tv = Utils.castView(view, R.id.send_tv, "field 'send_tv'", TextView.class);
    sendTvView = view;
    // Clicks pass through DebouncingOnClickListener before reaching onClick, on top of the
    // isSingle check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_signin_login, "field 'btn_signin_login' and method 'onClick'");
    target.btn_signin_login = Utils.castView(view, R.id.btn_signin_login, "field 'btn_signin_login'", TextView.class);
    btnSigninLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    target.check_iv = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'check_iv'", ImageView.class);
    target.tips_rl = Utils.findRequiredView(source, R.id.tips_rl, "field 'tips_rl'");
    // back and gouxuan_ll have no field on the activity, so only the local reference is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gouxuan_ll, "method 'onClick'");
    gouxuanLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Login2Activity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners drops the references from the views back to
    // the activity.
    target.phone_et = null;
    target.code_et = null;
    target.send_tv = null;
    target.btn_signin_login = null;
    target.tips_tv = null;
    target.check_iv = null;
    target.tips_rl = null;

    sendTvView.setOnClickListener(null);
    sendTvView = null;
    btnSigninLoginView.setOnClickListener(null);
    btnSigninLoginView = null;
    backView.setOnClickListener(null);
    backView = null;
    gouxuanLlView.setOnClickListener(null);
    gouxuanLlView = null;
  }
}
