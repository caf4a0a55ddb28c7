/*
 * Runs the app's main screen: a bottom bar of five tabs whose clicks go through onClick into
 * change, which resets every tab, hides all seven fragment containers and shows one, creating its
 * fragment on first use. initView must run first, because it binds the views, creates the
 * MainPresenter and asks it for an app update and, when MyApp has no cached game list, for that
 * list. The presenter answers through onSuccess with a tag naming the request. initView also logs
 * the current user into both ChatClient and EMClient and pushes the profile after each login.
 * EventBus messages reaching tongzhi open dialog activities, raise a counter in MyApp, start an
 * order check or toggle the message badge through xiaoxi.
 */
package com.drarolia.lianba;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.MessageEvent;
import com.drarolia.lianba.bean.VersionBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.fragment.DashenInfoFragment;
import com.drarolia.lianba.fragment.HomeFragment;
import com.drarolia.lianba.fragment.SaishiFragment;
import com.drarolia.lianba.fragment.WodeFragment;
import com.drarolia.lianba.fragment.XiaoxiFragment;
import com.drarolia.lianba.fragment.ZhaopingFragment;
import com.drarolia.lianba.fragment.ZhiyeFragment;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.drarolia.lianba.view.TongzhiDialogActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.helpdesk.callback.Callback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mPresenter is only set inside initView, so onSuccess replies and the "用户抢单" branch of tongzhi
 * depend on initView having already run.
 */
public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {


    /**
     * Tab labels; change gives all five the unselected color before coloring the chosen one.
     */
    @BindView(R.id.home_tv)
    TextView home_tv;
    @BindView(R.id.saishi_tv)
    TextView saishi_tv;
    @BindView(R.id.zhaoping_tv)
    TextView zhaoping_tv;
    @BindView(R.id.xiaoxi_tv)
    TextView xiaoxi_tv;
    @BindView(R.id.wode_tv)
    TextView wode_tv;
    /**
     * Tab icons; change sets all five to their unchecked image before giving the chosen tab its
     * selected image.
     */
    @BindView(R.id.home_iv)
    ImageView home_iv;
    @BindView(R.id.saishi_iv)
    ImageView saishi_iv;
    @BindView(R.id.zhaoping_iv)
    ImageView zhaoping_iv;
    @BindView(R.id.xiaoxi_iv)
    ImageView xiaoxi_iv;
    @BindView(R.id.wode_iv)
    ImageView wode_iv;
    /**
     * Its layout params are cast to FrameLayout.LayoutParams in the inset listener, so this view
     * must stay a direct child of a FrameLayout.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Receives the top system inset as its top margin; change shows it only for tabs 1, 3 and 4
     * and hides it for 2, 5, 6 and 7.
     */
    @BindView(R.id.ll2)
    LinearLayout ll2;
    /**
     * Badge on the message tab, shown or hidden only through xiaoxi.
     */
    @BindView(R.id.xiaoxi_view)
    View xiaoxi_view;
    /**
     * Lazily created tab fragments, where null means not created yet; WodeFragment and
     * DashenInfoFragment are rebuilt on every visit, so their fields hold only the latest
     * instance.
     */
    HomeFragment homeFragment;
    SaishiFragment saishiFragment;
    ZhaopingFragment zhaopingFragment;
    XiaoxiFragment xiaoxiFragment;
    WodeFragment wodeFragment;
    DashenInfoFragment dashenInfoFragment;
    ZhiyeFragment zhiyeFragment;

    @Override
    public void initView() {
        // Binding has to come first; ll, ll2 and every tab view used below are null until it runs.
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        // The reply comes back through onSuccess under the tag "getAppUpdate".
        mPresenter.getAppUpdate();
        // Lets content draw under the system bars, so the two listeners below push ll2 below the
        // status bar and ll above the navigation bar.
        ll.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        ViewCompat.setOnApplyWindowInsetsListener(ll2, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsets) {
                // Requires ll2's parent to be a LinearLayout; the top inset is stored in MyApp as
                // well, and returning the insets unconsumed lets child views receive them too.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                MyApp.getInstance().topMargin = windowInsets.getSystemWindowInsetTop();
                layoutParams.topMargin = MyApp.getInstance().topMargin;
                return windowInsets;
            }
        });

        ViewCompat.setOnApplyWindowInsetsListener(ll, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsets) {
                // Same pattern for the bottom inset, written to MyApp.bottomMargin and to ll's
                // bottom margin.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                MyApp.getInstance().bottomMargin = windowInsets.getSystemWindowInsetBottom();
                layoutParams.bottomMargin = MyApp.getInstance().bottomMargin;
                return windowInsets;
            }
        });
        // The screen always opens on the home tab.
        change(1);
        //环信登陆
        ChatClient.getInstance().login(MyApp.getInstance().user.getUserId(), "123456", new Callback() {
            // After a ChatClient login succeeds, an EMUserInfo is filled from MyApp's user and
            // sent through EMClient's userInfoManager; MyApp's user must already be non-null when
            // initView runs, since its id is read for the login call itself.
            @Override
            public void onSuccess() {
                //环信绑定用户详情
                EMUserInfo userInfo = new EMUserInfo();
                userInfo.setUserId(MyApp.getInstance().user.getUserId());//用户ID
                userInfo.setNickname(MyApp.getInstance().user.getNickname());//昵称
                userInfo.setAvatarUrl(MyApp.getInstance().user.getIconUrl());//头像
                userInfo.setPhoneNumber(MyApp.getInstance().user.getMobile());//电话号码
                userInfo.setGender(MyApp.getInstance().user.getSex());
                // The string returned on success is shown as a toast; failures of the update are
                // ignored.
                EMClient.getInstance().userInfoManager().updateOwnInfo(userInfo, new EMValueCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        UIHelper.toastMessage(getThis(), s);
                    }

                    @Override
                    public void onError(int error, String errorMsg) {

                    }
                });
            }

            // A failed ChatClient login is ignored, and progress reports are ignored too.
            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
        // A second, separate login through EMClient with the same user id and password; its
        // success path pushes the same profile as the ChatClient path.
        EMClient.getInstance().login(MyApp.getInstance().user.getUserId(), "123456", new EMCallBack() {
            @Override
            public void onSuccess() {
                //环信绑定用户详情
                EMUserInfo userInfo = new EMUserInfo();
                userInfo.setUserId(MyApp.getInstance().user.getUserId());//用户ID
                userInfo.setNickname(MyApp.getInstance().user.getNickname());//昵称
                userInfo.setAvatarUrl(MyApp.getInstance().user.getIconUrl());//头像
                userInfo.setPhoneNumber(MyApp.getInstance().user.getMobile());//电话号码
                userInfo.setGender(MyApp.getInstance().user.getSex());
                EMClient.getInstance().userInfoManager().updateOwnInfo(userInfo, new EMValueCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        UIHelper.toastMessage(getThis(), s);
                    }

                    @Override
                    public void onError(int error, String errorMsg) {

                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                // Unlike the ChatClient path, a failed EMClient login is written to the log with
                // its message and code.
                UIHelper.myLog("error" + error + "  " + code);
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
        // The game list is fetched only when MyApp has none cached; the reply is handled in
        // onSuccess under the tag "gameJson".
        if (MyApp.getInstance().youxiInfo == null) {
            mPresenter.gameJson();
        }
        // The badge shows for any value except "0", including null, since "0".equals(null) is
        // false.
        xiaoxi(!"0".equals(MyApp.getInstance().iszhaohu));
    }

    @Override
    public void onSuccess(BaseObjectBean data, String tag) {
        // Each tag is tested separately; the tags are distinct, so one reply enters at most one
        // branch.
        if ("gameJson".equals(tag)) {
            List list = (List) data.getData();
            // A null list leaves MyApp's cached game data as it was.
            if (list != null) {
                MyApp.getInstance().updateYouxi(list);
            }
        }
        if ("getAppUpdate".equals(tag)) {
            VersionBean versionBean = (VersionBean) data.getData();
            if (versionBean != null) {
                // Prompts only when the server number is strictly greater: server 12 against local
                // 11 prompts, 11 against 11 does not.
                if (versionBean.getVersionNum() > MyApp.getInstance().getVersionCode()) {
                    UIHelper.update(versionBean);
                }
            }
        }
        if ("is_matching_order".equals(tag)) {
            // A non-empty result is taken as an order id and passed to PipeiActivity under the key
            // "orderId"; an empty one shows a toast that the matching has ended.
            if (MyStringUtil.isNotEmpty(data.getData().toString())) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", data.getData().toString());
                UIHelper.startActivity(getThis(), PipeiActivity.class, bundle);
            } else {
                UIHelper.toastMessage(getThis(), "匹配已结束");
            }
        }
    }

    @Override
    public void onError(String error) {
        // Every network error shows the same toast, whatever the error text says.
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }

    @Override
    public void onFail(String data) {

    }

    @Override
    public void showLoading() {
        // The isShowing check keeps a second showLoading call from calling show again on a dialog
        // that is already visible.
        if (!getProgressDialog(this).isShowing()) {
            getProgressDialog(this).show();
        }
    }

    @Override
    public void hideLoading() {
        getProgressDialog(this).dismiss();
    }

    @Override
    public void goLogin() {
        // Hands the login redirect to the base activity's gogoLogin.
        gogoLogin();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @OnClick({R.id.home_ll, R.id.saishi_ll, R.id.zhaoping_ll, R.id.xiaoxi_ll, R.id.wode_ll})
    public void onClick(View view) {
        // When UIHelper.isSingle(500) returns true the click is dropped before any tab changes.
        if (UIHelper.isSingle(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.home_ll:
                change(1);
                break;
            case R.id.saishi_ll:
                change(2);
                break;
            case R.id.zhaoping_ll:
                // The recruiting tab opens index 7 (ZhiyeFragment in main_container7), not index
                // 3.
                change(7);
                break;
            case R.id.xiaoxi_ll:
                change(4);
                break;
            case R.id.wode_ll:
                change(5);
                break;
        }
    }

    /**
     * Index 1 is home, 2 saishi, 3 zhaoping, 4 xiaoxi, 5 wode, 6 dashen info under the wode tab,
     * and 7 zhiye under the zhaoping tab; any other value leaves every container hidden and no tab
     * highlighted.
     */
    public void change(int i) {
        home_tv.setTextColor(0xffB8B8B8);
        saishi_tv.setTextColor(0xffB8B8B8);
        zhaoping_tv.setTextColor(0xffB8B8B8);
        xiaoxi_tv.setTextColor(0xffB8B8B8);
        wode_tv.setTextColor(0xffB8B8B8);
        home_iv.setImageResource(R.mipmap.icon_sywxz);
        saishi_iv.setImageResource(R.mipmap.icon_saishi_unchecked);
        zhaoping_iv.setImageResource(R.mipmap.icon_zhopin_unchecked);
        xiaoxi_iv.setImageResource(R.mipmap.icon_xiaoxi_unchecked);
        wode_iv.setImageResource(R.mipmap.icon_wode_unchecked);
        // The soft keyboard is closed before switching so it does not stay open over the new tab.
        UIHelper.closeKeyWord(getThis());
        // All seven containers are hidden first; each case then shows only its own container, so
        // exactly one is visible after a valid index.
        UIHelper.hideViews(findViewById(R.id.main_container7), findViewById(R.id.main_container), findViewById(R.id.main_container2), findViewById(R.id.main_container3), findViewById(R.id.main_container4), findViewById(R.id.main_container5), findViewById(R.id.main_container6));
        switch (i) {
            case 1:
                home_tv.setTextColor(0xffF96857);
                home_iv.setImageResource(R.mipmap.icon_xiaoniao_select);
                // On the first visit the fragment is placed in its container; later visits only
                // show the container again, so the fragment keeps its state.
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.main_container, homeFragment).commit();
                    getSupportFragmentManager().beginTransaction().show(homeFragment);
                }
                // Home is one of the tabs that also shows ll2.
                UIHelper.showViews(findViewById(R.id.main_container), ll2);
                homeFragment.setActivity(this);
                break;
            case 2:
                // This tab hides ll2; cases 5, 6 and 7 do the same.
                UIHelper.hideViews(ll2);
                saishi_tv.setTextColor(0xffF96857);
                saishi_iv.setImageResource(R.mipmap.icon_ssxz);
                if (saishiFragment == null) {
                    saishiFragment = new SaishiFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.main_container2, saishiFragment).commit();
                    getSupportFragmentManager().beginTransaction().show(saishiFragment);
                }
                saishiFragment.setActivity(this);
                UIHelper.showViews(findViewById(R.id.main_container2));
                break;
            case 3:
                zhaoping_tv.setTextColor(0xffF96857);
                zhaoping_iv.setImageResource(R.mipmap.icon_zmxz);
                if (zhaopingFragment == null) {
                    zhaopingFragment = new ZhaopingFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.main_container3, zhaopingFragment).commit();
                    getSupportFragmentManager().beginTransaction().show(zhaopingFragment);
                }
                zhaopingFragment.setActivity(this);
                UIHelper.showViews(findViewById(R.id.main_container3), ll2);
                break;
            case 4:
                xiaoxi_tv.setTextColor(0xffF96857);
                xiaoxi_iv.setImageResource(R.mipmap.icon_xzxz);
                if (xiaoxiFragment == null) {
                    xiaoxiFragment = new XiaoxiFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.main_container4, xiaoxiFragment).commit();
                    getSupportFragmentManager().beginTransaction().show(xiaoxiFragment);
                }
                xiaoxiFragment.setActivity(this);
                UIHelper.showViews(findViewById(R.id.main_container4), ll2);
                break;
            case 5:
                UIHelper.hideViews(ll2);
                wode_tv.setTextColor(0xffF96857);
                wode_iv.setImageResource(R.mipmap.icon_wdxz);
                // A new WodeFragment replaces the old one on every visit, so this tab is rebuilt
                // each time it is chosen.
                wodeFragment = new WodeFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.main_container5, wodeFragment).commit();
                getSupportFragmentManager().beginTransaction().show(wodeFragment);
                wodeFragment.setActivity(this);
                UIHelper.showViews(findViewById(R.id.main_container5));
                break;
            case 6://大神信息
                UIHelper.hideViews(ll2);
                wode_tv.setTextColor(0xffF96857);
                wode_iv.setImageResource(R.mipmap.icon_wdxz);
                // Also rebuilt on every visit, and it highlights the wode tab rather than a tab of
                // its own.
                dashenInfoFragment = new DashenInfoFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.main_container6, dashenInfoFragment).commit();
                getSupportFragmentManager().beginTransaction().show(dashenInfoFragment);
                dashenInfoFragment.setActivity(this);
                UIHelper.showViews(findViewById(R.id.main_container6));
                break;
            case 7:
                UIHelper.hideViews(ll2);
                // ZhiyeFragment shares the zhaoping tab's highlight and, unlike case 3, hides ll2.
                zhaoping_tv.setTextColor(0xffF96857);
                zhaoping_iv.setImageResource(R.mipmap.icon_zmxz);
                if (zhiyeFragment == null) {
                    zhiyeFragment = new ZhiyeFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.main_container7, zhiyeFragment).commit();
                    getSupportFragmentManager().beginTransaction().show(zhiyeFragment);
                }
                zhiyeFragment.setActivity(this);
                UIHelper.showViews(findViewById(R.id.main_container7));
                break;
        }
    }

    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    long exitTime;

    /**
     * Two back presses within 2000 ms close the screen: presses at 10000 and 11500 differ by 1500,
     * so finish runs; presses at 10000 and 12500 differ by 2500, so the hint shows again and the
     * time resets. Back is always consumed here and never reaches super; other keys do.
     */
    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                UIHelper.toastMessage(this, "再点击一次返回退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on the main thread for each posted MessageEvent and reacts to three message texts:
     * "tongzhi", "用户抢单" and "打招呼".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tongzhi(MessageEvent messageEvent) {
        if ("tongzhi".equals(messageEvent.getMessage())) {
            // A notice without an extra map ends the handling here.
            if (messageEvent.getTongZhiBean().getExtraMap() == null) {
                return;
            }
            if ("6".equals(messageEvent.getTongZhiBean().getExtraMap().get("type"))) {
                // The stored counter text goes through MyStringUtil.isEmptyTo0, is parsed, raised
                // by one and stored back as text, so "2" becomes "3"; a non-numeric value would
                // make parseInt throw. The "抢单" event then tells other subscribers of the change.
                int qiangdan = Integer.parseInt(MyStringUtil.isEmptyTo0(MyApp.getInstance().isqiangdan)) + 1;
                MyApp.getInstance().isqiangdan = qiangdan + "";
                EventBus.getDefault().post(new MessageEvent("抢单"));

            }
            // Types "5", "12", "11", "2" and "10" each open TongzhiDialogActivity with the notice
            // title, summary and whole bean, and differ only in the confirm label; the receiving
            // screen must read the keys exactly as written here, including "cancle".
            if ("5".equals(messageEvent.getTongZhiBean().getExtraMap().get("type"))) {
                Bundle bundle = new Bundle();
                bundle.putString("title", messageEvent.getTongZhiBean().getTitle());
                bundle.putString("content", messageEvent.getTongZhiBean().getSummary());
                bundle.putString("confirm", "发起准备");
                bundle.putString("cancle", "拒绝");
                bundle.putSerializable("TongZhiBean", messageEvent.getTongZhiBean());
                UIHelper.startActivity(getThis(), TongzhiDialogActivity.class, bundle);
            }
            if ("12".equals(messageEvent.getTongZhiBean().getExtraMap().get("type"))) {
                Bundle bundle = new Bundle();
                bundle.putString("title", messageEvent.getTongZhiBean().getTitle());
                bundle.putString("content", messageEvent.getTongZhiBean().getSummary());
                bundle.putString("confirm", "确认开始");
                bundle.putString("cancle", "拒绝");
                bundle.putSerializable("TongZhiBean", messageEvent.getTongZhiBean());
                UIHelper.startActivity(getThis(), TongzhiDialogActivity.class, bundle);
            }
            if ("11".equals(messageEvent.getTongZhiBean().getExtraMap().get("type"))) {
                Bundle bundle = new Bundle();
                bundle.putString("title", messageEvent.getTongZhiBean().getTitle());
                bundle.putString("content", messageEvent.getTongZhiBean().getSummary());
                bundle.putString("confirm", "确认结束");
                bundle.putString("cancle", "拒绝");
                bundle.putSerializable("TongZhiBean", messageEvent.getTongZhiBean());
                UIHelper.startActivity(getThis(), TongzhiDialogActivity.class, bundle);
            }
            if ("2".equals(messageEvent.getTongZhiBean().getExtraMap().get("type"))) {
                Bundle bundle = new Bundle();
                bundle.putString("title", messageEvent.getTongZhiBean().getTitle());
                bundle.putString("content", messageEvent.getTongZhiBean().getSummary());
                bundle.putString("confirm", "同意");
                bundle.putString("cancle", "拒绝");
                bundle.putSerializable("TongZhiBean", messageEvent.getTongZhiBean());
                UIHelper.startActivity(getThis(), TongzhiDialogActivity.class, bundle);
            }
            if ("10".equals(messageEvent.getTongZhiBean().getExtraMap().get("type"))) {
                Bundle bundle = new Bundle();
                bundle.putString("title", messageEvent.getTongZhiBean().getTitle());
                bundle.putString("content", messageEvent.getTongZhiBean().getSummary());
                bundle.putString("confirm", "确认退款");
                bundle.putString("cancle", "拒绝");
                bundle.putSerializable("TongZhiBean", messageEvent.getTongZhiBean());
                UIHelper.startActivity(getThis(), TongzhiDialogActivity.class, bundle);
            }
        }
        if ("用户抢单".equals(messageEvent.getMessage())) {
            // The reply is handled in onSuccess under the tag "is_matching_order", which either
            // opens PipeiActivity or shows a toast.
            mPresenter.is_matching_order("go");
        }
        if (messageEvent != null && "打招呼".equals(messageEvent.getMessage())) {
            // The badge follows whether MyApp.limess is set: shown when non-null, hidden when
            // null.
            if (MyApp.getInstance().limess != null) {
                xiaoxi(true);
            } else {
                xiaoxi(false);
            }
        }
    }

    /**
     * Single place that toggles the message badge, called from initView and from the "打招呼" event.
     */
    public void xiaoxi(boolean b) {
        if (b) {
            UIHelper.showViews(xiaoxi_view);
        } else {
            UIHelper.hideViews(xiaoxi_view);
        }
    }
}
