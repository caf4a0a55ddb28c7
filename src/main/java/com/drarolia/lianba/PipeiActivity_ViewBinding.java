/*
 * Connects PipeiActivity's annotated fields to views found under a root view and sends clicks on
 * ten views to the activity's single onClick. Some views are only fields, some are only click
 * targets, and jian_tv, jia_tv, money_tv and end_tv are both. Each of those is looked up once,
 * stored in its field and given the listener. All wiring happens in the constructor. unbind nulls
 * the fields, then detaches the listeners it kept references to, and throws if called a second
 * time.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PipeiActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings are already gone.
     */
    private PipeiActivity target;

    /**
     * Each such field holds a view that received a click listener, so unbind can detach it later.
     */
    private View view2131296682;
    private View view2131296681;
    private View view2131296769;
    private View view2131296517;
    private View view2131296369;
    private View view2131297243;
    private View view2131296570;
    private View view2131296501;
    private View view2131296502;
    private View view2131296894;

    public PipeiActivity_ViewBinding(PipeiActivity target) {
        // Looks up every id under the window's decor view, so all of them must be present in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public PipeiActivity_ViewBinding(final PipeiActivity target, View source) {
        this.target = target;

        View view;
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        // The field named ll is also bound as a RelativeLayout; a view of another class under this
        // id makes the lookup throw.
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
        target.gif_iv = Utils.findRequiredViewAsType(source, R.id.gif_iv, "field 'gif_iv'", ImageView.class);
        target.youxi_tv = Utils.findRequiredViewAsType(source, R.id.youxi_tv, "field 'youxi_tv'", TextView.class);
        target.qufu_tv = Utils.findRequiredViewAsType(source, R.id.qufu_tv, "field 'qufu_tv'", TextView.class);
        target.duanwei_tv = Utils.findRequiredViewAsType(source, R.id.duanwei_tv, "field 'duanwei_tv'", TextView.class);
        target.duanwei_tv2 = Utils.findRequiredViewAsType(source, R.id.duanwei_tv2, "field 'duanwei_tv2'", TextView.class);
        target.jijia_tv = Utils.findRequiredViewAsType(source, R.id.jijia_tv, "field 'jijia_tv'", TextView.class);
        target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", ImageView.class);
        // Bound without a type check, so these fields are plain View references and accept any
        // view class.
        target.shangfeng_ll = Utils.findRequiredView(source, R.id.shangfeng_ll, "field 'shangfeng_ll'");
        target.yule_ll = Utils.findRequiredView(source, R.id.yule_ll, "field 'yule_ll'");
        target.fuwu_ll = Utils.findRequiredView(source, R.id.fuwu_ll, "field 'fuwu_ll'");
        target.xieyi_tv = Utils.findRequiredViewAsType(source, R.id.xieyi_tv, "field 'xieyi_tv'", TextView.class);
        target.fuwu_tv = Utils.findRequiredViewAsType(source, R.id.fuwu_tv, "field 'fuwu_tv'", TextView.class);
        // One lookup serves both the field and the listener; the description string names both so
        // a missing id reports both uses.
        view = Utils.findRequiredView(source, R.id.jian_tv, "field 'jian_tv' and method 'onClick'");
        // castView checks that the found view is a TextView before it is stored.
        target.jian_tv = Utils.castView(view, R.id.jian_tv, "field 'jian_tv'", TextView.class);
        view2131296682 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.serviceCount_tv = Utils.findRequiredViewAsType(source, R.id.serviceCount_tv, "field 'serviceCount_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.jia_tv, "field 'jia_tv' and method 'onClick'");
        target.jia_tv = Utils.castView(view, R.id.jia_tv, "field 'jia_tv'", TextView.class);
        view2131296681 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.money_tv, "field 'money_tv' and method 'onClick'");
        target.money_tv = Utils.castView(view, R.id.money_tv, "field 'money_tv'", TextView.class);
        view2131296769 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.pipei_tv = Utils.findRequiredViewAsType(source, R.id.pipei_tv, "field 'pipei_tv'", TextView.class);
        target.bottom_ll = Utils.findRequiredView(source, R.id.bottom_ll, "field 'bottom_ll'");
        view = Utils.findRequiredView(source, R.id.end_tv, "field 'end_tv' and method 'onClick'");
        // Stored with no cast, unlike the other dual-use views, because this field takes a plain
        // View.
        target.end_tv = view;
        view2131296517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
        // Click-only views are not stored on the activity; the binding keeps the only reference,
        // for unbind.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131296369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // As with every listener here, the click reaches the same onClick, so that method must
        // branch on the view id to tell the ten views apart.
        view = Utils.findRequiredView(source, R.id.youxi_ll, "method 'onClick'");
        view2131297243 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fuwu_ll2, "method 'onClick'");
        view2131296570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.duanwei_ll, "method 'onClick'");
        view2131296501 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.duanwei_ll2, "method 'onClick'");
        view2131296502 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qufu_ll, "method 'onClick'");
        view2131296894 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PipeiActivity target = this.target;
        // Guards against a double unbind, which would otherwise run into the null view references
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views once the binding is
        // finished.
        target.rl = null;
        target.ll = null;
        target.gif_iv = null;
        target.youxi_tv = null;
        target.qufu_tv = null;
        target.duanwei_tv = null;
        target.duanwei_tv2 = null;
        target.jijia_tv = null;
        target.head_iv = null;
        target.shangfeng_ll = null;
        target.yule_ll = null;
        target.fuwu_ll = null;
        target.xieyi_tv = null;
        target.fuwu_tv = null;
        target.jian_tv = null;
        target.serviceCount_tv = null;
        target.jia_tv = null;
        target.money_tv = null;
        target.pipei_tv = null;
        target.bottom_ll = null;
        target.end_tv = null;
        target.progressBar1 = null;

        // Detaching each listener before dropping the view breaks the link from view to activity;
        // every stored click view is cleared here.
        view2131296682.setOnClickListener(null);
        view2131296682 = null;
        view2131296681.setOnClickListener(null);
        view2131296681 = null;
        view2131296769.setOnClickListener(null);
        view2131296769 = null;
        view2131296517.setOnClickListener(null);
        view2131296517 = null;
        view2131296369.setOnClickListener(null);
        view2131296369 = null;
        view2131297243.setOnClickListener(null);
        view2131297243 = null;
        view2131296570.setOnClickListener(null);
        view2131296570 = null;
        view2131296501.setOnClickListener(null);
        view2131296501 = null;
        view2131296502.setOnClickListener(null);
        view2131296502 = null;
        view2131296894.setOnClickListener(null);
        view2131296894 = null;
    }
}
