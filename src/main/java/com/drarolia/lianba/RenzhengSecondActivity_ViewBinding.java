/*
 * Connects the layout of RenzhengSecondActivity to its fields and click handler. The constructor
 * looks up every required view by id, assigns eleven fields, and routes clicks from seven views to
 * target.onClick through DebouncingOnClickListener. unbind() reverses this: it clears the fields
 * and detaches the listeners, and it fails if it is called a second time.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RenzhengSecondActivity_ViewBinding implements Unbinder {
  private RenzhengSecondActivity target;

  /**
   * The clickable views are kept only so unbind() can remove their listeners; back and next_tv
   * have no field in the activity.
   */
  private View rlClickView;
  private View rl2ClickView;
  private View rl3ClickView;
  private View rl4ClickView;
  private View duanweiClickView;
  private View backClickView;
  private View nextClickView;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public RenzhengSecondActivity_ViewBinding(RenzhengSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id makes the findRequired calls throw, and the text argument names the field or
   * method that needed the view.
   */
  public RenzhengSecondActivity_ViewBinding(final RenzhengSecondActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl, "field 'rl' and method 'onClick'");
    target.rl = Utils.castView(view, R.id.rl, "field 'rl'", RelativeLayout.class);
    rlClickView = view;
    // Every clickable view forwards to the same onClick, which branches on the view id. Debouncing
    // drops a rapid repeat click before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl2, "field 'rl2' and method 'onClick'");
    target.rl2 = Utils.castView(view, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    rl2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl3, "field 'rl3' and method 'onClick'");
    target.rl3 = Utils.castView(view, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    rl3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl4, "field 'rl4' and method 'onClick'");
    target.rl4 = Utils.castView(view, R.id.rl4, "field 'rl4'", RelativeLayout.class);
    rl4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_iv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'img_iv'", ImageView.class);
    target.img_iv2 = Utils.findRequiredViewAsType(source, R.id.img_iv2, "field 'img_iv2'", ImageView.class);
    target.img_iv3 = Utils.findRequiredViewAsType(source, R.id.img_iv3, "field 'img_iv3'", ImageView.class);
    target.img_iv4 = Utils.findRequiredViewAsType(source, R.id.img_iv4, "field 'img_iv4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.duanwei_tv, "field 'duanwei_tv' and method 'onClick'");
    target.duanwei_tv = Utils.castView(view, R.id.duanwei_tv, "field 'duanwei_tv'", TextView.class);
    duanweiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    // Only the listener is attached for back, since the activity declares no field for this view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "method 'onClick'");
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RenzhengSecondActivity target = this.target;
    // Clearing target first makes a second unbind() throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.rl = null;
    target.rl2 = null;
    target.rl3 = null;
    target.rl4 = null;
    target.img_iv = null;
    target.img_iv2 = null;
    target.img_iv3 = null;
    target.img_iv4 = null;
    target.duanwei_tv = null;
    target.tips_tv = null;

    // Removing the listeners drops the references from the views back to the activity.
    rlClickView.setOnClickListener(null);
    rlClickView = null;
    rl2ClickView.setOnClickListener(null);
    rl2ClickView = null;
    rl3ClickView.setOnClickListener(null);
    rl3ClickView = null;
    rl4ClickView.setOnClickListener(null);
    rl4ClickView = null;
    duanweiClickView.setOnClickListener(null);
    duanweiClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
