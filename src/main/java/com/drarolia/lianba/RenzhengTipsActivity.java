/*
 * Shows the certification intro screen as a MainContract.View. initView binds views and attaches a
 * fresh MainPresenter, but no request is made and onSuccess ignores every answer. Loading and
 * failures use the shared progress dialog and toasts, and goLogin defers to gogoLogin. Back closes
 * the screen, while next opens RenzhengFirstActivity without finishing, so this screen stays
 * underneath until the end event closes it.
 */
package com.drarolia.lianba;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.MessageEvent;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.UIHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 成为大神: entry of the dashen certification; next opens RenzhengFirstActivity. Closes on
 * "renzhenEnd" like the certification steps.
 */
public class RenzhengTipsActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {

    @Override
    public int getLayoutId() {
        return R.layout.activity_renzheng_tips;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void showLoading() {
        // show() runs only when the dialog is not already visible, so a second showLoading call
        // does nothing.
        if (!getProgressDialog(this).isShowing()) {
            getProgressDialog(this).show();
        }
    }

    @Override
    public void hideLoading() {
        getProgressDialog(this).dismiss();
    }

    @Override
    public void onError(String message) {
        // The presenter's message is dropped and a fixed network-failure text is shown instead,
        // unlike onFail.
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }

    @Override
    public void onFail(String message) {
        UIHelper.toastMessage(getThis(), message);
    }

    @Override
    public void goLogin() {
        gogoLogin();
    }

    @Override
    public void onSuccess(BaseObjectBean bean, String tag) {

    }

    @OnClick({R.id.back, R.id.next_tv})
    public void onClick(View v) {
        // A true from isSingle(500L) drops the tap before the switch.
        if (UIHelper.isSingle(500L)) return;
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next_tv:
                UIHelper.startActivity(getThis(), RenzhengFirstActivity.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        if ("renzhenEnd".equals(messageEvent.getMessage())) {
            finish();
        }
    }
}
