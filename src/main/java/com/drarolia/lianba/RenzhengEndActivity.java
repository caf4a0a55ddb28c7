/*
 * Shows a result page whose texts, image and confirm button come from intent extras, but only when
 * a "button" extra is present. The confirm button can be hidden, or labelled with the extra's
 * text. A confirm whose label is "重新认证" opens ShimingActivity with refuseReason, and every confirm
 * or back tap closes this page. The presenter is attached, but its success, fail and login
 * callbacks have empty bodies.
 */
package com.drarolia.lianba;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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

public class RenzhengEndActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View{

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_tv2)
    TextView title_tv2;
    @BindView(R.id.img_iv)
    ImageView img_iv;
    @BindView(R.id.tips_tv)
    TextView tips_tv;
    @BindView(R.id.confirm_tv)
    TextView confirm_tv;

    /**
     * Both values are read from intent extras in initView; refuseReason is used only when
     * ShimingActivity is started.
     */
    String button, refuseReason;
    @Override
    public int getLayoutId() {
        return R.layout.activity_renzhengend;
    }


    @Override
    public void initView() {
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        button = getIntent().getStringExtra("button");
        refuseReason = getIntent().getStringExtra("refuseReason");
        // Without a "button" extra, none of the title, tips or image extras are applied and the
        // layout's own values stay.
        if (MyStringUtil.isNotEmpty(button)){
            title_tv.setText(getIntent().getStringExtra("title"));
            title_tv2.setText(getIntent().getStringExtra("title2"));
            tips_tv.setText(getIntent().getStringExtra("tips"));
            // When no "img" extra is given, icon_jntjcg is shown.
            img_iv.setImageResource(getIntent().getIntExtra("img",R.mipmap.icon_jntjcg));
            // The value "hiddn", spelled as it stands, hides confirm_tv; any other value becomes
            // the button's label.
            if ("hiddn".equals(button)){
                UIHelper.invisibleViews(confirm_tv);
            }else {
                confirm_tv.setText(button);
            }
        }
    }

    @Override
    public void showLoading() {
        if (!getProgressDialog(this).isShowing())
            getProgressDialog(this).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog(this).dismiss();
    }

    @Override
    public void onError(String message) {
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


    @OnClick({R.id.back,R.id.confirm_tv})
    public void onClick(View view) {
        if (UIHelper.isSingle(500)) {
            return;
        }
        switch (view.getId()){
            case R.id.confirm_tv:
                // The check compares the label shown on screen, so only a "button" extra equal to
                // "重新认证" opens ShimingActivity.
                if ("重新认证".equals(confirm_tv.getText().toString())) {
                    Bundle bundle = new Bundle();
                    // refuseReason is passed through MyStringUtil.isEmptyToStr before it goes into
                    // the bundle.
                    bundle.putString("refuseReason", MyStringUtil.isEmptyToStr(refuseReason));
                    UIHelper.startActivity(getThis(), ShimingActivity.class, bundle);
                }
                // falls through: the confirm button also closes this page
            case R.id.back:
                // Reached from back directly, or from confirm after the optional restart, so both
                // buttons close the page.
                finish();
                break;

        }
    }


}
