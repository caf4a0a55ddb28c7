/*
 * Lists the user's coupons with paging and pull-to-refresh under a banner, and a button opens the
 * coupon record screen. The banner starts with one local image and is rebuilt when the "getBanner"
 * reply brings a non-empty list. Coupons are fetched ten per page: pageIndex is shared by refresh,
 * load-more and onSuccess, and advances only when a page returns items. hideLoading also ends the
 * refresh and load-more animations.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.adapter.YouhuijuanAdapter;
import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.CouponBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.drarolia.lianba.view.MyLoader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YouhuijuanActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.no_data_v)
    public View no_data_v;
    YouhuijuanAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter; pages are appended in arrival order.
     */
    List< CouponBean > mDatas = new ArrayList<>();
    /**
     * Next page to request, starting at 1.
     */
    int pageIndex = 1;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    MyLoader myLoader;
    /**
     * Banner images: first a local resource id, later whatever the "getBanner" reply holds.
     */
    List list = new ArrayList();
    @BindView(R.id.title_tv)
    TextView title_tv;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        String title = getIntent().getStringExtra("title");
        if (MyStringUtil.isNotEmpty(title)) {
            // Without a title extra, the layout's own title text stays.
            title_tv.setText(title);
        }
        list.add(R.mipmap.banner_yhqgg);
        // Posted so the helper runs once the banner has been laid out; it is passed 66 and 343.
        banner.post(new Runnable() {
            @Override
            public void run() {
                UIHelper.setBiliLayoutParams(banner, 66, 343);
            }
        });
        useBanner();
        Map< String, Object > params = new HashMap<>();
        params.put("position", "coupons");
        mPresenter.getBanner(params);
        UIHelper.showViews(no_data_v);
        ClassicsHeader classicsHeader = new ClassicsHeader(getThis());
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts over from page 1 with an empty list.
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
                getData();
            }
        });
        adapter = new YouhuijuanAdapter(this, mDatas);
        // The adapter's unit text is "元".
        adapter.setDanwei("元");
        recyclerView.setLayoutManager(new LinearLayoutManager(
                getThis(),
                RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        getData();

    }

    void getData() {
        Map< String, Object > params = new HashMap<>();
        // Requests status 0 coupons, ten per page, starting at pageIndex.
        params.put("status", 0);
        params.put("pageNum", pageIndex);
        params.put("pageSize", 10);
        mPresenter.my_coupon_list(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_youhuijuan;
    }

    public void useBanner() {
        //设置banner样式
        banner.setBannerStyle(1);
        // One loader is reused across calls, since useBanner runs again when server images arrive.
        if (myLoader == null) {
            myLoader = new MyLoader();
        }
        myLoader.setType("vip");
        //设置图片加载器
        banner.setImageLoader(myLoader);
        //设置图片集合
        banner.setImages(list);

        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Stack);
        // Five seconds between slides.
        banner.setDelayTime(5000);
        //设置是否自动轮播
        banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(7).start();
    }

    @Override
    public void showLoading() {
        if (!getProgressDialog(this).isShowing()) {
            getProgressDialog(this).show();
        }
    }

    @Override
    public void hideLoading() {
        // Ends both refresh and load-more indicators, whichever was active.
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
    public void onSuccess(BaseObjectBean bean, String tag) {

        if ("getBanner".equals(tag)) {
            List l = (List) bean.getData();
            // A null reply keeps the current images, and a non-empty list rebuilds the banner. An
            // empty reply clears the images but does not rebuild the banner.
            if (l != null) {
                list.clear();
                list.addAll(l);
            }
            if (list.size() > 0) {
                useBanner();
            }

        }
        if ("my_coupon_list".equals(tag)) {
            List l = (List) bean.getData();
            if (l != null && l.size() != 0) {
                mDatas.addAll(l);
                adapter.notifyDataSetChanged();
                // Advances only after a non-empty page. For example, two full pages leave
                // pageIndex at 3, so the next load-more asks for page 3, and an empty answer keeps
                // it at 3.
                pageIndex++;
            }
            if (mDatas.size() > 0) {
                UIHelper.hideViews(findViewById(R.id.no_data_v));
            } else {
                UIHelper.showViews(findViewById(R.id.no_data_v));
            }
        }
    }

    @OnClick({R.id.back, R.id.gogogo})
    public void onClick(View view) {
        // Clicks within 500 ms of the previous one, as judged by UIHelper.isSingle, are dropped.
        if (UIHelper.isSingle(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.gogogo:
                UIHelper.startActivity(getThis(), YouhuijuanRecordActivity.class);
                break;
        }
    }
}
