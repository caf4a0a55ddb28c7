/*
 * Lets the user pay for a membership tier. The tier index and price arrive in the launching
 * Intent, the coupons on offer are fetched from the presenter, and the user picks a coupon and a
 * payment channel before submitting. Presenter replies come back through onSuccess, keyed by a tag
 * string. "coupons4order" fills the shared coupon list, and "openVip" hands the order to the
 * Alipay or the WeChat branch depending on the info field. Alipay results come back on a worker
 * thread and are posted to mHandler, while onMoonEvent reacts to a success MessageEvent.
 */
package com.drarolia.lianba;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.drarolia.lianba.adapter.YouhuijuanChoiceAdapter;
import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.CouponBean;
import com.drarolia.lianba.bean.MessageEvent;
import com.drarolia.lianba.bean.PayResult;
import com.drarolia.lianba.bean.PayResultBean;
import com.drarolia.lianba.bean.VipPayBean;
import com.drarolia.lianba.contract.MainContract;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Two fields drive submission: check holds the chosen coupon position and info holds the payment
 * mode, and both are read when the order is sent.
 */
public class VipChongActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.wx_iv)
    ImageView wx_iv;
    @BindView(R.id.zfb_iv)
    ImageView zfb_iv;
    @BindView(R.id.moneyNumber_tv)
    TextView moneyNumber_tv;
    @BindView(R.id.moneyNumber_tv2)
    TextView moneyNumber_tv2;
    @BindView(R.id.moneyNumber3_tv)
    TextView moneyNumber3_tv;
    @BindView(R.id.youhuijuan_tv)
    TextView youhuijuan_tv;
    String moneyNumber;
    int type;
    /**
     * The coupon dialog's adapter is built on this same list, and check is a position in it.
     */
    List<CouponBean> list = new ArrayList<>();
    /**
     * -1 means no coupon is applied; any other value is an index into list, written only by the
     * dialog's confirm button.
     */
    int check = -1;
    IWXAPI api;
    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_chong;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        // The WeChat API handle is created here and used only by pay().
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        type = getIntent().getIntExtra("type", 0);
        moneyNumber = getIntent().getStringExtra("moneyNumber");
        moneyNumber_tv.setText("￥" + moneyNumber);
        moneyNumber_tv2.setText("￥" + moneyNumber);
        moneyNumber3_tv.setText("￥" + moneyNumber);
        // Types 0, 1 and 2 each set their own title; any other value leaves type_tv as laid out,
        // while the same type is still sent with openVip.
        switch (type) {
            case 0:
                type_tv.setText("练吧SVIP月度会员充值");
                break;
            case 1:
                type_tv.setText("练吧SVIP季度会员充值");
                break;
            case 2:
                type_tv.setText("练吧SVIP年度会员充值");
                break;
        }
        getData();
    }

    /**
     * Asks for coupons usable on this order kind (type 4); the reply arrives in onSuccess under
     * the tag "coupons4order".
     */
    void getData() {
        Map map = new HashMap();
        map.put("type", 4);
        mPresenter.coupons4order(map);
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
    public void onError(String msg) {
        // Ignores msg and always shows a fixed network-failure toast, whereas onFail shows the
        // message it is given.
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }

    @Override
    public void onFail(String msg) {
        UIHelper.toastMessage(getThis(), msg);
    }

    @Override
    public void goLogin() {
        gogoLogin();
    }

    @Override
    public void onSuccess(BaseObjectBean bean, String tag) {
        if ("coupons4order".equals(tag)) {
            List<CouponBean> beans = (List<CouponBean>) bean.getData();
            // A null list leaves the earlier coupons and count label untouched; an empty list
            // clears them and shows a count of 0.
            if (beans != null) {
                list.clear();
                list.addAll(beans);
                youhuijuan_tv.setText(beans.size() + "张可用");
            }
        }
        if ("openVip".equals(tag)) {
            VipPayBean payBean = (VipPayBean) bean.getData();
            // info is read when the reply arrives, not when the order was submitted, so changing
            // the channel while the request is pending changes which branch runs.
            if(info==0){
                payV2(payBean.getAlipayUrl());
            }else{
                PayResultBean payResultBean = payBean.getWxPayResult();
                // With no wxPayResult in the reply nothing further happens and no message is
                // shown.
                if(payResultBean!=null){
                    pay(payResultBean);
                }
            }

        }
    }

    @OnClick({R.id.youhuijuan_ll, R.id.back, R.id.submit_tv, R.id.zfb_ll, R.id.wx_ll})
    public void onClick(View view) {
        if (UIHelper.isSingle(500)) return;
        switch (view.getId()) {
            case R.id.youhuijuan_ll://优惠券
                // With no coupons loaded, tapping the coupon row does nothing.
                if (list.size() > 0) {
                    showYouhuijuanDialog();
                }
                break;
            case R.id.back://返回
                finish();
                break;
            case R.id.submit_tv: {
                Map map = new HashMap();
                map.put("moneyNumber", moneyNumber);
                map.put("type", type);
                map.put("mode",info);
                // couponsId is added only when a coupon is chosen; the moneyNumber sent is always
                // the undiscounted price.
                if (check != -1) {
                    map.put("couponsId", list.get(check).getId());
                }
                mPresenter.openVip(map);
            }
            break;
            case R.id.zfb_ll:
                // Mode 0 sends the next openVip reply to payV2; the two icons swap to mark the
                // choice.
                info = 0;
                zfb_iv.setImageResource(R.mipmap.choice);
                wx_iv.setImageResource(R.mipmap.not_selected);
                break;
            case R.id.wx_ll:
                // Mode 1 sends the next openVip reply to pay() with the server's WeChat fields.
                info = 1;
                wx_iv.setImageResource(R.mipmap.choice);
                zfb_iv.setImageResource(R.mipmap.not_selected);
                break;
        }
    }
    /**
     * Shows a bottom dialog over list. The adapter starts from the current check, and only the
     * confirm button writes its selection back into check and the price labels. Both cancel views
     * dismiss without changing anything.
     */
    Dialog showYouhuijuanDialog() {
        View layout = LayoutInflater.from(getThis()).inflate(R.layout.dialog_youhuijuan, null);
        Dialog dialog = UIHelper.getDialog(getThis(), layout, Gravity.BOTTOM);
        TextView confirmTv = layout.findViewById(R.id.confirm_tv);
        View cancleTv = layout.findViewById(R.id.cancle_tv);
        View cancleIv = layout.findViewById(R.id.cancle_iv);
        RecyclerView recyclerView = layout.findViewById(R.id.recyclerView);
        YouhuijuanChoiceAdapter adapter = new YouhuijuanChoiceAdapter(this, list);
        adapter.setCheck(check);
        adapter.setDanwei("元");
        recyclerView.setLayoutManager(new LinearLayoutManager(getThis(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter reporting -1 clears the coupon, restores the full price in both
                // labels and turns the count label back to grey.
                if (adapter.getCheck() == -1) {
                    check = -1;
                    youhuijuan_tv.setText(list.size() + "张可用");
                    moneyNumber_tv2.setText("￥" + moneyNumber);
                    moneyNumber3_tv.setText("￥" + moneyNumber);
                    youhuijuan_tv.setTextColor(Color.parseColor("#999999"));
                } else {
                    check = adapter.getCheck();
                    // discountAmount is divided by 100, so "500" becomes 5.0; a null or empty
                    // amount becomes 0 through isEmptyTo0.
                    double youhuijuan = Double.parseDouble(MyStringUtil.isEmptyTo0(list.get(check).getDiscountAmount())) / 100;
                    // Removing ".00" lets whole amounts show without decimals, e.g. -5元 instead of
                    // -5.00元.
                    youhuijuan_tv.setText("-" + MyStringUtil.toDecimalNum(youhuijuan, 2).replace(".00", "") + "元");
                    youhuijuan_tv.setTextColor(Color.parseColor("#f96857"));
                    // With moneyNumber "30" and a 5.0 discount, price is 25.0; a discount larger
                    // than the price gives a negative value, which both labels show as 0.
                    double price = Double.parseDouble(MyStringUtil.isEmptyTo0(moneyNumber)) - youhuijuan;
                    moneyNumber_tv2.setText("￥" + (price < 0 ? 0 : MyStringUtil.toDecimalNum(price, 2).replace(".00", "")));
                    moneyNumber3_tv.setText("￥" + (price < 0 ? 0 : MyStringUtil.toDecimalNum(price, 2).replace(".00", "")));
                }
                dialog.dismiss();
            }
        });
        cancleIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(layout);
        window.setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    /**
     * The what code that payV2's worker thread uses to tag Alipay results it posts to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    //支付宝
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @SuppressLint("HandlerLeak")
        public void handleMessage(android.os.Message msg) {
            // Handler() binds to the looper of the thread that creates the activity, the main
            // thread, so finish() and the dialogs here run on the UI thread.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        finish();
                        UIHelper.toastMessage(getThis(), "支付成功");
                    } else {
                        // Any status other than "9000" shows a plain failure dialog and leaves the
                        // screen open.
                        new AlertDialog.Builder(getThis())
                                .setMessage("支付失败")
                                .setPositiveButton("确认", null)
                                .setOnDismissListener(null)
                                .show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * PayTask.payV2 blocks until the payment flow ends, so it runs on a new thread, and its result
     * map is sent to mHandler under SDK_PAY_FLAG.
     */
    public void payV2(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getThis());
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);


            }
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Payment mode: 0, the default, picks the Alipay branch and 1 the WeChat branch; it is also
     * sent as "mode" with openVip.
     */
    int info  = 0;
    /**
     * Copies the server's prepay fields one to one into a PayReq and passes it to the WeChat API;
     * sendReq returns no payment result here.
     */
    public void pay(PayResultBean res) {
        PayReq request = new PayReq(); //调用微信支付的对象
        request.appId = res.getAppid();
        request.partnerId = res.getPartnerid();
        request.prepayId = res.getPrepayid();
        request.nonceStr = res.getNoncestr();//随机字符串
        request.timeStamp = res.getTimestamp();//时间戳
        request.packageValue = res.getWxPackage();
        request.sign = res.getSign();//签名
        api.sendReq(request);
    }



    /**
     * Runs on the main thread; only a MessageEvent whose message is exactly "支付成功" finishes the
     * screen and calls the presenter's getMyInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {
        if(event!=null&&"支付成功".equals(event.getMessage())){
            finish();
            mPresenter.getMyInfo();
        }
    }
}
