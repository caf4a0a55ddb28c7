/*
 * Wires QiyeRenzhenActivity's layout into its fields and click handler. The constructor finds the
 * photo view, the two edit texts and the tips view, and sends taps on the photo, back and confirm
 * views to onClick through debouncing listeners. Each clicked view is stored so that unbind can
 * clear its listener.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QiyeRenzhenActivity_ViewBinding implements Unbinder {
  private QiyeRenzhenActivity target;

  private View view7f090259;

  private View view7f090071;

  private View view7f0900cf;

  public QiyeRenzhenActivity_ViewBinding(QiyeRenzhenActivity target) {
    // The window's decor view is the root that all lookups search.
    this(target, target.getWindow().getDecorView());
  }

  public QiyeRenzhenActivity_ViewBinding(final QiyeRenzhenActivity target, View source) {
    this.target = target;

    View view;
    // The photo view is both a field and a click target, so it is found once, cast to ImageView
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.photo_iv, "field 'photo_iv' and method 'onClick'");
    target.photo_iv = Utils.castView(view, R.id.photo_iv, "field 'photo_iv'", ImageView.class);
    view7f090259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xingyongma_tv = Utils.findRequiredViewAsType(source, R.id.xingyongma_tv, "field 'xingyongma_tv'", EditText.class);
    target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", EditText.class);
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onClick'");
    view7f0900cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QiyeRenzhenActivity target = this.target;
    // A repeated unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The four view fields are nulled on the activity, and then the three stored clicked views
    // have their listeners removed.
    target.photo_iv = null;
    target.xingyongma_tv = null;
    target.name_et = null;
    target.tips_tv = null;

    view7f090259.setOnClickListener(null);
    view7f090259 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f0900cf.setOnClickListener(null);
    view7f0900cf = null;
  }
}
