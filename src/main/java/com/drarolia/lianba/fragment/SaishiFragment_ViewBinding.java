/*
 * Butter Knife view binding for SaishiFragment. The constructor looks up top_view and the
 * X5WebView webview in the source view and assigns them to the fragment. unbind clears both fields
 * and throws IllegalStateException if it is called a second time.
 */
package com.drarolia.lianba.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;
import com.drarolia.lianba.view.X5WebView;

public class SaishiFragment_ViewBinding implements Unbinder {
  private SaishiFragment target;

  public SaishiFragment_ViewBinding(SaishiFragment target, View source) {
    this.target = target;

    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", X5WebView.class);
  }

  @Override
  public void unbind() {
    SaishiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.webview = null;
  }
}
