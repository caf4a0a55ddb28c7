/*
 * Connects GonghuiActivity's annotated fields and click handler to the views of its layout, and
 * undoes that connection in unbind. The constructor looks up each id under the source view and
 * assigns the matching field. For the four clickable ids it attaches a listener that forwards to
 * target.onClick and keeps the view in its own field. unbind later nulls every view field of the
 * target, then detaches and drops those four listeners.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GonghuiActivity_ViewBinding implements Unbinder {
  private GonghuiActivity target;

  private View view7f0900ca;

  private View view7f090292;

  private View view7f090071;

  private View view7f0900bd;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public GonghuiActivity_ViewBinding(GonghuiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GonghuiActivity_ViewBinding(final GonghuiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field in its
    // message.
    target.rl = Utils.findRequiredView(source, R.id.rl, "field 'rl'");
    target.bottom_rl = Utils.findRequiredView(source, R.id.bottom_rl, "field 'bottom_rl'");
    target.logoUrl_iv = Utils.findRequiredViewAsType(source, R.id.logoUrl_iv, "field 'logoUrl_iv'", ImageView.class);
    target.guildName_tv = Utils.findRequiredViewAsType(source, R.id.guildName_tv, "field 'guildName_tv'", TextView.class);
    target.id_tv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'id_tv'", TextView.class);
    target.iconUrl_iv = Utils.findRequiredViewAsType(source, R.id.iconUrl_iv, "field 'iconUrl_iv'", ImageView.class);
    target.nickname_tv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nickname_tv'", TextView.class);
    target.userId_tv = Utils.findRequiredViewAsType(source, R.id.userId_tv, "field 'userId_tv'", TextView.class);
    target.totalNum_tv = Utils.findRequiredViewAsType(source, R.id.totalNum_tv, "field 'totalNum_tv'", TextView.class);
    // coinNum_ll is both a bound field and a click source; the same view is also stored so its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.coinNum_ll, "field 'coinNum_ll' and method 'onClick'");
    target.coinNum_ll = view;
    view7f0900ca = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables
    // clicking after the previous one, and this pause is shared by all such listeners; an accepted
    // click calls doClick, which forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.coinNum_tv = Utils.findRequiredViewAsType(source, R.id.coinNum_tv, "field 'coinNum_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.remark_edit, "field 'remark_edit' and method 'onClick'");
    target.remark_edit = view;
    view7f090292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
    target.img_iv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'img_iv'", ImageView.class);
    target.img_iv2 = Utils.findRequiredViewAsType(source, R.id.img_iv2, "field 'img_iv2'", ImageView.class);
    target.img_iv3 = Utils.findRequiredViewAsType(source, R.id.img_iv3, "field 'img_iv3'", ImageView.class);
    target.img_iv4 = Utils.findRequiredViewAsType(source, R.id.img_iv4, "field 'img_iv4'", ImageView.class);
    target.img_iv5 = Utils.findRequiredViewAsType(source, R.id.img_iv5, "field 'img_iv5'", ImageView.class);
    // back and chengyuan_ll have no field in the activity, so only their listener is set.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chengyuan_ll, "method 'onClick'");
    view7f0900bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GonghuiActivity target = this.target;
    // A second call to unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field, so the activity holds no view references after unbinding.
    target.rl = null;
    target.bottom_rl = null;
    target.logoUrl_iv = null;
    target.guildName_tv = null;
    target.id_tv = null;
    target.iconUrl_iv = null;
    target.nickname_tv = null;
    target.userId_tv = null;
    target.totalNum_tv = null;
    target.coinNum_ll = null;
    target.coinNum_tv = null;
    target.remark_edit = null;
    target.remark_tv = null;
    target.img_iv = null;
    target.img_iv2 = null;
    target.img_iv3 = null;
    target.img_iv4 = null;
    target.img_iv5 = null;

    // Each listener holds the target, so it is removed before the stored view is dropped.
    view7f0900ca.setOnClickListener(null);
    view7f0900ca = null;
    view7f090292.setOnClickListener(null);
    view7f090292 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
  }
}
