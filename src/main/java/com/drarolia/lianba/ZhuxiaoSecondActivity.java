/*
 * Submits an SMS code through userCancel for the phone number cached in MyApp. The send_tv view
 * requests a code and starts a 60000 ms countdown. The send time is stored on MyApp, so reopening
 * this screen inside that window resumes the countdown instead of starting a new one. On a
 * userCancel success the user is cleared, an exit_app event is posted and ZhuxiaoEndActivity
 * opens.
 */
package com.drarolia.lianba;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.MessageEvent;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.CountDownTimerUtils;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ZhuxiaoSecondActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {
    @BindView(R.id.phone_et)
    TextView phone_et;
    @BindView(R.id.code_et)
    EditText code_et;
    @BindView(R.id.send_tv)
    TextView send_tv;
    @BindView(R.id.btn_signin_login)
    TextView btn_signin_login;

    /**
     * Holds either the timer shared through MyApp or one created here; in both cases onDestroy
     * cancels it.
     */
    CountDownTimerUtils mCountDownTimerUtils;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        // With no cached home detail bean the field stays empty, and the 11-character check then
        // refuses both buttons.
        if (MyApp.getInstance().homeDetailBean!=null)phone_et.setText(MyApp.getInstance().homeDetailBean.getMobile());
        code_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputes the submit button's look after every edit to the code.
                isChang(phone_et.getText().toString(),code_et.getText().toString());
            }
        });
        // Resumes the countdown when a code was sent less than 58000 ms ago. A send 20000 ms ago
        // gives 60000 - 20000 = 40000 ms left, in 1000 ms steps. At 58000 ms or more, no timer is
        // created.
        if (System.currentTimeMillis() - MyApp.getInstance().codeLoginTime < 58000) {
            mCountDownTimerUtils = new CountDownTimerUtils(send_tv, 60000 - System.currentTimeMillis() + MyApp.getInstance().codeLoginTime, 1000);
            mCountDownTimerUtils.start();
        }
        send_tv.setTextColor(Color.WHITE);
        send_tv.setBackground(ContextCompat.getDrawable(this, R.drawable.org_color_radus999));
    }

    @Override
    public void onSuccess(BaseObjectBean baseBean, String type) {
        // Only the userCancel type is handled. It calls exitUser and finishes this screen, then
        // posts exit_app on the default EventBus and opens ZhuxiaoEndActivity.
        if ("userCancel".equals(type)) {
            UIHelper.toastMessage(getThis(), "注销账号成功");
            MyApp.getInstance().exitUser();
            finish();
            EventBus.getDefault().post(new MessageEvent("exit_app"));
            UIHelper.startActivity(getThis(),ZhuxiaoEndActivity.class);
        }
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
        UIHelper.toastMessage(getThis(),msg);
    }

    @Override
    public void goLogin() {
        gogoLogin();
    }

    @OnClick({R.id.back, R.id.btn_signin_login, R.id.send_tv})
    public void onClick(View view) {
        // The keyboard is closed before the isSingle check, so even a click that is then dropped
        // still hides it.
        UIHelper.closeKeyWord(getThis());
        if (UIHelper.isSingle(500)) return;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_signin_login:
                // Requires exactly 11 characters, so a 10- or 12-character number is refused with
                // a toast.
                if (MyStringUtil.isEmpty(phone_et.getText().toString()) || phone_et.getText().toString().length() != 11) {
                    UIHelper.toastMessage(getThis(), "请输入正确的手机号");
                    return;
                }
                // Needs at least 4 characters, the same bound isChang uses to style the button.
                if (MyStringUtil.isEmpty(code_et.getText().toString()) || code_et.getText().toString().length() < 4) {
                    UIHelper.toastMessage(getThis(), "请输入正确的验证码");
                    return;
                }
                // Only the code goes into the request; the phone number is not included.
                Map<String, Object> maps = new HashMap<>();
                maps.put("code", code_et.getText().toString());
                mPresenter.userCancel(maps);
                break;

            case R.id.send_tv:
                if (MyStringUtil.isEmpty(phone_et.getText().toString()) || phone_et.getText().toString().length() != 11) {
                    UIHelper.toastMessage(getThis(), "请输入正确的手机号");
                    return;
                }
                // Stamped before the timer starts, so initView can resume the countdown if the
                // screen is reopened.
                MyApp.getInstance().codeLoginTime = System.currentTimeMillis();
                // Reuses the MyApp timer when one exists; otherwise creates a new 60000 ms timer
                // on send_tv.
                if (MyApp.getInstance().mCountDownTimerUtils!=null){
                    mCountDownTimerUtils = MyApp.getInstance().mCountDownTimerUtils;
                }else {
                    mCountDownTimerUtils = new CountDownTimerUtils(send_tv, 60000, 1000);
                }
                mCountDownTimerUtils.start();
                Map<String, Object> maps3 = new HashMap<>();
                maps3.put("mobile", phone_et.getText().toString());
                maps3.put("type", 5);
                mPresenter.sndSmsCode(maps3);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // When the MyApp timer was reused, this also cancels that shared instance.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
        super.onDestroy();
    }

    /**
     * Only the code decides the look. An empty code or one under 4 characters, such as "123",
     * gives 0xff999999 text on gray_e6_color_radus999. A code such as "1234" gives white text on
     * org_color_radus999.
     */
    void isChang(String phone, String code) {
        if (MyStringUtil.isEmpty(code) || code.length() < 4) {
            btn_signin_login.setTextColor(0xff999999);
            btn_signin_login.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_e6_color_radus999));
        } else {
            btn_signin_login.setTextColor(Color.WHITE);
            btn_signin_login.setBackground(ContextCompat.getDrawable(this, R.drawable.org_color_radus999));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhuxiaosecond;
    }
}
