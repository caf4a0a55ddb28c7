/*
 * Runs a phone-number and SMS-code login screen with a required agreement checkbox. Text watchers
 * on the two inputs restyle the send and sign-in buttons as the inputs become valid, and onClick
 * checks the input before handing requests to MainPresenter. Presenter replies arrive in onSuccess
 * keyed by tag, where IsRegister leads either to login or to validSmsCode. The send time is stored
 * on MyApp, so a countdown started earlier resumes when the screen is reopened within the window.
 */
package com.drarolia.lianba;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.LoginBean;
import com.drarolia.lianba.bean.MessageEvent;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.CountDownTimerUtils;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.drarolia.lianba.view.NoUnderlineSpan;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class Login2Activity extends BaseMvpActivity<MainPresenter> implements MainContract.View {


    @BindView(R.id.phone_et)
    EditText phone_et;
    @BindView(R.id.code_et)
    EditText code_et;
    @BindView(R.id.send_tv)
    TextView send_tv;
    @BindView(R.id.btn_signin_login)
    TextView btn_signin_login;
    @BindView(R.id.tips_tv)
    TextView tips_tv;
    @BindView(R.id.check_iv)
    ImageView check_iv;
    @BindView(R.id.tips_rl)
    View tips_rl;

    /**
     * The clickable ranges set in initView are fixed character offsets into this text, so editing
     * the text means moving those offsets too.
     */
    String tips = "已阅读并同意《用户协议》与《隐私条款》并使用本机号码登录。";
    /**
     * Agreement checkbox state, flipped by the gouxuan_ll click; sign-in only goes ahead while it
     * is true.
     */
    boolean isCheck = false;
    /**
     * Countdown shown on send_tv; it may be MyApp's shared instance (see the send_tv click), and
     * onDestroy cancels it.
     */
    CountDownTimerUtils mCountDownTimerUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login2;
    }

    @Override
    public void initView() {
        // Views must be bound before anything below touches them; the presenter is created here
        // and attached so its callbacks reach this activity.
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);

        SpannableStringBuilder builder = new SpannableStringBuilder(tips);
        NoUnderlineSpan mNoUnderline1 = new NoUnderlineSpan() {
            @Override
            public void onClick(View widget) {
                //监听内容
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://static.example/systemfile/userContract.html");
                bundle.putString("title", "用户协议");
                UIHelper.startActivity(getThis(), WebActivity.class, bundle);
            }
        };
        // Offsets 6 to 12 cover the first bracketed title in tips: characters 0 to 5 are the six
        // leading characters, 6 is the opening bracket, 11 the closing one, and the end index 12
        // is exclusive.
        builder.setSpan(mNoUnderline1, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 一个为起始位置，一个为结束位置。
        NoUnderlineSpan mNoUnderline2 = new NoUnderlineSpan() {
            @Override
            public void onClick(View widget) {
                //监听内容
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://static.example/systemfile/privacy.html");
                bundle.putString("title", "隐私政策");
                UIHelper.startActivity(getThis(), WebActivity.class, bundle);
            }
        };
        // Offsets 13 to 19 likewise cover the second bracketed title, skipping the single joining
        // character at index 12.
        builder.setSpan(mNoUnderline2, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tips_tv.setMovementMethod(LinkMovementMethod.getInstance());//防止点击无反应
        tips_tv.setText(builder);
        tips_tv.setHighlightColor(Color.parseColor("#00000000")); //设置点击后的颜色为透明，否则会一直出现高亮


        // Both input watchers re-run isChang with the current text of both fields, so each edit
        // re-evaluates the whole button state rather than only the edited field.
        phone_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                isChang(phone_et.getText().toString(), code_et.getText().toString());
            }
        });
        code_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                isChang(phone_et.getText().toString(), code_et.getText().toString());
            }
        });
        // When send_tv's text returns to either idle label it is restyled as active; the phone
        // number is not checked here, so isChang may gray it again on the next edit.
        send_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if ("发送验证码".equals(send_tv.getText().toString()) || "重发验证码".equals(send_tv.getText().toString())) {
                    send_tv.setTextColor(Color.WHITE);
                    send_tv.setBackground(ContextCompat.getDrawable(getThis(), R.drawable.org_color_radus999));
                }
            }
        });
        // 上次发送验证码不足58秒时，继续剩余的倒计时
        if (System.currentTimeMillis() - MyApp.getInstance().codeLoginTime < 58000) {
            // Example: if the code was sent 20000 ms ago, the timer starts with 60000 - 20000 =
            // 40000 ms left, ticking every 1000 ms; at 58000 ms or more no timer is started.
            mCountDownTimerUtils = new CountDownTimerUtils(send_tv, 60000 - System.currentTimeMillis() + MyApp.getInstance().codeLoginTime, 1000);
            mCountDownTimerUtils.start();
        }
    }


    @Override
    public void goLogin() {


    }

    @Override
    public void onSuccess(BaseObjectBean mBaseObjectBean, String tag) {
        if (tag.equals("login")) {
            //登录成功之后的逻辑
            LoginBean loginBean = (LoginBean) mBaseObjectBean.getData();
            // A null payload leaves the user on this screen with no message.
            if (loginBean != null) {
                MyApp.getInstance().updateUser(loginBean);
                UIHelper.startActivity(this, MainActivity.class);
                finish();
            }
        }
        // A number that is not registered but whose code was accepted goes to RegActivity with the
        // same mobile, type 2 and code, and this screen closes.
        if (tag.equals("validSmsCode")) {
            Bundle bundle = new Bundle();
            bundle.putString("mobile", phone_et.getText().toString());
            bundle.putInt("type", 2);
            bundle.putString("code", code_et.getText().toString());
            UIHelper.startActivity(getThis(), RegActivity.class, bundle);
            finish();
        }
        if ("IsRegister".equals(tag)) {
            // The payload is read through toString, so only a value whose text is exactly true
            // counts as registered; a null payload would throw here.
            boolean isReg = "true".equals(mBaseObjectBean.getData().toString());
            if (isReg) {
                // Registered numbers log in directly; others first have the code checked by
                // validSmsCode, whose success lands in the validSmsCode branch above.
                Map<String, Object> map = new HashMap<>();
                map.put("mobile", phone_et.getText().toString());
                map.put("type", 2);
                map.put("code", code_et.getText().toString());
                mPresenter.login(map);
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("mobile", phone_et.getText().toString());
                map.put("type", 2);
                map.put("code", code_et.getText().toString());
                mPresenter.validSmsCode(map);
            }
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
        // Shows a fixed network-failure message and ignores msg; failures reported by the server
        // go through onFail with their own text.
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }

    @Override
    public void onFail(String msg) {
        UIHelper.toastMessage(getThis(), msg);
    }

    @OnClick({R.id.back, R.id.btn_signin_login, R.id.gouxuan_ll, R.id.send_tv})
    public void onClick(View view) {
        // The keyboard is closed before the UIHelper.isSingle(500) check, so it is hidden even
        // when that check makes the click return early.
        UIHelper.closeKeyWord(getThis());
        if (UIHelper.isSingle(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_signin_login:
                // Only the length is checked here: a valid phone number is exactly 11 characters.
                if (MyStringUtil.isEmpty(phone_et.getText().toString()) || phone_et.getText().toString().length() != 11) {
                    UIHelper.toastMessage(getThis(), "请输入正确的手机号");
                    return;
                }
                // Codes need at least 4 characters, the same threshold isChang uses to activate
                // this button.
                if (MyStringUtil.isEmpty(code_et.getText().toString()) || code_et.getText().toString().length() < 4) {
                    UIHelper.toastMessage(getThis(), "请输入正确的验证码");
                    return;
                }
                // With the agreement unchecked, the tips_rl hint is shown and nothing is sent;
                // otherwise the flow starts with the IsRegister request, whose reply is handled in
                // onSuccess.
                if (isCheck) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("mobile", phone_et.getText().toString());
                    mPresenter.IsRegister(map);
                } else {
                    UIHelper.showViews(tips_rl);
                }
                break;
            case R.id.gouxuan_ll:
                // Checking hides the hint; unchecking does not show it again until the next
                // sign-in attempt.
                isCheck = !isCheck;
                check_iv.setImageResource(isCheck ? R.mipmap.icon_select_sel : R.mipmap.icon_select_nor);
                if (isCheck) {
                    UIHelper.invisibleViews(tips_rl);
                }
                break;
            case R.id.send_tv:
                if (MyStringUtil.isEmpty(phone_et.getText().toString()) || phone_et.getText().toString().length() != 11) {
                    UIHelper.toastMessage(getThis(), "请输入正确的手机号");
                    return;
                }
                // The send time is stored on MyApp before the timer starts, so initView can resume
                // the remaining countdown if this screen is created again.
                MyApp.getInstance().codeLoginTime = System.currentTimeMillis();
                // A timer already held by MyApp is reused instead of creating one for this
                // send_tv.
                if (MyApp.getInstance().mCountDownTimerUtils != null) {
                    mCountDownTimerUtils = MyApp.getInstance().mCountDownTimerUtils;
                } else {
                    mCountDownTimerUtils = new CountDownTimerUtils(send_tv, 60000, 1000);
                }
                mCountDownTimerUtils.start();
                Map<String, Object> map = new HashMap<>();
                map.put("mobile", phone_et.getText().toString());
                // The SMS request sends type 4, while the login and validSmsCode requests in
                // onSuccess send type 2.
                map.put("type", 4);
                mPresenter.sndSmsCode(map);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Cancels the countdown so it stops updating send_tv once the activity is gone; if the
        // timer came from MyApp, that shared instance is cancelled as well.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
        super.onDestroy();
    }

    /**
     * Restyles the buttons from the two inputs: a phone that is not 11 characters grays both
     * sign-in and send; a valid phone activates send, and sign-in turns white on the active
     * drawable only once the code also has 4 or more characters. send_tv is restyled only while it
     * shows one of its two idle labels, so any other text on it keeps its look.
     */
    void isChang(String num, String code) {
        if (MyStringUtil.isEmpty(num) || num.length() != 11) {
            btn_signin_login.setTextColor(0xFF999999);
            btn_signin_login.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_e6_color_radus999));
            if ("发送验证码".equals(send_tv.getText().toString()) || "重发验证码".equals(send_tv.getText().toString())) {
                send_tv.setTextColor(0xFF999999);
                send_tv.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_e6_color_radus999));
            }
            return;
        }
        if ("发送验证码".equals(send_tv.getText().toString()) || "重发验证码".equals(send_tv.getText().toString())) {
            send_tv.setTextColor(Color.WHITE);
            send_tv.setBackground(ContextCompat.getDrawable(this, R.drawable.org_color_radus999));
        }
        if (MyStringUtil.isEmpty(code) || code.length() < 4) {
            btn_signin_login.setTextColor(0xFF999999);
            btn_signin_login.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_e6_color_radus999));
            return;
        }
        btn_signin_login.setTextColor(Color.WHITE);
        btn_signin_login.setBackground(ContextCompat.getDrawable(this, R.drawable.org_color_radus999));
    }

    void showDialog() {
        // Builds a dialog from dialog_login_tips that cannot be cancelled by back or outside
        // touch: the confirm button only dismisses it, while the other posts an exit_app
        // MessageEvent on the default EventBus before dismissing.
        View view = LayoutInflater.from(getThis()).inflate(R.layout.dialog_login_tips, null);
        final AlertDialog dialog = new AlertDialog.Builder(getThis()).create();
        TextView logout_tv = view.findViewById(R.id.btn_update_cancel);
        TextView sure_tv = view.findViewById(R.id.btn_update_sure);
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        logout_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new MessageEvent("exit_app"));
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        // The window is configured only after show(); the custom view replaces the dialog's
        // content, and the transparent background leaves only the layout's own drawing visible.
        final Window window = dialog.getWindow();
        window.setContentView(view);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
