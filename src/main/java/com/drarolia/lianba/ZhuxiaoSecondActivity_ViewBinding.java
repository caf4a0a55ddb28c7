/*
 * Binds ZhuxiaoSecondActivity. The phone_et and code_et views are found and cast to their types.
 * The send_tv and btn_signin_login views are both fields and click sources, while back is only a
 * click source. Every click goes to target.onClick through a debouncing listener, which drops
 * further clicks until its posted re-enable runs. The three click views are kept privately so
 * unbind can clear their listeners after setting the four activity fields to null.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZhuxiaoSecondActivity_ViewBinding implements Unbinder {
  private ZhuxiaoSecondActivity target;

  private View sendTvView;
  private View btnSigninLoginView;
  private View backView;

  public ZhuxiaoSecondActivity_ViewBinding(ZhuxiaoSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhuxiaoSecondActivity_ViewBinding(final ZhuxiaoSecondActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class, and the
    // message names the field.
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", TextView.class);
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'send_tv' and method 'onClick'");
    target.send_tv = Utils.castView(view, R.id.send_tv, "field 'send_tv'", TextView.class);
    sendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up once and reused for both the field cast and the listener.
    view = Utils.findRequiredView(source, R.id.btn_signin_login, "field 'btn_signin_login' and method 'onClick'");
    target.btn_signin_login = Utils.castView(view, R.id.btn_signin_login, "field 'btn_signin_login'", TextView.class);
    btnSigninLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    ZhuxiaoSecondActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than touch views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone_et = null;
    target.code_et = null;
    target.send_tv = null;
    target.btn_signin_login = null;

    sendTvView.setOnClickListener(null);
    sendTvView = null;
    btnSigninLoginView.setOnClickListener(null);
    btnSigninLoginView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
