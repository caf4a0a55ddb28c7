/*
 * Shows one of two user lists in a RecyclerView, with two header tabs to switch between them: type
 * 0 requests my_vist_list and type 1 requests my_visted_list through MainPresenter. change()
 * empties the shared list, restyles the tabs and sends the request for the current type. onSuccess
 * appends the returned rows only when the response path matches the current type. guanzhu follows
 * or unfollows a user, and a successful follow or remove_follower response runs change() again to
 * reload the active tab. The presenter must be attached before initView first calls change().
 */
package com.drarolia.lianba;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.adapter.FangkeAdapter;
import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.FangkeBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FangkeActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.name_tv2)
    TextView name_tv2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_data_v)
    View no_data_v;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view2)
    View view2;
    /**
     * Selected tab, 0 or 1. It is read from the "type" intent extra (default 0) and changed by tab
     * clicks, and onSuccess checks it to ignore responses for the other tab.
     */
    public int type;
    /**
     * Rows handed to the adapter; change() clears this same list and onSuccess appends to it, and
     * each change is followed by notifyDataSetChanged.
     */
    List<FangkeBean> list = new ArrayList<>();
    FangkeAdapter adapter;

    public int getLayoutId() {
        return R.layout.activity_fangke;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        // Read before change() so that the first request and the tab styling follow the value the
        // launching screen passed.
        type = getIntent().getIntExtra("type", 0);
        UIHelper.showViews(no_data_v);
        adapter = new FangkeAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getThis(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Must come after the adapter is created, because change() notifies it.
        change();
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
    public void onFail(String msg) {
        UIHelper.toastMessage(getThis(), msg);
    }

    @Override
    public void goLogin() {
        gogoLogin();
    }

    @Override
    public void onSuccess(BaseObjectBean bean, String path) {
        // Only these paths append rows. Rows are added, not replaced, so the list must be cleared
        // before each request.
        if (("my_vist_list".equals(path) && type == 0) || ("my_visted_list".equals(path) && type == 1)) {
            // Unchecked cast that assumes both list paths carry a List of FangkeBean as their
            // data.
            List<FangkeBean> beans = (List<FangkeBean>) bean.getData();
            if (beans != null && beans.size() != 0) {
                list.addAll(beans);
                adapter.notifyDataSetChanged();
            }
            // Tests the whole list rather than the response, so an empty response leaves the empty
            // view showing only when nothing else was loaded.
            if (list.size() > 0) {
                UIHelper.hideViews(no_data_v);
            } else {
                UIHelper.showViews(no_data_v);
            }
        }
        if ("remove_follower".equals(path)) {//取消关注用户
            // Posted, so the reload runs on a later pass of the main loop after this callback has
            // returned.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    change();
                }
            });
        }
        if ("follow".equals(path)) {//关注用户
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    change();
                }
            });
        }
    }


    @OnClick({R.id.back, R.id.name_tv, R.id.name_tv2})
    public void onClick(View view) {
        // When isSingle(500) reports a repeated tap, the click is dropped so it sends no duplicate
        // request.
        if (UIHelper.isSingle(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.name_tv:
                // Tapping the tab that is already active still clears and reloads it.
                type = 0;
                change();
                break;
            case R.id.name_tv2:
                type = 1;
                change();
                break;
        }
    }

    /**
     * Clearing first and showing the empty view means a reload starts blank; if the request
     * returns no rows, the screen stays empty.
     */
    void change() {
        list.clear();
        adapter.notifyDataSetChanged();
        UIHelper.showViews(no_data_v);
        if (type == 0) {
            name_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            name_tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            UIHelper.showViews(view);
            UIHelper.invisibleViews(view2);
            mPresenter.my_vist_list();
        } else {
            name_tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            name_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            UIHelper.showViews(view2);
            UIHelper.invisibleViews(view);
            mPresenter.my_visted_list();
        }
    }

    /**
     * Picks the call from the row's hasFollow flag: true unfollows, false follows, both keyed by
     * userId. The list refreshes through onSuccess.
     */
    public void guanzhu(FangkeBean bean) {
        Map params = new HashMap<>();
        params.put("userId", bean.getUserId());
        if (bean.isHasFollow()) {
            mPresenter.remove_follower(params);
        } else {
            mPresenter.follow(params);
        }
    }
}
