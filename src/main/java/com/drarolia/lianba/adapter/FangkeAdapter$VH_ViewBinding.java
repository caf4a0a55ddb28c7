/*
 * Looks up the seven views of a FangkeAdapter row inside the given root view, stores them into the
 * holder's fields, and clears them again on unbind. The constructor does every lookup at once
 * through ButterKnife's Utils, which throws if an id is absent or the view has the wrong type, so
 * a layout missing any of these ids fails as soon as the holder is built. unbind works only once,
 * because the target reference is nulled before the fields.
 */
package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class FangkeAdapter$VH_ViewBinding implements Unbinder {
    private FangkeAdapter.VH target;

    public FangkeAdapter$VH_ViewBinding(FangkeAdapter.VH target, View source) {
        this.target = target;

        target.info_tv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'info_tv'", TextView.class);
        target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
        target.sex_iv = Utils.findRequiredViewAsType(source, R.id.sex_iv, "field 'sex_iv'", ImageView.class);
        target.iconUrl_iv = Utils.findRequiredViewAsType(source, R.id.iconUrl_iv, "field 'iconUrl_iv'", ImageView.class);
        // isVip_iv and isgonghui_iv are checked as TextView despite their suffix, so the layout
        // must declare them as TextView or this lookup throws.
        target.isVip_iv = Utils.findRequiredViewAsType(source, R.id.isVip_iv, "field 'isVip_iv'", TextView.class);
        target.isgonghui_iv = Utils.findRequiredViewAsType(source, R.id.isgonghui_iv, "field 'isgonghui_iv'", TextView.class);
        target.hasFollow_tv = Utils.findRequiredViewAsType(source, R.id.hasFollow_tv, "field 'hasFollow_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        FangkeAdapter.VH target = this.target;
        // A second unbind finds target already null and throws here instead of touching the holder
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.info_tv = null;
        target.name_tv = null;
        target.sex_iv = null;
        target.iconUrl_iv = null;
        target.isVip_iv = null;
        target.isgonghui_iv = null;
        target.hasFollow_tv = null;
    }
}
