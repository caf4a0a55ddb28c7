/*
 * Screen that sends cancel_valid through the presenter as soon as it starts. Only a success reply
 * of that type unlocks exit_tv, which opens ZhuxiaoSecondActivity. Until that reply arrives, or if
 * the request fails, tapping exit_tv does nothing, while back simply closes the screen.
 */
package com.drarolia.lianba;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.UIHelper;

public class ZhuxiaoFirstActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {

    /**
     * False by default, set when the cancel_valid request succeeds, and never reset.
     */
    boolean info;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);

        // Sent right after attachView, so the reply has a view to reach.
        mPresenter.cancel_valid();
    }

    @Override
    public void showLoading() {
        if (!getProgressDialog(this).isShowing()) getProgressDialog(this).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog(this).dismiss();
    }

    @Override
    public void onError(String msg) {
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }

    @Override
    public void onFail(String msg) {
        // Shows the message passed back from the presenter, unlike the fixed text in onError.
        UIHelper.toastMessage(getThis(),msg);
    }

    @Override
    public void goLogin() {
        gogoLogin();
    }

    @Override
    public void onSuccess(BaseObjectBean baseBean, String type) {
        if ("cancel_valid".equals(type)){
           info = true;
        }
    }

    @OnClick({R.id.back, R.id.exit_tv})
    public void onClick(View view) {
        if(UIHelper.isSingle(500)) return;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.exit_tv:
                // Without an earlier cancel_valid success, the tap is ignored.
                if (info) UIHelper.startActivity(getThis(), ZhuxiaoSecondActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhuxiaofirst;
    }
}
