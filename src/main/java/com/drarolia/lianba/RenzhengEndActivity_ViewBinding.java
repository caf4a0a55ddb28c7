/*
 * Binds RenzhengEndActivity's five view fields and its two click targets, confirm and back, to
 * views found in a source view, and reverses that in unbind.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RenzhengEndActivity_ViewBinding implements Unbinder {
  private RenzhengEndActivity target;

  /**
   * The two stored views are the click targets whose listeners unbind must clear.
   */
  private View view2131296463;

  private View view2131296369;

  public RenzhengEndActivity_ViewBinding(RenzhengEndActivity target) {
    // Uses the window's decor view as the lookup source.
    this(target, target.getWindow().getDecorView());
  }

  public RenzhengEndActivity_ViewBinding(final RenzhengEndActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.img_iv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'img_iv'", ImageView.class);
    target.title_tv2 = Utils.findRequiredViewAsType(source, R.id.title_tv2, "field 'title_tv2'", TextView.class);
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    // confirm_tv is both a field and a click target: it is looked up once, cast for the field, and
    // the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirm_tv' and method 'onClick'");
    // castView throws if the view found for confirm_tv is not a TextView.
    target.confirm_tv = Utils.castView(view, R.id.confirm_tv, "field 'confirm_tv'", TextView.class);
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296369 = view;
    // Back and confirm share the activity's onClick, which handles them by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RenzhengEndActivity target = this.target;
    // Bindings can be cleared only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.img_iv = null;
    target.title_tv2 = null;
    target.tips_tv = null;
    target.confirm_tv = null;

    // Listeners are removed so the views stop calling the activity after unbind.
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
  }
}
