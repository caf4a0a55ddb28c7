/*
 * Binds the views of DashenInfoActivity's layout to its fields and sends clicks on ten views to
 * its single onClick method, then undoes all of it in unbind. The constructor looks up each view
 * by id under a root view and casts it where the field has a narrower type. It also keeps a
 * reference to every clickable view in a private field. unbind uses those references to remove the
 * listeners, then nulls both the activity's fields and its own. The binding must be created after
 * the layout is in place, and unbind may run only once.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DashenInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private DashenInfoActivity target;

  /**
   * Each of the ten View fields holds a clickable view only so unbind can remove its listener.
   * vip_iv, back and liaotian_ll have no field on the activity, so these fields are their only
   * references.
   */
  private View headIvView;

  private View headIv2View;

  private View editTvView;

  private View guanzhuLlView;

  private View guanzhuLl2View;

  private View lookAllTvView;

  private View xiadanLlView;

  private View vipIvView;

  private View backView;

  private View liaotianLlView;

  public DashenInfoActivity_ViewBinding(DashenInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public DashenInfoActivity_ViewBinding(final DashenInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.bottom_rll = Utils.findRequiredView(source, R.id.bottom_rll, "field 'bottom_rll'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ns_scrollview = Utils.findRequiredViewAsType(source, R.id.ns_scrollview, "field 'ns_scrollview'", NestedScrollView.class);
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.name_tv2 = Utils.findRequiredViewAsType(source, R.id.name_tv2, "field 'name_tv2'", TextView.class);
    View view;
    // Every clickable view follows one pattern: look it up once, cast it into the activity field
    // if there is one, remember it for unbind, then attach a debouncing listener. That listener
    // forwards the clicked view to target.onClick, so the activity tells the sources apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.head_iv, "field 'head_iv' and method 'onClick'");
    target.head_iv = Utils.castView(view, R.id.head_iv, "field 'head_iv'", ImageView.class);
    headIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_iv2, "field 'head_iv2' and method 'onClick'");
    target.head_iv2 = Utils.castView(view, R.id.head_iv2, "field 'head_iv2'", ImageView.class);
    headIv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.info_ll = Utils.findRequiredView(source, R.id.info_ll, "field 'info_ll'");
    target.ll = Utils.findRequiredView(source, R.id.ll, "field 'll'");
    view = Utils.findRequiredView(source, R.id.edit_tv, "field 'edit_tv' and method 'onClick'");
    // edit_tv, guanzhu_ll, guanzhu_ll2 and xiadan_ll are plain View fields, so no cast is made.
    target.edit_tv = view;
    editTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanzhu_ll, "field 'guanzhu_ll' and method 'onClick'");
    target.guanzhu_ll = view;
    guanzhuLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanzhu_ll2, "field 'guanzhu_ll2' and method 'onClick'");
    target.guanzhu_ll2 = view;
    guanzhuLl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_all_tv, "field 'look_all_tv' and method 'onClick'");
    target.look_all_tv = Utils.castView(view, R.id.look_all_tv, "field 'look_all_tv'", TextView.class);
    lookAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.id_tv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'id_tv'", TextView.class);
    target.id_tv2 = Utils.findRequiredViewAsType(source, R.id.id_tv2, "field 'id_tv2'", TextView.class);
    target.guanzhu_tv = Utils.findRequiredViewAsType(source, R.id.guanzhu_tv, "field 'guanzhu_tv'", TextView.class);
    target.guanzhu_tv2 = Utils.findRequiredViewAsType(source, R.id.guanzhu_tv2, "field 'guanzhu_tv2'", TextView.class);
    // guanzhu_head and guanzhu_head2, like isVip_iv and isgonghui_iv below, are bound as TextView,
    // so the layout must declare TextViews for these ids.
    target.guanzhu_head = Utils.findRequiredViewAsType(source, R.id.guanzhu_head, "field 'guanzhu_head'", TextView.class);
    target.guanzhu_head2 = Utils.findRequiredViewAsType(source, R.id.guanzhu_head2, "field 'guanzhu_head2'", TextView.class);
    target.isOpen_iv = Utils.findRequiredView(source, R.id.isOpen_iv, "field 'isOpen_iv'");
    target.isOpen_tv = Utils.findRequiredViewAsType(source, R.id.isOpen_tv, "field 'isOpen_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xiadan_ll, "field 'xiadan_ll' and method 'onClick'");
    target.xiadan_ll = view;
    xiadanLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.isVip_iv = Utils.findRequiredViewAsType(source, R.id.isVip_iv, "field 'isVip_iv'", TextView.class);
    target.isgonghui_iv = Utils.findRequiredViewAsType(source, R.id.isgonghui_iv, "field 'isgonghui_iv'", TextView.class);
    target.putong_ll = Utils.findRequiredView(source, R.id.putong_ll, "field 'putong_ll'");
    // Only the click method is bound here. The view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.vip_iv, "method 'onClick'");
    vipIvView = view;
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
    view = Utils.findRequiredView(source, R.id.liaotian_ll, "method 'onClick'");
    liaotianLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DashenInfoActivity target = this.target;
    // Guards against a second unbind. The target field is cleared right after, so this check also
    // catches every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views.
    target.rl = null;
    target.bottom_rll = null;
    target.recyclerView = null;
    target.ns_scrollview = null;
    target.remark_tv = null;
    target.title_tv = null;
    target.name_tv = null;
    target.name_tv2 = null;
    target.head_iv = null;
    target.head_iv2 = null;
    target.info_ll = null;
    target.ll = null;
    target.edit_tv = null;
    target.guanzhu_ll = null;
    target.guanzhu_ll2 = null;
    target.look_all_tv = null;
    target.id_tv = null;
    target.id_tv2 = null;
    target.guanzhu_tv = null;
    target.guanzhu_tv2 = null;
    target.guanzhu_head = null;
    target.guanzhu_head2 = null;
    target.isOpen_iv = null;
    target.isOpen_tv = null;
    target.xiadan_ll = null;
    target.isVip_iv = null;
    target.isgonghui_iv = null;
    target.putong_ll = null;

    // Removing each listener drops the anonymous class that captured the activity, so the views no
    // longer reference it.
    headIvView.setOnClickListener(null);
    headIvView = null;
    headIv2View.setOnClickListener(null);
    headIv2View = null;
    editTvView.setOnClickListener(null);
    editTvView = null;
    guanzhuLlView.setOnClickListener(null);
    guanzhuLlView = null;
    guanzhuLl2View.setOnClickListener(null);
    guanzhuLl2View = null;
    lookAllTvView.setOnClickListener(null);
    lookAllTvView = null;
    xiadanLlView.setOnClickListener(null);
    xiadanLlView = null;
    vipIvView.setOnClickListener(null);
    vipIvView = null;
    backView.setOnClickListener(null);
    backView = null;
    liaotianLlView.setOnClickListener(null);
    liaotianLlView = null;
  }
}
