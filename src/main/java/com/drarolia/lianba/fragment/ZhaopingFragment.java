/*
 * Shows a paged, pull-to-refresh list in one of two modes, picked by the text of tips_tv: "找大神"
 * lists Jianlibean results from resume_search through ZhaopingBossAdapter, and any other text
 * lists GangweiListBean results from recruit_search through ZhaopingAdapter. getData asks
 * MainPresenter for page pageIndex, and the presenter answers through onSuccess with a flag
 * string; each non-empty page is appended and pageIndex advances. The mode switch and the add
 * button read the profile cached in MyApp, and when that cache is null they call getMyInfo2, whose
 * reply resumes the same decision in onSuccess. Both modes share pageIndex, so a mode change
 * resets it to 1, either directly or through the refresh listener.
 */
package com.drarolia.lianba.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarolia.lianba.GangweiActivity;
import com.drarolia.lianba.JianliActivity;
import com.drarolia.lianba.LoginAliActivity;
import com.drarolia.lianba.MainActivity;
import com.drarolia.lianba.QiyeListActivity;
import com.drarolia.lianba.R;
import com.drarolia.lianba.RenzhengEndActivity;
import com.drarolia.lianba.ShimingActivity;
import com.drarolia.lianba.adapter.ZhaopingAdapter;
import com.drarolia.lianba.adapter.ZhaopingBossAdapter;
import com.drarolia.lianba.base.BaseMvpFragment;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.GangweiListBean;
import com.drarolia.lianba.bean.HomeDetailBean;
import com.drarolia.lianba.bean.Jianlibean;
import com.drarolia.lianba.bean.MessageEvent;
import com.drarolia.lianba.bean.ShenheBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.net.MyApp;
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

import org.greenrobot.eventbus.EventBus;

public class ZhaopingFragment extends BaseMvpFragment<MainPresenter> implements MainContract.View {
    @BindView(R.id.tuijian_tv)
    public TextView tuijian_tv;
    @BindView(R.id.zuijin_tv)
    public TextView zuijin_tv;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Adapter for the recruit list, created once in initView and reattached whenever the mode
     * returns to "找BOSS".
     */
    ZhaopingAdapter zhaopingAdapter;
    /**
     * Built only when switching into "找大神" mode; a new instance is made on each switch, bound to
     * the shared jianlibeans list.
     */
    ZhaopingBossAdapter zhaopingBossAdapter;
    /**
     * Backing list owned by zhaopingAdapter; pages are appended in place, so clear or add must be
     * followed by a notify call on that adapter.
     */
    List<GangweiListBean> list = new ArrayList<GangweiListBean>();
    List<Jianlibean> jianlibeans = new ArrayList<Jianlibean>();
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * The next page to request; it advances only after a non-empty page has been appended.
     */
    int pageIndex=1;//分页，默认
    @BindView(R.id.no_data_v)
    View no_data_v;
    @BindView(R.id.tips_tv)
    public TextView tips_tv;
    /**
     * Host set through setActivity; the loading dialog and the community tab are reached through
     * it, so it must be set before any request is made.
     */
    MainActivity activity;
    /**
     * Holds the open confirm dialog so that its button listener can dismiss it; the listener reads
     * the field when clicked.
     */
    Dialog dialog;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhaoping;
    }
    @Override
    protected void initView(View view) {
        // The presenter must be attached before the first getData call below, because replies come
        // back through this view.
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        // 初始显示无数据视图
        UIHelper.showViews(no_data_v);
        // 设置刷新加载更多
        ClassicsHeader header = new ClassicsHeader(getActivity());
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // A refresh restarts from page 1 and empties the active list, so the first page replaces
        // the old rows instead of being appended after them.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                if ("找大神".equals(tips_tv.getText().toString())) {
                    jianlibeans.clear();
                    zhaopingBossAdapter.notifyDataSetChanged();
                    // Right after clear() the list is empty, so this shows no_data_v until the
                    // reply arrives.
                    if (jianlibeans.size() > 0) {
                        UIHelper.hideViews(no_data_v);
                    } else {
                        UIHelper.showViews(no_data_v);
                    }
                } else {
                    list.clear();
                    zhaopingAdapter.notifyDataSetChanged();
                    if (list.size() > 0) {
                        UIHelper.hideViews(no_data_v);
                    } else {
                        UIHelper.showViews(no_data_v);
                    }
                }
                getData();
            }
        });
        // Load-more requests pageIndex as it stands, which onSuccess has already advanced past the
        // last page loaded.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }
        });
        // The fragment always starts in recruit mode; zhaopingBossAdapter stays null until a
        // switch into "找大神".
        zhaopingAdapter = new ZhaopingAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(zhaopingAdapter);
        getData();

        // Fills the MyApp profile cache that the add_iv and zhuanghuan_iv paths read, so those
        // paths can skip a round trip later.
        mPresenter.getMyInfo();

    }

    /**
     * Builds the paging request, for example pageIndex 3 gives {pageNum=3, pageSize=10}, and sends
     * it to the endpoint for the current mode.
     */
    void getData(){
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageIndex);
        map.put("pageSize", 10);
        if ("找大神".equals(tips_tv.getText().toString())) {
            mPresenter.resume_search(map);
        } else {
            mPresenter.recruit_search(map);
        }

    }

    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Dispatches the reply by flag; each block tests the flag on its own, and a flag that matches
     * no block is ignored.
     */
    @Override
    public void onSuccess(BaseObjectBean baseObjectBean, String flag) {
        if ("resume_search".equals(flag)) {
            // Unchecked cast: this relies on data holding Jianlibean items whenever the flag is
            // resume_search.
            List<Jianlibean> jianlibeans1 = (List<Jianlibean>) baseObjectBean.getData();
            // A null or empty page leaves pageIndex unchanged, so the next load-more asks for the
            // same page again; for example, after pages 1 and 2 pageIndex is 3, and an empty page
            // 3 keeps it at 3.
            if(jianlibeans1!=null&&jianlibeans1.size()!=0) {
                jianlibeans.addAll(jianlibeans1);
                zhaopingBossAdapter.notifyDataSetChanged();
                pageIndex++;
            }
            // Decided from the whole accumulated list, so an empty later page does not hide rows
            // that were already loaded.
            if (jianlibeans.size() > 0) {
                UIHelper.hideViews(no_data_v);
            } else {
                UIHelper.showViews(no_data_v);
            }
        }

        if ("recruit_search".equals(flag)) {
            List<GangweiListBean> list1 = (List<GangweiListBean>) baseObjectBean.getData();
            if(list1!=null&&list1.size()!=0) {
                list.addAll(list1);
                zhaopingAdapter.notifyDataSetChanged();
                pageIndex++;
            }
            if (list.size() > 0) {
                UIHelper.hideViews(no_data_v);
            } else {
                UIHelper.showViews(no_data_v);
            }
        }

        // A plain profile refresh; it only updates the cache and starts no action.
        if ("getMyInfo".equals(flag)) {
            HomeDetailBean homeDetailBean = (HomeDetailBean) baseObjectBean.getData();
            if (homeDetailBean != null) {
                MyApp.getInstance().updateHomeDetailBean(homeDetailBean);
            }
        }
        // Reply to getMyInfo2, sent when add_iv or zhuanghuan_iv found no cached profile; after
        // caching, getOther() selects which of those two actions to resume.
        if ("getMyInfo2".equals(flag)) {
            HomeDetailBean homeDetailBean = (HomeDetailBean) baseObjectBean.getData();
            if (homeDetailBean != null) {
                MyApp.getInstance().updateHomeDetailBean(homeDetailBean);
                //ADD
                if ("add".equals(baseObjectBean.getOther())) {
                    if ("1".equals(MyApp.getInstance().homeDetailBean.getIsValid())) {
                        // 去发布
                        if ("找大神".equals(tips_tv.getText().toString())) {
                            UIHelper.startActivity(getActivity(), GangweiActivity.class);//发布岗位
                        } else {
                            UIHelper.startActivity(getActivity(), JianliActivity.class);//发布简历
                        }
                    } else {
                        // 去实名认证
                        dialog = UIHelper.confirmDialog(getActivity(), false, "此功能需实名认证后方可使用", "取消", "实名认证", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                mPresenter.getMyIdCardValidInfo();
                            }
                        }, null);
                    }
                }//company
                // Repeats the zhuanghuan_iv decision for switching into "找大神" mode.
                if ("company".equals(baseObjectBean.getOther())) {
                    if ("1".equals(MyApp.getInstance().homeDetailBean.getIsRecruit())) {
                        tips_tv.setText("找大神");
                        // Posts the new mode label so that EventBus subscribers outside this
                        // fragment can follow the switch.
                        EventBus.getDefault().post(new MessageEvent("找boss", "找大神"));
                        pageIndex = 1;
                        jianlibeans.clear();
                        // jianlibeans was just cleared, so the new adapter starts empty and
                        // no_data_v shows until getData returns page 1.
                        zhaopingBossAdapter = new ZhaopingBossAdapter(this, jianlibeans);
                        recyclerView.setAdapter(zhaopingBossAdapter);

                        if (jianlibeans.size() > 0) {
                            UIHelper.hideViews(no_data_v);
                        } else {
                            UIHelper.showViews(no_data_v);
                        }
                        getData();
                    } else {
                        // 去认证企业
                        dialog = UIHelper.confirmDialog(getActivity(), false, "此功能需认证企业后方可使用", "取消", "认证企业", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                UIHelper.startActivity(getActivity(), QiyeListActivity.class);
                            }
                        }, null);
                    }
                }
            }
        }
        // Maps the ID-check status string to a screen; a null bean or any status other than "0" to
        // "3" does nothing.
        if ("getMyIdCardValidInfo".equals(flag)) {
            ShenheBean loginObjectBean = (ShenheBean) baseObjectBean.getData();
            if (loginObjectBean != null) {
                switch (loginObjectBean.getStatus()) {
                    case "0":        // 审核中
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "审核中");
                        bundle.putString("title2", "身份认证审核中，请耐心等待");
                        bundle.putInt("img", R.mipmap.icon_smrz_shz);
                        bundle.putString("tips", "我们将在48小时内审核完成");
                        bundle.putString("button", "hiddn");
                        UIHelper.startActivity(getActivity(),RenzhengEndActivity.class, bundle);
                        break;
                    case "1":        // 已通过，去发布
                        if ("找大神".equals(tips_tv.getText().toString())) {
                            UIHelper.startActivity(getActivity(), GangweiActivity.class);//发布岗位
                        } else {
                            UIHelper.startActivity(getActivity(), JianliActivity.class);//发布简历
                        }
                        break;
                    case "2":        // 审核拒绝，去实名认证
                        Bundle bundle1 = new Bundle();
                        // isEmptyToStr keeps a null refuse reason from going into the bundle
                        // as-is.
                        bundle1.putString("refuseReason", MyStringUtil.isEmptyToStr(loginObjectBean.getRefuseReason()));
                        UIHelper.startActivity(getActivity(), ShimingActivity.class, bundle1);
                        break;
                    case "3":        // 去实名认证
                        UIHelper.startActivity(getActivity(), ShimingActivity.class);
                        break;
                }
            }
        }
    }

    @Override
    public void showLoading() {
        // Shows the host's progress dialog only if it is not already up, so overlapping requests
        // do not open it twice.
        if (!activity.getProgressDialog(activity).isShowing()) {
            activity.getProgressDialog(activity).show();
        }
    }

    @Override
    public void hideLoading() {
        // Both finish calls run because hideLoading does not know whether a pull-down refresh or a
        // load-more started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        activity.getProgressDialog(activity).dismiss();
    }

    @Override
    public void onError(String error) {
        UIHelper.toastMessage(getActivity(), "网络连接失败，请检查网络");
    }

    @Override
    public void onFail(String message) {
        UIHelper.toastMessage(getActivity(), message);
    }

    @Override
    public void goLogin() {
        // Sends the user to login before clearing the stored user, then posts "exit_app" so that
        // other subscribers can react to the logout.
        UIHelper.toastMessage(getActivity(), "用户登录已失效，请重新登陆");
        UIHelper.startActivity(getActivity(), LoginAliActivity.class);
        MyApp.getInstance().exitUser(); //登录失效清除登录信息
        EventBus.getDefault().post(new MessageEvent("exit_app"));
    }

    @OnClick({R.id.tuijian_tv, R.id.zuijin_tv, R.id.shequ_tv, R.id.zhuanghuan_iv, R.id.add_iv})
    public void onClick(View view) {
        // When UIHelper.isSingle(500) reports true the click is dropped, on top of the debouncing
        // listener that the binding attaches.
        if (UIHelper.isSingle(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tuijian_tv:
                // These two tabs only restyle: the selected one gets 0xff1f1f1f at 18dip, the
                // other 0xff999999 at 16dip, and no data is reloaded.
                tuijian_tv.setTextColor(0xff1f1f1f);
                tuijian_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                zuijin_tv.setTextColor(0xff999999);
                zuijin_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                break;
            case R.id.zuijin_tv:
                zuijin_tv.setTextColor(0xff1f1f1f);
                zuijin_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                tuijian_tv.setTextColor(0xff999999);
                tuijian_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                break;
            case R.id.shequ_tv://社区
                activity.change(7);
                break;
            case R.id.zhuanghuan_iv:
                // Leaving "找大神" reattaches the existing recruit adapter, whose old rows stay
                // visible until autoRefresh fires onRefresh, which resets pageIndex, clears the
                // list and reloads it.
                if ("找大神".equals(tips_tv.getText().toString())) {
                    tips_tv.setText("找BOSS");
                    EventBus.getDefault().post(new MessageEvent("找boss", "找BOSS"));
                    recyclerView.setAdapter(zhaopingAdapter);
                    refreshLayout.autoRefresh();
                } else {
                    //去判断是否可以去转换
                    if (MyApp.getInstance().homeDetailBean != null) {
                        // Only an isRecruit of "1" in the cached profile allows the switch; any
                        // other value offers the company-verification dialog instead.
                        if ("1".equals(MyApp.getInstance().homeDetailBean.getIsRecruit())) {
                            tips_tv.setText("找大神");
                            EventBus.getDefault().post(new MessageEvent("找boss", "找大神"));
                            pageIndex = 1;
                            jianlibeans.clear();
                            zhaopingBossAdapter = new ZhaopingBossAdapter(this, jianlibeans);
                            recyclerView.setAdapter(zhaopingBossAdapter);

                            if (jianlibeans.size() > 0) {
                                UIHelper.hideViews(no_data_v);
                            } else {
                                UIHelper.showViews(no_data_v);
                            }
                            getData();
                        } else {
                            // 去认证企业
                            dialog = UIHelper.confirmDialog(getActivity(), false, "此功能需认证企业后方可使用", "取消", "认证企业", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    UIHelper.startActivity(getActivity(), QiyeListActivity.class);
                                }
                            }, null);
                        }
                    } else {
                        // With no cached profile the decision waits for the "getMyInfo2" reply,
                        // which resumes it through the "company" branch.
                        mPresenter.getMyInfo2("company");
                    }
                }
                break;
            case R.id.add_iv:
                if (MyApp.getInstance().homeDetailBean != null) {
                    // Publishing requires isValid "1"; the target screen depends on the mode:
                    // GangweiActivity in "找大神", JianliActivity otherwise.
                    if ("1".equals(MyApp.getInstance().homeDetailBean.getIsValid())) {
                        // 去发布
                        if ("找大神".equals(tips_tv.getText().toString())) {
                            UIHelper.startActivity(getActivity(), GangweiActivity.class);//发布岗位
                        } else {
                            UIHelper.startActivity(getActivity(), JianliActivity.class);//发布简历
                        }
                    } else {
                        // 去实名认证
                        dialog = UIHelper.confirmDialog(getActivity(), false, "此功能需实名认证后方可使用", "取消", "实名认证", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                mPresenter.getMyIdCardValidInfo();
                            }
                        }, null);
                    }
                } else {
                    // The "add" tag makes the getMyInfo2 reply repeat this publish decision once
                    // the profile has arrived.
                    mPresenter.getMyInfo2("add");
                }

                break;
        }
    }
}
