/*
 * Binds EditTextActivity's title, save button, both editors, the two layout containers and the
 * counter to its fields. Clicks on save and back go to its onClick method. unbind nulls the
 * fields, detaches both listeners and throws if the bindings were already cleared.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditTextActivity_ViewBinding implements Unbinder {
  private EditTextActivity target;

  /**
   * saveTvView and backView are held so unbind can remove their listeners. back has no field on
   * the activity.
   */
  private View saveTvView;

  private View backView;

  public EditTextActivity_ViewBinding(EditTextActivity target) {
    // Looks up views from the window's decor view, which needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public EditTextActivity_ViewBinding(final EditTextActivity target, View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'save_tv' and method 'onClick'");
    target.save_tv = Utils.castView(view, R.id.save_tv, "field 'save_tv'", TextView.class);
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_et = Utils.findRequiredViewAsType(source, R.id.text_et, "field 'text_et'", EditText.class);
    // The activity field ll is bound to the view with id ll1.
    target.ll = Utils.findRequiredView(source, R.id.ll1, "field 'll'");
    target.ll2 = Utils.findRequiredView(source, R.id.ll2, "field 'll2'");
    target.yijian_et = Utils.findRequiredViewAsType(source, R.id.yijian_et, "field 'yijian_et'", EditText.class);
    target.jieshao_tv = Utils.findRequiredViewAsType(source, R.id.jieshao_tv, "field 'jieshao_tv'", TextView.class);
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
    EditTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.save_tv = null;
    target.text_et = null;
    target.ll = null;
    target.ll2 = null;
    target.yijian_et = null;
    target.jieshao_tv = null;

    saveTvView.setOnClickListener(null);
    saveTvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
