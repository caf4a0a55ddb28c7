/*
 * Shows the user's coupon records in a paged list with two tabs, used and expired, and puts each
 * tab's count in its label. initView binds the views, attaches a MainPresenter and sends the first
 * page request and a count request. Results come back through onSuccess, keyed by a business
 * string, which appends pages and updates the labels. Pull-to-refresh resets paging and the list,
 * load-more asks for the next page, and tab clicks change the status and isExpire filters and then
 * trigger a refresh. hideLoading closes both the refresh and the load-more indicators.
 */
package com.drarolia.lianba;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.adapter.YouhuijuanRecordAdapter;
import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.CouponBean;
import com.drarolia.lianba.contract.MainContract;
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

public class YouhuijuanRecordActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.no_data_v)
    public View no_data_v;
    @BindView(R.id.yishiyong_tv)
    public TextView yishiyong_tv;
    @BindView(R.id.yiguoqi_tv)
    public TextView yiguoqi_tv;

    /**
     * The adapter is built with mDatas, so the list is changed in place and each change is
     * followed by notifyDataSetChanged rather than replacing the list.
     */
    YouhuijuanRecordAdapter adapter;
    List<CouponBean> mDatas = new ArrayList<CouponBean>();
    /**
     * Next page to request; it starts at 1 and advances only when a non-empty page arrives.
     */
    int pageIndex = 1;
    /**
     * The defaults status=1 and isExpire=0 match the filters the used tab sets, so the first load
     * shows used coupons.
     */
    int status = 1;
    int isExpire = 0;


    @Override
    public void initView() {
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(YouhuijuanRecordActivity.this);
        // The empty-state view starts visible and is hidden once a page with items arrives.
        UIHelper.showViews(no_data_v);

        ClassicsHeader header = new ClassicsHeader(getThis());
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh also re-requests the tab counts, then drops the loaded pages and asks
                // for page 1 again.
                mPresenter.my_coupon_count();
                pageIndex = 1;
                mDatas.clear();
                adapter.notifyDataSetChanged();
                getData();
                if (mDatas.size() > 0) {
                    UIHelper.hideViews(no_data_v);
                } else {
                    UIHelper.showViews(no_data_v);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests pageIndex as it stands. After an empty page it was not
                // advanced, so the same page is requested again.
                getData();
            }
        });
        adapter = new YouhuijuanRecordAdapter(YouhuijuanRecordActivity.this, mDatas);
        adapter.setDanwei("元");
        recyclerView.setLayoutManager(new LinearLayoutManager(getThis(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        getData();
        mPresenter.my_coupon_count();
    }

    /**
     * Builds the query from the current filters and page at ten items per page. For example, after
     * two non-empty pages pageIndex is 3, so pageNum 3 and pageSize 10 are sent.
     */
    void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("pageNum", pageIndex);
        map.put("pageSize", 10);
        map.put("isExpire", isExpire);//是否过期 1过期 0未过期
        mPresenter.my_coupon_list(map);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_youhuijuan_record;
    }

    @Override
    public void showLoading() {
        if (!getProgressDialog(this).isShowing()) {
            getProgressDialog(this).show();
        }
    }

    @Override
    public void hideLoading() {
        // Both are finished because this one callback ends either a pull-to-refresh or a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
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
    public void onSuccess(BaseObjectBean baseObjectBean, String business) {
        // The counts payload is read as a string map, and a null payload leaves the labels
        // unchanged.
        if ("my_coupon_count".equals(business)) {
            Map<String, String> data =(Map<String, String>) baseObjectBean.getData();
            if(data != null ){
                yiguoqi_tv.setText("已过期("+MyStringUtil.isEmptyTo0(data.get("expireCount"))+")");
                yishiyong_tv.setText("已使用("+MyStringUtil.isEmptyTo0(data.get("usedCount"))+")");
            }

        }
        if ("my_coupon_list".equals(business)) {
            List<CouponBean> couponBeanList = (List<CouponBean>) baseObjectBean.getData();
            // A null or empty page leaves both the list and pageIndex unchanged.
            if (couponBeanList != null && couponBeanList.size() != 0) {
                mDatas.addAll(couponBeanList);
                adapter.notifyDataSetChanged();
                pageIndex++;
            }
            // The empty-state view follows the total loaded list, not just this page.
            if (mDatas.size() > 0) {
                UIHelper.hideViews(findViewById(R.id.no_data_v));
            } else {
                UIHelper.showViews(findViewById(R.id.no_data_v));
            }
        }

    }


    @OnClick({R.id.back,  R.id.yiguoqi_tv, R.id.yishiyong_tv})
    public void onClick(View view) {
        // When UIHelper.isSingle(500) returns true, the click is dropped.
        if (UIHelper.isSingle(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.yiguoqi_tv:
                // Expired tab: switches the filters, enlarges and bolds its own label, and
                // autoRefresh runs the refresh listener, which clears the list and loads page 1
                // under the new filters.
                status = 0;
                isExpire = 1;
                yiguoqi_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                yishiyong_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                yiguoqi_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                yishiyong_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                refreshLayout.autoRefresh();
                break;
            case R.id.yishiyong_tv:
                // Used tab mirrors the expired case with the filter values and the styling
                // swapped.
                status = 1;
                isExpire = 0;
                yishiyong_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                yiguoqi_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                yishiyong_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                yiguoqi_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                refreshLayout.autoRefresh();
                break;

        }
    }

}
