/*
 * Looks up the seven views of a GonghuiAdapter row and assigns them to the holder, then nulls them
 * all in unbind. Three are fetched as plain View with findRequiredView, and the rest are checked
 * as ImageView or TextView; either kind of lookup throws if the id is absent. unbind works only
 * once, since the target is cleared first and a repeat call throws IllegalStateException.
 */
package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class GonghuiAdapter$VH_ViewBinding implements Unbinder {
    private GonghuiAdapter.VH target;

    public GonghuiAdapter$VH_ViewBinding(GonghuiAdapter.VH target, View source) {
        this.target = target;

        // view, go_iv and jiaose_ll need no cast because the adapter changes only their visibility
        // or background.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.go_iv = Utils.findRequiredView(source, R.id.go_iv, "field 'go_iv'");
        target.jiaose_ll = Utils.findRequiredView(source, R.id.jiaose_ll, "field 'jiaose_ll'");
        target.jiaose_iv = Utils.findRequiredViewAsType(source, R.id.jiaose_iv, "field 'jiaose_iv'", ImageView.class);
        target.jiaose_tv = Utils.findRequiredViewAsType(source, R.id.jiaose_tv, "field 'jiaose_tv'", TextView.class);
        target.iconUrl_iv = Utils.findRequiredViewAsType(source, R.id.iconUrl_iv, "field 'iconUrl_iv'", ImageView.class);
        target.nickname_tv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nickname_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        GonghuiAdapter.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.go_iv = null;
        target.jiaose_ll = null;
        target.jiaose_iv = null;
        target.jiaose_tv = null;
        target.iconUrl_iv = null;
        target.nickname_tv = null;
    }
}
