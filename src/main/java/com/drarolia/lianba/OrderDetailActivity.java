/*
 * Shows one order's details and offers the actions allowed for its state, with the labels and
 * actions depending on the boolean "info" extra. initView reads orderId and info from the
 * launching intent and asks the presenter for the order. onSuccess with flag "orderInfo" stores
 * the result in orderDetailBean and calls initData, which fills the texts, avatar, prices and
 * per-state buttons. The action methods send requests through the presenter; the success flags for
 * those requests call refresh, which reloads the order and posts a MessageEvent to EventBus
 * subscribers. Each action method returns early while orderDetailBean is null.
 */
package com.drarolia.lianba;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.MessageEvent;
import com.drarolia.lianba.bean.OrderDetailBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {

    /**
     * Read once from the intent and sent with every orderInfo request, including each refresh.
     */
    String orderId;
    /**
     * Chooses which party's name and avatar are shown, which button labels and handlers initData
     * sets, and which request zhunbei sends; false when the extra is absent.
     */
    boolean info;
    /**
     * Null until the first orderInfo success with non-null data, then replaced by each reload.
     */
    OrderDetailBean orderDetailBean;
    /**
     * Shared by the three confirmation flows; each confirm handler dismisses through this field,
     * which holds whichever dialog was assigned last.
     */
    Dialog dialog;


    @BindView(R.id.order_no_tv)
    TextView order_no_tv;
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.nickname_tv)
    TextView nickname_tv;
    @BindView(R.id.createTime_tv)
    TextView createTime_tv;
    @BindView(R.id.info_tv)
    TextView info_tv;
    @BindView(R.id.currentGameLevelName_tv)
    TextView currentGameLevelName_tv;
    @BindView(R.id.targetGameLevelName_tv)
    TextView targetGameLevelName_tv;
    @BindView(R.id.servicePrice_tv)
    TextView servicePrice_tv;
    @BindView(R.id.serviceCount_tv)
    TextView serviceCount_tv;
    @BindView(R.id.gameName_tv)
    TextView gameName_tv;
    @BindView(R.id.gameAreaName_tv)
    TextView gameAreaName_tv;
    @BindView(R.id.iconUrl_iv)
    ImageView iconUrl_iv;
    /**
     * Circle-crop avatar options; initData adds the head_icon placeholder and error image before
     * each load.
     */
    RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());

    /**
     * go_tv, tuikuan_tv and kefu_tv are the action buttons; initData reuses them with different
     * labels and listeners per state rather than having one button per action.
     */
    @BindView(R.id.go_tv)
    TextView go_tv;
    /**
     * Hidden in the completed and terminal states; initData never shows it again, so after a
     * reload it keeps whatever visibility it last had.
     */
    @BindView(R.id.bottom_ll)
    View bottom_ll;
    @BindView(R.id.tuikuan_tv)
    TextView tuikuan_tv;
    @BindView(R.id.kefu_tv)
    TextView kefu_tv;
    @BindView(R.id.state_tv)
    TextView state_tv;


    /**
     * Total amount; overwritten with number plus discount when the order has coupons.
     */
    @BindView(R.id.moneyNumber_tv)
    TextView moneyNumber_tv;

    /**
     * Shown only when the order has coupons.
     */
    @BindView(R.id.youhuijuan_ll)
    View youhuijuan_ll;
    @BindView(R.id.youhuijuan_tv)
    TextView youhuijuan_tv;

    @BindView(R.id.moneyNumber_tv2)
    TextView moneyNumber_tv2;
    @BindView(R.id.moneyNumber_ll2)
    View moneyNumber_ll2;


    @BindView(R.id.moneyNumber_tv3)
    TextView moneyNumber_tv3;
    /**
     * Shown for state 9 and for state 8 when info is false; initData never hides it again.
     */
    @BindView(R.id.moneyNumber_ll3)
    View moneyNumber_ll3;


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView() {
        // Must bind before any view field is touched, including by later presenter callbacks.
        ButterKnife.bind(this);

        mPresenter = new MainPresenter();
        // Attaching here routes the presenter's results to this activity's showLoading, onSuccess,
        // onFail, onError and goLogin.
        mPresenter.attachView(this);

        orderId = getIntent().getStringExtra("orderId");
        info = getIntent().getBooleanExtra("info", false);


        Map<String, Object> params = new HashMap<>(16);
        params.put("orderId", orderId);
        // The answer arrives in onSuccess with flag "orderInfo", or in onFail, onError or goLogin.
        mPresenter.orderInfo(params);


    }


    @Override
    public void showLoading() {
        // Skips show when the dialog is already visible, so overlapping requests don't stack show
        // calls.
        if (!getProgressDialog(this).isShowing()) {
            getProgressDialog(this).show();
        }
    }

    @Override
    public void hideLoading() {
        getProgressDialog(this).dismiss();
    }

    @Override
    public void onError(String code) {
        // The code argument is ignored; every error gives the same network toast.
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
    public void onSuccess(BaseObjectBean result, String flag) {
        // The flag names the request that finished; null data from orderInfo leaves the screen as
        // it was.
        if ("orderInfo".equals(flag)) {
            orderDetailBean = (OrderDetailBean) result.getData();
            if (orderDetailBean != null) {
                initData();
            }

        }
        // These four flags all reload the order, so the screen is redrawn from server state rather
        // than patched locally.
        if ("startValid".equals(flag)) {
            refresh();

        }
        if ("orderEnd".equals(flag)) {
            refresh();

        }
        if ("orderStart".equals(flag)) {
            refresh();

        }
        if ("accept_in_service_order_cancel".equals(flag)) {
            refresh();

        }

    }


    void refresh() {
        // Posting to a view's queue runs the reload on the UI thread after the current callback
        // returns.
        order_no_tv.post(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params2 = new HashMap<>(16);
                params2.put("orderId", orderId);
                mPresenter.orderInfo(params2);

                // Lets EventBus subscribers know the order changed; the message text is the only
                // payload.
                EventBus.getDefault().post(new MessageEvent("订单刷新"));

            }
        });
    }

    /**
     * Expects orderDetailBean to be non-null, which onSuccess checks before calling. It only sets
     * texts, visibility and listeners for the current type and state; it never resets views
     * another state changed.
     */
    void initData() {

        options.placeholder(R.mipmap.head_icon)
                .error(R.mipmap.head_icon);

        // info true shows nickname and iconUrl, false shows anickname and aiconUrl; goutong uses
        // the same pairing to pick the chat partner.
        if (info) {
            Glide.with(getThis()).load(orderDetailBean.getIconUrl()).apply(options).into(iconUrl_iv);
            nickname_tv.setText(MyStringUtil.isEmptyToStr(orderDetailBean.getNickname()));
        } else {
            Glide.with(getThis()).load(orderDetailBean.getAiconUrl()).apply(options).into(iconUrl_iv);
            nickname_tv.setText(MyStringUtil.isEmptyToStr(orderDetailBean.getAnickname()));
        }

        order_no_tv.setText(orderDetailBean.getOrderNO());
        createTime_tv.setText(MyStringUtil.toCalendar(orderDetailBean.getCreateTime(), "yyyy-MM-dd HH:mm"));

        // The same number goes into three amount rows; the coupon block later may replace the
        // first one.
        moneyNumber_tv.setText(MyStringUtil.isEmptyTo0(orderDetailBean.getNumber()) + "币");
        moneyNumber_tv2.setText(MyStringUtil.isEmptyTo0(orderDetailBean.getNumber()) + "币");
        moneyNumber_tv3.setText(MyStringUtil.isEmptyTo0(orderDetailBean.getNumber()) + "币");

        String infoText = "";
        // For type 0 the two price and count views are reused to show current and target rank,
        // giving info like "上分,game,current-target". Types 1 and 2 show a price and a count.
        switch (orderDetailBean.getType()) {
            case 0:
                type_tv.setText("上分");
                currentGameLevelName_tv.setText("当前段位：");
                targetGameLevelName_tv.setText("目标段位：");

                servicePrice_tv.setText(orderDetailBean.getCurrentGameLevelName());
                serviceCount_tv.setText(orderDetailBean.getTargetGameLevelName());

                infoText = "上分" + "," + orderDetailBean.getGameName();
                infoText += "," + orderDetailBean.getCurrentGameLevelName() + "-" + orderDetailBean.getTargetGameLevelName();
                break;
            case 1:
                // Three listed game names are priced per round (币/局) and all others per hour; a
                // price of 30 shows "30币/局" or "30币/小时".
                if (orderDetailBean.getGameName().equals("王者荣耀") || orderDetailBean.getGameName().equals("英雄联盟")|| orderDetailBean.getGameName().equals("LOL手游")) {
                    servicePrice_tv.setText(orderDetailBean.getServicePrice() + "币/局");
                } else {
                    servicePrice_tv.setText(orderDetailBean.getServicePrice() + "币/小时");
                }
                serviceCount_tv.setText(orderDetailBean.getServiceCount());
                type_tv.setText("技术");

                infoText = "技术" + "," + orderDetailBean.getGameName();
                break;
            case 2:
                if (orderDetailBean.getGameName().equals("王者荣耀") || orderDetailBean.getGameName().equals("英雄联盟")|| orderDetailBean.getGameName().equals("LOL手游")) {
                    servicePrice_tv.setText(orderDetailBean.getServicePrice() + "币/局");
                } else {
                    servicePrice_tv.setText(orderDetailBean.getServicePrice() + "币/小时");
                }
                serviceCount_tv.setText(orderDetailBean.getServiceCount());
                type_tv.setText("娱乐");

                infoText = "娱乐" + "," + orderDetailBean.getGameName();
                break;
            // Types 3 and 4 set only the type label and info text; the price and count views keep
            // the text they already had.
            case 3:
                type_tv.setText("充值");

                infoText = "充值";
                break;
            case 4:
                type_tv.setText("招聘");

                infoText = "招聘";
                break;
            // An unknown type leaves type_tv as it was and clears info_tv with the empty infoText.
            default:
                break;
        }
        info_tv.setText(infoText);

        gameName_tv.setText(orderDetailBean.getGameName());
        gameAreaName_tv.setText(orderDetailBean.getGameAreaName());


        // Each state code from 4 to 11 gets its own label, button visibility and listeners; any
        // other value hides the state label and every button.
        switch (orderDetailBean.getState()) {
            // Waiting for preparation: both sides get go_tv wired to zhunbei, which branches on
            // info itself; the second button is chat for info true and refund otherwise.
            case 4:
                UIHelper.hideViews(kefu_tv);
                UIHelper.showViews(tuikuan_tv, go_tv);
                if (info) {
                    tuikuan_tv.setText("沟通");
                    go_tv.setText("发起准备");
                    tuikuan_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            goutong();
                        }
                    });


                } else {
                    tuikuan_tv.setText("退款");
                    go_tv.setText("响应准备");
                    tuikuan_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            tuikuan();
                        }
                    });
                }


                go_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        zhunbei();
                    }
                });

                UIHelper.showViews(state_tv);
                state_tv.setText("待准备");

                break;
            // In service: info true ends early through tiqianjieshu2 (orderStart with type 1);
            // info false ends through tiqianjieshu (orderEnd) and can ask for a refund.
            case 5:
                UIHelper.hideViews(kefu_tv);
                UIHelper.showViews(tuikuan_tv, go_tv);
                if (info) {
                    tuikuan_tv.setText("沟通");
                    go_tv.setText("提前结束");
                    tuikuan_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            goutong();
                        }
                    });

                    go_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            tiqianjieshu2();
                        }
                    });
                } else {
                    tuikuan_tv.setText("退款");
                    go_tv.setText("提前结束");
                    tuikuan_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            tuikuan();
                        }
                    });

                    go_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            tiqianjieshu();
                        }
                    });
                }
                UIHelper.showViews(state_tv);
                state_tv.setText("服务中");

                break;
            // Completed: both branches hide go_tv and the bottom bar; the info-false branch still
            // gives the hidden go_tv a label and a listener.
            case 6:
                UIHelper.hideViews(tuikuan_tv, kefu_tv);
                if (info) {
                    UIHelper.hideViews(go_tv, bottom_ll);
                } else {
                    UIHelper.hideViews(go_tv, bottom_ll);
                    go_tv.setText("再来一单");

                    go_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            zailaiyidan();
                        }
                    });
                }

                UIHelper.showViews(state_tv);
                state_tv.setText("已完成");

                break;
            // Awaiting review: for info false go_tv is shown and then hidden at once, leaving only
            // tuikuan_tv as "去评价", which opens qupingjia.
            case 7:
                UIHelper.hideViews(kefu_tv);
                if (info) {
                    UIHelper.hideViews(tuikuan_tv, go_tv, bottom_ll);
                } else {
                    UIHelper.showViews(tuikuan_tv, go_tv);
                    UIHelper.hideViews(go_tv);
                    tuikuan_tv.setText("去评价");
                    go_tv.setText("再来一单");
                    go_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            zailaiyidan();
                        }
                    });
                    tuikuan_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            qupingjia();
                        }
                    });
                }

                UIHelper.showViews(state_tv);
                state_tv.setText("待评价");


                break;
            // Refunding: info true gets customer service, confirm refund and chat; info false gets
            // only go_tv as customer service plus the third amount row, and the hidden tuikuan_tv
            // is given a review listener.
            case 8:
                if (info) {
                    UIHelper.showViews(kefu_tv, tuikuan_tv, go_tv);
                    kefu_tv.setText("客服介入");
                    tuikuan_tv.setText("确认退款");
                    go_tv.setText("沟通");
                    kefu_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            kefu();
                        }
                    });
                    tuikuan_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            querentuikuan();
                        }
                    });

                    go_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            goutong();
                        }
                    });
                } else {
                    UIHelper.showViews(go_tv);
                    UIHelper.hideViews(kefu_tv, tuikuan_tv);
                    UIHelper.showViews(moneyNumber_ll3);
                    go_tv.setText("客服介入");
                    go_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            kefu();
                        }
                    });
                    tuikuan_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            qupingjia();
                        }
                    });
                }


                UIHelper.showViews(state_tv);
                state_tv.setText("退款中");

                break;
            // Refunded, cancelled and reviewed are end states: every button and the bottom bar are
            // hidden and only the label remains.
            case 9:
                UIHelper.showViews(moneyNumber_ll3);
                UIHelper.showViews(state_tv);
                UIHelper.hideViews(kefu_tv, tuikuan_tv, go_tv, bottom_ll);
                state_tv.setText("已退款");


                break;
            case 10:
                UIHelper.showViews(state_tv);
                UIHelper.hideViews(kefu_tv, tuikuan_tv, go_tv, bottom_ll);
                state_tv.setText("已取消");

                break;
            case 11:
                UIHelper.showViews(state_tv);
                UIHelper.hideViews(kefu_tv, tuikuan_tv, go_tv, bottom_ll);
                state_tv.setText("已评价");

                break;
            default:
                UIHelper.hideViews(state_tv);
                UIHelper.hideViews(kefu_tv, tuikuan_tv, go_tv, bottom_ll);

                break;
        }

        // Coupon amounts are divided by 100: a discountAmount of 500 gives 5.0 before toDecimalNum
        // formats it with 2. The total row then shows number plus discountNumber, so 20 and 5 give
        // 25, replacing the value set earlier.
        if (orderDetailBean.getCoupons() != null) {
            UIHelper.showViews(youhuijuan_ll);
            String discountAmount = MyStringUtil.toDecimalNum(Double.parseDouble(MyStringUtil.isEmptyTo0(orderDetailBean.getCoupons().getDiscountAmount())) / 100, 2);
            youhuijuan_tv.setText(orderDetailBean.getCoupons().getName() + "-" + discountAmount + "币");
            String realTotalNumber = MyStringUtil.toDecimalNum(Double.parseDouble(MyStringUtil.isEmptyTo0(orderDetailBean.getNumber()))
                    + Double.parseDouble(MyStringUtil.isEmptyTo0(orderDetailBean.getDiscountNumber())), 2);
            moneyNumber_tv.setText(realTotalNumber + "币");

        }


    }


    /**
     * Returns early when UIHelper.isSingle(500) reports true, before any case runs.
     */
    @OnClick({R.id.back,R.id.copy_tv,R.id.copy_iv,R.id.tuikuan_tv})
    public void onClick(View v) {
        if (UIHelper.isSingle(500)){return;}
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.copy_iv:
            case R.id.copy_tv:
                // Copies the displayed order number (orderNO), not the orderId used in requests.
                UIHelper.copeText(getThis(), order_no_tv.getText().toString());
                UIHelper.toastMessage(getThis(), "订单号已复制");
                break;
            // Only runs until initData gives tuikuan_tv its own listener, since a view holds one
            // click listener; states 4, 5, 7 and 8 replace it.
            case R.id.tuikuan_tv:

                // This confirmation only closes the dialog and the screen; it sends no request.
                dialog = UIHelper.confirmDialog(getThis(), false, "是否确认退款?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();



                        finish();
                    }
                });

                break;


        }
    }

    /**
     * Reached from states 4 and 5 when info is false. After confirmation, state 4 uses the
     * preparation-stage cancel and every other state the in-service cancel.
     */
    public void tuikuan() {
        if (orderDetailBean==null){return;}

        dialog = UIHelper.confirmDialog(getThis(), false, "是否确认退款?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Map<String, Object> params = new HashMap<>(16);
                params.put("orderId", orderDetailBean.getOrderId());

                // state 4: waiting for preparation
                if (orderDetailBean.getState() == 4) {

                    mPresenter.in_prepare_order_cancel(params);

                } else {

                    mPresenter.in_service_order_cancel(params);

                }
            }
        });

    }

    /**
     * Always sends type 0. When info is false it adds state 1 and calls startValid; otherwise it
     * calls orderStart. Both success flags trigger refresh.
     */
    public void zhunbei() {
        if (orderDetailBean==null){return;}
        Map<String, Object> params = new HashMap<>(16);
        params.put("orderId", orderDetailBean.getOrderId());
        params.put("type", 0);

        if (!info) {

            params.put("state", 1);

            mPresenter.startValid(params);

        } else {

            mPresenter.orderStart(params);

        }
    }

    /**
     * Opens the chat screen with the other party's name, id and avatar: the user's fields when
     * info is true, the accepting side's fields otherwise.
     */
    public void goutong() {
        if (orderDetailBean==null){return;}

        Bundle bundle = new Bundle();
        if (info) {

            bundle.putString("name", orderDetailBean.getNickname());
            bundle.putString("userID", orderDetailBean.getUserId());
            bundle.putString("imgurl", orderDetailBean.getIconUrl());

        } else {

            bundle.putString("name", orderDetailBean.getAnickname());
            bundle.putString("userID", orderDetailBean.getAcceptUserId());
            bundle.putString("imgurl", orderDetailBean.getAiconUrl());

        }
        UIHelper.startActivity(getThis(), LiaotianActivity.class, bundle);

    }

    public void tiqianjieshu() {
        if (orderDetailBean==null){return;}

        // Only info false sends orderEnd; that matches the only place this method is wired, the
        // info-false branch of state 5.
        if (!info) {
            Map<String, Object> params = new HashMap<>(16);
            params.put("orderId", orderDetailBean.getOrderId());
            mPresenter.orderEnd(params);
        }

    }

    /**
     * Same orderStart call as the info branch of zhunbei, but type 1 rather than 0 marks the early
     * end.
     */
    public void tiqianjieshu2() {
        if (orderDetailBean==null){return;}

        Map<String, Object> params = new HashMap<>(16);
        params.put("orderId", orderDetailBean.getOrderId());
        params.put("type", 1);
        mPresenter.orderStart(params);
    }

    /**
     * Only shows a toast; no new order is created.
     */
    public void zailaiyidan() {
        if (orderDetailBean==null){return;}

        UIHelper.toastMessage(getThis(), "再来一单");
    }

    public void qupingjia() {
        if (orderDetailBean==null){return;}

        Bundle bundle = new Bundle();
        // The review screen gets the whole order as a Serializable under "orderDetailBean".
        bundle.putSerializable("orderDetailBean", orderDetailBean);
        UIHelper.startActivity(getThis(), PingjiaActivity.class, bundle);
    }

    public void kefu() {
        if (orderDetailBean==null){return;}

        UIHelper.getUIhelper().toKefuActivity(getThis());
    }

    /**
     * Offered only in state 8 with info true; its success flag "accept_in_service_order_cancel"
     * reloads the order.
     */
    public void querentuikuan() {
        if (orderDetailBean==null){return;}

        dialog = UIHelper.confirmDialog(getThis(), false, "是否确认退款?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Map<String, Object> params = new HashMap<>(16);
                params.put("orderId", orderDetailBean.getOrderId());

                mPresenter.accept_in_service_order_cancel(params);

            }
        });

    }


}
