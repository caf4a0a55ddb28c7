/*
 * Lists the user's past feedback entries in a vertical RecyclerView. initView hands the adapter
 * the same list this class later fills, requests the records through the presenter, and shows the
 * empty placeholder until an answer comes back; onSuccess appends the returned items and decides
 * between list and placeholder.
 */
package com.drarolia.lianba;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.adapter.FankuiRecordAdapter;
import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.PingjiaBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class FankuiRecordActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.no_data_v)
    View no_data_v;
    /**
     * Shared with the adapter by reference, so changes here show up only after
     * notifyDataSetChanged.
     */
    private List<PingjiaBean> list = new ArrayList<>();
    FankuiRecordAdapter adapter;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        adapter = new FankuiRecordAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getThis(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        mPresenter.my_advise_list();
        // Shown up front so the screen reads as empty until onSuccess says otherwise.
        UIHelper.showViews(no_data_v);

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
    public void onFail(String msg) {
        UIHelper.toastMessage(getThis(), msg);
    }

    @Override
    public void onSuccess(BaseObjectBean response, String Tag) {
        // Other tags are ignored. The cast is unchecked, so a payload of another element type
        // fails only when its items are used.
        if ("my_advise_list".equals(Tag)) {
            List<PingjiaBean> ts = (List<PingjiaBean>) response.getData();
            if (ts != null && ts.size() != 0) {
                // Items are appended, not replaced, so each response adds to what is already
                // listed.
                list.addAll(ts);
                adapter.notifyDataSetChanged();
            }
            // Decided on the whole list, not the response: a null or empty response over 0 stored
            // items shows the placeholder, while a response of 3 items hides it.
            if (list.size() > 0) {
                UIHelper.hideViews(no_data_v);
            } else {
                UIHelper.showViews(no_data_v);
            }

        }
    }

    @Override
    public void onError(String msg) {
        // The given message is ignored in favour of a fixed network-failure text, unlike onFail
        // which shows msg.
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fankui_record;
    }

    @Override
    public void goLogin() {
        gogoLogin();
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
}
