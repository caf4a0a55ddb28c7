/*
 * Runs the settings screen as a MainContract.View whose presenter is attached but never asked for
 * data, so onSuccess has nothing to handle. Clicks pass the isSingle(500) guard and then go back,
 * open AboutActivity or ZhuxiaoFirstActivity, or raise a confirmation dialog for logging out.
 * Confirming the logout dismisses the dialog, opens LoginAliActivity, clears the stored user
 * through MyApp and posts "exit_app".
 */
package com.drarolia.lianba;

import android.app.Dialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.MessageEvent;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.UIHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置: about, cancel account, log out.
 */
public class SettingActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {

    /**
     * Holds the logout confirmation so its own click listener can dismiss it; each exit_tv tap
     * replaces it.
     */
    Dialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void showLoading() {
        if (!getProgressDialog(this).isShowing()) {
            getProgressDialog(this).show();
        }
    }

    @Override
    public void hideLoading() {
        getProgressDialog(this).dismiss();
    }

    @Override
    public void onError(String msg) {
        // Shows a fixed network text and ignores msg, whereas onFail shows the server message.
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }

    @Override
    public void onSuccess(BaseObjectBean bean, String type) {

    }

    @Override
    public void onFail(String msg) {
        UIHelper.toastMessage(getThis(), msg);
    }

    @Override
    public void goLogin() {
        gogoLogin();
    }

    @OnClick({R.id.back, R.id.about_ll, R.id.zhuxiao_ll, R.id.exit_tv})
    public void onClick(View view) {
        // A true from isSingle(500) drops the tap before any case runs.
        if (UIHelper.isSingle(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.about_ll://关于
                UIHelper.startActivity(getThis(), AboutActivity.class);
                break;
            case R.id.zhuxiao_ll://注销账号
                // Account cancellation starts in ZhuxiaoFirstActivity; this screen stays open
                // underneath.
                UIHelper.startActivity(getThis(), ZhuxiaoFirstActivity.class);
                break;
            case R.id.exit_tv://退出登录
                dialog = UIHelper.confirmDialog(getThis(), false, "确定退出登录吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Same order as WodeFragment.goLogin: login screen first, then clear the
                        // user, then close every screen.
                        UIHelper.startActivity(getThis(), LoginAliActivity.class);
                        MyApp.getInstance().exitUser();
                        EventBus.getDefault().post(new MessageEvent("exit_app"));
                    }
                });
                break;
        }
    }
}
