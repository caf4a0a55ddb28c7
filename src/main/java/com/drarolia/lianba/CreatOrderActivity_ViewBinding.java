/*
 * Connects CreatOrderActivity's layout to the activity. It binds the three icon ImageViews into
 * the activity's fields, and attaches a click listener to each of the back, lianbi_ll, zfb_ll and
 * wx_ll views that forwards to target.onClick. The four clickable views are kept in this class's
 * own fields so unbind can detach their listeners. unbind also nulls the icon fields and throws if
 * called a second time.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreatOrderActivity_ViewBinding implements Unbinder {
  private CreatOrderActivity target;

  /**
   * In declaration order these hold back, lianbi_ll, zfb_ll and wx_ll, the views that get
   * listeners.
   */
  private View view7f090071;

  private View view7f0901cb;

  private View view7f0903e2;

  private View view7f0903c2;

  public CreatOrderActivity_ViewBinding(CreatOrderActivity target) {
    // Looks views up in the window decor view, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CreatOrderActivity_ViewBinding(CreatOrderActivity target, View source) {
    this.target = target;
    View view;
    // findRequiredViewAsType finds and type-checks in one step. It throws if the id is missing or
    // the view is not an ImageView.
    target.lianbi_iv = Utils.findRequiredViewAsType(source, R.id.lianbi_iv, "field 'lianbi_iv'", ImageView.class);
    target.zfb_iv = Utils.findRequiredViewAsType(source, R.id.zfb_iv, "field 'zfb_iv'", ImageView.class);
    target.wx_iv = Utils.findRequiredViewAsType(source, R.id.wx_iv, "field 'wx_iv'", ImageView.class);
    // The four clickable views have no fields in the activity. They are referenced only here, so
    // their listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lianbi_ll, "method 'onClick'");
    view7f0901cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zfb_ll, "method 'onClick'");
    view7f0903e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_ll, "method 'onClick'");
    view7f0903c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Keeps a local copy because the field is cleared next. A repeat call sees null and throws
    // IllegalStateException.
    CreatOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.lianbi_iv = null;
    target.zfb_iv = null;
    target.wx_iv = null;

    // Detaching each listener breaks the path from the view back to the activity, and nulling
    // drops this class's own reference.
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f0901cb.setOnClickListener(null);
    view7f0901cb = null;
    view7f0903e2.setOnClickListener(null);
    view7f0903e2 = null;
    view7f0903c2.setOnClickListener(null);
    view7f0903c2 = null;
  }
}
