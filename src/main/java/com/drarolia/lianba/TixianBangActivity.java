/*
 * Runs the form that binds an Alipay account: it shows the user's real name, takes an account
 * number and submits both through the presenter. The name comes from the cached
 * MyApp.homeDetailBean when it exists, or otherwise from a getMyInfo request whose reply is cached
 * and then shown. A successful alipay_bind_bind reply posts a "绑zfb" MessageEvent and closes the
 * screen. TixianActivity listens for that event and reloads the bound account.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.HomeDetailBean;
import com.drarolia.lianba.bean.MessageEvent;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TixianBangActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.realName_et)
    TextView realName_et;
    @BindView(R.id.alipayAccount_et)
    EditText alipayAccount_et;

    @Override
    public void initView() {

        ButterKnife.bind(this);

        mPresenter = new MainPresenter();
        mPresenter.attachView(this);


        // 获取我的信息
        if (MyApp.getInstance().homeDetailBean == null) {
            mPresenter.getMyInfo();
        } else {
            realName_et.setText(MyStringUtil.isEmptyToStr(MyApp.getInstance().homeDetailBean.getRealname()));
        }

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
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }

    @Override
    public void onFail(String stringBaseObjectBean) {
        UIHelper.toastMessage(getThis(), stringBaseObjectBean);
    }

    @Override
    public void goLogin() {
        gogoLogin();
    }

    @Override
    public void onSuccess(BaseObjectBean baseObjectBean, String function) {
        if ("alipay_bind_bind".equals(function)) {
            // 绑定成功
            EventBus.getDefault().post(new MessageEvent("绑zfb"));
            finish();
        }
        if ("getMyInfo".equals(function)) {
            HomeDetailBean homeDetailBean = (HomeDetailBean) baseObjectBean.getData();
            if (homeDetailBean != null) {
                // 缓存个人信息
                MyApp.getInstance().updateHomeDetailBean(homeDetailBean);
                realName_et.setText(MyStringUtil.isEmptyToStr(MyApp.getInstance().homeDetailBean.getRealname()));
            }
        }

    }

    @OnClick({R.id.back, R.id.submit_tv})
    public void onClick(View view) {
        if (UIHelper.isSingle(500))
            return;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit_tv:
                // Both fields must be non-empty; nothing checks the format of the account.
                if (MyStringUtil.isEmpty(realName_et.getText().toString())) {
                    UIHelper.toastMessage(getThis(), "请输入您的真实姓名");
                    return;
                }
                if (MyStringUtil.isEmpty(alipayAccount_et.getText().toString())) {
                    UIHelper.toastMessage(getThis(), "请输入您的支付宝账号");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                // The request map uses the keys realName and alipayAccount with the fields' text
                // as it is.
                map.put("realName", realName_et.getText().toString());
                map.put("alipayAccount", alipayAccount_et.getText().toString());
                mPresenter.alipay_bind_bind(map);

                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_tixian_bang;
    }
}
