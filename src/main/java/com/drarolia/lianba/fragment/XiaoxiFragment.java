/*
 * Wires the three row clicks to onClick and refreshes the unread dots from shared MyApp state. It
 * asks the presenter for the notice count on resume, and again when setActivity runs after the
 * view exists. The presenter's reply comes back through onSuccess tagged "messageCount". Loading,
 * error and login callbacks are passed on to the MainActivity given by setActivity, so that call
 * must come before any request reports back.
 */
package com.drarolia.lianba.fragment;

import android.view.View;

import com.drarolia.lianba.DazhaohuActivity;
import com.drarolia.lianba.MainActivity;
import com.drarolia.lianba.R;
import com.drarolia.lianba.XItongtongzhiActivity;
import com.drarolia.lianba.base.BaseMvpFragment;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;

/**
 * Messages tab: system notices, greetings and customer service. The dots show unread notices
 * (MyApp.haveNews, set when message/count is above 0 as the tab shows or resumes) and greetings
 * (MyApp.iszhaohu not "0").
 */
public class XiaoxiFragment extends BaseMvpFragment<MainPresenter> implements MainContract.View {

    MainActivity activity;
    /**
     * Found in initView and null before it; setActivity uses xitong_dot as the sign that the view
     * exists.
     */
    View xitong_dot;
    View zhaohu_dot;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xiaoxi;
    }

    @Override
    protected void initView(View view) {
        // mPresenter is created here, so a presenter call made before initView has run would find
        // it unset. That is why setActivity checks xitong_dot first.
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        xitong_dot = view.findViewById(R.id.xitong_dot);
        zhaohu_dot = view.findViewById(R.id.zhaohu_dot);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XiaoxiFragment.this.onClick(v);
            }
        };
        view.findViewById(R.id.xitong_ll).setOnClickListener(listener);
        view.findViewById(R.id.zhaohu_ll).setOnClickListener(listener);
        view.findViewById(R.id.kefu_ll).setOnClickListener(listener);
        // The dots show the current shared flags at once, before any count comes back.
        showDots();
    }

    public void setActivity(MainActivity activity) {
        this.activity = activity;
        // The first call comes before the view exists; onResume asks for the count then.
        if (xitong_dot != null) {
            showDots();
            mPresenter.messageCount();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showDots();
        mPresenter.messageCount();
    }

    @Override
    public void onSuccess(BaseObjectBean bean, String flag) {
        if ("messageCount".equals(flag)) {
            // A reply like "3" sets haveNews, but 0 leaves it as it was, so this path only turns
            // the notice dot on and never turns it off.
            if (Integer.parseInt(MyStringUtil.isEmptyTo0((String) bean.getData())) > 0) {
                MyApp.getInstance().haveNews = true;
            }
            showDots();
        }
    }

    /**
     * A failed count leaves the dots as they were.
     */
    @Override
    public void onFail(String message) {
    }

    // Loading, network errors and an expired login are shown by the main screen, as for its own requests.
    @Override
    public void showLoading() {
        activity.showLoading();
    }

    @Override
    public void hideLoading() {
        activity.hideLoading();
    }

    @Override
    public void onError(String message) {
        activity.onError(message);
    }

    @Override
    public void goLogin() {
        activity.goLogin();
    }

    /**
     * Reads the MyApp flags on every call instead of caching them, so the dots follow changes made
     * anywhere in the app.
     */
    void showDots() {
        if (MyApp.getInstance().haveNews) {
            UIHelper.showViews(xitong_dot);
        } else {
            UIHelper.hideViews(xitong_dot);
        }
        // Literal first, so a null iszhaohu counts as not "0" and shows the greeting dot.
        if (!"0".equals(MyApp.getInstance().iszhaohu)) {
            UIHelper.showViews(zhaohu_dot);
        } else {
            UIHelper.hideViews(zhaohu_dot);
        }
    }

    public void onClick(View view) {
        // When UIHelper.isSingle(500) returns true, the click is dropped before any navigation.
        if (UIHelper.isSingle(500)) return;
        switch (view.getId()) {
            case R.id.xitong_ll:
                UIHelper.startActivity(getActivity(), XItongtongzhiActivity.class);
                break;
            case R.id.zhaohu_ll:
                // Opening the greetings marks them read.
                MyApp.getInstance().updateIszhaohu("0");
                activity.xiaoxi(false);
                UIHelper.startActivity(getActivity(), DazhaohuActivity.class);
                break;
            case R.id.kefu_ll:
                UIHelper.getUIhelper().toKefuActivity(getActivity());
                break;
        }
    }
}
