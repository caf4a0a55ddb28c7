/*
 * Connects OrderZhifuActivity to its layout: seven display views are looked up under a root view
 * and stored in the activity's fields. youhuijuan_ll, back and submit_tv get listeners that call
 * the activity's onClick. unbind can run only once; it clears those fields and removes the three
 * listeners.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderZhifuActivity_ViewBinding implements Unbinder {
    private OrderZhifuActivity target;

    private View view7f0903d7;
    private View view7f090071;
    private View view7f090318;

    /**
     * Uses the window's decor view as the lookup root.
     */
    public OrderZhifuActivity_ViewBinding(OrderZhifuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderZhifuActivity_ViewBinding(final OrderZhifuActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing and names the field or method in the error, so a
        // layout lacking any of these views fails during binding.
        View view;
        target.moneyNumber_tv = Utils.findRequiredViewAsType(source, R.id.moneyNumber_tv, "field 'moneyNumber_tv'", TextView.class);
        target.info_tv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'info_tv'", TextView.class);
        target.moneyNumber_tv2 = Utils.findRequiredViewAsType(source, R.id.moneyNumber_tv2, "field 'moneyNumber_tv2'", TextView.class);
        target.moneyNumber3_tv = Utils.findRequiredViewAsType(source, R.id.moneyNumber3_tv, "field 'moneyNumber3_tv'", TextView.class);
        target.nickname_tv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nickname_tv'", TextView.class);
        target.iconUrl_iv = Utils.findRequiredViewAsType(source, R.id.iconUrl_iv, "field 'iconUrl_iv'", ImageView.class);
        target.youhuijuan_tv = Utils.findRequiredViewAsType(source, R.id.youhuijuan_tv, "field 'youhuijuan_tv'", TextView.class);
        // These three views are clickable only and have no activity field, so the fields here are
        // their only handles. Each listener passes the clicked view to onClick, which branches on
        // its id.
        view = Utils.findRequiredView(source, R.id.youhuijuan_ll, "method 'onClick'");
        view7f0903d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view7f090071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
        view7f090318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OrderZhifuActivity target = this.target;
        // A repeated unbind throws, because target is cleared first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moneyNumber_tv = null;
        target.info_tv = null;
        target.moneyNumber_tv2 = null;
        target.moneyNumber3_tv = null;
        target.nickname_tv = null;
        target.iconUrl_iv = null;
        target.youhuijuan_tv = null;

        // Listeners are removed before the fields are nulled, which drops the listeners' captured
        // reference to the activity.
        view7f0903d7.setOnClickListener(null);
        view7f0903d7 = null;
        view7f090071.setOnClickListener(null);
        view7f090071 = null;
        view7f090318.setOnClickListener(null);
        view7f090318 = null;
    }
}
