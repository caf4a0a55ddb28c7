/*
 * Finds the status, creation-time and content TextViews of a FankuiRecordAdapter row inside the
 * given view, assigns them to the holder, and clears them on unbind. Each lookup throws if the id
 * is missing or the view is not a TextView. unbind throws IllegalStateException on a second call,
 * because the first call nulls the target.
 */
package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class FankuiRecordAdapter$VH_ViewBinding implements Unbinder {
    private FankuiRecordAdapter.VH target;

    public FankuiRecordAdapter$VH_ViewBinding(FankuiRecordAdapter.VH target, View source) {
        this.target = target;

        target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
        target.createTime_tv = Utils.findRequiredViewAsType(source, R.id.createTime_tv, "field 'createTime_tv'", TextView.class);
        target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        FankuiRecordAdapter.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.status_tv = null;
        target.createTime_tv = null;
        target.content_tv = null;
    }
}
