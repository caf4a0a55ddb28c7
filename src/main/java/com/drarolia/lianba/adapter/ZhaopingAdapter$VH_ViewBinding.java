/*
 * Wires each view field of a ZhaopingAdapter.VH to its view in the row layout and later lets go of
 * those references. The constructor looks up every id under the given root view once, and unbind
 * nulls the same fields. The stored target doubles as a flag, so a second unbind call fails loudly
 * instead of doing nothing.
 */
package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class ZhaopingAdapter$VH_ViewBinding implements Unbinder {
  private ZhaopingAdapter.VH target;

  public ZhaopingAdapter$VH_ViewBinding(ZhaopingAdapter.VH target, View source) {
    this.target = target;

    // Every lookup here is required and type-checked, so a layout missing any of these eleven ids,
    // or holding the wrong view type, fails when the holder is created, with the quoted field name
    // in the error.
    target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", ImageView.class);
    target.recruitPositionName_tv = Utils.findRequiredViewAsType(source, R.id.recruitPositionName_tv, "field 'recruitPositionName_tv'", TextView.class);
    target.Wages_tv = Utils.findRequiredViewAsType(source, R.id.Wages_tv, "field 'Wages_tv'", TextView.class);
    target.education_tv = Utils.findRequiredViewAsType(source, R.id.education_tv, "field 'education_tv'", TextView.class);
    target.needCertificate_tv = Utils.findRequiredViewAsType(source, R.id.needCertificate_tv, "field 'needCertificate_tv'", TextView.class);
    target.companyName_tv = Utils.findRequiredViewAsType(source, R.id.companyName_tv, "field 'companyName_tv'", TextView.class);
    // faburen_ll is fetched as a plain View with no cast, which matches its View field type in the
    // holder.
    target.faburen_ll = Utils.findRequiredView(source, R.id.faburen_ll, "field 'faburen_ll'");
    target.area_tv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'area_tv'", TextView.class);
    target.publishName_tv = Utils.findRequiredViewAsType(source, R.id.publishName_tv, "field 'publishName_tv'", TextView.class);
    target.age_tv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'age_tv'", TextView.class);
    target.sex_tv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sex_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhaopingAdapter.VH target = this.target;
    // Because this.target is cleared just below, a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_iv = null;
    target.recruitPositionName_tv = null;
    target.Wages_tv = null;
    target.education_tv = null;
    target.needCertificate_tv = null;
    target.companyName_tv = null;
    target.faburen_ll = null;
    target.area_tv = null;
    target.publishName_tv = null;
    target.age_tv = null;
    target.sex_tv = null;
  }
}
