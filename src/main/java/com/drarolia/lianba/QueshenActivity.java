/*
 * Shows a simple page whose heading comes from the "title" intent extra, with a back button that
 * closes it. A MainPresenter is created and attached to this view, but the success, fail and login
 * callbacks have empty bodies. Besides the title, the page only reacts to loading state and
 * network errors: it shows a progress dialog and a fixed error toast.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;

public class QueshenActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View{


    @BindView(R.id.title_tv)
    TextView title_tv;


    @Override
    public int getLayoutId() {
        return R.layout.activity_queshen;
    }


    @Override
    public void initView() {
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        // A null or empty extra leaves the title text from the layout in place.
        String title = getIntent().getStringExtra("title");
        if (MyStringUtil.isNotEmpty(title)){
            title_tv.setText(title);
        }
    }

    @Override
    public void showLoading() {
        // Checking isShowing first means a second showLoading call made before hideLoading does
        // not call show again on the same dialog.
        if (!getProgressDialog(this).isShowing())
            getProgressDialog(this).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog(this).dismiss();
    }

    @Override
    public void onError(String message) {
        // The message argument is ignored, so every error shows the same fixed network-failure
        // toast.
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }

    @Override
    public void onSuccess(BaseObjectBean object, String msg) {

    }

    @Override
    public void onFail(String message) {

    }

    @Override
    public void goLogin() {

    }


    @OnClick({R.id.back})
    public void onClick(View view) {
        // When UIHelper.isSingle(500) returns true, the click is dropped before the id switch
        // runs.
        if (UIHelper.isSingle(500)) {
            return;
        }
        switch (view.getId()){
            case R.id.back:
                finish();
                break;

        }
    }


}
