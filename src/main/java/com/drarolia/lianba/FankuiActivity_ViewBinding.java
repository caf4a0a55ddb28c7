/*
 * Wires the feedback screen's views into FankuiActivity fields and routes ten clickable views to
 * its single onClick method, then undoes all of it in unbind. The constructor looks up every view
 * by id under a root view, writes it into the activity, and keeps a private reference to each
 * clickable view so unbind can detach its listener later. The fields are assigned here, so the
 * activity can use them only after construction and must not use them after unbind.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FankuiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value marks the bindings as live.
   */
  private FankuiActivity target;

  /**
   * Private copies of the clickable views, held so unbind can remove their listeners after the
   * activity's own fields are cleared; submit, other and back have no activity field at all.
   */
  private View typeView;
  private View rlView;
  private View rl2View;
  private View rl3View;
  private View rl4View;
  private View rl5View;
  private View rl6View;
  private View submitTvView;
  private View otherTvView;
  private View backView;

  public FankuiActivity_ViewBinding(FankuiActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public FankuiActivity_ViewBinding(final FankuiActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw IllegalStateException when the id is absent under
    // source or the view has the wrong type, naming the field from the description string.
    target.yijian_et = Utils.findRequiredViewAsType(source, R.id.yijian_et, "field 'yijian_et'", EditText.class);
    target.mobile_et = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobile_et'", EditText.class);
    target.jieshao_tv = Utils.findRequiredViewAsType(source, R.id.jieshao_tv, "field 'jieshao_tv'", TextView.class);
    // Each clickable view is looked up once and then cast, so one lookup serves both the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.type_tv, "field 'type_tv' and method 'onClick'");
    target.type_tv = Utils.castView(view, R.id.type_tv, "field 'type_tv'", TextView.class);
    typeView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself; every
    // listener here forwards the clicked view to the same target.onClick, which must tell them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl, "field 'rl' and method 'onClick'");
    target.rl = Utils.castView(view, R.id.rl, "field 'rl'", RelativeLayout.class);
    rlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl2, "field 'rl2' and method 'onClick'");
    target.rl2 = Utils.castView(view, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl3, "field 'rl3' and method 'onClick'");
    target.rl3 = Utils.castView(view, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl4, "field 'rl4' and method 'onClick'");
    target.rl4 = Utils.castView(view, R.id.rl4, "field 'rl4'", RelativeLayout.class);
    rl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl5, "field 'rl5' and method 'onClick'");
    target.rl5 = Utils.castView(view, R.id.rl5, "field 'rl5'", RelativeLayout.class);
    rl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl6, "field 'rl6' and method 'onClick'");
    target.rl6 = Utils.castView(view, R.id.rl6, "field 'rl6'", RelativeLayout.class);
    rl6View = view;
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
    target.img_iv5 = Utils.findRequiredViewAsType(source, R.id.img_iv5, "field 'img_iv5'", ImageView.class);
    target.img_iv6 = Utils.findRequiredViewAsType(source, R.id.img_iv6, "field 'img_iv6'", ImageView.class);
    // photo_ll is bound as a plain View with no cast.
    target.photo_ll = Utils.findRequiredView(source, R.id.photo_ll, "field 'photo_ll'");
    // These three are bound only for clicks: the activity holds no field for them, so only this
    // class references the views.
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_tv, "method 'onClick'");
    otherTvView = view;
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
    FankuiActivity target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a later unbind fails fast instead of touching half-cleared
    // state.
    this.target = null;

    target.yijian_et = null;
    target.mobile_et = null;
    target.jieshao_tv = null;
    target.type_tv = null;
    target.rl = null;
    target.rl2 = null;
    target.rl3 = null;
    target.rl4 = null;
    target.rl5 = null;
    target.rl6 = null;
    target.img_iv = null;
    target.img_iv2 = null;
    target.img_iv3 = null;
    target.img_iv4 = null;
    target.img_iv5 = null;
    target.img_iv6 = null;
    target.photo_ll = null;

    // Detaching listeners drops the anonymous listeners, which capture target, from views that may
    // outlive the activity.
    typeView.setOnClickListener(null);
    typeView = null;
    rlView.setOnClickListener(null);
    rlView = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
    rl4View.setOnClickListener(null);
    rl4View = null;
    rl5View.setOnClickListener(null);
    rl5View = null;
    rl6View.setOnClickListener(null);
    rl6View = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
    otherTvView.setOnClickListener(null);
    otherTvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
