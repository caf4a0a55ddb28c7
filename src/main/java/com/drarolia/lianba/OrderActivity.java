/*
 * Shows a paged list of orders with pull-to-refresh and load-more, switching between two list
 * kinds held in type (1 or 2) and five status tabs held in state (0 to 4). getData sends type,
 * pageIndex, a page size of 10 and state to the presenter's getOrderList. onSuccess appends the
 * returned page and advances pageIndex. Other success tags only call autoRefresh, which runs
 * onRefresh to restart from page 1. Row actions from OrderAdapter call the public order methods,
 * which pick presenter calls or screens by type, and an EventBus message can also force a reload.
 */
package com.drarolia.lianba;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.adapter.OrderAdapter;
import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.MessageEvent;
import com.drarolia.lianba.bean.OrderBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backing list shared by reference with OrderAdapter; it is changed in place (cleared or
     * appended) so the adapter sees changes after notifyDataSetChanged, which is why it must not
     * be reassigned.
     */
    List<OrderBean> list = new ArrayList<>();
    OrderAdapter adapter;

    /**
     * Next page number to request. It is reset to 1 on refresh and incremented only when a
     * non-empty page arrives, so an empty page leaves it unchanged for the next load-more.
     */
    int pageIndex = 1;
    @BindView(R.id.type_view)
    View type_view;
    @BindView(R.id.type_view2)
    View type_view2;
    @BindView(R.id.type_view3)
    View type_view3;
    @BindView(R.id.type_view4)
    View type_view4;
    @BindView(R.id.type_view5)
    View type_view5;
    @BindView(R.id.other_ll)
    View other_ll;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.jiedan_tv)
    TextView jiedan_tv;
    String title;


    /**
     * 1 for the 我的订单 list, 2 for the 我的接单 list. It is sent as the request's type and also decides
     * which user id and which presenter calls the row actions use.
     */
    int type = 1;
    /**
     * Selected status tab, 0 to 4 in the order type_ll through type5_ll; sent as the request's
     * state.
     */
    int state = 0;
    @BindView(R.id.no_data_v)
    public View no_data_v;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        // The empty-state view starts visible until a page with items arrives.
        UIHelper.showViews(no_data_v);
        title = getIntent().getStringExtra("title");

        // other_ll, the toggle between the two lists, is shown only when homeDetailBean exists and
        // its isSuperGod value is not "0" after passing through isEmptyTo0.
        if (MyApp.getInstance().homeDetailBean != null && !"0".equals(MyStringUtil.isEmptyTo0(MyApp.getInstance().homeDetailBean.getIsSuperGod()))) {
            UIHelper.showViews(other_ll);
        } else {
            UIHelper.hideViews(other_ll);
        }

        ClassicsHeader header = new ClassicsHeader(getThis());
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and empties the list before the request, so the new
                // first page replaces the old rows instead of being appended to them.
                pageIndex = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
                if (list.size() > 0) {
                    UIHelper.hideViews(no_data_v);
                } else {
                    UIHelper.showViews(no_data_v);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more keeps the list and requests pageIndex, which onSuccess advanced after
                // the previous page.
                getData();
            }
        });
        // Created here, before the title check below calls setInfo on it; the refresh listener
        // above only touches adapter when it fires later.
        adapter = new OrderAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getThis(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // The launching intent's title picks the starting list: exactly 我的接单 opens type 2 with
        // setInfo(true), and anything else, including a missing title, opens type 1. name_tv shows
        // the current list and jiedan_tv shows the list that other_ll switches to.
        if (MyStringUtil.isNotEmpty(title) && "我的接单".equals(title)) {
            type = 2;
            adapter.setInfo(true);
            name_tv.setText("我的接单");
            jiedan_tv.setText("我的订单");

        } else {
            type = 1;
            adapter.setInfo(false);
            name_tv.setText("我的订单");
            jiedan_tv.setText("我的接单");
        }

        // First load, with type already chosen and state still 0.
        getData();
    }

    /**
     * Builds the request from the current fields, so type, state and pageIndex must be set before
     * calling. The result comes back through onSuccess with tag getOrderList, or through onFail or
     * onError.
     */
    void getData() {
        Map params = new HashMap();
        params.put("type", type);
        params.put("pageNum", pageIndex);
        params.put("pageSize", 10);
        params.put("state", state);
        ((MainPresenter) mPresenter).getOrderList(params);
    }


    @Override
    public void showLoading() {
        // Checks first so that overlapping requests reuse the one dialog already showing.
        if (!getProgressDialog(this).isShowing())
            getProgressDialog(this).show();
    }

    @Override
    public void hideLoading() {
        // Ends both the refresh and the load-more animations, whichever one started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        getProgressDialog(this).dismiss();
    }

    @Override
    public void onError(String msg) {
        // The incoming message is ignored in favour of a fixed network-failure toast.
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
    public void onSuccess(BaseObjectBean object, String tag) {
        // Appends the page. For example, with 10 rows shown and a 10-row page 2 arriving, list
        // grows to 20 and pageIndex moves from 2 to 3.
        if ("getOrderList".equals(tag)) {
            List<OrderBean> list2 = (List<OrderBean>) object.getData();
            if (list2 != null && list2.size() != 0) {
                list.addAll(list2);
                adapter.notifyDataSetChanged();
                pageIndex++;
            }
            if (list.size() > 0) {

                // no_data_v is looked up again here instead of through the bound field; both refer
                // to the same id.
                UIHelper.hideViews(findViewById(R.id.no_data_v));
            } else {
                UIHelper.showViews(findViewById(R.id.no_data_v));
            }
        }
        // Successful order actions reload from the first page. Posting to recyclerView defers
        // autoRefresh until after the current callback has returned.
        if ("startValid".equals(tag)) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.autoRefresh();
                }
            });
        }
        if ("orderEnd".equals(tag)) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.autoRefresh();
                }
            });
        }
        // orderStart also toasts that the request was sent and is awaiting the other side.
        if ("orderStart".equals(tag)) {
            UIHelper.toastMessage(getThis(), "请求已发起，请等待对方回应");
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.autoRefresh();
                }
            });
        }
        if ("accept_in_service_order_cancel".equals(tag)) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.autoRefresh();
                }
            });
        }
    }

    @OnClick({R.id.back, R.id.type2_ll, R.id.other_ll, R.id.type_ll, R.id.type3_ll, R.id.type4_ll, R.id.type5_ll})
    public void onClick(View view) {
        // When UIHelper.isSingle(500) returns true, the click is ignored.
        if (UIHelper.isSingle(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.other_ll:

                // Flips between the two lists by reading the current name_tv text, so the texts
                // set here and in initView must match these literals. autoRefresh then reloads
                // page 1 with the new type and the current state.
                if (name_tv.getText().toString().equals("我的订单")) {
                    type = 2;
                    adapter.setInfo(true);
                    name_tv.setText("我的接单");
                    jiedan_tv.setText("我的订单");
                } else {
                    adapter.setInfo(false);
                    type = 1;
                    name_tv.setText("我的订单");
                    jiedan_tv.setText("我的接单");
                }
                refreshLayout.autoRefresh();
                break;


            // Each tab sets state, reloads, and shows only its own indicator view while the other
            // four are made invisible.
            case R.id.type_ll:
                state = 0;
                refreshLayout.autoRefresh();
                UIHelper.showViews(type_view);
                UIHelper.invisibleViews(type_view2, type_view3, type_view4, type_view5);
                break;
            case R.id.type2_ll:
                state = 1;
                refreshLayout.autoRefresh();
                UIHelper.showViews(type_view2);
                UIHelper.invisibleViews(type_view, type_view3, type_view4, type_view5);
                break;
            case R.id.type3_ll:
                state = 2;
                refreshLayout.autoRefresh();
                UIHelper.showViews(type_view3);
                UIHelper.invisibleViews(type_view2, type_view, type_view4, type_view5);
                break;
            case R.id.type4_ll:
                state = 3;
                refreshLayout.autoRefresh();
                UIHelper.showViews(type_view4);
                UIHelper.invisibleViews(type_view2, type_view3, type_view, type_view5);
                break;
            case R.id.type5_ll:
                state = 4;
                refreshLayout.autoRefresh();
                UIHelper.showViews(type_view5);
                UIHelper.invisibleViews(type_view2, type_view3, type_view4, type_view);
                break;

        }
    }

    /**
     * Holds the confirm dialog so its click listener can dismiss it; tuikuan and querentuikuan
     * both overwrite it.
     */
    Dialog dialog;

    /**
     * Asks for confirmation, then cancels the order: orders with state 4 go to
     * in_prepare_order_cancel, all others go to in_service_order_cancel.
     */
    public void tuikuan(OrderBean orderBean) {
        dialog = UIHelper.confirmDialog(getThis(), false, "是否确认退款?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Map params = new HashMap();
                params.put("orderId", orderBean.getOrderId());

                if (orderBean.getState() == 4) {
                    ((MainPresenter) mPresenter).in_prepare_order_cancel(params);
                } else {
                    ((MainPresenter) mPresenter).in_service_order_cancel(params);
                }


            }
        });

    }

    /**
     * Sends the order id with type 0. In list type 1 it adds state 1 and calls startValid; in type
     * 2 it calls orderStart, whose toast and reload come from onSuccess.
     */
    public void zhunbei(OrderBean orderBean) {
        Map params = new HashMap();
        params.put("orderId", orderBean.getOrderId());
        params.put("type", 0);
        if (type == 1) {
            params.put("state", 1);
            mPresenter.startValid(params);
        } else {
            mPresenter.orderStart(params);
        }
    }

    /**
     * Opens chat with the other party: in type 2 it uses the order's userId, in type 1 its
     * acceptUserId. Name and icon come from the order in both cases.
     */
    public void goutong(OrderBean orderBean) {
        Bundle bundle = new Bundle();
        bundle.putString("name", orderBean.getNickname());
        if (type == 2) {
            bundle.putString("userID", orderBean.getUserId());
        } else {
            bundle.putString("userID", orderBean.getAcceptUserId());
        }
        bundle.putString("imgurl", orderBean.getIconUrl());
        UIHelper.startActivity(getThis(), LiaotianActivity.class, bundle);
    }

    /**
     * Acts only in list type 1; in type 2 the tap does nothing.
     */
    public void tiqianjieshu(OrderBean orderBean) {

        if (type == 1) {
            Map params = new HashMap();
            params.put("orderId", orderBean.getOrderId());
            mPresenter.orderEnd(params);
        }
    }

    /**
     * Makes the same orderStart call as zhunbei in type 2, but with type 1 instead of 0.
     */
    public void tiqianjieshu2(OrderBean orderBean) {
        Map params = new HashMap();
        params.put("orderId", orderBean.getOrderId());
        params.put("type", 1);
        mPresenter.orderStart(params);
    }

    public void zailaiyidan(OrderBean orderBean) {
        UIHelper.toastMessage(getThis(), "再来一单");
    }

    /**
     * Passes the whole order as a Serializable extra to PingjiaActivity.
     */
    public void qupingjia(OrderBean orderBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderBean", orderBean);
        UIHelper.startActivity(getThis(), PingjiaActivity.class, bundle);
    }

    public void kefu(OrderBean orderBean) {
        UIHelper.getUIhelper().toKefuActivity(getThis());
    }

    /**
     * Confirms, then calls accept_in_service_order_cancel, whose success tag triggers a reload in
     * onSuccess.
     */
    public void querentuikuan(OrderBean orderBean) {
        dialog = UIHelper.confirmDialog(getThis(), false, "是否确认退款?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Map params = new HashMap();
                params.put("orderId", orderBean.getOrderId());
                ((MainPresenter) mPresenter).accept_in_service_order_cancel(params);
            }
        });

    }


    /**
     * Delivered on the main thread. Only the 订单刷新 message reloads the list; any other message is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent mMessageEvent) {
        if ("订单刷新".equals(mMessageEvent.getMessage())) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.autoRefresh();
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }


}
