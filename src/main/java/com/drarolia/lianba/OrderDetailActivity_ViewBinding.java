/*
 * Wires an OrderDetailActivity to its layout: the constructor looks up each required view under a
 * root view, stores most of them in the activity's fields, and attaches listeners that forward
 * clicks to the activity's onClick. Four clickable views are also kept in this object's own fields
 * so that unbind can later detach their listeners. unbind can run only once; it nulls the
 * activity's view fields and this object's references.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null and uses that null to detect a repeated call.
     */
    private OrderDetailActivity target;

    /**
     * Clickable views kept so unbind can remove their listeners; tuikuan_tv is also assigned to
     * the activity, while copy_tv, copy_iv and back exist only here.
     */
    private View view7f090366;
    private View view7f0900d7;
    private View view7f0900d6;
    private View view7f090071;

    /**
     * Binds against the window's decor view, so any id in the activity's whole content hierarchy
     * can be found.
     */
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws when the id is absent under source, and the quoted description
     * names the field or method that needed it in that error. A layout missing any of these views
     * therefore fails here rather than leaving a null field.
     */
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        target.order_no_tv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'order_no_tv'", TextView.class);
        target.iconUrl_iv = Utils.findRequiredViewAsType(source, R.id.iconUrl_iv, "field 'iconUrl_iv'", ImageView.class);
        target.nickname_tv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nickname_tv'", TextView.class);
        target.info_tv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'info_tv'", TextView.class);
        target.state_tv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
        target.createTime_tv = Utils.findRequiredViewAsType(source, R.id.createTime_tv, "field 'createTime_tv'", TextView.class);
        target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
        target.gameName_tv = Utils.findRequiredViewAsType(source, R.id.gameName_tv, "field 'gameName_tv'", TextView.class);
        target.gameAreaName_tv = Utils.findRequiredViewAsType(source, R.id.gameAreaName_tv, "field 'gameAreaName_tv'", TextView.class);
        target.servicePrice_tv = Utils.findRequiredViewAsType(source, R.id.servicePrice_tv, "field 'servicePrice_tv'", TextView.class);
        target.currentGameLevelName_tv = Utils.findRequiredViewAsType(source, R.id.currentGameLevelName_tv, "field 'currentGameLevelName_tv'", TextView.class);
        target.targetGameLevelName_tv = Utils.findRequiredViewAsType(source, R.id.targetGameLevelName_tv, "field 'targetGameLevelName_tv'", TextView.class);
        target.serviceCount_tv = Utils.findRequiredViewAsType(source, R.id.serviceCount_tv, "field 'serviceCount_tv'", TextView.class);
        target.moneyNumber_tv = Utils.findRequiredViewAsType(source, R.id.moneyNumber_tv, "field 'moneyNumber_tv'", TextView.class);
        target.moneyNumber_tv2 = Utils.findRequiredViewAsType(source, R.id.moneyNumber_tv2, "field 'moneyNumber_tv2'", TextView.class);
        // moneyNumber_ll2 and moneyNumber_ll3 are taken as plain View, with no type cast or check.
        target.moneyNumber_ll2 = Utils.findRequiredView(source, R.id.moneyNumber_ll2, "field 'moneyNumber_ll2'");
        target.moneyNumber_ll3 = Utils.findRequiredView(source, R.id.moneyNumber_ll3, "field 'moneyNumber_ll3'");
        target.moneyNumber_tv3 = Utils.findRequiredViewAsType(source, R.id.moneyNumber_tv3, "field 'moneyNumber_tv3'", TextView.class);
        target.kefu_tv = Utils.findRequiredViewAsType(source, R.id.kefu_tv, "field 'kefu_tv'", TextView.class);
        target.go_tv = Utils.findRequiredViewAsType(source, R.id.go_tv, "field 'go_tv'", TextView.class);
        // tuikuan_tv is both a field and a click target, so it is looked up once as a View.
        // castView checks and casts it to TextView for the field, while the uncast reference gets
        // the listener.
        view = Utils.findRequiredView(source, R.id.tuikuan_tv, "field 'tuikuan_tv' and method 'onClick'");
        target.tuikuan_tv = Utils.castView(view, R.id.tuikuan_tv, "field 'tuikuan_tv'", TextView.class);
        view7f090366 = view;
        // The anonymous listener captures target, which is why unbind must clear it. Clicks reach
        // the activity's single onClick with the clicked view, so that method has to tell the
        // views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.youhuijuan_ll = Utils.findRequiredView(source, R.id.youhuijuan_ll, "field 'youhuijuan_ll'");
        target.youhuijuan_tv = Utils.findRequiredViewAsType(source, R.id.youhuijuan_tv, "field 'youhuijuan_tv'", TextView.class);
        target.bottom_ll = Utils.findRequiredView(source, R.id.bottom_ll, "field 'bottom_ll'");
        // copy_tv, copy_iv and back have no activity field; they are bound only for their clicks.
        view = Utils.findRequiredView(source, R.id.copy_tv, "method 'onClick'");
        view7f0900d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_iv, "method 'onClick'");
        view7f0900d6 = view;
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
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A second unbind fails here, since the first one clears target before doing anything
        // else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to the view tree.
        target.order_no_tv = null;
        target.iconUrl_iv = null;
        target.nickname_tv = null;
        target.info_tv = null;
        target.state_tv = null;
        target.createTime_tv = null;
        target.type_tv = null;
        target.gameName_tv = null;
        target.gameAreaName_tv = null;
        target.servicePrice_tv = null;
        target.currentGameLevelName_tv = null;
        target.targetGameLevelName_tv = null;
        target.serviceCount_tv = null;
        target.moneyNumber_tv = null;
        target.moneyNumber_tv2 = null;
        target.moneyNumber_ll2 = null;
        target.moneyNumber_ll3 = null;
        target.moneyNumber_tv3 = null;
        target.kefu_tv = null;
        target.go_tv = null;
        target.tuikuan_tv = null;
        target.youhuijuan_ll = null;
        target.youhuijuan_tv = null;
        target.bottom_ll = null;

        // Each listener is removed before its field is nulled, because the field is the only
        // handle to that view. Reversing the order would throw a NullPointerException.
        view7f090366.setOnClickListener(null);
        view7f090366 = null;
        view7f0900d7.setOnClickListener(null);
        view7f0900d7 = null;
        view7f0900d6.setOnClickListener(null);
        view7f0900d6 = null;
        view7f090071.setOnClickListener(null);
        view7f090071 = null;
    }
}
