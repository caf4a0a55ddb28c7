/*
 * Shows a paged, pull-to-refresh list of the orders returned by order_select_list. getData asks
 * MainPresenter for the page at pageIndex, and onSuccess appends non-empty pages to the list
 * shared with the adapter and advances the index. Refresh resets to page 1, load-more continues
 * from the current index, and hideLoading ends either animation.
 */
package com.drarolia.lianba;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.adapter.QiangdanRecordAdapter;
import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.OrderDetailBean;
import com.drarolia.lianba.contract.MainContract;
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

public class QiangdanRecordActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    QiangdanRecordAdapter adapter;
    /**
     * Shared with the adapter, so changes here followed by notifyDataSetChanged are what change
     * the rows.
     */
    List<OrderDetailBean> list = new ArrayList<>();
    /**
     * 1-based index of the next page. It advances only when a page contains items, so after one
     * full page it is 2.
     */
    int pageIndex = 1;
    @BindView(R.id.no_data_v)
    public View no_data_v;


    @Override
    public int getLayoutId() {
        return R.layout.activity_qiangdan_record;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);

        // The empty-state view stays visible until the first non-empty page is appended.
        UIHelper.showViews(no_data_v);
        ClassicsHeader header = new ClassicsHeader(getThis());
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 and clearing the list before the request makes the reloaded
                // page replace the old rows rather than repeat them.
                pageIndex = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
                // This is checked immediately after getData returns, when the list has just been
                // cleared; onSuccess re-checks it once the page arrives.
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
                // Reuses pageIndex, which already points past the last page that had items.
                getData();
            }
        });
        adapter = new QiangdanRecordAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getThis(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        getData();
    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        // When UIHelper.isSingle(500) returns true, the tap is dropped.
        if (UIHelper.isSingle(500)) return;
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageIndex);
        map.put("pageSize", 10);
        // The result returns to onSuccess under the name "order_select_list"; failures go to
        // onError or onFail.
        mPresenter.order_select_list(map);
    }

    @Override
    public void showLoading() {
        if (!getProgressDialog(QiangdanRecordActivity.this).isShowing())
            getProgressDialog(QiangdanRecordActivity.this).show();
    }

    @Override
    public void hideLoading() {
        // Ends whichever of refresh or load-more triggered the request, then closes the progress
        // dialog.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        getProgressDialog(QiangdanRecordActivity.this).dismiss();
    }

    @Override
    public void onError(String message) {
        // The message is ignored and a fixed network-failure toast is shown instead.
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
        if ("order_select_list".equals(operation)) {
            List<OrderDetailBean> detailBeans = (List<OrderDetailBean>) bean.getData();
            // A null or empty page changes neither the list nor pageIndex, so a later load-more
            // requests the same page again.
            if (detailBeans != null && detailBeans.size() != 0) {
                list.addAll(detailBeans);
                adapter.notifyDataSetChanged();
                pageIndex++;
            }
            if (list.size() > 0) {
                // Looks the empty-state view up again by id; this is the same view that is bound
                // to no_data_v.
                UIHelper.hideViews(findViewById(R.id.no_data_v));
            } else {
                UIHelper.showViews(findViewById(R.id.no_data_v));
            }
        }

    }
}
