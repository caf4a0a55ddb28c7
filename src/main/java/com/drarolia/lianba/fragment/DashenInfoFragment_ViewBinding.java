/*
 * Connects DashenInfoFragment's view fields to views in its inflated layout and sends taps on
 * eight views to the fragment's single onClick(View). The constructor looks up each id under
 * source and fails at once if a required view is missing or has the wrong type. It then assigns
 * the fields and keeps every clickable view so unbind can clear its listener later. unbind may run
 * only once; it nulls both the fragment's fields and the kept views.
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

public class DashenInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the bindings; unbind nulls it and then uses that null to reject a
   * second unbind.
   */
  private DashenInfoFragment target;

  /**
   * Clickable views are kept only so unbind can remove the listeners set in the constructor; the
   * six from jiedanRecordView onward are click-only and have no matching fragment field.
   */
  private View moneyView;
  private View goView;
  private View jiedanRecordView;
  private View qiangdanView;
  private View isOpenView;
  private View renzhengView;
  private View backView;
  private View qianbaoView;

  public DashenInfoFragment_ViewBinding(final DashenInfoFragment target, View source) {
    this.target = target;

    // Reused for each click-bound lookup: the view is found once as a plain View and then cast for
    // the field, so one lookup serves both the field and the listener.
    View view;
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    // The description string only feeds the exception message thrown when the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.money_tv, "field 'money_tv' and method 'onClick'");
    target.money_tv = Utils.castView(view, R.id.money_tv, "field 'money_tv'", TextView.class);
    moneyView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same onClick, which must branch on v.getId() to tell the
        // eight views apart.
        target.onClick(v);
      }
    });
    target.toDayOrderCount_tv = Utils.findRequiredViewAsType(source, R.id.toDayOrderCount_tv, "field 'toDayOrderCount_tv'", TextView.class);
    target.toDayOrderSum_tv = Utils.findRequiredViewAsType(source, R.id.toDayOrderSum_tv, "field 'toDayOrderSum_tv'", TextView.class);
    target.toWeekOrderSum_tv = Utils.findRequiredViewAsType(source, R.id.toWeekOrderSum_tv, "field 'toWeekOrderSum_tv'", TextView.class);
    target.toMonthOrderSum_tv = Utils.findRequiredViewAsType(source, R.id.toMonthOrderSum_tv, "field 'toMonthOrderSum_tv'", TextView.class);
    target.isOpen_tv = Utils.findRequiredViewAsType(source, R.id.isOpen_tv, "field 'isOpen_tv'", TextView.class);
    target.isOpen_view = Utils.findRequiredView(source, R.id.isOpen_view, "field 'isOpen_view'");
    view = Utils.findRequiredView(source, R.id.go_iv, "field 'go_iv' and method 'onClick'");
    target.go_iv = Utils.castView(view, R.id.go_iv, "field 'go_iv'", ImageView.class);
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No fragment field is bound for this id, only the click handler.
    view = Utils.findRequiredView(source, R.id.jiedanrecord_ll, "method 'onClick'");
    jiedanRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiangdan_ll, "method 'onClick'");
    qiangdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.isOpen_ll, "method 'onClick'");
    isOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.renzheng_tv, "method 'onClick'");
    renzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qianbao_tv, "method 'onClick'");
    qianbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be cleared first, so a second call hits the null check and
    // throws IllegalStateException instead of running again.
    DashenInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds views from the layout it was bound to.
    target.top_view = null;
    target.recyclerView = null;
    target.head_iv = null;
    target.name_tv = null;
    target.money_tv = null;
    target.toDayOrderCount_tv = null;
    target.toDayOrderSum_tv = null;
    target.toWeekOrderSum_tv = null;
    target.toMonthOrderSum_tv = null;
    target.isOpen_tv = null;
    target.isOpen_view = null;
    target.go_iv = null;

    // Each anonymous listener captures target, so it is removed before the reference is dropped;
    // otherwise the view would keep the fragment reachable.
    moneyView.setOnClickListener(null);
    moneyView = null;
    goView.setOnClickListener(null);
    goView = null;
    jiedanRecordView.setOnClickListener(null);
    jiedanRecordView = null;
    qiangdanView.setOnClickListener(null);
    qiangdanView = null;
    isOpenView.setOnClickListener(null);
    isOpenView = null;
    renzhengView.setOnClickListener(null);
    renzhengView = null;
    backView.setOnClickListener(null);
    backView = null;
    qianbaoView.setOnClickListener(null);
    qianbaoView = null;
  }
}
