/*
 * Shows the user's money records: initView sets the current year and a zero-padded month, then
 * requests myMoneyLog. The reply in onSuccess fills the income and spending totals, appends the
 * log entries to the adapter's list, and shows or hides the no-data view depending on whether any
 * entries are present.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.adapter.QianbaoRecordAdapter;
import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.MoneyLogBean;
import com.drarolia.lianba.bean.MoneyLogListBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class QianbaoRecordActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {


    @BindView(R.id.no_data_v)
    public View no_data_v;

    @BindView(R.id.addNumber_tv)
    TextView addNumber_tv;
    @BindView(R.id.subNumber_tv)
    TextView subNumber_tv;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    QianbaoRecordAdapter adapter;
    List<MoneyLogBean> list = new ArrayList<>();
    MoneyLogListBean moneyLogListBean;

    @BindView(R.id.month_tv)
    TextView month_tv;
    @BindView(R.id.year_tv)
    TextView year_tv;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        // The adapter shares this list, so entries added to it appear after notifyDataSetChanged.
        adapter = new QianbaoRecordAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getThis(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        Calendar calendar = Calendar.getInstance();
        year_tv.setText(calendar.get(Calendar.YEAR) + "年");
        // Calendar.MONTH counts from 0, so 1 is added; March gives 3, shown as "03", and November
        // gives "11".
        int month = calendar.get(Calendar.MONTH) + 1;
        month_tv.setText((month < 10 ? "0" : "") + month);
        // This is the only place the log is requested, once per initView.
        mPresenter.myMoneyLog();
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
    public void onError(String e) {
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }

    @Override
    public void onFail(String e) {
        UIHelper.toastMessage(getThis(), e);
    }

    @Override
    public void goLogin() {
        gogoLogin();
    }

    /**
     * Only the "myMoneyLog" reply is handled, and null data leaves the screen unchanged.
     */
    @Override
    public void onSuccess(BaseObjectBean baseBeanT, String api) {
        if ("myMoneyLog".equals(api)) {
            moneyLogListBean = (MoneyLogListBean) baseBeanT.getData();
            if (moneyLogListBean != null) {
                // Both totals have ".00" stripped the same way as the wallet balance, so "30.00"
                // shows as "30".
                addNumber_tv.setText(MyStringUtil.isEmptyTo0(moneyLogListBean.getAddNumber()).replace(".00", ""));
                subNumber_tv.setText(MyStringUtil.isEmptyTo0(moneyLogListBean.getSubNumber()).replace(".00", ""));
                if (moneyLogListBean.getMoneyLogList() != null) {
                    // Entries are appended to list rather than replacing it.
                    list.addAll(moneyLogListBean.getMoneyLogList());
                }
                // The adapter is refreshed even when no entries arrived, and the no-data view is
                // then looked up by id and shown only if the list is still empty.
                adapter.notifyDataSetChanged();
                if (list.size() > 0) {
                    UIHelper.hideViews(findViewById(R.id.no_data_v));
                } else {
                    UIHelper.showViews(findViewById(R.id.no_data_v));
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qianbao_record;
    }
    @OnClick({R.id.back})
    public void onClick(View view) {
        // Taps for which UIHelper.isSingle(500) returns true are ignored, as on the wallet screen.
        if (UIHelper.isSingle(500)){
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

}
