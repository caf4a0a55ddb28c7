/*
 * Shows the user's notices in a vertical list and lets an item accept or decline an invite.
 * Opening the screen clears the app-wide haveNews flag and fetches all messages in one request.
 * Answers from the presenter come back through onSuccess by tag, where "messageList" fills the
 * list and "handle_invite" reports the answer and reloads. handle_invite stores the chosen status
 * in the shared type field before sending, and onSuccess reads it.
 */
package com.drarolia.lianba;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.adapter.XitongtongzhiAdapter;
import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.GonghuiyaoBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XItongtongzhiActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Shared with the adapter, which sees every change after notifyDataSetChanged.
     */
    private List<GonghuiyaoBean> list = new ArrayList<>();
    XitongtongzhiAdapter adapter;
    @BindView(R.id.no_data_v)
    View no_data_v;
    @Override
    public void initView() {
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        MyApp.getInstance().haveNews = false;
        mPresenter.attachView(this);
        adapter = new XitongtongzhiAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(
                getThis(),
                RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        mPresenter.my_advise_list();
        // The empty view starts visible until a non-empty message list arrives.
        UIHelper.showViews(no_data_v);
        getData();
    }

    void getData() {
        // Clearing before each request keeps a reload from adding the same messages twice.
        list.clear();
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", 1);
        // One page of up to 1000 items; no further pages are ever requested.
        params.put("pageSize", 1000);
        mPresenter.messageList(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xitong_tongzhi;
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
    public void onSuccess(BaseObjectBean bean, String tag) {
        if ("messageList".equals(tag)) {
            List l = (List) bean.getData();
            // An empty or null reply leaves the list unchanged, and the empty view then depends on
            // whether any items remain.
            if (l != null && l.size() != 0) {
                list.addAll(l);
                adapter.notifyDataSetChanged();
            }
            if (list.size() > 0) {
                UIHelper.hideViews(findViewById(R.id.no_data_v));
            } else {
                UIHelper.showViews(findViewById(R.id.no_data_v));
            }
        }

        if ("handle_invite".equals(tag)) {
            // Only status 1 shows the join message; any other status still triggers a reload.
            if (type == 1) {
                UIHelper.toastMessage(getThis(), "加入公会成功");
            }
            // The list is emptied and redrawn right away, so stale items vanish before the new
            // request returns.
            list.clear();
            adapter.notifyDataSetChanged();
            UIHelper.showViews(findViewById(R.id.no_data_v));
            getData();
        }
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        // A second click within 500 ms, as judged by UIHelper.isSingle, is ignored.
        if (UIHelper.isSingle(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

        }
    }

    /**
     * Last status sent by handle_invite, read when the "handle_invite" reply arrives.
     */
    int type;

    /**
     * Sends the item's guildId and the given status to the presenter; the reply arrives as
     * "handle_invite".
     */
    public void handle_invite(final int type, GonghuiyaoBean bean) {
        this.type = type;
        Map<String, Object> params = new HashMap<>();
        params.put("guildId", bean.getGuildId());
        params.put("status", type);
        mPresenter.handle_invite(params);
    }
}
