/*
 * Shows the about screen: the installed version name as a label, plus taps that close the screen,
 * ask the presenter for an update check, or open the user agreement or privacy policy in
 * WebActivity. The activity attaches itself as the MainPresenter view. The update check therefore
 * comes back through onSuccess with type "getAppUpdate", and the loading, error and login
 * callbacks arrive through the same interface.
 */
package com.drarolia.lianba;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.VersionBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.UIHelper;

/**
 * 关于
 */
public class AboutActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {
    @BindView(R.id.banben_tv)
    TextView banben_tv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        // Must run before banben_tv is touched, because binding is what fills that field from the
        // layout.
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        // Registers this activity as the presenter's view so that request results reach the
        // callbacks below.
        mPresenter.attachView(this);
        banben_tv.setText("V"+ MyApp.getInstance().getVersionName());

    }

    @Override
    public void showLoading() {
        // Checks isShowing first, so a second request while one is running does not show the same
        // dialog again.
        if (!getProgressDialog(AboutActivity.this).isShowing()){
            getProgressDialog(AboutActivity.this).show();
        }
    }

    @Override
    public void hideLoading() {
        getProgressDialog(AboutActivity.this).dismiss();
    }

    @Override
    public void onError(String e) {
        UIHelper.toastMessage(getThis(),"网络连接失败，请检查网络");
    }

    @Override
    public void onSuccess(BaseObjectBean bean, String type) {
        if ("getAppUpdate".equals(type)){//检查更新
            VersionBean data = (VersionBean) bean.getData();
            if (data!=null){
                // An update is offered only when the server's number is strictly greater than the
                // installed version code; for example, 12 against 11 calls UIHelper.update, while
                // 11 against 11 shows the up-to-date toast.
                if (data.getVersionNum()>MyApp.getInstance().getVersionCode()){
                    UIHelper.update(data);
                }else{
                    UIHelper.toastMessage(getThis(),"已是最新版本");
                }

            }else{
                // A missing data object is handled the same as having no newer version.
                UIHelper.toastMessage(getThis(),"已是最新版本");
            }

        }

    }

    @Override
    public void onFail(String r) {

    }

    @Override
    public void goLogin() {
        gogoLogin();
    }


    @OnClick({R.id.back,R.id.banben_tv,R.id.xieyi_ll,R.id.yingsi_ll})
    public void onClick(View view) {
        // When UIHelper.isSingle(500) returns true, the click is dropped before any branch runs.
        if (UIHelper.isSingle(500)){
            return;
        }
        Bundle bundle;
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.banben_tv:
                mPresenter.getAppUpdate();
                break;
            case R.id.xieyi_ll://协议
                // Both document rows pass the page address and the screen title to WebActivity
                // under the keys url and title.
                bundle=new Bundle();
                bundle.putString("url", "https://img.app.example/systemfile/userContract.html");
                bundle.putString("title", "用户协议");
                UIHelper.startActivity(getThis(),WebActivity.class,bundle);
                break;
            case R.id.yingsi_ll://隐私
                bundle=new Bundle();
                bundle.putString("url", "https://img.app.example/systemfile/privacy.html");
                bundle.putString("title", "隐私政策");
                UIHelper.startActivity(getThis(),WebActivity.class,bundle);
                break;
        }
    }
}
