/*
 * Binds views from the fragment's layout to fields on ZhiyeFragment and routes the clicks of five
 * of them to the fragment's single onClick method. The constructor looks up each view by id, casts
 * it to the declared widget type and keeps a private reference to each clickable view. unbind
 * clears every target field, removes the five listeners and drops the references. It may run only
 * once, because it nulls target first and throws on any later call.
 */
package com.drarolia.lianba.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class ZhiyeFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here makes a second unbind throw.
   */
  private ZhiyeFragment target;

  /**
   * Only the five clickable views are kept here, each one so that unbind can remove its listener.
   */
  private View shequView;
  private View confirmView;
  private View fenxiView;
  private View zhidaoView;
  private View zhanshuView;

  public ZhiyeFragment_ViewBinding(final ZhiyeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id, and castView throws with the field name if
    // the view is of another type. A layout change therefore surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.fenxi_tv, "field 'fenxi_tv' and method 'onClick'");
    target.fenxi_tv = Utils.castView(view, R.id.fenxi_tv, "field 'fenxi_tv'", TextView.class);
    fenxiView = view;
    // All five listeners forward to the same target.onClick, which must tell the views apart by
    // id. The debouncing listener also drops a quick second tap across all of them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhidao_tv, "field 'zhidao_tv' and method 'onClick'");
    target.zhidao_tv = Utils.castView(view, R.id.zhidao_tv, "field 'zhidao_tv'", TextView.class);
    zhidaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhanshu_tv, "field 'zhanshu_tv' and method 'onClick'");
    target.zhanshu_tv = Utils.castView(view, R.id.zhanshu_tv, "field 'zhanshu_tv'", TextView.class);
    zhanshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.result_tv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'result_tv'", TextView.class);
    // The two RecyclerViews are only bound here; no adapter or layout manager is set on them.
    target.type_recyclerView = Utils.findRequiredViewAsType(source, R.id.type_recyclerView, "field 'type_recyclerView'", RecyclerView.class);
    target.h_recyclerView = Utils.findRequiredViewAsType(source, R.id.h_recyclerView, "field 'h_recyclerView'", RecyclerView.class);
    // Cast to ImageView despite the _tv suffix, so the element with this id must be an ImageView
    // or a subclass of it.
    target.banben_tv = Utils.findRequiredViewAsType(source, R.id.banben_tv, "field 'banben_tv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirm_tv' and method 'onClick'");
    target.confirm_tv = Utils.castView(view, R.id.confirm_tv, "field 'confirm_tv'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.jinqin_tv = Utils.findRequiredViewAsType(source, R.id.jinqin_tv, "field 'jinqin_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shequ_tv, "field 'shequ_tv' and method 'onClick'");
    target.shequ_tv = Utils.castView(view, R.id.shequ_tv, "field 'shequ_tv'", TextView.class);
    shequView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // top_view is bound last, as a plain View with no listener.
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
  }

  @Override
  public void unbind() {
    // The field is copied and nulled before anything else, so a repeat call fails the check and
    // nothing is cleared twice.
    ZhiyeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fenxi_tv = null;
    target.zhidao_tv = null;
    target.zhanshu_tv = null;
    target.result_tv = null;
    target.type_recyclerView = null;
    target.h_recyclerView = null;
    target.banben_tv = null;
    target.confirm_tv = null;
    target.jinqin_tv = null;
    target.shequ_tv = null;
    target.top_view = null;

    // Each anonymous listener captures target, so clearing the listeners ends the views' hold on
    // the fragment.
    shequView.setOnClickListener(null);
    shequView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    fenxiView.setOnClickListener(null);
    fenxiView = null;
    zhidaoView.setOnClickListener(null);
    zhidaoView = null;
    zhanshuView.setOnClickListener(null);
    zhanshuView = null;
  }
}
