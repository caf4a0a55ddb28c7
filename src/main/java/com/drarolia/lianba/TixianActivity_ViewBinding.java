/*
 * Connects TixianActivity's view fields to views found under a root view and sends clicks to its
 * onClick. The one-argument constructor uses the activity's window decor view as that root. The
 * two-argument constructor looks up each view by id and stores it in the activity's field. For the
 * five clickable views it also keeps a reference, so that unbind can detach their listeners later.
 * unbind clears those fields and listeners and can succeed only once.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TixianActivity_ViewBinding implements Unbinder {
    private TixianActivity target;
    private View view7f0903e3;
    private View view7f0903e1;
    private View view7f090071;
    private View view7f090247;
    private View view7f090318;

    /**
     * Uses the whole window as the search root for every id.
     */
    public TixianActivity_ViewBinding(TixianActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TixianActivity_ViewBinding(final TixianActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception when the id is missing, rather than leaving
        // the field null.
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
        target.money_et = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'money_et'", EditText.class);
        target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
        // zfb_tv is both a field and a click target, so it is found once and then cast for the
        // field.
        view = Utils.findRequiredView(source, R.id.zfb_tv, "field 'zfb_tv' and method 'onClick'");
        target.zfb_tv = Utils.castView(view, R.id.zfb_tv, "field 'zfb_tv'", TextView.class);
        view7f0903e3 = view;
        // Each listener forwards to target.onClick, where the switch on view id decides what
        // happens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zfb_iv, "field 'zfb_iv' and method 'onClick'");
        target.zfb_iv = Utils.castView(view, R.id.zfb_iv, "field 'zfb_iv'", ImageView.class);
        view7f0903e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // back, other_tv and submit_tv have no field in the activity and are looked up only to
        // attach a click listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view7f090071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.other_tv, "method 'onClick'");
        view7f090247 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
        view7f090318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TixianActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated unbind is caught by the check above.
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.title_tv = null;
        target.money_tv = null;
        target.money_et = null;
        target.tips_tv = null;
        target.zfb_tv = null;
        target.zfb_iv = null;
        target.recyclerView = null;

        // Removing the listeners stops the views from holding the activity through the forwarding
        // callbacks.
        view7f0903e3.setOnClickListener(null);
        view7f0903e3 = null;
        view7f0903e1.setOnClickListener(null);
        view7f0903e1 = null;
        view7f090071.setOnClickListener(null);
        view7f090071 = null;
        view7f090247.setOnClickListener(null);
        view7f090247 = null;
        view7f090318.setOnClickListener(null);
        view7f090318 = null;
    }
}
