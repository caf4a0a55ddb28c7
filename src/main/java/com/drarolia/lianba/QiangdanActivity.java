/*
 * Shows a paged, pull-to-refresh list of orders that can be accepted, plus a label with a
 * pending-order count. getData sends both requests through MainPresenter, and the results come
 * back to onSuccess, where the operation name picks the branch. Pages are appended to a list
 * shared with the adapter, and pageIndex tracks the next page. qiangdan asks for confirmation
 * before sending acceptOrder, and a successful accept triggers a full refresh from page 1.
 */
package com.drarolia.lianba;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.adapter.QiangdanAdapter;
import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.OrderDetailBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.presenter.MainPresenter;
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

public class QiangdanActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    QiangdanAdapter adapter;
    /**
     * The adapter is given this same list, so adding or clearing items here and then calling
     * notifyDataSetChanged is what updates the rows.
     */
    List<OrderDetailBean> list = new ArrayList<>();
    /**
     * Next page to request, starting at 1. It rises only when a non-empty page arrives and is
     * reset to 1 on refresh: after two full pages it is 3.
     */
    int pageIndex = 1;
    @BindView(R.id.no_data_v)
    public View no_data_v;
    @BindView(R.id.jile_tv)
    public TextView jile_tv;
    /**
     * Kept in a field so the confirm button's listener can dismiss the dialog that qiangdan
     * created.
     */
    Dialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qiangdan;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        MyApp.getInstance().isqiangdan="0";
        mPresenter = new MainPresenter();
        // The view must be attached before getData runs, since the presenter reports its results
        // back to this activity.
        mPresenter.attachView(this);
        // The empty-state view starts visible until a non-empty page arrives.
        UIHelper.showViews(no_data_v);
        ClassicsHeader header = new ClassicsHeader(getThis());
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts again at page 1 and empties the list first, so the reloaded
                // page replaces the old rows instead of adding to them.
                pageIndex = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
                // This runs right after getData returns, while the list is still empty from the
                // clear above. onSuccess sets the visibility again when the page arrives.
                if (list.size() > 0) {
                    UIHelper.hideViews(no_data_v);
                } else {
                    UIHelper.showViews(no_data_v);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests whatever pageIndex holds, which onSuccess has already moved past the
                // last non-empty page.
                getData();
            }
        });
        // The adapter receives this activity along with the shared list. It is built before the
        // first getData call, so arriving results always have an adapter to notify.
        adapter = new QiangdanAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getThis(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        getData();
    }

    @OnClick({R.id.back, R.id.jilu_ll})
    public void onClick(View v) {
        // When UIHelper.isSingle(500) returns true, the tap is ignored.
        if (UIHelper.isSingle(500)) return;
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.jilu_ll:
                UIHelper.startActivity(getThis(), QiangdanRecordActivity.class);
                break;
        }
    }

    /**
     * Every call sends two requests: one page of orders and the order count. A refresh or
     * load-more therefore also updates the count label.
     */
    void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageIndex);
        // With a fixed page size of 10, pageNum 3 asks for the third block of ten orders.
        map.put("pageSize", 10);
        mPresenter.order_list_4_accept(map);

        Map<String, Object> map1 = new HashMap<>();
        map1.put("type", 2);
        // Fixed filter values sent unchanged; onSuccess puts the returned count into jile_tv.
        map1.put("state", 5);
        mPresenter.order_count(map1);
    }

    @Override
    public void showLoading() {
        if (!getProgressDialog(QiangdanActivity.this).isShowing())
            getProgressDialog(QiangdanActivity.this).show();
    }

    @Override
    public void hideLoading() {
        // Stops both the refresh and the load-more animations, whichever one started the request,
        // and closes the progress dialog.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        getProgressDialog(QiangdanActivity.this).dismiss();
    }

    @Override
    public void onError(String message) {
        // Ignores the message and shows a fixed network-failure toast, while onFail shows the
        // server's message.
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }

    @Override
    public void onFail(String message) {
        UIHelper.toastMessage(getThis(), message);
    }

    @Override
    public void goLogin() {
        gogoLogin();
    }

    @Override
    public void onSuccess(BaseObjectBean bean, String operation) {
        // Each branch matches the operation name the presenter passes back with the result.
        if ("order_list_4_accept".equals(operation)) {
            List<OrderDetailBean> detailBeans = (List<OrderDetailBean>) bean.getData();
            // A null or empty page leaves both the list and pageIndex unchanged, so the next
            // load-more asks for the same page again.
            if (detailBeans != null && detailBeans.size() != 0) {
                list.addAll(detailBeans);
                adapter.notifyDataSetChanged();
                pageIndex++;
            }
            if (list.size() > 0) {
                UIHelper.hideViews(findViewById(R.id.no_data_v));
            } else {
                UIHelper.showViews(findViewById(R.id.no_data_v));
            }
        }
        if ("acceptOrder".equals(operation)) {
            UIHelper.toastMessage(getThis(), "抢单成功");
            // Posting defers the call to the UI message queue. autoRefresh then fires the refresh
            // listener, which reloads from page 1 and resets the list.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.autoRefresh();
                }
            });
        }
        if ("order_count".equals(operation)) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // The data's string form is compared with "0" to hide the label; any other
                    // value is shown followed by the suffix, so 3 shows as "3笔订单待开始".
                    if ("0".equals(bean.getData().toString())) {
                        UIHelper.invisibleViews(jile_tv);
                    } else {
                        UIHelper.showViews(jile_tv);
                        jile_tv.setText(bean.getData().toString() + "笔订单待开始");
                    }
                }
            });
        }
    }

    /**
     * Opens a confirm dialog for the given order. Only the confirm button sends acceptOrder with
     * that order's id, and the result arrives in onSuccess under "acceptOrder".
     */
    public void qiangdan(OrderDetailBean orderDetailBean) {
        if (UIHelper.isSingle(500)) return;
        dialog = UIHelper.confirmDialog(getThis(), "是否确定抢单？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("orderId", orderDetailBean.getOrderId());
                mPresenter.acceptOrder(map);
                // The dialog field has been assigned by the time any tap can happen, so this
                // dismisses the dialog that was shown.
                dialog.dismiss();
            }
        });
    }
}
