/*
 * Pays for an existing order, optionally with a coupon, and then opens a chat with the other
 * party. initView takes the counterpart from the intent (a HomeSuperGod, or else a PipeiBean),
 * shows the passed amount, and requests the order's details. Each presenter reply arrives in
 * onSuccess under a code, and the orderInfo reply triggers the coupons4order request that fills
 * list. The coupon dialog stores the chosen index in check, which the pay request reads.
 * Submitting pays directly when a HomeSuperGod was passed; otherwise it sends confirmOrder first
 * and pays from that reply.
 */
package com.drarolia.lianba;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import com.drarolia.lianba.adapter.YouhuijuanChoiceAdapter;
import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.CouponBean;
import com.drarolia.lianba.bean.HomeSuperGod;
import com.drarolia.lianba.bean.MessageEvent;
import com.drarolia.lianba.bean.OrderDetailBean;
import com.drarolia.lianba.bean.PipeiBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderZhifuActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {
    @BindView(R.id.moneyNumber_tv)
    TextView moneyNumber_tv;
    @BindView(R.id.info_tv)
    TextView info_tv;
    @BindView(R.id.moneyNumber_tv2)
    TextView moneyNumber_tv2;
    @BindView(R.id.moneyNumber3_tv)
    TextView moneyNumber3_tv;
    @BindView(R.id.nickname_tv)
    TextView nickname_tv;
    @BindView(R.id.iconUrl_iv)
    ImageView iconUrl_iv;
    @BindView(R.id.youhuijuan_tv)
    TextView youhuijuan_tv;

    /**
     * pipeiBean is read only when homeSuperGod is null, and later branches test homeSuperGod to
     * choose between the two.
     */
    HomeSuperGod homeSuperGod;
    PipeiBean pipeiBean;
    /**
     * Amount text from the intent; it is replaced by the order's number once orderInfo arrives,
     * and the coupon dialog subtracts discounts from it.
     */
    String moneyNumber;

    /**
     * Coupons usable for this order, refilled in place on each coupons4order reply. The coupon
     * dialog's adapter gets this same list, and check indexes into it.
     */
    List<CouponBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_zhifu;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        mPresenter = new MainPresenter();
        mPresenter.attachView(this);

        homeSuperGod = (HomeSuperGod) getIntent().getSerializableExtra("homeSuperGod");
        if (null != homeSuperGod) {
            RequestOptions requestOptions1 = new RequestOptions();
            requestOptions1 = RequestOptions.bitmapTransform(new CircleCrop());
            Glide.with(getThis())
                    .load(homeSuperGod.getIconUrl())
                    .apply(requestOptions1)
                    .into(iconUrl_iv);
            nickname_tv.setText(MyStringUtil.isEmptyToStr(homeSuperGod.getNickName()));
        } else {
            pipeiBean = (PipeiBean) getIntent().getSerializableExtra("pipeiBean");
            RequestOptions requestOptions1 = new RequestOptions();
            requestOptions1 = RequestOptions.bitmapTransform(new CircleCrop());
            Glide.with(getThis())
                    .load(pipeiBean.getIconUrl())
                    .apply(requestOptions1)
                    .into(iconUrl_iv);
            nickname_tv.setText(MyStringUtil.isEmptyToStr(pipeiBean.getNickName()));
        }
        orderId = getIntent().getStringExtra("orderId");
        moneyNumber = getIntent().getStringExtra("moneyNumber");
        // The three labels keep this intent value until the orderInfo reply overwrites them.
        moneyNumber_tv.setText(moneyNumber + "币");
        moneyNumber_tv2.setText(moneyNumber + "币");
        moneyNumber3_tv.setText(moneyNumber + "币");

        Map map = new HashMap();
        map.put("orderId", orderId);
        mPresenter.orderInfo(map);
    }

    String orderId;
    OrderDetailBean orderDetailBean;

    /**
     * Requests coupons for the order type, adding gameId only when it is non-empty. The reply
     * arrives in onSuccess under coupons4order.
     */
    void getData(int type, String gameId) {
        Map map = new HashMap();
        map.put("type", type);
        if (MyStringUtil.isNotEmpty(gameId)) {
            map.put("gameId", gameId);
        }
        mPresenter.coupons4order(map);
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
        // msg is not shown; every network error gets the same fixed toast.
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }


    Dialog dialog;

    @Override
    public void onFail(String msg) {
        // A failure message containing 1013 opens a confirm dialog whose positive button dismisses
        // it and opens QianbaoActivity. Any other failure is toasted as received. The dialog is
        // held in a field so the listener can dismiss it.
        if (msg.contains("1013")) {
            dialog = UIHelper.confirmDialog(getThis(), false, "用户余额不足，去充值", "取消", "去充值", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    UIHelper.startActivity(getThis(), QianbaoActivity.class);
                }
            }, null);
        } else {
            UIHelper.toastMessage(getThis(), msg);
        }
    }

    @Override
    public void goLogin() {
        gogoLogin();
    }

    @Override
    public void onSuccess(BaseObjectBean bean, String code) {
        if ("coupons4order".equals(code)) {
            // A null list leaves the previous coupons and label unchanged. An empty list clears
            // list and shows 0 available.
            List<CouponBean> beanList = (List) bean.getData();
            if (beanList != null) {
                list.clear();
                list.addAll(beanList);
                youhuijuan_tv.setText(beanList.size() + "张可用");
            }
        }
        // confirmOrder is sent only from submit when no HomeSuperGod was passed. Its success sends
        // orderPay with the same coupon rule as the direct path.
        if ("confirmOrder".equals(code)) {
            Map map = new HashMap();
            map.put("orderId", orderId);
            if (check != -1) {
                map.put("couponsId", list.get(check).getId());
            }
            mPresenter.orderPay(map);
        }
        if ("orderPay".equals(code)) {
            // After payment the activity finishes and opens LiaotianActivity with name, userID and
            // imgurl from whichever counterpart was used.
            UIHelper.toastMessage(getThis(), "订单支付成功");
            EventBus.getDefault().post(new MessageEvent("订单支付成功"));
            finish();

            Bundle bundle = new Bundle();
            if (homeSuperGod != null) {
                bundle.putString("name", homeSuperGod.getNickName());
                bundle.putString("userID", homeSuperGod.getUserId());
                bundle.putString("imgurl", homeSuperGod.getIconUrl());
            } else {
                bundle.putString("name", pipeiBean.getNickName());
                bundle.putString("userID", pipeiBean.getUserId());
                bundle.putString("imgurl", pipeiBean.getIconUrl());
            }
            UIHelper.startActivity(getThis(), LiaotianActivity.class, bundle);
        }
        if ("orderInfo".equals(code)) {
            orderDetailBean = (OrderDetailBean) bean.getData();
            if (orderDetailBean != null) {
                // The server's number replaces the intent's amount, so later discounts are
                // computed from it.
                moneyNumber = orderDetailBean.getNumber();
                moneyNumber_tv.setText(orderDetailBean.getNumber() + "币");
                moneyNumber_tv2.setText(orderDetailBean.getNumber() + "币");
                moneyNumber3_tv.setText(orderDetailBean.getNumber() + "币");

                String str = "";
                // Builds a comma-separated summary: a type label, then the game and either the
                // level range (type 0) or the service count with a unit (types 1 and 2).
                // serviceType "1" gives 局 and anything else 小时; for example, type 1, game G, count
                // 3 and serviceType "1" give 技术,G,3局. Types 3 and 4 get the label only, and any
                // other type leaves the text empty.
                switch (orderDetailBean.getType()) {
                    case 0:
                        str = "上分";
                        str += "," + orderDetailBean.getGameName();
                        str += "," + orderDetailBean.getCurrentGameLevelName() + "-" + orderDetailBean.getTargetGameLevelName();
                        break;
                    case 1:
                        str = "技术";
                        str += "," + orderDetailBean.getGameName();
                        str += "," + orderDetailBean.getServiceCount() + ("1".equals(orderDetailBean.getServiceType()) ? "局" : "小时");
                        break;
                    case 2:
                        str = "娱乐";
                        str += "," + orderDetailBean.getGameName();
                        str += "," + orderDetailBean.getServiceCount() + ("1".equals(orderDetailBean.getServiceType()) ? "局" : "小时");
                        break;
                    case 3:
                        str = "充值";
                        break;
                    case 4:
                        str = "招聘";
                        break;

                }
                info_tv.setText(str);

                // Coupons are requested only once details are known, because the query needs the
                // order type and the game id matched from the game name.
                getData(orderDetailBean.getType(), UIHelper.getYouxi(orderDetailBean.getGameName()).getGameId());
            }
        }
    }

    @OnClick({R.id.youhuijuan_ll, R.id.back, R.id.submit_tv})
    public void onClick(View view) {
        if (UIHelper.isSingle(500))
            return;
        switch (view.getId()) {
            case R.id.youhuijuan_ll:
                if (list.size() > 0) {
                    showYouhuijuanDialog();
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.submit_tv:
                // The direct branch sends orderId plus the chosen coupon id when check is not -1.
                // The other branch sends orderId, type 0 and the matched user's id to
                // confirmOrder.
                if (homeSuperGod != null) {
                    Map map = new HashMap();
                    map.put("orderId", orderId);
                    if (check != -1) {
                        map.put("couponsId", list.get(check).getId());
                    }
                    mPresenter.orderPay(map);
                } else {
                    Map map = new HashMap();
                    map.put("orderId", orderId);
                    map.put("type", 0);
                    map.put("userId", pipeiBean.getUserId());
                    mPresenter.confirmOrder(map);
                }
                break;
        }
    }

    /**
     * Index of the chosen coupon in list, or -1 for none; it is set only by the dialog's confirm
     * button.
     */
    int check = -1;

    /**
     * Shows a bottom dialog listing the coupons with the current choice preselected. Nothing
     * changes until confirm is pressed; either cancel control just dismisses it.
     */
    Dialog showYouhuijuanDialog() {
        View views = LayoutInflater.from(getThis()).inflate(R.layout.dialog_youhuijuan, null);
        Dialog dialog = UIHelper.getDialog(getThis(), views, Gravity.BOTTOM);

        TextView confirm_tv = views.findViewById(R.id.confirm_tv);
        View cancle_tv = views.findViewById(R.id.cancle_tv);
        View cancle_iv = views.findViewById(R.id.cancle_iv);
        RecyclerView recyclerView = views.findViewById(R.id.recyclerView);
        YouhuijuanChoiceAdapter adapter = new YouhuijuanChoiceAdapter(OrderZhifuActivity.this, list);
        adapter.setCheck(check);
        adapter.setDanwei("币");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getThis(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Having no selection restores the count label, the grey colour and the
                // undiscounted amounts.
                if (adapter.getCheck() == -1) {
                    check = -1;
                    youhuijuan_tv.setText(list.size() + "张可用");
                    moneyNumber_tv2.setText(moneyNumber + "币");
                    moneyNumber3_tv.setText(moneyNumber + "币");
                    youhuijuan_tv.setTextColor(0xff999999);
                } else {
                    check = adapter.getCheck();
                    // discountAmount is divided by 100, and an empty value counts as 0. For
                    // example, discountAmount 500 with moneyNumber 30 gives a discount of 5.0 and
                    // a remainder of 25.0.
                    double doub = Double.parseDouble(MyStringUtil.isEmptyTo0(list.get(check).getDiscountAmount())) / 100;
                    youhuijuan_tv.setText("-" + MyStringUtil.toDecimalNum(doub, 2).replace(".00", "") + "币");
                    youhuijuan_tv.setTextColor(0xfff96857);

                    double doub2 = Double.parseDouble(MyStringUtil.isEmptyTo0(moneyNumber)) - doub;
                    // A discount larger than the amount shows 0 instead of a negative price. Only
                    // the labels change; moneyNumber keeps the undiscounted amount.
                    moneyNumber_tv2.setText((doub2 < 0 ? 0 : MyStringUtil.toDecimalNum(doub2, 2).replace(".00", "")) + "币");
                    moneyNumber3_tv.setText((doub2 < 0 ? 0 : MyStringUtil.toDecimalNum(doub2, 2).replace(".00", "")) + "币");
                }
                dialog.dismiss();
            }
        });
        cancle_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(views);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}
