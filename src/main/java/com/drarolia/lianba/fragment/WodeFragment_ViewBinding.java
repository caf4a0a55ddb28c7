/*
 * Binds views from the fragment's layout to fields on WodeFragment and routes every click to that
 * fragment's single onClick method. The constructor looks up each view by id and fails at once if
 * a required one is absent. It stores the view in the target's field where one exists and keeps a
 * private reference to every clickable view. unbind undoes this in one pass: it clears the
 * target's fields, removes every listener and drops the references. It may run only once per
 * binding.
 */
package com.drarolia.lianba.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;
import com.drarolia.lianba.view.HeadView;

public class WodeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a second unbind is detected.
   */
  private WodeFragment target;

  /**
   * One reference per clickable view, kept even when the target has no field for it, so unbind can
   * remove its listener. daShenView holds da_shen_iv and dashenView holds dashen_ll; the two names
   * differ only in letter case.
   */
  private View daShenView;
  private View dashenView;
  private View fangkeView;
  private View fankuiView;
  private View fensiView;
  private View goView;
  private View gonghuiView;
  private View guanzhuView;
  private View headView;
  private View kefuView;
  private View moneyView;
  private View qianbaoView;
  private View orderView;
  private View qyrzView;
  private View settingView;
  private View shimingView;
  private View vipView;
  private View wdryView;
  private View zujiView;

  /**
   * Each findRequiredView throws if source lacks the id and names the field or method in its
   * message. A layout change therefore fails here at bind time, rather than showing up later as a
   * null field.
   */
  public WodeFragment_ViewBinding(final WodeFragment target, View source) {
    this.target = target;

    View view;
    // top_view is bound as a plain View and gets no listener.
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    // A view that is both a field and a click target is looked up once as a View and then cast. A
    // wrong widget type in the layout therefore throws with the field name.
    view = Utils.findRequiredView(source, R.id.go_iv, "field 'go_iv' and method 'onClick'");
    target.go_iv = Utils.castView(view, R.id.go_iv, "field 'go_iv'", ImageView.class);
    goView = view;
    // Every listener forwards to the same target.onClick, which must tell the views apart by id.
    // DebouncingOnClickListener drops clicks that arrive before the current click's follow-up post
    // has run, and it does so across all such listeners, so two quick taps run only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_iv, "field 'head_iv' and method 'onClick'");
    target.head_iv = Utils.castView(view, R.id.head_iv, "field 'head_iv'", HeadView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are looked up and typed in one step, and they get no listener.
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.id_tv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'id_tv'", TextView.class);
    target.sex_iv = Utils.findRequiredViewAsType(source, R.id.sex_iv, "field 'sex_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.da_shen_iv, "field 'da_shen_iv' and method 'onClick'");
    // da_shen_iv is stored without a cast, so the target field holds a plain View.
    target.da_shen_iv = view;
    daShenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vip_iv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vip_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.money_tv, "field 'money_tv' and method 'onClick'");
    target.money_tv = Utils.castView(view, R.id.money_tv, "field 'money_tv'", TextView.class);
    moneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.trace_iv = Utils.findRequiredViewAsType(source, R.id.trace_iv, "field 'trace_iv'", ImageView.class);
    target.trace_tv = Utils.findRequiredViewAsType(source, R.id.trace_tv, "field 'trace_tv'", TextView.class);
    target.followCount_tv = Utils.findRequiredViewAsType(source, R.id.followCount_tv, "field 'followCount_tv'", TextView.class);
    target.fans_tv = Utils.findRequiredViewAsType(source, R.id.fans_tv, "field 'fans_tv'", TextView.class);
    target.visitor_tv = Utils.findRequiredViewAsType(source, R.id.visitor_tv, "field 'visitor_tv'", TextView.class);
    // From here on, the clickable rows have no field on the target. Only the listener is wired,
    // and the View is kept so that unbind can reach it.
    view = Utils.findRequiredView(source, R.id.dashen_ll, "method 'onClick'");
    dashenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fangke_ll, "method 'onClick'");
    fangkeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fankui_ll, "method 'onClick'");
    fankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fensi_ll, "method 'onClick'");
    fensiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gonghui_ll, "method 'onClick'");
    gonghuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanzhu_ll, "method 'onClick'");
    guanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu_ll, "method 'onClick'");
    kefuView = view;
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
    view = Utils.findRequiredView(source, R.id.order_ll, "method 'onClick'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qyrz_ll, "method 'onClick'");
    qyrzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ll, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shiming_ll, "method 'onClick'");
    shimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_ll, "method 'onClick'");
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wdry_ll, "method 'onClick'");
    wdryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zuji_ll, "method 'onClick'");
    zujiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any clearing starts, so a second call fails
    // the null check instead of clearing twice.
    WodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment holds none of the bound views, so they can be collected while the
    // fragment object lives on.
    target.top_view = null;
    target.go_iv = null;
    target.head_iv = null;
    target.name_tv = null;
    target.id_tv = null;
    target.sex_iv = null;
    target.da_shen_iv = null;
    target.vip_iv = null;
    target.money_tv = null;
    target.trace_iv = null;
    target.trace_tv = null;
    target.followCount_tv = null;
    target.fans_tv = null;
    target.visitor_tv = null;

    // Each anonymous listener captures target, so removing the listeners breaks the link from view
    // to fragment before the references are dropped.
    daShenView.setOnClickListener(null);
    daShenView = null;
    dashenView.setOnClickListener(null);
    dashenView = null;
    fangkeView.setOnClickListener(null);
    fangkeView = null;
    fankuiView.setOnClickListener(null);
    fankuiView = null;
    fensiView.setOnClickListener(null);
    fensiView = null;
    goView.setOnClickListener(null);
    goView = null;
    gonghuiView.setOnClickListener(null);
    gonghuiView = null;
    guanzhuView.setOnClickListener(null);
    guanzhuView = null;
    headView.setOnClickListener(null);
    headView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    moneyView.setOnClickListener(null);
    moneyView = null;
    qianbaoView.setOnClickListener(null);
    qianbaoView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    qyrzView.setOnClickListener(null);
    qyrzView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    shimingView.setOnClickListener(null);
    shimingView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    wdryView.setOnClickListener(null);
    wdryView = null;
    zujiView.setOnClickListener(null);
    zujiView = null;
  }
}
