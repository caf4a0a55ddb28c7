/*
 * Shows the user's work dashboard. Avatar, nickname and balance come from the HomeDetailBean
 * cached on MyApp. Order statistics, the order-taking status and the game list are fetched with
 * getSuperGodWork, and a banner image with getBanner. initView wires the presenter and list, then
 * getData starts both requests, whose results return to onSuccess and are told apart by flag.
 * Toggling order-taking goes through a confirm dialog to updateSkillState, and its success
 * triggers a fresh getSuperGodWork. The host MainActivity must be set via setActivity before the
 * back button or loading callbacks run, because they dereference it.
 */
package com.drarolia.lianba.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarolia.lianba.LoginAliActivity;
import com.drarolia.lianba.MainActivity;
import com.drarolia.lianba.OrderActivity;
import com.drarolia.lianba.QianbaoActivity;
import com.drarolia.lianba.QiangdanActivity;
import com.drarolia.lianba.QueshenActivity;
import com.drarolia.lianba.R;
import com.drarolia.lianba.RenzhengTipsActivity;
import com.drarolia.lianba.adapter.DashenYouxiAdapter;
import com.drarolia.lianba.base.BaseMvpFragment;
import com.drarolia.lianba.bean.BannerBean;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.DaShenBean;
import com.drarolia.lianba.bean.GameBean;
import com.drarolia.lianba.bean.HomeDetailBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.GlideRoundTransform;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DashenInfoFragment extends BaseMvpFragment<MainPresenter> implements MainContract.View {


    @BindView(R.id.isOpen_tv)
    TextView isOpen_tv;
    @BindView(R.id.isOpen_view)
    View isOpen_view;

    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.money_tv)
    TextView money_tv;
    @BindView(R.id.head_iv)
    ImageView head_iv;

    @BindView(R.id.toDayOrderCount_tv)
    TextView toDayOrderCount_tv;
    @BindView(R.id.toDayOrderSum_tv)
    TextView toDayOrderSum_tv;
    @BindView(R.id.toWeekOrderSum_tv)
    TextView toWeekOrderSum_tv;
    @BindView(R.id.toMonthOrderSum_tv)
    TextView toMonthOrderSum_tv;
    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;


    /**
     * Read from MyApp in getData rather than fetched here; when it is null, getData returns early
     * and neither request is sent.
     */
    HomeDetailBean homeDetailBean;
    /**
     * Holds the latest getSuperGodWork payload. While it is null, the toggle dialog treats orders
     * as closed and confirming sends state 1 to open them.
     */
    DaShenBean daShenBean;
    /**
     * Set through setActivity; used by the back click and by showLoading/hideLoading, which share
     * the activity's progress dialog.
     */
    MainActivity activity;
    /**
     * Kept as a field so the anonymous confirm listener can dismiss the dialog after sending the
     * request.
     */
    Dialog dialog;
    DashenYouxiAdapter adapter;

    @BindView(R.id.go_iv)
    ImageView go_iv;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dasheninfo;
    }


    /**
     * Owned by the fragment and handed to the adapter. It is cleared and refilled in place, so the
     * adapter keeps pointing at the same list and only needs notifyDataSetChanged.
     */
    List<GameBean> list = new ArrayList<>();
    /**
     * Used only for the banner; getData builds its own local circle-crop options for the avatar.
     */
    RequestOptions options = new RequestOptions();

    @Override
    protected void initView(View view) {
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        //公用模块布局中的顶部
        ((RelativeLayout.LayoutParams) top_view.getLayoutParams()).topMargin = MyApp.getInstance().topMargin;
        adapter = new DashenYouxiAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        getData();
    }

    void getData() {
        homeDetailBean = MyApp.getInstance().homeDetailBean;
        if (homeDetailBean == null) return;
        RequestOptions options = new RequestOptions();
        // bitmapTransform returns a new RequestOptions carrying the circle crop, replacing the
        // instance created on the previous line.
        options = RequestOptions.bitmapTransform(new CircleCrop());
        options.placeholder(R.mipmap.head_icon);
        Glide.with(getActivity()).load(homeDetailBean.getIconUrl()).apply(options).into(head_iv);

        name_tv.setText(MyStringUtil.isEmptyToStr(homeDetailBean.getNickName()));
        // Empty balances become "0" first, then every ".00" is removed: "12.00" shows as "12",
        // while "12.50" stays unchanged.
        money_tv.setText(MyStringUtil.isEmptyTo0(homeDetailBean.getBalance()).replace(".00", ""));
        mPresenter.getSuperGodWork();

        Map map = new HashMap();
        // The banner query is keyed by position=god; onSuccess displays only the first returned
        // item.
        map.put("position", "god");
        mPresenter.getBanner(map);
    }

    @OnClick({R.id.back,R.id.go_iv, R.id.isOpen_ll, R.id.money_tv,R.id.renzheng_tv, R.id.qianbao_tv, R.id.jiedanrecord_ll, R.id.qiangdan_ll})
    public void onClick(View v) {
        if (UIHelper.isSingle(500)) return;
        switch (v.getId()) {
            case R.id.back:
                // Needs activity set through setActivity; otherwise this click throws
                // NullPointerException.
                activity.change(5);
                break;
            case R.id.go_iv:
                Bundle bundle = new Bundle();
                bundle.putString("title", "职业认定");

                UIHelper.startActivity(getActivity(), QueshenActivity.class, bundle);
                break;
            case R.id.isOpen_ll:
                String tips = "是否开启接单？";
                // An IsOpen of "1" means orders are being taken. Any other value, including a null
                // bean, is treated as closed, matching the status text drawn in onSuccess.
                if (daShenBean != null && "1".equals(daShenBean.getIsOpen())) {
                    tips = "是否关闭接单？";
                }

                dialog = UIHelper.confirmDialog(getActivity(), false, tips, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The state is re-read when the user confirms, not when the dialog opens,
                        // so a refresh landing while the dialog is shown decides which state is
                        // sent. isAll 0 and a null skillId change only the overall state: 0 closes
                        // it, 1 opens it.
                        if (daShenBean != null && "1".equals(daShenBean.getIsOpen())) {
                            updateSkillState(0, null, 0);
                        } else {
                            updateSkillState(0, null, 1);
                        }
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.qiangdan_ll:
                UIHelper.startActivity(getActivity(), QiangdanActivity.class);

                break;
            case R.id.jiedanrecord_ll:
                // Reuses the bundle variable declared in the go_iv case, since all cases of a Java
                // switch share one scope.
                bundle = new Bundle();
                bundle.putString("title", "我的接单");
                UIHelper.startActivity(getActivity(), OrderActivity.class, bundle);
                break;
            // Tapping either the balance text or the wallet entry opens the same wallet screen.
            case R.id.money_tv:
            case R.id.qianbao_tv:
                UIHelper.startActivity(getActivity(), QianbaoActivity.class);
                break;
            case R.id.renzheng_tv:
                UIHelper.startActivity(getActivity(), RenzhengTipsActivity.class);
                break;
        }

    }

    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(BaseObjectBean bean, String flag) {
        // Each flag is checked with a separate if; a given response carries one flag, so at most
        // one branch runs.
        if ("getBanner".equals(flag)) {
            List<BannerBean> list2 = (List<BannerBean>) bean.getData();
            // A null or empty banner list leaves go_iv showing whatever image the layout provides.
            if (list2 != null && list2.size() > 0) {
                options.transform(new GlideRoundTransform(getActivity(), 8));
                options.placeholder(R.mipmap.img_zhiyerendbanner).error(R.mipmap.img_zhiyerendbanner);

                Glide.with(getActivity()).load(list2.get(0).getImageUrl()).apply(options).into(go_iv);

            }
        }
        if ("getSuperGodWork".equals(flag)) {
            DaShenBean data = (DaShenBean) bean.getData();
            // Overwritten even when data is null, which sends the toggle dialog down the closed
            // path until the next successful fetch.
            daShenBean = data;
            if (data != null) {
                toDayOrderCount_tv.setText(MyStringUtil.isEmptyTo0(data.getToDayOrderCount()));
                toDayOrderSum_tv.setText(MyStringUtil.isEmptyTo0(daShenBean.getToDayOrderSum()));
                toWeekOrderSum_tv.setText(MyStringUtil.isEmptyTo0(daShenBean.getToWeekOrderSum()));
                toMonthOrderSum_tv.setText(MyStringUtil.isEmptyTo0(daShenBean.getToMonthOrderSum()));


                if ("1".equals(daShenBean.getIsOpen())) {
                    isOpen_view.setBackgroundResource(R.drawable.green_radus999);
                    isOpen_tv.setText("接单");
                } else {
                    isOpen_view.setBackgroundResource(R.drawable.org_color_radus999);
                    isOpen_tv.setText("不接单");
                }

                // A null game list keeps the games already shown; an empty list clears them.
                if (data.getGameList() != null) {
                    list.clear();
                    list.addAll(data.getGameList());
                    adapter.notifyDataSetChanged();
                }
            }
        }
        if ("updateSkillState".equals(flag)) {
            // A successful toggle refetches the dashboard instead of patching the view locally, so
            // the status text and counts both come from the server.
            mPresenter.getSuperGodWork();
        }


    }

    @Override
    public void onFail(String message) {

    }

    @Override
    public void showLoading() {
        // Shows the activity's progress dialog only when it is not already visible; the dialog is
        // obtained from activity on every call.
        if (!activity.getProgressDialog(activity).isShowing())
            activity.getProgressDialog(activity).show();
    }

    @Override
    public void hideLoading() {
        activity.getProgressDialog(activity).dismiss();
    }

    @Override
    public void onError(String message) {
        // Ignores message and shows the same network-failure toast for every error.
        UIHelper.toastMessage(getActivity(), "网络连接失败，请检查网络");
    }

    @Override
    public void goLogin() {
        //接口token无效 或token 为空
        MyApp.getInstance().exitUser();
        // After MyApp clears the user, the login screen opens and the host activity finishes, so
        // Back cannot return to this dashboard.
        UIHelper.startActivity(getActivity(), LoginAliActivity.class);
        getActivity().finish();
    }

    /**
     * isAll and state are always sent, and skillId only when it is non-empty; the dashboard toggle
     * passes isAll 0 with no skillId. The result arrives in onSuccess under the flag
     * updateSkillState.
     */
    public void updateSkillState(int isAll, String skillId, int state) {
        Map map = new HashMap();
        map.put("isAll", isAll);
        map.put("state", state);
        if (MyStringUtil.isNotEmpty(skillId)) {
            map.put("skillId", skillId);
        }

        mPresenter.updateSkillState(map);

    }
}
