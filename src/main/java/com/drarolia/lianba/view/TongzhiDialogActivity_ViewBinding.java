/*
 * ButterKnife view binding for TongzhiDialogActivity. The constructor looks up each annotated view
 * by id in the given root, stores it in the activity's fields, and routes both button clicks to
 * the activity's onClick. The single-argument constructor uses the window's decor view as that
 * root. unbind reverses this by clearing the fields and both click listeners.
 */
package com.drarolia.lianba.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class TongzhiDialogActivity_ViewBinding implements Unbinder {
  private TongzhiDialogActivity target;

  /**
   * Kept so that unbind can remove the click listener from the cancel button; view7f090093 does
   * the same for the confirm button.
   */
  private View view7f090092;

  private View view7f090093;

  @UiThread
  public TongzhiDialogActivity_ViewBinding(TongzhiDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TongzhiDialogActivity_ViewBinding(final TongzhiDialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.tv_update_title, "field 'title_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.tv_update_content, "field 'content_tv'", TextView.class);
    target.tv_update_content2 = Utils.findRequiredViewAsType(source, R.id.tv_update_content2, "field 'tv_update_content2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_update_cancel, "field 'cancle_tv' and method 'onClick'");
    target.cancle_tv = Utils.castView(view, R.id.btn_update_cancel, "field 'cancle_tv'", TextView.class);
    view7f090092 = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, then passes
    // the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update_sure, "field 'confirm_tv' and method 'onClick'");
    target.confirm_tv = Utils.castView(view, R.id.btn_update_sure, "field 'confirm_tv'", TextView.class);
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TongzhiDialogActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.content_tv = null;
    target.tv_update_content2 = null;
    target.cancle_tv = null;
    target.confirm_tv = null;
    target.line = null;

    view7f090092.setOnClickListener(null);
    view7f090092 = null;
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
  }
}
