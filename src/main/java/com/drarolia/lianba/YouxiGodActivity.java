/*
 * Lists players for one game, chosen by the title extra, in a paged list with three tabs selected
 * by a type value. The game's id comes from a game catalogue cached in MyApp. If that catalogue is
 * not loaded yet, initView requests it, and the first list request goes out without a gameId. When
 * the catalogue arrives, onSuccess stores it, resolves the game and reloads from page 1, so later
 * requests carry the gameId. List pages arrive through onSuccess and are appended, while refresh,
 * load-more and tab clicks each reset or advance pageIndex before calling getData.
 */
package com.drarolia.lianba;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.adapter.ShouyeListAdapter;
import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.HomeSuperGod;
import com.drarolia.lianba.bean.YouxiInfo;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.UIHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YouxiGodActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {

        @BindView(R.id.bangdan_tv)
       public TextView bangdan_tv;
        @BindView(R.id.tuijian_tv)
        public TextView tuijian_tv;
    @BindView(R.id.xindashen_tv)
    public TextView xindashen_tv;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.no_data_v)
    public View no_data_v;
    @BindView(R.id.img_iv)
     public ImageView img_iv;
    @BindView(R.id.name_tv)
    public TextView name_tv;
    /**
     * The adapter holds this same list instance, so the list is cleared and appended in place.
     */
    ShouyeListAdapter adapter;
    List<HomeSuperGod> list = new ArrayList<HomeSuperGod>();
    /**
     * Next page to request; it is reset to 1 on refresh, on a tab change and when the catalogue
     * arrives.
     */
    int pageIndex = 1;
    int type = 0;
    public String title;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Stays null until the catalogue is loaded and UIHelper.getYouxi resolves title against it.
     * While it is null, requests carry no gameId.
     */
    YouxiInfo youxiInfo;


    @Override
    public void initView() {
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(YouxiGodActivity.this);
        // The title extra is the display name and also the key used to find both the game and its
        // icon.
        title = getIntent().getStringExtra("title");
        // Either fetches the catalogue now and resolves the game in the gameJson branch of
        // onSuccess, or resolves it at once from the cached copy.
        if(MyApp.getInstance().youxiInfo==null)
        mPresenter.gameJson();
        else
        youxiInfo=UIHelper.getYouxi(title);
        RequestOptions options = new RequestOptions();
        options = RequestOptions.bitmapTransform(new CircleCrop());
        // The icon is looked up in MyApp's gameIcon map by title and drawn circle-cropped by
        // Glide.
        Glide.with(YouxiGodActivity.this)
                .load(MyApp.getInstance().gameIcon.get(title))
                .apply(options)
                .into(img_iv);
        name_tv.setText(title);

        UIHelper.showViews(no_data_v);
        ClassicsHeader header = new ClassicsHeader(getThis());
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh drops the loaded items and starts again from page 1 under the current
                // type.
                pageIndex = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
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
                // Load-more requests pageIndex as it stands, and onSuccess advances it only after
                // a non-empty page.
                getData();
            }
        });
        adapter = new ShouyeListAdapter(YouxiGodActivity.this, list);
        adapter.setGameName(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(getThis(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        getData();
    }

    /**
     * Builds the request from type and pageIndex at ten items per page. For example, on the
     * bangdan tab after one non-empty page it sends type 1, pageNum 2 and pageSize 10, plus gameId
     * once youxiInfo is known.
     */
    void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);//大神类型 0推荐 1榜单 2新大神
        map.put("pageNum", pageIndex);
        map.put("pageSize", 10);
        if(youxiInfo!=null)map.put("gameId", youxiInfo.getGameId());
        mPresenter.getGodInfoList(map);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_youxi_god;
    }

    @Override
    public void showLoading() {
        if (!getProgressDialog(this).isShowing()) {
            getProgressDialog(this).show();
        }
    }

    /**
     * One callback ends whichever indicator is running, the refresh header or the load-more
     * footer.
     */
    @Override
    public void hideLoading() {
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

        // Catalogue reply: updateYouxi replaces the shared cache, the game is resolved, and the
        // list restarts from page 1 so the new request includes gameId. A null payload leaves
        // everything unchanged.
        if ("gameJson".equals(business)) {
            List<YouxiInfo> youxiInfoList = (List<YouxiInfo>) baseObjectBean.getData();
            if (youxiInfoList != null) {
                MyApp.getInstance().updateYouxi(youxiInfoList);
             youxiInfo=   UIHelper.getYouxi(title);
                // Items fetched before the catalogue arrived were requested without a gameId, so
                // they are discarded here.
                pageIndex = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
                if (list.size() > 0) {
                    UIHelper.hideViews(no_data_v);
                } else {
                    UIHelper.showViews(no_data_v);
                }
            }
        }


        if ("getGodInfoList".equals(business)) {
            List<HomeSuperGod> superGodList = (List<HomeSuperGod>) baseObjectBean.getData();
            // A null or empty page neither changes the list nor advances pageIndex, so the next
            // load-more asks for the same page again.
            if (superGodList != null && superGodList.size() != 0) {
                list.addAll(superGodList);
                adapter.notifyDataSetChanged();
                pageIndex++;
            }

            // The empty-state view follows the whole loaded list, not only this page.
            if (list.size() > 0) {
                UIHelper.hideViews(findViewById(R.id.no_data_v));
            } else {
                UIHelper.showViews(findViewById(R.id.no_data_v));
            }

        }

    }

    @OnClick({R.id.back, R.id.tuijian_tv, R.id.bangdan_tv, R.id.xindashen_tv})
    public void onClick(View view) {
        // The click is ignored while UIHelper.isSingle(500) returns true.
        if (UIHelper.isSingle(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Each tab case sets its type, restarts paging from page 1 with an emptied list and
            // reloads. It then styles its own label #1f1f1f, 18dip and bold, and the other two
            // #999999, 16dip and normal.
            case R.id.tuijian_tv:
                type = 0;
                pageIndex = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
                if (list.size() > 0) {
                    UIHelper.hideViews(no_data_v);
                } else {
                    UIHelper.showViews(no_data_v);
                }
                tuijian_tv.setTextColor(Color.parseColor("#1f1f1f"));
                tuijian_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                bangdan_tv.setTextColor(Color.parseColor("#999999"));
                bangdan_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                xindashen_tv.setTextColor(Color.parseColor("#999999"));
                xindashen_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tuijian_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                bangdan_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                xindashen_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            // Same steps as the first tab, with type 1 and this label highlighted.
            case R.id.bangdan_tv:
                type = 1;
                pageIndex = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
                if (list.size() > 0) {
                    UIHelper.hideViews(no_data_v);
                } else {
                    UIHelper.showViews(no_data_v);
                }
                bangdan_tv.setTextColor(Color.parseColor("#1f1f1f"));
                bangdan_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                tuijian_tv.setTextColor(Color.parseColor("#999999"));
                tuijian_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                xindashen_tv.setTextColor(Color.parseColor("#999999"));
                xindashen_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                bangdan_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tuijian_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                xindashen_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            // Same steps again, with type 2 and this label highlighted.
            case R.id.xindashen_tv:
                type = 2;
                pageIndex = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
                if (list.size() > 0) {
                    UIHelper.hideViews(no_data_v);
                } else {
                    UIHelper.showViews(no_data_v);
                }
                xindashen_tv.setTextColor(Color.parseColor("#1f1f1f"));
                xindashen_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                bangdan_tv.setTextColor(Color.parseColor("#999999"));
                bangdan_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tuijian_tv.setTextColor(Color.parseColor("#999999"));
                tuijian_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                xindashen_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                bangdan_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tuijian_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
        }
    }
}
