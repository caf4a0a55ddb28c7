/*
 * Connects DashenGameActivity's layout to the activity. The constructor looks up every required id
 * under the source view and stores each view in a same-named field of the activity, with a few
 * exceptions noted below. It attaches a click listener that forwards to target.onClick on eight
 * views: head_iv, head_iv2, edit_tv, guanzhu_ll, guanzhu_ll2, xiadan_ll, back and liaotian_ll.
 * Those eight are also kept in this class's view-prefixed fields so unbind can detach them after
 * nulling the activity's fields. Any missing id or wrong view type makes construction throw.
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

import com.drarolia.lianba.view.MyRating;
import com.youth.banner.Banner;

public class DashenGameActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and checked there to refuse a second unbind.
   */
  private DashenGameActivity target;

  /**
   * In declaration order these hold head_iv, head_iv2, edit_tv, guanzhu_ll, guanzhu_ll2,
   * xiadan_ll, back and liaotian_ll.
   */
  private View view7f09015f;

  private View view7f090160;

  private View view7f0900fa;

  private View view7f090156;

  private View view7f090157;

  private View view7f0903c3;

  private View view7f090071;

  private View view7f0901cc;

  public DashenGameActivity_ViewBinding(DashenGameActivity target) {
    // Binds against the window decor view, so the activity's content layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public DashenGameActivity_ViewBinding(DashenGameActivity target, View source) {
    this.target = target;
    // These locals keep each clickable view long enough to store it in the activity's field and in
    // this class's field, and to attach its listener. view is reused for back and liaotian_ll,
    // which have no activity field.
    View head_iv;
    View head_iv2;
    View edit_tv;
    View guanzhu_ll;
    View guanzhu_ll2;
    View xiadan_ll;
    View view;
    // Each lookup is independent of the others, so the order only matters when a failure is
    // reported. The first absent id or mismatched type throws, and views bound after it are never
    // assigned.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // Stored with no cast, so the activity field only needs to accept a View. The same holds for
    // info_ll, bg, ll, edit_tv, guanzhu_ll, guanzhu_ll2, isOpen_iv and xiadan_ll.
    target.bottom_rll = Utils.findRequiredView(source, R.id.bottom_rll, "field 'bottom_rll'");
    // Banner, RecyclerView and NestedScrollView are only found and stored here. Adapters, images
    // and scroll handling are left to the activity.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The field named MyRating is filled from the id ratingBar, not from an id of the same name.
    // Renaming either side must keep this pairing.
    target.MyRating = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'MyRating'", MyRating.class);
    target.type_recyclerView = Utils.findRequiredViewAsType(source, R.id.type_recyclerView, "field 'type_recyclerView'", RecyclerView.class);
    target.liuyan_recyclerView = Utils.findRequiredViewAsType(source, R.id.liuyan_recyclerView, "field 'liuyan_recyclerView'", RecyclerView.class);
    // Found and then passed through castView, so head_iv must be an ImageView. Its listener
    // forwards to the same onClick as every other clickable view here.
    head_iv = Utils.findRequiredView(source, R.id.head_iv, "field 'head_iv' and method 'onClick'");
    target.head_iv = Utils.castView(head_iv, R.id.head_iv, "field 'head_iv'", ImageView.class);
    view7f09015f = head_iv;
    head_iv.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ns_scrollview = Utils.findRequiredViewAsType(source, R.id.ns_scrollview, "field 'ns_scrollview'", NestedScrollView.class);
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.info_ll = Utils.findRequiredView(source, R.id.info_ll, "field 'info_ll'");
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.name_tv2 = Utils.findRequiredViewAsType(source, R.id.name_tv2, "field 'name_tv2'", TextView.class);
    // head_iv2, name_tv2, guanzhu_ll2, guanzhu_tv2, guanzhu_head2, totalOrderNum_tv2 and id_tv2
    // sit beside their unnumbered partners. Both members of each pair are required, so the layout
    // must contain both.
    head_iv2 = Utils.findRequiredView(source, R.id.head_iv2, "field 'head_iv2' and method 'onClick'");
    target.head_iv2 = Utils.castView(head_iv2, R.id.head_iv2, "field 'head_iv2'", ImageView.class);
    view7f090160 = head_iv2;
    head_iv2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll = Utils.findRequiredView(source, R.id.ll, "field 'll'");
    edit_tv = Utils.findRequiredView(source, R.id.edit_tv, "field 'edit_tv' and method 'onClick'");
    target.edit_tv = edit_tv;
    view7f0900fa = edit_tv;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs. onClick must tell
    // this view apart from the other seven by its id.
    edit_tv.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    guanzhu_ll = Utils.findRequiredView(source, R.id.guanzhu_ll, "field 'guanzhu_ll' and method 'onClick'");
    target.guanzhu_ll = guanzhu_ll;
    view7f090156 = guanzhu_ll;
    guanzhu_ll.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    guanzhu_ll2 = Utils.findRequiredView(source, R.id.guanzhu_ll2, "field 'guanzhu_ll2' and method 'onClick'");
    target.guanzhu_ll2 = guanzhu_ll2;
    view7f090157 = guanzhu_ll2;
    guanzhu_ll2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.guanzhu_tv = Utils.findRequiredViewAsType(source, R.id.guanzhu_tv, "field 'guanzhu_tv'", TextView.class);
    target.guanzhu_tv2 = Utils.findRequiredViewAsType(source, R.id.guanzhu_tv2, "field 'guanzhu_tv2'", TextView.class);
    // guanzhu_head and guanzhu_head2 are checked as TextView despite their names, so the layout
    // must hold a TextView or a subclass at those ids.
    target.guanzhu_head = Utils.findRequiredViewAsType(source, R.id.guanzhu_head, "field 'guanzhu_head'", TextView.class);
    target.guanzhu_head2 = Utils.findRequiredViewAsType(source, R.id.guanzhu_head2, "field 'guanzhu_head2'", TextView.class);
    target.gameName_tv = Utils.findRequiredViewAsType(source, R.id.gameName_tv, "field 'gameName_tv'", TextView.class);
    target.money_tv2 = Utils.findRequiredViewAsType(source, R.id.money_tv2, "field 'money_tv2'", TextView.class);
    target.totalOrderNum_tv = Utils.findRequiredViewAsType(source, R.id.totalOrderNum_tv, "field 'totalOrderNum_tv'", TextView.class);
    target.totalOrderNum_tv2 = Utils.findRequiredViewAsType(source, R.id.totalOrderNum_tv2, "field 'totalOrderNum_tv2'", TextView.class);
    target.techScore_tv = Utils.findRequiredViewAsType(source, R.id.techScore_tv, "field 'techScore_tv'", TextView.class);
    target.speedScore_tv = Utils.findRequiredViewAsType(source, R.id.speedScore_tv, "field 'speedScore_tv'", TextView.class);
    target.serviceScore_tv = Utils.findRequiredViewAsType(source, R.id.serviceScore_tv, "field 'serviceScore_tv'", TextView.class);
    target.pingjia_tv = Utils.findRequiredViewAsType(source, R.id.pingjia_tv, "field 'pingjia_tv'", TextView.class);
    target.id_tv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'id_tv'", TextView.class);
    target.id_tv2 = Utils.findRequiredViewAsType(source, R.id.id_tv2, "field 'id_tv2'", TextView.class);
    target.gameArea_tv = Utils.findRequiredViewAsType(source, R.id.gameArea_tv, "field 'gameArea_tv'", TextView.class);
    // isOpen_iv is stored as a plain View, while its neighbour isOpen_tv must be a TextView.
    target.isOpen_iv = Utils.findRequiredView(source, R.id.isOpen_iv, "field 'isOpen_iv'");
    target.isOpen_tv = Utils.findRequiredViewAsType(source, R.id.isOpen_tv, "field 'isOpen_tv'", TextView.class);
    xiadan_ll = Utils.findRequiredView(source, R.id.xiadan_ll, "field 'xiadan_ll' and method 'onClick'");
    target.xiadan_ll = xiadan_ll;
    view7f0903c3 = xiadan_ll;
    xiadan_ll.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // duanwei_iv is bound as a TextView, so the layout must use a TextView or a subclass at that
    // id even though the name suggests an image.
    target.duanwei_iv = Utils.findRequiredViewAsType(source, R.id.duanwei_iv, "field 'duanwei_iv'", TextView.class);
    // back and liaotian_ll are click-only. The activity holds no field for either, so their only
    // references are the two view-prefixed fields.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liaotian_ll, "method 'onClick'");
    view7f0901cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared. A second call finds null and throws
    // IllegalStateException.
    DashenGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Every field the constructor assigned on the activity is nulled here. A binding added to the
    // constructor needs a matching line in this list, or the activity keeps that view after
    // unbind.
    target.rl = null;
    target.bottom_rll = null;
    target.banner = null;
    target.MyRating = null;
    target.type_recyclerView = null;
    target.liuyan_recyclerView = null;
    target.head_iv = null;
    target.ns_scrollview = null;
    target.remark_tv = null;
    target.title_tv = null;
    target.info_ll = null;
    target.bg = null;
    target.name_tv = null;
    target.name_tv2 = null;
    target.head_iv2 = null;
    target.ll = null;
    target.edit_tv = null;
    target.guanzhu_ll = null;
    target.guanzhu_ll2 = null;
    target.guanzhu_tv = null;
    target.guanzhu_tv2 = null;
    target.guanzhu_head = null;
    target.guanzhu_head2 = null;
    target.gameName_tv = null;
    target.money_tv2 = null;
    target.totalOrderNum_tv = null;
    target.totalOrderNum_tv2 = null;
    target.techScore_tv = null;
    target.speedScore_tv = null;
    target.serviceScore_tv = null;
    target.pingjia_tv = null;
    target.id_tv = null;
    target.id_tv2 = null;
    target.gameArea_tv = null;
    target.isOpen_iv = null;
    target.isOpen_tv = null;
    target.xiadan_ll = null;
    target.duanwei_iv = null;

    // Each of the eight clickable views loses its listener, which held the activity through the
    // captured target. The binding's own reference to the view is then dropped.
    view7f09015f.setOnClickListener(null);
    view7f09015f = null;
    view7f090160.setOnClickListener(null);
    view7f090160 = null;
    view7f0900fa.setOnClickListener(null);
    view7f0900fa = null;
    view7f090156.setOnClickListener(null);
    view7f090156 = null;
    view7f090157.setOnClickListener(null);
    view7f090157 = null;
    view7f0903c3.setOnClickListener(null);
    view7f0903c3 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
  }
}
