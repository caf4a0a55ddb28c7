/*
 * Connects TixianBangActivity's two input fields and sends clicks on back and submit_tv to its
 * onClick. It keeps those two clickable views so that unbind can remove their listeners. unbind
 * nulls the activity's fields and throws IllegalStateException if it is called a second time.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TixianBangActivity_ViewBinding implements Unbinder {
    private TixianBangActivity target;
    private View view7f090071;
    private View view7f090318;

    public TixianBangActivity_ViewBinding(TixianBangActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TixianBangActivity_ViewBinding(final TixianBangActivity target, View source) {
        this.target = target;

        View view;
        // realName_et is looked up as a TextView, matching the type of the activity's field.
        target.realName_et = Utils.findRequiredViewAsType(source, R.id.realName_et, "field 'realName_et'", TextView.class);
        target.alipayAccount_et = Utils.findRequiredViewAsType(source, R.id.alipayAccount_et, "field 'alipayAccount_et'", EditText.class);
        // back and submit_tv have no field in the activity and are found only to attach their
        // click listeners.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view7f090071 = view;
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
        TixianBangActivity target = this.target;
        // target is checked and then cleared, so only the first unbind succeeds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.realName_et = null;
        target.alipayAccount_et = null;

        // Removing the listeners stops the views from calling back into the activity after unbind.
        view7f090071.setOnClickListener(null);
        view7f090071 = null;
        view7f090318.setOnClickListener(null);
        view7f090318 = null;
    }
}
