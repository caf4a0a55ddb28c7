/*
 * Connects PingjiaActivity's annotated fields to views found under a root view, and sends clicks
 * on the back and exit_tv views to the activity's onClick. The constructor does all lookups and
 * listener setup at once. unbind clears the fields and listeners and may be called only once per
 * binding.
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

public class PingjiaActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; set to null by unbind, which marks the
     * binding as spent.
     */
    private PingjiaActivity target;

    /**
     * Kept only so unbind can detach the click listener from this view.
     */
    private View view2131296369;
    private View view2131296529;

    public PingjiaActivity_ViewBinding(PingjiaActivity target) {
        // Searches the window's decor view, so every bound id must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public PingjiaActivity_ViewBinding(final PingjiaActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception if the id is missing or the view has another
        // type, instead of leaving the field null.
        target.yijian_et = Utils.findRequiredViewAsType(source, R.id.yijian_et, "field 'yijian_et'", EditText.class);
        target.jieshao_tv = Utils.findRequiredViewAsType(source, R.id.jieshao_tv, "field 'jieshao_tv'", TextView.class);
        target.jishu_rv = Utils.findRequiredViewAsType(source, R.id.jishu_rv, "field 'jishu_rv'", RecyclerView.class);
        target.xiangyin_rv = Utils.findRequiredViewAsType(source, R.id.xiangyin_rv, "field 'xiangyin_rv'", RecyclerView.class);
        target.fuwu_rv = Utils.findRequiredViewAsType(source, R.id.fuwu_rv, "field 'fuwu_rv'", RecyclerView.class);
        target.biaoqian_rv = Utils.findRequiredViewAsType(source, R.id.biaoqian_rv, "field 'biaoqian_rv'", RecyclerView.class);
        target.nickname_tv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nickname_tv'", TextView.class);
        target.iconUrl_iv = Utils.findRequiredViewAsType(source, R.id.iconUrl_iv, "field 'iconUrl_iv'", ImageView.class);
        target.info_tv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'info_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131296369 = view;
        // The debouncing listener filters rapid repeated clicks before handing the view to
        // onClick, which then chooses its action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.exit_tv, "method 'onClick'");
        view2131296529 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PingjiaActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.yijian_et = null;
        target.jieshao_tv = null;
        target.jishu_rv = null;
        target.xiangyin_rv = null;
        target.fuwu_rv = null;
        target.biaoqian_rv = null;
        target.nickname_tv = null;
        target.iconUrl_iv = null;
        target.info_tv = null;

        // Removing the listeners stops the anonymous classes from keeping the finished activity
        // reachable through these views.
        view2131296369.setOnClickListener(null);
        view2131296369 = null;
        view2131296529.setOnClickListener(null);
        view2131296529 = null;
    }
}
