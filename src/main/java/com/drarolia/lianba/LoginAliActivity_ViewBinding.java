/*
 * Connects LoginAliActivity to its layout. The constructor looks up five views into the activity's
 * fields and routes clicks on four more views to its onClick, and unbind reverses both. The
 * one-argument constructor searches from the activity's decor view.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginAliActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which then refuses a second call with IllegalStateException.
     */
    private LoginAliActivity target;

    /**
     * Each of these four keeps a clicked view so unbind can remove its listener.
     */
    private View view7f090090;
    private View view7f09014c;
    private View view7f090147;
    private View view7f0900c7;

    public LoginAliActivity_ViewBinding(LoginAliActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginAliActivity_ViewBinding(final LoginAliActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.get_phone_tv = Utils.findRequiredViewAsType(source, R.id.get_phone_tv, "field 'get_phone_tv'", TextView.class);
        target.phone_type_tv = Utils.findRequiredViewAsType(source, R.id.phone_type_tv, "field 'phone_type_tv'", TextView.class);
        target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
        target.check_iv = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'check_iv'", ImageView.class);
        target.tips_rl = Utils.findRequiredView(source, R.id.tips_rl, "field 'tips_rl'");
        view = Utils.findRequiredView(source, R.id.btn_signin_login, "method 'onClick'");
        view7f090090 = view;
        // DebouncingOnClickListener filters rapid taps before doClick, and onClick then applies
        // its own isSingle check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gouxuan_ll, "method 'onClick'");
        view7f09014c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.go_login2_tv, "method 'onClick'");
        view7f090147 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_iv, "method 'onClick'");
        view7f0900c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginAliActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // this.target is cleared first, so any later unbind call hits the check above.
        this.target = null;

        target.get_phone_tv = null;
        target.phone_type_tv = null;
        target.tips_tv = null;
        target.check_iv = null;
        target.tips_rl = null;

        // Listeners are removed as well as references, so the views no longer call back into the
        // activity after unbind.
        view7f090090.setOnClickListener(null);
        view7f090090 = null;
        view7f09014c.setOnClickListener(null);
        view7f09014c = null;
        view7f090147.setOnClickListener(null);
        view7f090147 = null;
        view7f0900c7.setOnClickListener(null);
        view7f0900c7 = null;
    }
}
