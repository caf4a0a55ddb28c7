/*
 * Runs the phone-number login screen. initView asks for READ_PHONE_STATE through AndPermission,
 * and only on grant does setPhone read the SIM number and carrier. setPhone then shows the number
 * masked, builds the clickable agreement sentence and raises the notice dialog; a denial or an
 * empty number sends the user to Login2Activity instead. The login button works only after the
 * agreement box is ticked, then asks the presenter IsRegister. onSuccess turns that answer into
 * either a login request or RegActivity, and a successful login into MainActivity. sdkInit,
 * oneKeyLogin and getResultWithToken drive the carrier PhoneNumberAuthHelper, which reports back
 * through the shared mTokenResultListener.
 */
package com.drarolia.lianba;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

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
import com.drarolia.lianba.untils.MockRequest;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.drarolia.lianba.view.NoUnderlineSpan;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.nirvana.tools.core.ExecutorManager;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the MainContract.View for MainPresenter; every presenter answer arrives in onSuccess,
 * told apart by its tag string.
 */
public class LoginAliActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.get_phone_tv)
    TextView get_phone_tv;
    @BindView(R.id.phone_type_tv)
    TextView phone_type_tv;
    @BindView(R.id.tips_tv)
    TextView tips_tv;
    @BindView(R.id.check_iv)
    ImageView check_iv;
    @BindView(R.id.tips_rl)
    View tips_rl;
    /**
     * Number read in setPhone with "+86" removed; it is the mobile value sent in IsRegister, login
     * and the RegActivity bundle, so setPhone must have run before the login button is pressed.
     */
    String phoneNum;
    String phoneType;
    /**
     * Agreement checkbox state, toggled by gouxuan_ll; it starts false, so the first login tap
     * only reveals tips_rl.
     */
    boolean isCheck;
    /**
     * The agreement sentence is tips + tips2 + tips3, and the span offsets in setPhone are counted
     * from these lengths, so editing any of the three texts means recomputing those offsets.
     */
    String tips = "已阅读并同意";
    /**
     * Carrier agreement title and page, filled by the switch in setPhone; both keep their previous
     * value when the carrier is not one of the three listed.
     */
    String tips2 = "";
    String tips3 = "、《用户协议》与《隐私条款》并使用本机号码登录。";
    String url = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Created by sdkInit or oneKeyLogin; getLoginToken and getResultWithToken need one of them to
     * have run first.
     */
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private TokenResultListener mTokenResultListener;

    @Override
    public void initView() {

        // Binding comes first so the view fields are set before setPhone can run from the
        // permission callback.
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        getQuanxian();
    }

    public void sdkInit(String secretInfo) {
        // Listener shared by sdkInit and oneKeyLogin; each JSON result is parsed into a TokenRet
        // and handled by its code string, and any exception is only printed.
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                TokenRet tokenRet = null;
                try {
                    tokenRet = TokenRet.fromJson(s);
                    if ("600001".equals(tokenRet.getCode())) {

                    }
                    // Only the code 600000 passes its token on to getResultWithToken; any other
                    // code in a success callback has no effect.
                    if ("600000".equals(tokenRet.getCode())) {
                        getResultWithToken(tokenRet.getToken());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                TokenRet tokenRet = null;
                try {
                    tokenRet = TokenRet.fromJson(s);
                    if ("700000".equals(tokenRet.getCode())) {

                    }
                    // Any failure code, not only 700000, replaces this screen with Login2Activity.
                    UIHelper.startActivity(getThis(),Login2Activity.class);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Detaching the listener stops the helper from delivering further results to this
                // finished activity; it runs even when parsing threw.
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };
        // Built from the activity context here, whereas oneKeyLogin uses the application context.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener);
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.setAuthSDKInfo(secretInfo);
    }


    public void getResultWithToken(final String token) {
        // The lookup is posted with ExecutorManager.postMain and the follow-up wrapped in
        // runOnUiThread, so quitLoginPage runs on the UI thread; the returned string is only
        // logged, not used to log in.
        ExecutorManager.getInstance().postMain(new Runnable() {
            @Override
            public void run() {
                final String result = MockRequest.getPhoneNumber(token);
                UIHelper.myLog(result);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UIHelper.myLog(result);
                        mPhoneNumberAuthHelper.quitLoginPage();
                    }
                });
            }
        });
    }

    void getQuanxian() {
        // Only READ_PHONE_STATE is requested, and its callbacks decide the whole path: setPhone on
        // grant, Login2Activity on denial.
        AndPermission.with(getThis()).runtime().permission(
                Manifest.permission.READ_PHONE_STATE)
                .onGranted(permissions -> {
                    setPhone();
                })
                .onDenied(permissions -> {
                    UIHelper.startActivity(getThis(), Login2Activity.class);
                    finish();
                })
                .start();
    }

    public void setPhone() {
        TelephonyManager mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);//获取电话服务

        // Returns silently only when all three permissions are missing; holding any one of
        // READ_SMS, READ_PHONE_NUMBERS or READ_PHONE_STATE is enough to continue.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            return;

        }
        // phoneNum is cleared first, so the check below always passes and the number is always
        // re-read from TelephonyManager; replace removes every "+86" in it, not just a leading
        // one.
        phoneNum="";
        if(MyStringUtil.isEmpty(phoneNum)) {
            phoneNum = MyStringUtil.isEmptyToStr(mTelephonyManager.getLine1Number()).replace("+86", "");
        }
        phoneType = UIHelper.getProvidersName(mTelephonyManager);

        if (MyStringUtil.isNotEmpty(phoneNum)) {
            // Shows the first three and last four digits, e.g. 13812345678 becomes 138****5678;
            // the notice dialog appears only on this branch.
            get_phone_tv.setText(String.format("%s****%s", phoneNum.substring(0, 3), phoneNum.substring(phoneNum.length() - 4, phoneNum.length())));

            showDialog();
        } else {
            // An empty number toasts and hands over to Login2Activity; the carrier block below
            // still runs on this finishing activity.
            get_phone_tv.setText(String.format("未获取到手机号"));
            UIHelper.toastMessage(getThis(), "未获取到手机号");
            UIHelper.startActivity(getThis(), Login2Activity.class);
            finish();
        }
        if (MyStringUtil.isNotEmpty(phoneType)) {
            UIHelper.showViews(phone_type_tv);
            phone_type_tv.setText(String.format("%s提供认证服务", phoneType));
            // Compares the name from getProvidersName exactly; any other name leaves tips2 and url
            // unchanged.
            switch (phoneType) {
                case "中国移动":
                    tips2 = "《中国移动认证服务协议》";
                    url = "https://wap.cmpassport.com/resources/html/contract.html";
                    break;
                case "中国联通":
                    tips2 = "《中国联通认证服务协议》";
                    url = "https://ms.zzx9.cn/html/oauth/protocol2.html";
                    break;
                case "中国电信":
                    tips2 = "《中国电信认证服务协议》";
                    url = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true";
                    break;
            }
            String html = tips + tips2 + tips3;
            SpannableStringBuilder spannable = new SpannableStringBuilder(html);

            // The first span covers tips2 itself, from tips.length() to tips.length() +
            // tips2.length(); with a 12-character tips2 that is 6 to 18, and with no carrier match
            // it is the empty range 6 to 6.
            spannable.setSpan(new NoUnderlineSpan() {
                @Override
                public void onClick(View widget) {
                    //协议1
                    Bundle bundle = new Bundle();
                    bundle.putString("title", tips2);
                    bundle.putString("url", url);
                    UIHelper.startActivity(getThis(), WebActivity.class, bundle);
                }
            }, tips.length(), tips.length() + tips2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Offsets +1 to +7 skip the leading 、 of tips3 and cover the six characters 《用户协议》;
            // with a 12-character tips2 that is 19 to 25.
            spannable.setSpan(new NoUnderlineSpan() {
                @Override
                public void onClick(View widget) {
                    //用户协议
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://img.app-files.example/systemfile/userContract.html");
                    bundle.putString("title", "用户协议");
                    UIHelper.startActivity(getThis(), WebActivity.class, bundle);
                }
            }, tips.length() + tips2.length() + 1, tips.length() + tips2.length() + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Offsets +8 to +14 skip 与 and cover 《隐私条款》, which is 26 to 32 in the same example.
            spannable.setSpan(new NoUnderlineSpan() {
                @Override
                public void onClick(View widget) {
                    //隐私政策
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://img.app-files.example/systemfile/privacy.html");
                    bundle.putString("title", "隐私政策");
                    UIHelper.startActivity(getThis(), WebActivity.class, bundle);
                }
            }, tips.length() + tips2.length() + 8, tips.length() + tips2.length() + 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what routes taps to the spans' onClick; the transparent
            // highlight colour hides the tap flash.
            tips_tv.setMovementMethod(LinkMovementMethod.getInstance()); // 设置可点击文本
            tips_tv.setText(spannable);
            tips_tv.setHighlightColor(Color.parseColor("#00000000"));
        } else {
            UIHelper.hideViews(phone_type_tv);
        }

    }

    @Override
    public void goLogin() {

    }

    @Override
    public void onSuccess(BaseObjectBean t, String Tag) {
        // A login answer with null data is ignored and the user stays on this screen.
        if (Tag.equals("login")) {
            LoginBean loginBean = (LoginBean) t.getData();
            if (loginBean != null) {
                MyApp.getInstance().updateUser(loginBean);
                UIHelper.startActivity(this, MainActivity.class);
                finish();
            }
        }
        // The data is compared as the string "true"; anything else opens registration with the
        // number and type 3.
        if ("IsRegister".equals(Tag)) {
            if ("true".equals(t.getData().toString())) {
                Map<String, Object> map = new HashMap<>();
                map.put("mobile", phoneNum);
                map.put("type", 3);
                mPresenter.login(map);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("mobile", phoneNum);
                bundle.putInt("type", 3);
                UIHelper.startActivity(getThis(), RegActivity.class, bundle);
                finish();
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
    public void onError(String errorMessage) {
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }

    @Override
    public void onFail(String errorMessage) {
        UIHelper.toastMessage(getThis(), errorMessage);
    }

    @OnClick({R.id.btn_signin_login, R.id.go_login2_tv, R.id.close_iv, R.id.gouxuan_ll})
    public void onClick(View view) {
        // A true from isSingle(500L) drops the tap before any case runs.
        if (UIHelper.isSingle(500L)) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_signin_login:
                // Without the tick no request is sent; tips_rl is shown as a prompt and is hidden
                // again once the box is ticked.
                if (isCheck) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("mobile", phoneNum);
                    mPresenter.IsRegister(map);
                } else {
                    UIHelper.showViews(tips_rl);
                }
                break;
            case R.id.gouxuan_ll:
                isCheck = !isCheck;
                check_iv.setImageResource(isCheck ? R.mipmap.icon_select_sel : R.mipmap.icon_select_nor);
                if (isCheck) {
                    UIHelper.hideViews(tips_rl);
                }
                break;
            case R.id.close_iv:
                finish();
                break;
            case R.id.go_login2_tv:
                Bundle bundle = new Bundle();
                // info=false is passed only on this manual switch, not when a failed permission,
                // number or auth path opens Login2Activity.
                bundle.putBoolean("info", false);
                UIHelper.startActivity(getThis(), Login2Activity.class, bundle);
                finish();
                break;
        }

    }

    void showDialog() {
        View view = LayoutInflater.from(getThis()).inflate(R.layout.dialog_login_tips, null);
        final AlertDialog dialog = new AlertDialog.Builder(getThis()).create();
        TextView btn_update_cancel = view.findViewById(R.id.btn_update_cancel);
        TextView btn_update_sure = view.findViewById(R.id.btn_update_sure);

        btn_update_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_update_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel posts "exit_app" so screens subscribed to that message close; confirm
                // only dismisses and leaves the user here.
                EventBus.getDefault().post(new MessageEvent("exit_app"));
                dialog.dismiss();
            }
        });
        // Neither outside taps nor back dismiss it, so one of the two buttons must be chosen.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        // The custom layout is set on the window after show(), replacing the content the
        // AlertDialog installs when shown; the transparent background lets the layout's own shape
        // show.
        Window window = dialog.getWindow();
        window.setContentView(view);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    private void oneKeyLogin() {

        // 创建授权页控制器类
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), mTokenResultListener);
        // The environment is checked before the token is requested with a 5000 timeout; the
        // outcome arrives in mTokenResultListener, which sdkInit must already have built.
        mPhoneNumberAuthHelper.checkEnvAvailable();
        // 设置超时时间
        getLoginToken(5000);
    }

    public void getLoginToken(int timeout) {
        // Passes this activity and the timeout straight to the helper; results come back through
        // mTokenResultListener.
        mPhoneNumberAuthHelper.getLoginToken(this, timeout);
    }

}
