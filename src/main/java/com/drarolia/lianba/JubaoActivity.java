/*
 * Screen for reporting another user. The user ticks a confirmation row, writes a description and a
 * contact number, and submits them through MainPresenter's reportIndex. initView binds the views,
 * attaches the presenter with this activity as its view, and reads the reported user's id from the
 * launching intent. Results come back through the MainContract.View callbacks below, and a success
 * tagged reportIndex shows a thank-you toast and closes the screen.
 */
package com.drarolia.lianba;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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

import java.util.HashMap;
import java.util.Map;

public class JubaoActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {


    @BindView(R.id.check_iv)
    ImageView check_iv;
    /**
     * Confirmation state. It starts false, flips on each tap of the ll row, and submission is
     * refused while it is false.
     */
    boolean isCheck;
    @BindView(R.id.yijian_et)
    EditText yijian_et;
    @BindView(R.id.jieshao_tv)
    TextView jieshao_tv;
    @BindView(R.id.mobile_et)
    EditText mobile_et;
    /**
     * Read from the intent extra reportedUserId. getStringExtra yields null when that extra is
     * absent.
     */
    String reportedUserId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_jubao;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this );
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        reportedUserId=getIntent().getStringExtra("reportedUserId");
        yijian_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the description length against 500, recomputed from the whole text after
                // every edit. For example, 37 typed characters display as 37/500.
                jieshao_tv.setText(s.toString().length()+"/500");
            }
        });
    }

    @Override
    public void showLoading() {
        // Calls show only when the dialog is not already showing.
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
        // Ignores msg and always shows a fixed message asking the user to check the network.
        UIHelper.toastMessage(getThis(),"网络连接失败，请检查网络");
    }

    @Override
    public void onFail(String msg) {
        UIHelper.toastMessage(getThis(),msg);
    }
    @Override
    public void goLogin() {
        gogoLogin();
    }
    @Override
    public void onSuccess(BaseObjectBean t, String tag) {
        // Only the reportIndex tag is handled; any other tag is ignored.
        if ("reportIndex".equals(tag)) {
            UIHelper.toastMessage(getThis(),"举报成功，感谢您的反馈");
            finish();
        }
    }


    @OnClick({R.id.ll, R.id.submit_tv,R.id.back})
    public void onClick(View v) {
        // Returns without acting when UIHelper.isSingle(500) is true, before any view id is
        // examined.
        if(UIHelper.isSingle(500))return;
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll:
                isCheck=!isCheck;
                // The check image follows isCheck: the selected icon when true, the normal icon
                // when false.
                check_iv.setImageResource(isCheck?R.mipmap.icon_select_sel:R.mipmap.icon_select_nor);
                break;
            // Checks run in order: confirmation, then description, then contact. The first check
            // that fails shows its toast and returns, so no request is sent.
            case R.id.submit_tv:
                //提交
                if(!isCheck){
                    UIHelper.toastMessage(getThis(),"请确认上述举报内容属实");
                    return;
                }
                if(MyStringUtil.isEmpty(yijian_et.getText().toString())){
                    UIHelper.toastMessage(getThis(),"请输入举报描述");
                    return;
                }
                if(MyStringUtil.isEmpty(mobile_et.getText().toString())){
                    UIHelper.toastMessage(getThis(),"请输入联系方式");
                    return;
                }
                // The request map is built only after all three checks pass. Its values come from
                // the two text fields and the intent extra.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("reason",yijian_et.getText().toString());
                map.put("reportedUserId",reportedUserId);//被举报人id
                map.put("contactPhone",mobile_et.getText().toString());//举报人联系方式
                mPresenter.reportIndex(map);
                break;
        }
    }
}
