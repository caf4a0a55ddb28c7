/*
 * Shows one of two user lists in a pull-to-refresh RecyclerView, chosen by type: 0 loads
 * my_follower and any other value loads my_funs. The intent supplies the starting type and the two
 * label counts. Tapping a label switches type, restyles the labels and starts a refresh. Each
 * refresh clears the shared list and calls getData, and the presenter answers in onSuccess with a
 * where key that decides which list, label and empty view to update. guanzhu sends follow or
 * remove_follower for one item, and a success for either reloads the list.
 */
package com.drarolia.lianba;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.adapter.GuanzhuAdapter;
import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.HomeSuperGod;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuanzhuActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {
    /**
     * This list is never reassigned. Each change is made in place and followed by
     * adapter.notifyDataSetChanged().
     */
    List<HomeSuperGod> list = new ArrayList<>();
    GuanzhuAdapter adapter;
    /**
     * 0 selects the my_follower list and label, and any other value selects my_funs. onSuccess
     * also checks it, so replies for the other list are ignored.
     */
    int type;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.name_tv2)
    TextView name_tv2;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.no_data_v)
    View no_data_v;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;


    @Override
    public int getLayoutId() {
        return R.layout.activity_guanzhu;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The presenter is created and attached here, and that must happen before getData runs
        // near the end of this method.
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);

        type = getIntent().getIntExtra("type", 0);
        // The counts arrive as intent strings and go through MyStringUtil.isEmptyTo0 before
        // display. onSuccess later replaces the active label's count with the loaded list size.
        name_tv.setText("关注(" + MyStringUtil.isEmptyTo0(getIntent().getStringExtra("FollowCount")) + ")");
        name_tv2.setText("粉丝(" + MyStringUtil.isEmptyTo0(getIntent().getStringExtra("Fans")) + ")");
        UIHelper.showViews(no_data_v);
        ClassicsHeader mClassicsHeader = new ClassicsHeader(getThis());
        refreshLayout.setRefreshHeader(mClassicsHeader);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared before the request, so the check below always finds it empty
                // and shows no_data_v until onSuccess fills it.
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
        // With load-more off, getData is the only loader and no paging state is kept.
        refreshLayout.setEnableLoadMore(false);
        adapter = new GuanzhuAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getThis(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // change() then calls autoRefresh, which runs the refresh listener above and so calls
        // getData once more.
        getData();

        change();
    }


    /**
     * The request depends on type alone. The result comes back in onSuccess, where its where key
     * matches these method names.
     */
    void getData() {
        if (type == 0) {
            mPresenter.my_follower();
        } else {

            mPresenter.my_funs();
        }
    }

    @OnClick({R.id.back, R.id.name_tv, R.id.name_tv2})
    public void onClick(View view) {
        // When UIHelper.isSingle(500L) returns true, the click is dropped before any label switch
        // or finish.
        if (UIHelper.isSingle(500L)) return;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.name_tv:
                // type must be set before change(), because change styles the labels from it and
                // the refresh it starts reads it in getData.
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
     * The active label is bold and its indicator (view for 0, view2 otherwise) is shown, while the
     * other indicator is made invisible.
     */
    void change() {
        if (type == 0) {
            name_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            name_tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            UIHelper.showViews(view);
            UIHelper.invisibleViews(view2);
        } else {
            name_tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            name_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            UIHelper.showViews(view2);
            UIHelper.invisibleViews(view);
        }
        // Every switch reloads through the refresh listener, which clears the list first, so rows
        // from the other list are not left on screen.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showLoading() {
        // The dialog is shown only when it is not already showing, so overlapping requests do not
        // call show twice.
        if (!getProgressDialog(this).isShowing()) getProgressDialog(this).show();

    }

    @Override
    public void hideLoading() {
        // This stops the refresh header as well as the dialog, whichever request has finished.
        refreshLayout.finishRefresh();
        getProgressDialog(this).dismiss();
    }

    @Override
    public void onError(String errMsg) {
        // errMsg is not displayed. Every error shows the same fixed network-failure toast.
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }

    @Override
    public void goLogin() {
        gogoLogin();
    }

    @Override
    public void onSuccess(BaseObjectBean retBean, String where) {
        // A reply is used only when it matches the current type, so a late reply for the other
        // list after a switch leaves this list alone.
        if ("my_funs".equals(where) && type != 0) {
            List<HomeSuperGod> newlist = (List<HomeSuperGod>) retBean.getData();
            // A null or empty result leaves the list as it is. Because each refresh clears it
            // first, the label then reads 0 and no_data_v stays visible. Three returned users set
            // the count to 3 and hide no_data_v.
            if (newlist != null && newlist.size() != 0) {
                list.clear();
                list.addAll(newlist);
                adapter.notifyDataSetChanged();
            }
            name_tv2.setText("粉丝(" + list.size() + ")");
            if (list.size() > 0) {
                UIHelper.hideViews(no_data_v);
            } else {
                UIHelper.showViews(no_data_v);
            }
        }
        if ("my_follower".equals(where) && type == 0) {
            List<HomeSuperGod> newlist = (List<HomeSuperGod>) retBean.getData();
            if (newlist != null && newlist.size() != 0) {
                list.clear();
                list.addAll(newlist);
                adapter.notifyDataSetChanged();
            }
            name_tv.setText("关注(" + list.size() + ")");
            if (list.size() > 0) {
                UIHelper.hideViews(no_data_v);
            } else {
                UIHelper.showViews(no_data_v);
            }
        }
        // post defers autoRefresh to the UI thread's message queue instead of starting a refresh
        // inside this callback.
        if ("remove_follower".equals(where)) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.autoRefresh();
                }
            });

        }
        if ("follow".equals(where)) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.autoRefresh();
                }
            });
        }
    }

    @Override
    public void onFail(String errMsg) {

    }

    /**
     * Only userId is sent. An item with isHasFollow true gets remove_follower, otherwise follow,
     * and onSuccess reloads the list after either call.
     */
    public void guanzhu(HomeSuperGod itemdata) {
        Map<String, String> mapstr = new HashMap<>();
        mapstr.put("userId", itemdata.getUserId());
        if (itemdata.isHasFollow()) {
            mPresenter.remove_follower(mapstr);
        } else {
            mPresenter.follow(mapstr);
        }

    }
}
