/*
 * Shows the user's balance and a top-up screen with six preset amounts in a grid plus a free-entry
 * field, and sends the chosen amount to the server by one of two payment routes. Tapping confirm
 * passes moneyNumber and number to MainPresenter, whose reply comes back through onSuccess under
 * an api name. A "zfbPay" reply carries an order string that payV2 hands to the Alipay PayTask on
 * a worker thread, with the result returned to mHandler. A "wxPay" reply is copied into a WeChat
 * PayReq. A success from mHandler, or a "支付成功" event from EventBus, requests getMyInfo after a
 * one-second delay, and the refreshed balance is written back into the shared MyApp copy and the
 * screen.
 */
package com.drarolia.lianba;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.drarolia.lianba.adapter.QianbaoAdapter;
import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.HomeDetailBean;
import com.drarolia.lianba.bean.IdBean;
import com.drarolia.lianba.bean.MessageEvent;
import com.drarolia.lianba.bean.PayResult;
import com.drarolia.lianba.bean.PayResultBean;
import com.drarolia.lianba.bean.ShenheBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MainPresenter reports loading, errors, login expiry and results back through the
 * MainContract.View callbacks below.
 */
public class QianbaoActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.zfb_iv)
    ImageView zfb_iv;
    @BindView(R.id.wx_iv)
    ImageView wx_iv;
    @BindView(R.id.kefu_tv)
    TextView kefu_tv;
    @BindView(R.id.money_tv)
    TextView money_tv;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.money_et)
    EditText money_et;
    @BindView(R.id.confirm_tv)
    TextView confirm_tv;
    @BindView(R.id.tixian_ll)
    View tixian_ll;
    /**
     * The adapter keeps a check index into list; -1 means no preset is selected and the typed
     * amount applies, and 0 is paired in this class with the first preset, 6.
     */
    QianbaoAdapter adapter;
    List<IdBean> list = new ArrayList<>();

    IWXAPI api;

    /**
     * moneyNumber and number are set together, to the same amount string, at every place they are
     * written, and are sent as the two request parameters on confirm.
     */
    String moneyNumber;
    String number;

    /**
     * Holds the last confirmation dialog so that its own button listener can dismiss it.
     */
    Dialog dialog;

    @Override
    public void initView() {
        // Binding must run before any bound view is touched, and the presenter is attached before
        // anything can call it.
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        kefu_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // Without loaded user info the balance keeps its layout text; otherwise ".00" is stripped,
        // so "12.00" shows as "12" while "12.50" is left as it is.
        if (MyApp.getInstance().homeDetailBean != null) {
            money_tv.setText(MyStringUtil.isEmptyTo0(MyApp.getInstance().homeDetailBean.getBalance()).replace(".00", ""));
        }
        // Each preset uses the same amount for both IdBean arguments.
        list.add(new IdBean("6", "6"));
        list.add(new IdBean("30", "30"));
        list.add(new IdBean("98", "98"));
        list.add(new IdBean("298", "298"));
        list.add(new IdBean("588", "588"));
        list.add(new IdBean("898", "898"));
        adapter = new QianbaoAdapter(this, list);
        // Two columns lay the six presets out as three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getThis(), 2));
        recyclerView.setAdapter(adapter);


        // The tixian_ll entry is hidden when user info is missing or isSuperGod, after isEmptyTo0,
        // is "0", and shown otherwise.
        if (MyApp.getInstance().homeDetailBean == null || "0".equals(MyStringUtil.isEmptyTo0(MyApp.getInstance().homeDetailBean.getIsSuperGod()))) {
            UIHelper.hideViews(tixian_ll);
        } else {
            UIHelper.showViews(tixian_ll);

        }
        // The watcher keeps the typed amount and the preset selection exclusive of each other.
        money_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    int i = Integer.parseInt(s.toString());
                    // Entering 0 clears the field, which fires afterTextChanged again with empty
                    // text and drops to the else branch below.
                    if (i == 0) {
                        money_et.setText("");
                    } else {
                        // Typing "50" clears the preset check, sets both amounts to "50" and
                        // relabels the button "支付50元".
                        adapter.setCheck(-1);
                        moneyNumber = "" + i;
                        number = "" + i;
                        confirm_tv.setText("支付" + i + "元");
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty field restores preset 0 and the amount 6 only when no preset is
                    // checked; setText also empties the field, and this branch leaves its stored
                    // amount alone unless the check index is -1.
                    if (adapter.getCheck() == -1) {
                        adapter.setCheck(0);
                        confirm_tv.setText("支付6元");
                        moneyNumber = "6";
                        number = "6";
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // These defaults match preset index 0, so confirming without any choice pays 6.
        moneyNumber = "6";
        number = "6";
    }

    /**
     * The amounts are stored before the field is cleared, because clearing it fires
     * afterTextChanged, which only overrides them when the check index is -1.
     */
    public void setText(String money) {
        moneyNumber = money;
        number = money;
        confirm_tv.setText("支付" + money + "元");
        money_et.setText("");
    }

    @Override
    public void showLoading() {
        // The isShowing guard keeps show from being called on a progress dialog that is already
        // visible.
        if (!getProgressDialog(this).isShowing()) {
            getProgressDialog(this).show();
        }
    }

    @Override
    public void hideLoading() {
        getProgressDialog(this).dismiss();
    }

    /**
     * The error text is ignored and a fixed network-failure toast is shown, while onFail shows the
     * text the presenter passes in.
     */
    @Override
    public void onError(String e) {
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }

    @Override
    public void onFail(String e) {
        UIHelper.toastMessage(getThis(), e);
    }

    @Override
    public void goLogin() {
        gogoLogin();
    }

    /**
     * Each independent if matches the api name the presenter passes back and casts getData to the
     * bean that request returns.
     */
    @Override
    public void onSuccess(BaseObjectBean baseBeanT, String api) {
        if ("zfbPay".equals(api)) {
            // The order data is passed as its string form to payV2.
            payV2(baseBeanT.getData().toString());
        }
        if ("wxPay".equals(api)) {
            PayResultBean payResultBean = (PayResultBean) baseBeanT.getData();
            if (payResultBean != null) {
                pay(payResultBean);
            }
        }
        // The shared user info is replaced first, then "updateUser" is posted for other listeners,
        // and the balance is read back from the updated MyApp copy.
        if ("getMyInfo".equals(api)) {
            HomeDetailBean homeDetailBean = (HomeDetailBean) baseBeanT.getData();
            if (homeDetailBean != null) {
                MyApp.getInstance().updateHomeDetailBean(homeDetailBean);
                EventBus.getDefault().post(new MessageEvent("updateUser"));
                money_tv.setText(MyStringUtil.isEmptyTo0(MyApp.getInstance().homeDetailBean.getBalance()).replace(".00", ""));
            }
        }
        if ("getMyIdCardValidInfo".equals(api)) {
            ShenheBean shenheBean = (ShenheBean) baseBeanT.getData();
            if (shenheBean != null) {
                // Status "1" opens TixianActivity directly; "0", "2" and "3" show a confirmation
                // dialog whose button opens the review-pending screen, the verification form with
                // the refuse reason, or the plain form; any other status does nothing.
                switch (shenheBean.getStatus()) {
                    case "0":
                        // The listener reads the dialog field when it is clicked, by which time
                        // confirmDialog has returned and the field is assigned.
                        dialog = UIHelper.confirmDialog(getThis(), true, "此功能需认实名认证后方可使用", "", "实名认证", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                Bundle bundle = new Bundle();
                                bundle.putString("title", "审核中");
                                bundle.putString("title2", "身份认证审核中，请耐心等待");
                                bundle.putInt("img", R.mipmap.icon_smrz_shz);
                                bundle.putString("tips", "我们将在48小时内审核完成");
                                bundle.putString("button", "hiddn");
                                UIHelper.startActivity(getThis(), RenzhengEndActivity.class, bundle);
                            }
                        }, null);
                        break;
                    case "1":
                        UIHelper.startActivity(getThis(), TixianActivity.class);
                        break;
                    case "2":
                        dialog = UIHelper.confirmDialog(getThis(), true, "此功能需认实名认证后方可使用", "", "实名认证", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("refuseReason", MyStringUtil.isEmptyToStr(shenheBean.getRefuseReason()));
                                UIHelper.startActivity(getThis(), ShimingActivity.class,bundle2);
                            }
                        }, null);
                        break;
                    case "3":
                        dialog = UIHelper.confirmDialog(getThis(), true, "此功能需认实名认证后方可使用", "", "实名认证", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                UIHelper.startActivity(getThis(), ShimingActivity.class);
                            }
                        }, null);
                        break;
                }
            }
        }
    }

    /**
     * Selects the route on confirm: 0, the default, calls zfbPay and 1 calls wxPay; the zfb_ll and
     * wx_ll taps set it and swap the two check images.
     */
    int info = 0;

    @OnClick({R.id.zfb_ll, R.id.wx_ll, R.id.confirm_tv, R.id.back, R.id.kefu_tv,R.id.other_ll,R.id.tixian_ll})
    public void onClick(View view) {
        // Taps for which UIHelper.isSingle(500) returns true are dropped before any branch runs.
        if (UIHelper.isSingle(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.other_ll:
                UIHelper.startActivity(getThis(),QianbaoRecordActivity.class);
                break;
            case R.id.tixian_ll:
                mPresenter.getMyIdCardValidInfo();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.kefu_tv:
                UIHelper.getUIhelper().toKefuActivity(getThis());
                break;
            case R.id.zfb_ll:
                info = 0;
                zfb_iv.setImageResource(R.mipmap.choice);
                wx_iv.setImageResource(R.mipmap.not_selected);
                break;
            case R.id.wx_ll:
                info = 1;
                wx_iv.setImageResource(R.mipmap.choice);
                zfb_iv.setImageResource(R.mipmap.not_selected);
                break;
            case R.id.confirm_tv:
                // Both keys carry the same amount string, as in "6" and "6" by default.
                Map map = new HashMap();
                map.put("moneyNumber", moneyNumber);
                map.put("number", number);
                if (info == 0) {
                    //调用支付宝
                    mPresenter.zfbPay(map);
                } else {
                    //调用微信
                    mPresenter.wxPay(map);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qianbao;
    }


    /**
     * 支付宝支付
     */
    public void payV2(final String orderInfo) {
        // PayTask.payV2 blocks until the payment flow ends, so it runs on a new thread and only
        // hands its result map back to mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getThis());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // The message carries the raw result map, and the what value SDK_PAY_FLAG lets the
                // handler tell it apart from other messages.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message message) {
                                mPresenter.getMyInfo();
                                return false;
                            }
                        }).sendEmptyMessageDelayed(0, 1000);
                        UIHelper.toastMessage(getThis(), "支付成功");

                        //支付成功，请求用户信息
                    } else {
                        // Any other status string gets a plain failure dialog with no refresh.
                        new AlertDialog.Builder(getThis())
                                .setMessage("支付失败").setPositiveButton("确认", null).setOnDismissListener(null).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * The server's prepay fields are copied one for one into a PayReq, which api.sendReq hands to
     * the WeChat SDK.
     */
    public void pay(PayResultBean payResultBean) {
        PayReq req = new PayReq();
        req.appId = payResultBean.getAppid();
        req.partnerId = payResultBean.getPartnerid();
        req.prepayId = payResultBean.getPrepayid();
        req.nonceStr = payResultBean.getNoncestr();
        req.timeStamp = payResultBean.getTimestamp();
        req.packageValue = payResultBean.getWxPackage();
        req.sign = payResultBean.getSign();
        api.sendReq(req);
    }


    /**
     * MAIN delivery runs this on the UI thread; only a "支付成功" message schedules the same delayed
     * getMyInfo refresh as the Alipay path, and all other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        if (messageEvent != null) {
            if ("支付成功".equals(messageEvent.getMessage())) {   //账户余额
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        mPresenter.getMyInfo();
                        return false;
                    }
                }).sendEmptyMessageDelayed(0, 1000);
            }
        }
    }


}
