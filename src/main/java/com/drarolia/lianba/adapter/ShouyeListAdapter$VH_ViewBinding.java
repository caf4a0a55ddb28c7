/*
 * Wires each view of one home-list row into the matching fields of a ShouyeListAdapter.VH, and
 * clears them again on unbind. The constructor looks up every id under the given source view, so
 * the row layout must contain all nine ids. Seven lookups are cast to their declared types and two
 * stay plain View. unbind works only once: it detaches the target first and then nulls each field,
 * and a second call throws.
 */
package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;
import com.drarolia.lianba.view.HeadView;

public class ShouyeListAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; setting it to null marks the binding as cleared.
   */
  private ShouyeListAdapter.VH target;

  public ShouyeListAdapter$VH_ViewBinding(ShouyeListAdapter.VH target, View source) {
    this.target = target;

    // The field description passed with each lookup is what ButterKnife puts in its error when the
    // id is missing or the view has another type.
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", HeadView.class);
    target.ju_tv = Utils.findRequiredViewAsType(source, R.id.ju_tv, "field 'ju_tv'", TextView.class);
    target.accpetNum_tv = Utils.findRequiredViewAsType(source, R.id.accpetNum_tv, "field 'accpetNum_tv'", TextView.class);
    target.isgonghui_iv = Utils.findRequiredViewAsType(source, R.id.isgonghui_iv, "field 'isgonghui_iv'", TextView.class);
    target.isVip_iv = Utils.findRequiredViewAsType(source, R.id.isVip_iv, "field 'isVip_iv'", TextView.class);
    target.duanwei_tv = Utils.findRequiredViewAsType(source, R.id.duanwei_tv, "field 'duanwei_tv'", TextView.class);
    target.ju_view = Utils.findRequiredView(source, R.id.ju_view, "field 'ju_view'");
    target.hot_tv = Utils.findRequiredView(source, R.id.hot_tv, "field 'hot_tv'");
  }

  @Override
  public void unbind() {
    ShouyeListAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_tv = null;
    target.head_iv = null;
    target.ju_tv = null;
    target.accpetNum_tv = null;
    target.isgonghui_iv = null;
    target.isVip_iv = null;
    target.duanwei_tv = null;
    target.ju_view = null;
    target.hot_tv = null;
  }
}
