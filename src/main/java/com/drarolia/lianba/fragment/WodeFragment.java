/*
 * Builds the "my" profile page for the current user and routes its taps to other screens. The
 * profile comes from the HomeDetailBean cached in MyApp and is shown at once by initData.
 * MainPresenter then fetches a fresh copy, and each reply comes back through onSuccess keyed by a
 * tag. When a gated tap finds no cached profile, it asks for getMyInfo2 with a label, and
 * onSuccess resumes that tap's action once the data arrives. An EventBus "updateUser" event
 * re-renders from MyApp's copy. initView must run first, because it creates the presenter, and the
 * host activity must be set before loading dialogs or activity.change are used.
 */
package com.drarolia.lianba.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarolia.lianba.FangkeActivity;
import com.drarolia.lianba.FankuiActivity;
import com.drarolia.lianba.GonghuiActivity;
import com.drarolia.lianba.GuanzhuActivity;
import com.drarolia.lianba.LoginAliActivity;
import com.drarolia.lianba.MainActivity;
import com.drarolia.lianba.OrderActivity;
import com.drarolia.lianba.QianbaoActivity;
import com.drarolia.lianba.QiyeListActivity;
import com.drarolia.lianba.QueshenActivity;
import com.drarolia.lianba.R;
import com.drarolia.lianba.RenzhengEndActivity;
import com.drarolia.lianba.RenzhengTipsActivity;
import com.drarolia.lianba.SettingActivity;
import com.drarolia.lianba.ShimingActivity;
import com.drarolia.lianba.UserInfoActivity;
import com.drarolia.lianba.VipActivity;
import com.drarolia.lianba.WebActivity;
import com.drarolia.lianba.YouhuijuanActivity;
import com.drarolia.lianba.base.BaseMvpFragment;
import com.drarolia.lianba.bean.BannerBean;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.GonghuiBean;
import com.drarolia.lianba.bean.HomeDetailBean;
import com.drarolia.lianba.bean.MessageEvent;
import com.drarolia.lianba.bean.ShenheBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.GlideRoundTransform;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.drarolia.lianba.view.HeadView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the MainContract.View for MainPresenter, so every presenter result arrives in onSuccess,
 * onError or goLogin rather than through return values.
 */
public class WodeFragment extends BaseMvpFragment<MainPresenter> implements MainContract.View {
    @BindView(R.id.top_view)
    View top_view;

    @BindView(R.id.go_iv)
    ImageView go_iv;
    @BindView(R.id.head_iv)
    HeadView head_iv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.id_tv)
    TextView id_tv;
    @BindView(R.id.sex_iv)
    ImageView sex_iv;
    @BindView(R.id.da_shen_iv)
    View da_shen_iv;
    @BindView(R.id.vip_iv)
    ImageView vip_iv;
    @BindView(R.id.money_tv)
    TextView money_tv;
    @BindView(R.id.trace_iv)
    ImageView trace_iv;
    @BindView(R.id.trace_tv)
    TextView trace_tv;

    @BindView(R.id.followCount_tv)
    TextView followCount_tv;
    @BindView(R.id.fans_tv)
    TextView fans_tv;
    @BindView(R.id.visitor_tv)
    TextView visitor_tv;

    /**
     * Host set through setActivity; showLoading, hideLoading and the super-god branches
     * dereference it without a null check.
     */
    MainActivity activity;

    /**
     * Local copy of the profile, taken from MyApp in getData and on updateUser events and replaced
     * by getMyInfo and getMyInfo2 replies; initData renders from it and the follow and fans taps
     * read counts from it.
     */
    HomeDetailBean homeDetailBean;
@Override
protected int getLayoutId() {
    return R.layout.fragment_wode;
}

    @Override
    protected void initView(View rootView) {
        // The presenter exists only from here on, which is why setActivity refreshes only when
        // mPresenter is non-null.
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        // The isRegistered check stops a repeated initView from registering the same subscriber
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ((RelativeLayout.LayoutParams) top_view.getLayoutParams()).topMargin = MyApp.getInstance().topMargin;
        getData();
    }

    /**
     * Renders the cached profile immediately, then requests fresh info and the banner for position
     * "personal"; the replies come back in onSuccess under the tags getMyInfo and getBanner.
     */
    void getData() {
        homeDetailBean =  MyApp.getInstance().homeDetailBean;
        initData();
        mPresenter.getMyInfo();
        Map<String, Object> map = new HashMap<>();
        map.put("position", "personal");
        mPresenter.getBanner(map);
    }

    void initData() {
        // With no profile yet nothing is drawn; a later getMyInfo reply or an updateUser event
        // calls back in once one exists.
        if (homeDetailBean == null) {
            return;
        }
        head_iv.setData(getActivity(), homeDetailBean.getIconUrl(), -1);
        name_tv.setText(MyStringUtil.isEmptyToStr(homeDetailBean.getNickName()));
        id_tv.setText(MyStringUtil.isEmptyToStr(homeDetailBean.getUserId()));
        // Only a sex value of "0" after isEmptyTo0 picks icon_nan; every other value shows the
        // other icon.
        if ("0".equals(MyStringUtil.isEmptyTo0(homeDetailBean.getSex()))) {
            sex_iv.setImageResource(R.mipmap.icon_nan);
        } else {
            sex_iv.setImageResource(R.mipmap.icon_wode_xbnv);
        }
        // The VIP badge is made invisible for isVip "0" and shown for any other value.
        if ("0".equals(MyStringUtil.isEmptyTo0(homeDetailBean.getIsVip()))){
            UIHelper.invisibleViews(vip_iv);
        }else {
            UIHelper.showViews(vip_iv);
        }
        // Only the literal ".00" is stripped: a balance of "12.00" shows "12", while "12.50" is
        // shown unchanged.
        money_tv.setText(MyStringUtil.isEmptyTo0(homeDetailBean.getBalance()).replace(".00",""));
        followCount_tv.setText(MyStringUtil.isEmptyTo0(homeDetailBean.getFollowCount()));
        fans_tv.setText(MyStringUtil.isEmptyTo0(homeDetailBean.getFans()));
        visitor_tv.setText(MyStringUtil.isEmptyTo0(homeDetailBean.getVisitor()));
        // Counts above 99 are capped. A trace of "150" parses to 150, so the text is "99" and
        // trace_iv is shown. A trace of "42" shows "42" with trace_iv invisible.
        if (Integer.parseInt(MyStringUtil.isEmptyTo0(homeDetailBean.getTrace()))>99){
            trace_tv.setText("99");
            UIHelper.showViews(trace_iv);
        }else{
            trace_tv.setText(MyStringUtil.isEmptyTo0(homeDetailBean.getTrace()));
            UIHelper.invisibleViews(trace_iv);
        }
        // The badge appears only when isValid is exactly "1", the same value that gates the guild,
        // super-god and company actions in onClick.
        if ("1".equals(homeDetailBean.getIsValid())){
            UIHelper.showViews(da_shen_iv);
        }else{
            UIHelper.hideViews(da_shen_iv);
        }
    }

    /**
     * May run before or after initView; once the presenter exists it reloads the page, otherwise
     * initView's own getData covers the first load.
     */
    public void setActivity(MainActivity activity) {
        this.activity = activity;
        if (mPresenter != null) {
            getData();
        }
    }

    /**
     * One options object is kept on the fragment and reused for each banner load.
     */
    RequestOptions options = new RequestOptions();

    @Override
    public void onSuccess(BaseObjectBean bean, String tag) {
        // Only the first banner's image is loaded into go_iv, with GlideRoundTransform(8) and one
        // placeholder used for both loading and error; a null or empty list leaves go_iv
        // unchanged.
        if ("getBanner".equals(tag)) {
            List<BannerBean> data = (List<BannerBean>) bean.getData();
            if (data != null && data.size() > 0) {
                options.transform(new GlideRoundTransform(getActivity(), 8));
                options.placeholder(R.mipmap.img_zhiyerendbanner)
                        .error(R.mipmap.img_zhiyerendbanner);
                Glide.with(getActivity()).load(data.get(0).getImageUrl()).apply(options).into(go_iv);
            }
        }
        // Guild status routes the user. 1 opens GonghuiActivity with the bean, 0 opens the
        // pending-review screen, and 2 shows a toast and opens the guild web page. A null result
        // opens the same web page, and any other status does nothing.
        if ("my_guild".equals(tag)) {
            GonghuiBean data = (GonghuiBean) bean.getData();
            Bundle bundle = new Bundle();
            if (data != null) {
                if (data.getStatus() == 1) {
                    bundle.putSerializable("gonghuiBean", data);
                    UIHelper.startActivity(getActivity(), GonghuiActivity.class, bundle);
                } else if (data.getStatus() == 0) {
                    bundle.putString("title", "审核中");
                    bundle.putString("title2", "公会创建审核中，请耐心等待");
                    bundle.putInt("img", R.mipmap.icon_smrz_shz);
                    bundle.putString("tips", "我们将在48小时内审核完成");
                    bundle.putString("button", "hiddn");
                    UIHelper.startActivity(getActivity(), RenzhengEndActivity.class, bundle);
                }
                if (data.getStatus() == 2) {
                    UIHelper.toastMessage(getActivity(), "创建公会审核失败，请重新申请");
                    bundle.putString("url", "http://guild.example");
                    bundle.putString("title", "公会中心");
                    UIHelper.startActivity(getActivity(), WebActivity.class, bundle);
                }
            } else {
                bundle.putString("url", "http://guild.example");
                bundle.putString("title", "公会中心");
                UIHelper.startActivity(getActivity(), WebActivity.class, bundle);
            }
        }
        // A non-null reply replaces both the local copy and MyApp's copy before re-rendering; a
        // null reply keeps whatever is already shown.
        if ("getMyInfo".equals(tag)) {
            HomeDetailBean data = (HomeDetailBean) bean.getData();
            if (data != null) {
                homeDetailBean = data;
                MyApp.getInstance().updateHomeDetailBean(data);
                initData();
            }
        }
        // Reply to a fetch made from onClick when no profile was cached. bean.getOther() carries
        // the label given to getMyInfo2, so the tapped action is resumed after the profile is
        // stored. Unlike getMyInfo, this branch does not call initData.
        if ("getMyInfo2".equals(tag)) {
            HomeDetailBean data = (HomeDetailBean) bean.getData();
            if (data != null) {
                homeDetailBean = data;
                MyApp.getInstance().updateHomeDetailBean(data);
                // Each label repeats the isValid check of its onClick case, reading the copy just
                // stored in MyApp.
                if ("公会".equals(bean.getOther())) {
                    if ("1".equals(MyApp.getInstance().homeDetailBean.getIsValid())) {
                        mPresenter.my_guild();
                    } else {
                        UIHelper.toastMessage(getActivity(), "请先进行实名认证");
                    }
                }
                if ("大神".equals(bean.getOther())) {
                    if ("1".equals(MyApp.getInstance().homeDetailBean.getIsValid())) {
                        UIHelper.startActivity(getActivity(), RenzhengTipsActivity.class);
                    } else {
                        UIHelper.toastMessage(getActivity(), "请先进行实名认证");
                    }
                }
                if ("企业".equals(bean.getOther())) {
                    if ("1".equals(MyApp.getInstance().homeDetailBean.getIsValid())) {
                        UIHelper.startActivity(getActivity(), QiyeListActivity.class);
                    } else {
                        UIHelper.toastMessage(getActivity(), "请先进行实名认证");
                    }
                }
                if ("大神空间".equals(bean.getOther())) {
                    if ("1".equals(MyApp.getInstance().homeDetailBean.getIsValid())) {
                        // A verified user whose isSuperGod is "0" goes to RenzhengTipsActivity;
                        // any other value calls activity.change(6) on the host.
                        if ("0".equals(MyStringUtil.isEmptyTo0(MyApp.getInstance().homeDetailBean.getIsSuperGod()))) {
                            UIHelper.startActivity(getActivity(), RenzhengTipsActivity.class);
                        } else {
                            activity.change(6);
                        }
                    } else {
                        UIHelper.toastMessage(getActivity(), "请先进行实名认证");
                    }
                }
            }
        }
        // The status string picks the screen. "3" opens ShimingActivity, "0" opens the pending
        // screen, "1" the success screen, and "2" the failure screen with the refuse reason. A
        // null result also opens ShimingActivity, and an unmatched status does nothing.
        if ("getMyIdCardValidInfo".equals(tag)) {
            ShenheBean data = (ShenheBean) bean.getData();
            if (data != null) {
                switch (data.getStatus()) {
                    case "3":
                        UIHelper.startActivity(getActivity(), ShimingActivity.class);
                        break;
                    case "0":
                        // This bundle is declared in case "0", and later cases use the same
                        // variable because switch cases share one scope; each later case must
                        // assign a new Bundle, since the declaration's initializer does not run
                        // when control jumps straight to them.
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "审核中");
                        bundle.putString("title2", "身份认证审核中，请耐心等待");
                        bundle.putInt("img", R.mipmap.icon_smrz_shz);
                        bundle.putString("tips", "我们将在48小时内审核完成");
                        bundle.putString("button", "hiddn");
                        UIHelper.startActivity(getActivity(), RenzhengEndActivity.class, bundle);
                        break;
                    case "1":
                        bundle = new Bundle();
                        bundle.putString("title", "提交成功");
                        bundle.putString("title2", "恭喜您，身份认证申请成功");
                        bundle.putInt("img", R.mipmap.icon_jntjcg);
                        bundle.putString("tips", "");
                        bundle.putString("button", "完成");
                        UIHelper.startActivity(getActivity(), RenzhengEndActivity.class, bundle);
                        break;
                    case "2":
                        bundle = new Bundle();
                        bundle.putString("title", "认证失败");
                        bundle.putString("title2", "身份认证审核不通过，请重新认证");
                        bundle.putInt("img", R.mipmap.icon_smrz_shsb);
                        bundle.putString("tips", "");
                        bundle.putString("button", "重新认证");
                        bundle.putString("refuseReason", MyStringUtil.isEmptyToStr(data.getRefuseReason()));
                        UIHelper.startActivity(getActivity(), RenzhengEndActivity.class, bundle);
                        break;
                }
            }else{
                UIHelper.startActivity(getActivity(), ShimingActivity.class);
            }
        }
    }

    @Override
    public void onFail(String message) {
    }

    @Override
    public void showLoading() {
        // The dialog is shown only when it reports that it is not already showing, so overlapping
        // requests do not call show twice.
        if (!activity.getProgressDialog(activity).isShowing()) {
            activity.getProgressDialog(activity).show();
        }
    }

    @Override
    public void hideLoading() {
        activity.getProgressDialog(activity).dismiss();
    }

    @Override
    public void onError(String message) {
        // Every network error shows the same fixed toast; the message argument is not displayed.
        UIHelper.toastMessage(getActivity(), "网络连接失败，请检查网络");
    }

    /**
     * Delivered on the main thread so initData can touch views; only the "updateUser" message
     * acts, re-rendering from MyApp's copy without a network call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent args) {
        if ("updateUser".equals(args.getMessage())) {
            homeDetailBean =  MyApp.getInstance().homeDetailBean;
            initData();
        }
    }

    @Override
    public void goLogin() {
        UIHelper.toastMessage(getActivity(), "用户登录已失效，请重新登陆");
        UIHelper.startActivity(getActivity(),LoginAliActivity.class);
        MyApp.getInstance().exitUser();
        EventBus.getDefault().post(new MessageEvent("exit_app"));
    }
    @OnClick({R.id.da_shen_iv, R.id.dashen_ll, R.id.fangke_ll, R.id.fankui_ll, R.id.fensi_ll, R.id.go_iv, R.id.gonghui_ll, R.id.guanzhu_ll, R.id.head_iv, R.id.kefu_ll, R.id.money_tv, R.id.qianbao_tv, R.id.order_ll, R.id.qyrz_ll, R.id.setting_ll, R.id.shiming_ll, R.id.vip_ll, R.id.wdry_ll, R.id.zuji_ll})
    public void onClick(View view) {
        // The tap is ignored whenever UIHelper.isSingle(500L) returns true.
        if (UIHelper.isSingle(500L)){
            return;
        }
        switch (view.getId()){
            case R.id.money_tv:
            case R.id.qianbao_tv:
                UIHelper.startActivity(getActivity(),QianbaoActivity.class);
                break;
            case R.id.go_iv:
                // Declared here and reused by the later cases in the shared switch scope; each of
                // them assigns a new Bundle before using it.
                Bundle bundle = new Bundle();
                bundle.putString("title", "职业认定");
                UIHelper.startActivity(getActivity(), QueshenActivity.class, bundle);
                break;
            case R.id.shiming_ll:
                // The result is handled in onSuccess under the getMyIdCardValidInfo tag.
                mPresenter.getMyIdCardValidInfo();
                break;
            case R.id.setting_ll:
                UIHelper.startActivity(getActivity(),SettingActivity.class);
                break;
            case R.id.zuji_ll:
                // FangkeActivity gets type 1 from this case and type 0 from fangke_ll.
                bundle =  new Bundle();
                bundle.putInt("type",1);
                UIHelper.startActivity(getActivity(), FangkeActivity.class, bundle);
                break;
            case R.id.order_ll:
                UIHelper.startActivity(getActivity(),OrderActivity.class);
                break;
            case R.id.gonghui_ll:
                // With a cached profile the verification check runs immediately. Without one,
                // getMyInfo2("公会") fetches it, and onSuccess resumes the guild action under that
                // label.
                if (MyApp.getInstance().homeDetailBean != null) {
                    if ("1".equals(MyApp.getInstance().homeDetailBean.getIsValid())) {
                        mPresenter.my_guild();
                    } else {
                        UIHelper.toastMessage(getActivity(), "请先进行实名认证");
                    }
                }else{
                    mPresenter.getMyInfo2("公会");
                }
                break;
            case R.id.da_shen_iv:
                // Same pattern as the guild case, but a verified user is split on isSuperGod, and
                // the label "大神空间" is used when the profile must be fetched first.
                if (MyApp.getInstance().homeDetailBean != null) {
                    if ("1".equals(MyApp.getInstance().homeDetailBean.getIsValid())) {
                        if ("0".equals(MyStringUtil.isEmptyTo0(MyApp.getInstance().homeDetailBean.getIsSuperGod()))) {
                            UIHelper.startActivity(getActivity(), RenzhengTipsActivity.class);
                        } else {
                            activity.change(6);
                        }
                    } else {
                        UIHelper.toastMessage(getActivity(), "请先进行实名认证");
                    }
                }else {
                    mPresenter.getMyInfo2("大神空间");
                }
                break;
            case R.id.dashen_ll:
                // A cached, verified profile opens RenzhengTipsActivity directly; with no cache
                // the label "大神" lets onSuccess do the same after fetching.
                if (MyApp.getInstance().homeDetailBean != null) {
                    if ("1".equals(MyApp.getInstance().homeDetailBean.getIsValid())) {
                        UIHelper.startActivity(getActivity(), RenzhengTipsActivity.class);
                    } else {
                        UIHelper.toastMessage(getActivity(), "请先进行实名认证");
                    }
                }else{
                    mPresenter.getMyInfo2("大神");
                }
                break;
            case R.id.qyrz_ll:
                // A cached, verified profile opens QiyeListActivity; with no cache the label "企业"
                // defers this to the getMyInfo2 reply.
                if (MyApp.getInstance().homeDetailBean != null) {
                    if ("1".equals(MyApp.getInstance().homeDetailBean.getIsValid())) {
                        UIHelper.startActivity(getActivity(), QiyeListActivity.class);
                    } else {
                        UIHelper.toastMessage(getActivity(), "请先进行实名认证");
                    }
                }else{
                    mPresenter.getMyInfo2("企业");
                }
                break;
            case R.id.kefu_ll:
                UIHelper.getUIhelper().toKefuActivity(getActivity());
                break;
            case R.id.head_iv:
                UIHelper.startActivity(getActivity(),UserInfoActivity.class);
                break;
            case R.id.vip_ll:
                UIHelper.startActivity(getActivity(), VipActivity.class);
                break;
            case R.id.wdry_ll:
                UIHelper.startActivity(getActivity(),YouhuijuanActivity.class);
                break;
            case R.id.fankui_ll:
                UIHelper.startActivity(getActivity(),FankuiActivity.class);
                break;
            case R.id.fangke_ll:
                bundle = new Bundle();
                bundle.putInt("type",0);
                UIHelper.startActivity(getActivity(),FangkeActivity.class,bundle);
                break;
            case R.id.guanzhu_ll:
                // GuanzhuActivity gets type 0 here and type 1 from fensi_ll. The follow and fans
                // counts are added only when a profile is loaded; otherwise the bundle carries
                // just the type.
                bundle = new Bundle();
                bundle.putInt("type",0);
                if (homeDetailBean!=null){
                    bundle.putString("FollowCount",MyStringUtil.isEmptyTo0(homeDetailBean.getFollowCount()));
                    bundle.putString("Fans",MyStringUtil.isEmptyTo0(homeDetailBean.getFans()));
                }
                UIHelper.startActivity(getActivity(), GuanzhuActivity.class, bundle);
                break;
            case R.id.fensi_ll:
                // Same bundle shape as guanzhu_ll with type 1, so both cases open one activity
                // that differs only by the type value.
                bundle = new Bundle();
                bundle.putInt("type",1);
                if (homeDetailBean!=null){
                    bundle.putString("FollowCount",MyStringUtil.isEmptyTo0(homeDetailBean.getFollowCount()));
                    bundle.putString("Fans",MyStringUtil.isEmptyTo0(homeDetailBean.getFans()));
                }
                UIHelper.startActivity(getActivity(), GuanzhuActivity.class, bundle);
                break;
        }
    }
}
