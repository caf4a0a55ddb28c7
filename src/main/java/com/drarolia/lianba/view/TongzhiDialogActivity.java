/*
 * Dialog-styled activity that shows a notification built from intent extras and, on confirm or
 * cancel, sends the matching request through MainPresenter. initView must run first: it binds the
 * views, attaches the presenter and reads the extras. These include the TongZhiBean, whose extra
 * map holds a "type" code and a JSON "data" string. The button handlers parse that data into an
 * IdBean, build a parameter map, call the presenter and record in the type field which button
 * started the request. Every presenter callback except showLoading and goLogin closes the
 * activity, so a request ends the dialog whether it succeeds or fails.
 */
package com.drarolia.lianba.view;

import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.R;
import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.IdBean;
import com.drarolia.lianba.bean.TongZhiBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class TongzhiDialogActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.tv_update_title)
    TextView title_tv;
    @BindView(R.id.tv_update_content)
    TextView content_tv;
    @BindView(R.id.tv_update_content2)
    TextView tv_update_content2;
    @BindView(R.id.btn_update_cancel)
    TextView cancle_tv;
    @BindView(R.id.btn_update_sure)
    TextView confirm_tv;
    @BindView(R.id.line)
    View line;
    String title;
    String content;
    String content2;
    String cancle;
    String confirm;
    boolean isTips;
    /**
     * Null when the intent carries no TongZhiBean; both button handlers then return at once and
     * the dialog stays open.
     */
    TongZhiBean tongZhiBean;
    /**
     * Set before a request is sent so that onSuccess can tell which button produced the result. It
     * stays 0 until a handler gets past its null checks.
     */
    int type;//1确认，2取消

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);

        content2 = getIntent().getStringExtra("content2");
        title = getIntent().getStringExtra("title");
        cancle = getIntent().getStringExtra("cancle");
        confirm = getIntent().getStringExtra("confirm");
        content = getIntent().getStringExtra("content");
        // When true, the cancel button and its divider are hidden.
        isTips = getIntent().getBooleanExtra("isTips", false);
        tongZhiBean = (TongZhiBean) getIntent().getSerializableExtra("TongZhiBean");
        // content2 is made visible and filled only when present; otherwise that view keeps the
        // state given by the layout.
        if (!MyStringUtil.isEmpty(content2)) {
            UIHelper.showViews(tv_update_content2);
            tv_update_content2.setText(content2);
        }
        if (!MyStringUtil.isEmpty(title)) {
            title_tv.setText(title);
            // The literal title "hidden" hides the title view instead of showing that word.
            if (title.equals("hidden")) {
                UIHelper.hideViews(title_tv);
            }
        }
        if (!MyStringUtil.isEmpty(cancle)) {
            cancle_tv.setText(cancle);
        }
        if (!MyStringUtil.isEmpty(confirm)) {
            confirm_tv.setText(confirm);
        }
        if (!MyStringUtil.isEmpty(content)) {
            // content is rendered as HTML, so tags in the extra become formatting.
            content_tv.setText(Html.fromHtml(content));
        }
        if (isTips) {
            UIHelper.hideViews(cancle_tv, line);
        }
        // A colour of 0 is fully transparent, so only the dialog layout is drawn over the screen
        // behind it.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void showLoading() {
        if (!getProgressDialog(this).isShowing()) {
            getProgressDialog(this).show();
        }
    }

    @Override
    public void hideLoading() {
        // Ending a request closes this activity as well as the progress dialog.
        finish();
        getProgressDialog(this).dismiss();
    }


    @Override
    public void onError(String error) {
        finish();
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }

    @Override
    public void onFail(String error) {
        finish();
        UIHelper.toastMessage(getThis(), error);
    }

    @Override
    public void goLogin() {
        gogoLogin();
    }


    @Override
    public void onSuccess(BaseObjectBean baseObjectBean, String tag) {

        finish();

        // Only an accepted invite gets a toast. A declined invite, where type is 2, and every
        // other request tag just close the dialog.
        if ("handle_invite".equals(tag)) {
            if (type == 1) {
                UIHelper.toastMessage(getThis(), "加入公会成功");
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_tongzhi;
    }

    @OnClick({R.id.btn_update_cancel, R.id.btn_update_sure})
    public void onClick(View view) {
        // The click is ignored when UIHelper.isSingle(500) returns true; the binding class's
        // DebouncingOnClickListener also filters clicks before they reach this method.
        if (UIHelper.isSingle(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_update_cancel:
                cancle();
                break;
            case R.id.btn_update_sure:
                confirm();
                break;
        }
    }

    /**
     * Handles the cancel button by the notification's type code. "2" declines the invite with
     * status 2, "5" and "10" just close the dialog, and "11" and "12" send startValid with state 0
     * and type 1 or 0 respectively. Any other code does nothing and the dialog stays open. The
     * extra map must hold a String under "type", since a null value makes the switch throw
     * NullPointerException.
     */
    void cancle() {
        if (tongZhiBean == null) {
            return;
        }
        if (tongZhiBean.getExtraMap() == null) {
            return;
        }
        // This assigns the field. From the next line on, type inside this method refers to the
        // local String that shadows it.
        type = 2;
        String type = (String) tongZhiBean.getExtraMap().get("type");
        switch (type) {
            case "2":
                String info = (String) tongZhiBean.getExtraMap().get("data");
                // Empty or missing data skips the request and the dialog stays open. Otherwise
                // data must be JSON that Gson can map to an IdBean.
                if (MyStringUtil.isNotEmpty(info)) {
                    IdBean idBean = new Gson().fromJson(info, IdBean.class);
                    if (idBean != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("guildId", idBean.getId());
                        map.put("status", 2);
                        mPresenter.handle_invite(map);
                    }
                }
                break;
            case "5":
                finish();
                break;
            case "10":
                finish();
                break;
            case "11":
                String order2 = (String) tongZhiBean.getExtraMap().get("data");
                if (MyStringUtil.isNotEmpty(order2)) {
                    IdBean idBean = new Gson().fromJson(order2, IdBean.class);
                    if (idBean != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("orderId", idBean.getId());
                        map.put("type", 1);
                        map.put("state", 0);
                        mPresenter.startValid(map);
                    }
                }
                break;
            case "12":
                String order3 = (String) tongZhiBean.getExtraMap().get("data");
                if (MyStringUtil.isNotEmpty(order3)) {
                    IdBean idBean = new Gson().fromJson(order3, IdBean.class);
                    if (idBean != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("orderId", idBean.getId());
                        map.put("type", 0);
                        map.put("state", 0);
                        mPresenter.startValid(map);
                    }
                }
                break;
        }
    }

    /**
     * Handles the confirm button. "2" accepts the invite with status 1, "5" calls orderStart with
     * type 0, "10" calls accept_in_service_order_cancel, and "11" and "12" send startValid with
     * state 1 and type 1 or 0 respectively. Each path needs a non-empty "data" JSON string;
     * without one no request is sent and the dialog stays open.
     */
    void confirm() {

        if (tongZhiBean == null) {
            return;
        }
        if (tongZhiBean.getExtraMap() == null) {
            return;
        }
        // This assigns the field, as in cancle; the local declared on the next line shadows it.
        type = 1;
        String type = (String) tongZhiBean.getExtraMap().get("type");
        switch (type) {
            case "2":
                String info = (String) tongZhiBean.getExtraMap().get("data");
                if (MyStringUtil.isNotEmpty(info)) {
                    IdBean idBean = new Gson().fromJson(info, IdBean.class);
                    if (idBean != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("guildId", idBean.getId());
                        map.put("status", 1);
                        mPresenter.handle_invite(map);
                    }
                }
                break;
            case "5":
                String order = (String) tongZhiBean.getExtraMap().get("data");
                if (MyStringUtil.isNotEmpty(order)) {
                    IdBean idBean = new Gson().fromJson(order, IdBean.class);
                    if (idBean != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("orderId", idBean.getId());
                        map.put("type", 0);
                        mPresenter.orderStart(map);
                    }
                }
                break;
            case "10":
                String order2 = (String) tongZhiBean.getExtraMap().get("data");
                if (MyStringUtil.isNotEmpty(order2)) {
                    IdBean idBean = new Gson().fromJson(order2, IdBean.class);
                    if (idBean != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("orderId", idBean.getId());
                        mPresenter.accept_in_service_order_cancel(map);
                    }
                }
                break;
            case "11":
                String order3 = (String) tongZhiBean.getExtraMap().get("data");
                if (MyStringUtil.isNotEmpty(order3)) {
                    IdBean idBean = new Gson().fromJson(order3, IdBean.class);
                    if (idBean != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("orderId", idBean.getId());
                        map.put("type", 1);
                        map.put("state", 1);
                        mPresenter.startValid(map);
                    }
                }
                break;
            case "12":
                String order4 = (String) tongZhiBean.getExtraMap().get("data");
                if (MyStringUtil.isNotEmpty(order4)) {
                    IdBean idBean = new Gson().fromJson(order4, IdBean.class);
                    if (idBean != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("orderId", idBean.getId());
                        map.put("type", 0);
                        map.put("state", 1);
                        mPresenter.startValid(map);
                    }
                }
                break;
        }
    }

    /**
     * Sends an order request chosen from the content text rather than from the type code. If
     * content contains "请求开始服务" the map gets type 0, and if it contains "请求结束服务" it gets type 1;
     * when both appear, the later put wins. In either case state 1 is added and startValid is
     * called; otherwise orderStart is called with type 0. content must be non-null here, because
     * contains is called on it.
     */
    void zhunbei() {
        if (tongZhiBean == null) {
            return;
        }
        if (tongZhiBean.getExtraMap() == null) {
            return;
        }
        String info = (String) tongZhiBean.getExtraMap().get("data");
        if (MyStringUtil.isNotEmpty(info)) {
            IdBean idBean = new Gson().fromJson(info, IdBean.class);
            if (idBean != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("orderId", idBean.getId());
                if (content.contains("请求开始服务") || content.contains("请求结束服务")) {
                    if (content.contains("请求开始服务")) {
                        map.put("type", 0);
                    }
                    if (content.contains("请求结束服务")) {
                        map.put("type", 1);
                    }
                    map.put("state", 1);
                    mPresenter.startValid(map);

                } else {
                    map.put("type", 0);
                    mPresenter.orderStart(map);
                }
            }
        }
    }
}
