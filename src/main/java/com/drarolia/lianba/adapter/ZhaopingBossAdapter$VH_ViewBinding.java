/*
 * Connects the eight view fields of a ZhaopingBossAdapter.VH to views in its row layout and clears
 * them again on unbind. The constructor does every lookup once against the given root view. unbind
 * nulls each field and uses the stored target to reject a second call.
 */
package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class ZhaopingBossAdapter$VH_ViewBinding implements Unbinder {
  private ZhaopingBossAdapter.VH target;

  public ZhaopingBossAdapter$VH_ViewBinding(ZhaopingBossAdapter.VH target, View source) {
    this.target = target;

    // Each id is required and type-checked, so a layout that lacks one of these views fails at
    // holder creation, with the field name in the message.
    target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", ImageView.class);
    target.sex_iv = Utils.findRequiredViewAsType(source, R.id.sex_iv, "field 'sex_iv'", ImageView.class);
    target.realName_tv = Utils.findRequiredViewAsType(source, R.id.realName_tv, "field 'realName_tv'", TextView.class);
    target.age_tv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'age_tv'", TextView.class);
    target.school_tv = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'school_tv'", TextView.class);
    target.education_tv = Utils.findRequiredViewAsType(source, R.id.education_tv, "field 'education_tv'", TextView.class);
    target.certificate_tv = Utils.findRequiredViewAsType(source, R.id.certificate_tv, "field 'certificate_tv'", TextView.class);
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhaopingBossAdapter.VH target = this.target;
    // target is cleared right after this check, which is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_iv = null;
    target.sex_iv = null;
    target.realName_tv = null;
    target.age_tv = null;
    target.school_tv = null;
    target.education_tv = null;
    target.certificate_tv = null;
    target.remark_tv = null;
  }
}
