/*
 * Shows an order being rated and sends the rating. initView reads the order from the intent, fills
 * the header and sets up three five-item rating rows and a tag grid, then asks the presenter for
 * the tag list. The presenter answers through onSuccess, keyed by a tag string. The tag response
 * fills the shared list that the grid adapter displays. The evaluate response posts a refresh
 * event and closes the screen. submit reads the checked tags from that same list, plus the three
 * rating selections and the remark, into one request map.
 */
package com.drarolia.lianba;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.adapter.MyRatingCheckAdapter;
import com.drarolia.lianba.adapter.PingjiatypeAdapter;
import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.IdBean;
import com.drarolia.lianba.bean.MessageEvent;
import com.drarolia.lianba.bean.OrderBean;
import com.drarolia.lianba.bean.OrderDetailBean;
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

public class PingjiaActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {
    @BindView(R.id.biaoqian_rv)
    RecyclerView biaoqian_rv;
    @BindView(R.id.fuwu_rv)
    RecyclerView fuwu_rv;
    @BindView(R.id.jishu_rv)
    RecyclerView jishu_rv;
    @BindView(R.id.xiangyin_rv)
    RecyclerView xiangyin_rv;
    @BindView(R.id.jieshao_tv)
    TextView jieshao_tv;
    @BindView(R.id.yijian_et)
    EditText yijian_et;
    @BindView(R.id.nickname_tv)
    TextView nickname_tv;
    @BindView(R.id.iconUrl_iv)
    ImageView iconUrl_iv;
    @BindView(R.id.info_tv)
    TextView info_tv;
    /**
     * Shows the shared list field; onSuccess refills it in place, so this adapter and submit
     * always see the same tag objects.
     */
    PingjiatypeAdapter adapter;
    /**
     * The single source for the header fields and for the orderId in submit, whichever intent
     * extra it came from.
     */
    OrderBean orderBean;
    OrderDetailBean orderDetailBean;
    MyRatingCheckAdapter myRatingCheckAdapter3;
    MyRatingCheckAdapter myRatingCheckAdapter2;
    MyRatingCheckAdapter myRatingCheckAdapter;
    /**
     * Must be the same instance handed to PingjiatypeAdapter; replacing it instead of clearing it
     * would leave the grid showing the old list.
     */
    List<IdBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_pingjia;
    }

    @Override
    public void initView() {
        // Binding has to run before any view field is touched below, or the fields are still null.
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        // The caller passes either an "orderBean" or an "orderDetailBean" extra; the second is
        // used only when the first is absent.
        orderBean = (OrderBean) getIntent().getSerializableExtra("orderBean");
        orderDetailBean = (OrderDetailBean) getIntent().getSerializableExtra("orderDetailBean");
        if (orderBean == null) {
            // Copies just the fields this screen reads into a fresh OrderBean, so the header, the
            // type switch and submit all read one type.
            orderBean = new OrderBean();
            orderBean.setIconUrl(orderDetailBean.getAiconUrl());
            orderBean.setNickname(orderDetailBean.getAnickname());
            orderBean.setCreateTime(orderDetailBean.getCreateTime());
            orderBean.setOrderId(orderDetailBean.getOrderId());
            orderBean.setType(orderDetailBean.getType());
            orderBean.setGameName(orderDetailBean.getGameName());
            orderBean.setCurrentGameLevelName(orderDetailBean.getCurrentGameLevelName());
            orderBean.setTargetGameLevelName(orderDetailBean.getTargetGameLevelName());
            orderBean.setGameAreaName(orderDetailBean.getGameAreaName());
        }
        jishu_rv.setLayoutManager(new LinearLayoutManager(getThis(), LinearLayoutManager.HORIZONTAL, false));
        // Each rating row is built with 5 items and preset to selection 4; submit adds 1, so an
        // untouched row is sent as a score of 5.
        myRatingCheckAdapter = new MyRatingCheckAdapter(5);
        myRatingCheckAdapter.setCheck(4);
        jishu_rv.setAdapter(myRatingCheckAdapter);

        xiangyin_rv.setLayoutManager(new LinearLayoutManager(getThis(), LinearLayoutManager.HORIZONTAL, false));
        myRatingCheckAdapter2 = new MyRatingCheckAdapter(5);
        myRatingCheckAdapter2.setCheck(4);
        xiangyin_rv.setAdapter(myRatingCheckAdapter2);

        fuwu_rv.setLayoutManager(new LinearLayoutManager(getThis(), LinearLayoutManager.HORIZONTAL, false));
        myRatingCheckAdapter3 = new MyRatingCheckAdapter(5);
        myRatingCheckAdapter3.setCheck(4);
        fuwu_rv.setAdapter(myRatingCheckAdapter3);

        // Tags lay out three per row; the grid stays empty until the tag_config_list response
        // arrives.
        biaoqian_rv.setLayoutManager(new GridLayoutManager(getThis(), 3));
        adapter = new PingjiatypeAdapter(list);
        biaoqian_rv.setAdapter(adapter);
        yijian_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against a fixed 99, for example 12 typed characters
                // show "12/99"; this listener only displays the count and does not cut the text.
                jieshao_tv.setText(editable.toString().length() + "/99");
            }
        });
        RequestOptions options = new RequestOptions();
        options = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(getThis())
                .load(orderBean.getIconUrl())
                .apply(options)
                .into(iconUrl_iv);
        // isEmptyToStr keeps a missing nickname from reaching setText as null.
        nickname_tv.setText(MyStringUtil.isEmptyToStr(orderBean.getNickname()));
        String typeStr = "";
        // Builds a comma-joined summary whose parts depend on the order type. Type 0 adds the game
        // and a "current-target" level pair, for example label,GameName,A-B. Types 1 and 2 add
        // game and area. Types 3 and 4 show only the label. Any other type leaves the line empty.
        switch (orderBean.getType()) {
            case 0:
                typeStr = "上分";
                typeStr += "," + orderBean.getGameName();
                typeStr += "," + orderBean.getCurrentGameLevelName() + "-" + orderBean.getTargetGameLevelName();
                break;
            case 1:
                typeStr = "技术";
                typeStr += "," + orderBean.getGameName() + "," + orderBean.getGameAreaName();
                break;
            case 2:
                typeStr = "娱乐";
                typeStr += "," + orderBean.getGameName() + "," + orderBean.getGameAreaName();
                break;
            case 3:
                typeStr = "充值";
                break;
            case 4:
                typeStr = "招聘";
                break;
        }
        info_tv.setText(typeStr);
        // Starts the tag request; the reply comes back asynchronously through onSuccess with tag
        // "tag_config_list".
        mPresenter.tag_config_list();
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
    public void onError(String error) {
        // Shows a fixed network-failure message and ignores the error text it receives, while
        // onFail shows the server's text.
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }

    @Override
    public void onFail(String error) {
        UIHelper.toastMessage(getThis(), error);
    }

    @Override
    public void goLogin() {
        gogoLogin();
    }

    @Override
    public void onSuccess(BaseObjectBean data, String tag) {
        // The same callback serves both requests, so the branch is chosen by the tag string the
        // presenter passes back.
        if ("tag_config_list".equals(tag)) {
            // Unchecked cast: the response payload is assumed to be a list of IdBean. A null
            // payload leaves the current tags untouched.
            List<IdBean> list2 = (List<IdBean>) data.getData();
            if (list2 != null) {
                // Clears and refills in place, then notifies, because the adapter holds this exact
                // list.
                list.clear();
                list.addAll(list2);
                adapter.notifyDataSetChanged();
            }
        }
        if ("orderEvaluate".equals(tag)) {
            // Tells subscribers to refresh their order data before this screen closes.
            EventBus.getDefault().post(new MessageEvent("订单刷新"));
            finish();
        }
    }

    @OnClick({R.id.back, R.id.exit_tv})
    public void onClick(View view) {
        // When UIHelper.isSingle(500) returns true the click is dropped, so neither finish nor
        // submit runs for it.
        if (UIHelper.isSingle(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.exit_tv:
                submit();
                break;
        }
    }

    public void submit() {
        List<Object> tagIds = new ArrayList<>();
        // Collects ids of checked tags in list order. If none are checked, or the tags never
        // loaded, an empty list is sent.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                tagIds.add(list.get(i).getId());
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderBean.getOrderId());
        // Turns each row's selection into a score by adding 1, for example selection 2 becomes 3.
        map.put("techScore", (myRatingCheckAdapter.getCheck() + 1));
        map.put("speedScore", (myRatingCheckAdapter2.getCheck() + 1));
        map.put("serviceScore", (myRatingCheckAdapter3.getCheck() + 1));
        map.put("tagIds", tagIds);
        // Sends the remark text as typed, including an empty string when nothing was entered.
        map.put("remark", yijian_et.getText().toString());
        mPresenter.orderEvaluate(map);
    }
}
