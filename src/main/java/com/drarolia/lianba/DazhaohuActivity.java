/*
 * Shows the greeting message history as a vertical list that can be refreshed by pulling down. The
 * entries come from the application-wide lishi map on MyApp. They are copied into a local map and
 * then appended to the adapter's list. A pull-to-refresh clears the list and reloads it from the
 * same map. onSuccess and onFail are empty, so no presenter result changes this screen.
 */
package com.drarolia.lianba;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.adapter.ZhaohuAdapter;
import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.LIshiMessageBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.UIHelper;
import com.google.gson.internal.LinkedTreeMap;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 打招呼
 */
public class DazhaohuActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_data_v)
    View no_data_v;
    /**
     * The adapter and this screen share the same List instance, so whatever list holds after
     * notifyDataSetChanged is what the RecyclerView shows.
     */
    ZhaohuAdapter adapter;
    List<LIshiMessageBean> list = new ArrayList<>();
    /**
     * Scratch copy of MyApp's lishi map, cleared and refilled on every getData call.
     */
    LinkedTreeMap<String, LIshiMessageBean> map = new LinkedTreeMap<>();

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);

        // The empty-state view starts visible and is hidden only once getData finds at least one
        // entry.
        UIHelper.showViews(no_data_v);
        ClassicsHeader header = new ClassicsHeader(getThis());
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing first matters because getData only appends; without it, each refresh
                // would duplicate every entry. The list is always empty at this point, so the
                // empty view shows until the reload finishes.
                list.clear();
                adapter.notifyDataSetChanged();
                if (list.size() > 0) {
                    UIHelper.hideViews(no_data_v);
                } else {
                    UIHelper.showViews(no_data_v);
                }
                getData();
            }
        });
        // The whole history is loaded in one step, so loading more at the bottom is turned off.
        refreshLayout.setEnableLoadMore(false);
        adapter = new ZhaohuAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getThis(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        getData();
    }

    /**
     * Reloads synchronously: entries are appended in the map's iteration order, then the refresh
     * animation stops and the empty view is toggled. With an empty lishi map the list stays empty
     * and the empty view shows.
     */
    void getData() {
        map.clear();

        map.putAll(MyApp.getInstance().lishi);
        for (Map.Entry<String, LIshiMessageBean> entry : map.entrySet()) {
            LIshiMessageBean bean = entry.getValue();
            list.add(bean);
        }

        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        if (list.size() > 0) {
            UIHelper.hideViews(no_data_v);
        } else {
            UIHelper.showViews(no_data_v);
        }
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
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }

    @Override
    public void onSuccess(BaseObjectBean bean, String flag) {

    }

    @Override
    public void onFail(String msg) {

    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        if (UIHelper.isSingle(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dazhaohu;
    }

    @Override
    public void goLogin() {

    }
}
