/*
 * Screen opened after ZhuxiaoSecondActivity reports a userCancel success. It attaches a
 * MainPresenter but sends no request, so the result callbacks stay empty. Both the back view and
 * confirm_tv open LoginAliActivity and close this screen.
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

public class ZhuxiaoEndActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {


    @Override
    public void initView() {
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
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

    @OnClick({R.id.back, R.id.confirm_tv})
    public void onClick(View view) {
        // Clicks are dropped whenever UIHelper.isSingle(500) returns true.
        if(UIHelper.isSingle(500)) return;
        switch (view.getId()) {
            // Back falls through to confirm_tv, so both open LoginAliActivity. Calling finish
            // removes this screen, so pressing back from the login screen does not return here.
            case R.id.back:
            case R.id.confirm_tv:
                UIHelper.startActivity(getThis(), LoginAliActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Left empty because this screen starts no presenter request.
     */
    @Override
    public void onSuccess(BaseObjectBean baseBean, String type) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhuxiaoend;
    }

    @Override
    public void onFail(String msg) {
    }

    @Override
    public void goLogin() {
    }
}
