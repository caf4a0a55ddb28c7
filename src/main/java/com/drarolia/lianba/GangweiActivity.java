/*
 * Lists recruitment entries and reloads them when an EventBus message reports a successful
 * submission. initView attaches the presenter, shows the empty placeholder, connects the adapter
 * to the shared list and requests data; onSuccess appends whatever arrives and toggles the
 * placeholder. confirm_tv opens AddZhaopingActivity, and the subscriber's clear-then-request
 * sequence lets a fresh load replace the earlier one.
 */
package com.drarolia.lianba;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.adapter.ZhaopingAdapter;
import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.GangweiListBean;
import com.drarolia.lianba.bean.MessageEvent;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GangweiActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View   {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.no_data_v)
    public View no_data_v;
    ZhaopingAdapter adapter;
    /**
     * Owned here and read by the adapter, which only sees changes after notifyDataSetChanged.
     */
    List<GangweiListBean> list = new ArrayList<>();


    @Override
    public void initView() {
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        // The placeholder stays visible until a response with items arrives.
        UIHelper.showViews(no_data_v);

        adapter = new ZhaopingAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getThis(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        mPresenter.recruitList();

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
    public int getLayoutId() {
        return R.layout.activity_gangwei;
    }

    @Override
    public void onSuccess(BaseObjectBean response, String Tag) {
        if ("recruitList".equals(Tag)) {
            // Unchecked cast of the payload; only the "recruitList" tag is handled.
            List<GangweiListBean>  gangweiListBeans = (List<GangweiListBean>) response.getData();
            if (gangweiListBeans != null && gangweiListBeans.size() != 0) {
                list.addAll(gangweiListBeans);
                adapter.notifyDataSetChanged();
            }
            // Based on the total list size, so an empty response keeps earlier entries on screen
            // and hides the placeholder if any exist.
            if (list.size() > 0) {
                UIHelper.hideViews(no_data_v);
            } else {
                UIHelper.showViews(no_data_v);
            }

        }
    }

    @Override
    public void onFail(String msg) {
        UIHelper.toastMessage(getThis(), msg);
    }

    @Override
    public void goLogin() {
        gogoLogin();
    }


    @OnClick({R.id.back, R.id.confirm_tv})
    public void onClick(View v) {
        // Returns when UIHelper.isSingle(500) is true, before any branch runs.
        if (UIHelper.isSingle(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm_tv:
                UIHelper.startActivity(getThis(), AddZhaopingActivity.class);
                break;
        }
    }

    /**
     * Runs on the main thread, so it can touch the adapter and views directly; it only receives
     * events while this object is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()) {

            case "招聘信息提交成功":
                // Clearing and notifying first is required because onSuccess appends: without it
                // the reload would list every entry twice.
                list.clear();
                adapter.notifyDataSetChanged();
                UIHelper.showViews(no_data_v);
                mPresenter.recruitList();
                break;
        }

    }
}
