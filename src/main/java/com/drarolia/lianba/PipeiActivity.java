/*
 * Runs a matching screen for a game-service order. The user picks a game, a server area, a service
 * kind, ranks and a count, and the screen prices the choice and submits it through MainPresenter.
 * Presenter results come back through onSuccess, keyed by a tag string. A created order id starts
 * pipei(), which polls for acceptance every 5 seconds inside a 4-minute countdown and opens the
 * result screen once the accept list is non-empty. onClick fills the shared data/data2 buffers
 * before calling typeXuanze, and typeXuanze's confirm handler writes the chosen ids, prices and
 * labels back into the activity's fields.
 */
package com.drarolia.lianba;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.HomeDetailBean;
import com.drarolia.lianba.bean.LevelBean;
import com.drarolia.lianba.bean.LevelMinBean;
import com.drarolia.lianba.bean.MessageEvent;
import com.drarolia.lianba.bean.YouxiAreaBean;
import com.drarolia.lianba.bean.YouxiInfo;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.drarolia.lianba.view.DatePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements MainContract.View so that MainPresenter reports success (by tag), failure, network
 * errors and login expiry back to this screen.
 */
public class PipeiActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {
    @BindView(R.id.qufu_tv)
    TextView qufu_tv;
    @BindView(R.id.duanwei_tv)
    TextView duanwei_tv;
    @BindView(R.id.duanwei_tv2)
    TextView duanwei_tv2;
    @BindView(R.id.fuwu_tv)
    TextView fuwu_tv;
    @BindView(R.id.youxi_tv)
    TextView youxi_tv;
    @BindView(R.id.shangfeng_ll)
    View shangfeng_ll;


    @BindView(R.id.yule_ll)
    View yule_ll;
    @BindView(R.id.ll)
    RelativeLayout ll;
    @BindView(R.id.gif_iv)
    ImageView gif_iv;
    @BindView(R.id.bottom_ll)
    View bottom_ll;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.head_iv)
    ImageView head_iv;
    @BindView(R.id.pipei_tv)
    TextView pipei_tv;
    @BindView(R.id.end_tv)
    View end_tv;
    @BindView(R.id.money_tv)
    TextView money_tv;
    @BindView(R.id.serviceCount_tv)
    TextView serviceCount_tv;
    @BindView(R.id.xieyi_tv)
    TextView xieyi_tv;
    @BindView(R.id.jian_tv)
    TextView jian_tv;
    @BindView(R.id.jia_tv)
    TextView jia_tv;
    @BindView(R.id.jijia_tv)
    TextView jijia_tv;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.fuwu_ll)
    View fuwu_ll;
    /**
     * Service kind chosen in the service dialog: -1 means none yet, 0, 1 and 2 select the three
     * pricing and visibility branches. submit() refuses to proceed while it is -1.
     */
    int type = -1;
    /**
     * Parsed price of the confirmed current rank, or -1 when none is set. For type 0 it is
     * subtracted from the target's value to price the order.
     */
    double currentGameLevelNum = -1;
    /**
     * Parsed price of the confirmed target rank, or -1 when unset; a boost is only priced when
     * both this and the current value are above -1.
     */
    double targetGameLevelNum = -1;
    /**
     * First-level areas of the selected game, with qufuList2 holding the sub-areas of its first
     * area so the second picker has initial content.
     */
    List<LevelBean> qufuList = new ArrayList<>();
    List<LevelBean> qufuList2 = new ArrayList<>();
    /**
     * Id sent as gameAreaId: the sub-area's id when a sub-area was shown and confirmed, otherwise
     * the top area's id. It is reset to null when the game changes.
     */
    String gameAreaId;

    /**
     * Multiplier for types 1 and 2; the decrease button clamps it so it never drops below 1.
     */
    int serviceCount = 1;
    String currentGameLevelId, targetGameLevelId;
    /**
     * 1 when the most recently confirmed rank (current or target) came from the second picker, 0
     * otherwise. Both rank dialogs write this one field, so the last confirmation wins.
     */
    int isMinLevel = 0;
    /**
     * String code sent for types 1 and 2: "1" for per-game billing on three named games, "2" for
     * per-hour billing otherwise. Type 0 sets "0", but submit sends 0 for that case anyway.
     */
    String serviceType;
    /**
     * One entry per game in MyApp's cached game list; it feeds the game picker.
     */
    List<LevelBean> youxi = new ArrayList<>();
    /**
     * Order being matched, taken either from the launching intent or from the createOrder result.
     * Every poll, continue and end request sends it.
     */
    String orderId;
    /**
     * Count shown in the waiting text. It starts at 10 and grows by UIHelper.getRandom() on each
     * timer tick.
     */
    int num_random = 10;

    /**
     * Resets the service count to 1; it is called on first setup and again whenever a new game is
     * confirmed.
     */
    void init() {
        serviceCount = 1;
    }

    @Override
    public int getLayoutId() {
        // Sets the inherited isTextDark flag to false before the layout id is handed back.
        isTextDark = false;

        return R.layout.activity_pipei;
    }

    @Override
    public void initView() {
        // Binds views before anything touches them, then attaches the presenter so the network
        // calls below can report to this activity.
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);

        // A non-empty orderId means the screen was opened to resume matching an existing order,
        // which skips the whole selection setup further down.
        orderId = getIntent().getStringExtra("orderId");
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl.getLayoutParams();
        // Pushes the top bar down by the top margin stored on MyApp.
        layoutParams.topMargin = MyApp.getInstance().topMargin;
        // Stores the system bottom inset on MyApp and applies it as ll's bottom margin. The cast
        // to FrameLayout.LayoutParams requires ll's parent to be a FrameLayout.
        ViewCompat.setOnApplyWindowInsetsListener(ll, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) v.getLayoutParams();
                MyApp.getInstance().bottomMargin = insets.getSystemWindowInsetBottom();
                p.bottomMargin = MyApp.getInstance().bottomMargin;
                return insets;
            }
        });
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.DATA);
        // Plays the animated waiting image from a drawable, with Glide caching the decoded source
        // data on disk.
        Glide.with(getThis())
                .asGif()
                .load(R.drawable.asd)
                .apply(options)
                .into(gif_iv);
        // Uses the cached profile when MyApp already has one; otherwise getMyInfo fetches it and
        // onSuccess loads the avatar later.
        if (MyApp.getInstance().homeDetailBean == null) {
            mPresenter.getMyInfo();
        } else {
            RequestOptions myOptions = new RequestOptions();
            myOptions = myOptions.bitmapTransform(new CircleCrop());
            myOptions.placeholder(R.mipmap.head_icon)
                    .error(R.mipmap.head_icon);
            Glide.with(this)
                    .load(MyApp.getInstance().homeDetailBean.getIconUrl())
                    .apply(myOptions)
                    .into(head_iv);
        }
        if (MyStringUtil.isEmpty(orderId)) {
            // Shows the default game name.
            youxi_tv.setText("王者荣耀");
            if (MyApp.getInstance().youxiInfo == null) {
                // The game list loads asynchronously, so youxiInfo stays null here and the area
                // block below is skipped; onSuccess("gameJson") repeats the same setup once data
                // arrives.
                mPresenter.gameJson();
            } else {
                // Picks the default game's record from the cache through UIHelper.getYouxi and
                // rebuilds the game picker list from every cached game.
                youxiInfo = UIHelper.getYouxi("王者荣耀");
                youxi.clear();
                for (int i = 0; i < MyApp.getInstance().youxiInfo.size(); i++) {
                    youxi.add(new LevelBean(MyApp.getInstance().youxiInfo.get(i).getGameName(), MyApp.getInstance().youxiInfo.get(i).getGameId()));
                }
            }
            if (youxiInfo != null) {
                qufuList.clear();
                qufuList2.clear();
                // Turns each area into a LevelBean (id and name) for the first picker. Only area
                // 0's sub-areas are copied, because onSelect in typeXuanze rebuilds data2 whenever
                // another area is scrolled to.
                for (int i = 0; i < youxiInfo.getAreaList().size(); i++) {
                    LevelBean levelBean = new LevelBean();
                    levelBean.setGameLevelId(youxiInfo.getAreaList().get(i).getGameAreaId());
                    levelBean.setGameLevelName(youxiInfo.getAreaList().get(i).getGameAreaName());
                    qufuList.add(levelBean);
                    if (i == 0) {
                        if (youxiInfo.getAreaList().get(0).getArea2List() != null) {
                            for (int j = 0; j < youxiInfo.getAreaList().get(0).getArea2List().size(); j++) {
                                LevelBean levelBean1 = new LevelBean();
                                levelBean1.setGameLevelId(youxiInfo.getAreaList().get(0).getArea2List().get(j).getGameAreaId());
                                levelBean1.setGameLevelName(youxiInfo.getAreaList().get(0).getArea2List().get(j).getGameAreaName());
                                qufuList2.add(levelBean1);
                            }
                        }
                    }
                }
            }
            init();
        } else {
            // Resuming an order: goes straight into the polling state without building any
            // pickers.
            pipei();
        }
    }

    @Override
    public void showLoading() {
        // Checks isShowing first so that repeated loading calls do not stack show() on the same
        // progress dialog.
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
        // Ignores msg and always shows a fixed network-failure toast; onFail, by contrast, shows
        // the server's own message.
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }

    @Override
    public void onFail(String msg) {
        UIHelper.toastMessage(getThis(), msg);
    }

    @Override
    public void goLogin() {
        // Delegates expired-login handling to the inherited gogoLogin().
        gogoLogin();
    }

    @Override
    public void onSuccess(BaseObjectBean source, String tag) {
        if ("getMyInfo".equals(tag)) {
            // Saves the profile on MyApp first, so the icon URL read below comes from the updated
            // shared copy.
            HomeDetailBean homeDetailBean = (HomeDetailBean) source.getData();
            if (homeDetailBean != null) {
                MyApp.getInstance().updateHomeDetailBean(homeDetailBean);
                RequestOptions options = new RequestOptions();
                options = options.bitmapTransform(new CircleCrop());
                Glide.with(this)
                        .load(MyApp.getInstance().homeDetailBean.getIconUrl())
                        .apply(options)
                        .into(head_iv);
            }
        }
        if ("gameJson".equals(tag)) {
            // The presenter returns the list as a generic payload, so the cast assumes the
            // gameJson request always delivers a List of YouxiInfo.
            List<YouxiInfo> mData = (List<YouxiInfo>) source.getData();
            if (mData != null) {
                // Caches the games on MyApp before getYouxi, since getYouxi is then used to look
                // up the default game's record.
                MyApp.getInstance().updateYouxi(mData);
                youxiInfo = UIHelper.getYouxi("王者荣耀");
                youxi.clear();
                for (int i = 0; i < MyApp.getInstance().youxiInfo.size(); i++) {
                    youxi.add(new LevelBean(MyApp.getInstance().youxiInfo.get(i).getGameName(), MyApp.getInstance().youxiInfo.get(i).getGameId()));
                }
                if (youxiInfo != null) {
                    qufuList.clear();
                    qufuList2.clear();
                    for (int i = 0; i < youxiInfo.getAreaList().size(); i++) {
                        LevelBean levelBean = new LevelBean();
                        levelBean.setGameLevelId(youxiInfo.getAreaList().get(i).getGameAreaId());
                        levelBean.setGameLevelName(youxiInfo.getAreaList().get(i).getGameAreaName());
                        qufuList.add(levelBean);
                        if (i == 0) {
                            if (youxiInfo.getAreaList().get(0).getArea2List() != null) {
                                for (int j = 0; j < youxiInfo.getAreaList().get(0).getArea2List().size(); j++) {
                                    LevelBean levelBean1 = new LevelBean();
                                    levelBean1.setGameLevelId(youxiInfo.getAreaList().get(0).getArea2List().get(j).getGameAreaId());
                                    levelBean1.setGameLevelName(youxiInfo.getAreaList().get(0).getArea2List().get(j).getGameAreaName());
                                    qufuList2.add(levelBean1);
                                }
                            }
                        }
                    }
                }
            }
        }
        if ("acceptList".equals(tag)) {
            // Any non-empty accept list counts as a match. An empty or null list leaves the timer
            // running for the next tick.
            List<?> mList = (List<?>) source.getData();
            if (mList != null && mList.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                // The price is only passed on when this screen built the order itself; a resumed
                // order arrives without a locally computed number.
                if (MyStringUtil.isEmpty(getIntent().getStringExtra("orderId"))) {
                    bundle.putString("money", number + "");
                }
                UIHelper.startActivity(getThis(), PipeiResultActivity.class, bundle);
                // Finishing destroys the activity, and onDestroy cancels the polling timer.
                PipeiActivity.this.finish();
            }
        }
        if ("createOrder".equals(tag)) {
            // The order id comes back as the payload's string form, and pipei() starts polling
            // with it straight away.
            orderId = source.getData().toString();
            pipei();
        }
        if ("end_matching".equals(tag)) {
            // Posts the cancel event only after the server confirms that matching has ended.
            EventBus.getDefault().post(new MessageEvent("取消匹配"));
        }
    }

    void pipei() {
        // Notifies EventBus subscribers that matching started, then swaps the bottom selection
        // panel for the waiting text and the end button.
        EventBus.getDefault().post(new MessageEvent("开始匹配"));
        UIHelper.hideViews(bottom_ll);
        UIHelper.showViews(pipei_tv, end_tv);

        pipei_tv.setText("已将您推荐给" + num_random + "位大神，请耐心等待...");
        // 240000 ms total with a 5000 ms interval gives roughly 48 polls over 4 minutes. The timer
        // is kept in a field so onFinish, the end button and onDestroy can cancel or restart the
        // same instance.
        mCountDownTimerUtils = new CountDownTimer(240000, 5000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick asks the server who accepted the order; a non-empty answer is handled
                // in onSuccess("acceptList").
                Map<String, Object> map = new HashMap<>();
                map.put("orderId", orderId);
                mPresenter.acceptList(map, orderId);

                // The displayed recommendation count only rises; for example, 10 plus a random 3
                // shows 13 on the next tick.
                num_random += UIHelper.getRandom();
                pipei_tv.setText("已将您推荐给" + num_random + "位大神，请耐心等待...");
            }

            @Override
            public void onFinish() {
                // When the 4 minutes run out, a dialog asks whether to keep matching.
                dialog = UIHelper.confirmDialog(getThis(), false, "匹配超时，暂无大神应答是否继续匹配？", "结束匹配", "继续匹配", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        // Continuing tells the server to resume, restarts the same timer for
                        // another 4 minutes and re-posts the start event.
                        Map<String, Object> map = new HashMap<>();
                        map.put("orderId", orderId);
                        mPresenter.continue_matching(map);
                        mCountDownTimerUtils.start();
                        EventBus.getDefault().post(new MessageEvent("开始匹配"));
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ending here finishes the screen and posts the cancel event locally
                        // without calling end_matching.
                        dialog.dismiss();
                        PipeiActivity.this.finish();
                        EventBus.getDefault().post(new MessageEvent("取消匹配"));
                    }
                });
                // Runs straight after the dialog is shown.
                mCountDownTimerUtils.cancel();
            }
        };
        mCountDownTimerUtils.start();
    }

    @OnClick({R.id.back, R.id.qufu_ll, R.id.youxi_ll, R.id.duanwei_ll, R.id.duanwei_ll2, R.id.fuwu_ll2, R.id.jia_tv, R.id.jian_tv, R.id.money_tv, R.id.end_tv})
    public void onClick(View view) {
        // Skips the click whenever UIHelper.isSingle(500) returns true, which is the 500 ms
        // repeat-click guard.
        if (UIHelper.isSingle(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                PipeiActivity.this.finish();
                break;
            case R.id.youxi_ll:
                // Every picker case clears both shared buffers first, so no entries survive from
                // the previous dialog; typeXuanze hides the second picker when data2 stays empty.
                data2.clear();
                data.clear();
                data.addAll(youxi);
                typeXuanze("游戏");
                break;
            case R.id.qufu_ll:
                // The second picker starts with the first area's sub-areas when that area has any.
                data2.clear();
                data.clear();
                data.addAll(qufuList);
                if (qufuList2.size() > 0) {
                    data2.addAll(qufuList2);
                }
                typeXuanze("区服");
                break;
            case R.id.duanwei_ll:
                // Current-rank picker. getBig(true) limits the levels so they cannot reach past a
                // chosen target, and list1.get(0) assumes at least one level remains.
                data2.clear();
                data.clear();
                ArrayList<LevelBean> list1 = getBig(true);
                // No target yet, so every minor step of the first level is offered.
                if (bigNum2Id == null) {
                    for (int i = 0; i < list1.get(0).getLevelMinList().size(); i++) {
                        LevelMinBean levelMinBean = list1.get(0).getLevelMinList().get(i);
                        LevelBean levelBean = new LevelBean();
                        levelBean.setGameLevelName(levelMinBean.getGameMinLevelName());
                        levelBean.setGameLevelId(levelMinBean.getGameMinLevelId());
                        levelBean.setGameLevelNumber(levelMinBean.getGameMinLevelNumber());
                        levelBean.setGameLevelPrice(levelMinBean.getGameMinLevelPrice());
                        data2.add(levelBean);
                    }
                } else {
                    // With a target set, minors are added until the target's minor id is met. If
                    // the first level is not the target's level, that id never matches and all of
                    // its minors are added.
                    for (int i = 0; i < list1.get(0).getLevelMinList().size(); i++) {
                        LevelMinBean levelMinBean = list1.get(0).getLevelMinList().get(i);
                        if (minNum2Id.equals(levelMinBean.getGameMinLevelId())) {
                            break;
                        } else {
                            LevelBean levelBean2 = new LevelBean();
                            levelBean2.setGameLevelName(levelMinBean.getGameMinLevelName());
                            levelBean2.setGameLevelId(levelMinBean.getGameMinLevelId());
                            levelBean2.setGameLevelNumber(levelMinBean.getGameMinLevelNumber());
                            levelBean2.setGameLevelPrice(levelMinBean.getGameMinLevelPrice());
                            data2.add(levelBean2);
                        }
                    }
                }

                data.addAll(list1);
                typeXuanze("当前段位");
                break;
            case R.id.duanwei_ll2:
                // Target-rank picker. getBig(false) starts the levels at the current rank's level
                // when one is set.
                data2.clear();
                data.clear();
                ArrayList<LevelBean> list2 = getBig(false);
                // No current minor chosen: index 0 is skipped, so the lowest minor of the first
                // level cannot be a target.
                if (bigNumId == null) {
                    for (int i = 0; i < list2.get(0).getLevelMinList().size(); i++) {
                        if (i > 0) {
                            LevelMinBean levelMinBean = list2.get(0).getLevelMinList().get(i);
                            LevelBean levelBean = new LevelBean();
                            levelBean.setGameLevelName(levelMinBean.getGameMinLevelName());
                            levelBean.setGameLevelId(levelMinBean.getGameMinLevelId());
                            levelBean.setGameLevelNumber(levelMinBean.getGameMinLevelNumber());
                            levelBean.setGameLevelPrice(levelMinBean.getGameMinLevelPrice());
                            data2.add(levelBean);
                        }
                    }
                } else {
                    boolean is = false;
                    // If the current minor is the last step of its level, that level is dropped
                    // and is starts true, so every minor of the next level is offered. For
                    // example, current B with minors [b1,b2,b3] and b3 chosen leaves level C with
                    // all of its minors.
                    if (minNumId.equals(list2.get(0).getLevelMinList().get(list2.get(0).getLevelMinList().size() - 1).getGameMinLevelId())) {
                        list2.remove(0);
                        is = true;
                    }
                    // Otherwise only the minors after the current one are kept; with b2 chosen in
                    // [b1,b2,b3], only b3 is offered.
                    for (int i = 0; i < list2.get(0).getLevelMinList().size(); i++) {
                        LevelMinBean levelMinBean = list2.get(0).getLevelMinList().get(i);
                        if (minNumId.equals(levelMinBean.getGameMinLevelId())) {
                            is = true;
                        } else {
                            if (is) {
                                LevelBean levelBean = new LevelBean();
                                levelBean.setGameLevelName(levelMinBean.getGameMinLevelName());
                                levelBean.setGameLevelId(levelMinBean.getGameMinLevelId());
                                levelBean.setGameLevelNumber(levelMinBean.getGameMinLevelNumber());
                                levelBean.setGameLevelPrice(levelMinBean.getGameMinLevelPrice());
                                data2.add(levelBean);
                            }
                        }
                    }
                }
                data.addAll(list2);
                typeXuanze("目标段位");
                break;
            case R.id.fuwu_ll2:
                data2.clear();
                data.clear();
                // Service type 0 is only offered for the three listed game names; types 1 and 2
                // are always offered. The int given to each LevelBean is read back later as the
                // service type.
                if (youxiInfo.getGameName().equals("王者荣耀") || youxiInfo.getGameName().equals("LOL手游") || youxiInfo.getGameName().equals("和平精英")) {
                    data.add(new LevelBean("上分", 0));
                }
                data.add(new LevelBean("技术", 1));
                data.add(new LevelBean("娱乐 ", 2));
                typeXuanze("服务");
                break;
            case R.id.money_tv:
                submit();
                break;
            case R.id.jia_tv:
                // Only types 1 and 2 scale the price with the count. For type 0 the count changes
                // but number keeps its rank-based value.
                serviceCount += 1;
                serviceCount_tv.setText(serviceCount + "");
                if (type == 1) {
                    // An empty price string becomes "0" before parsing. For example, "12.5" times
                    // 3 gives 37.5, shown with two decimals.
                    number = Double.parseDouble(MyStringUtil.isEmptyTo0(youxiInfo.getTrainPrice())) * serviceCount;
                }
                if (type == 2) {
                    number = Double.parseDouble(MyStringUtil.isEmptyTo0(youxiInfo.getHappyPrice())) * serviceCount;
                }
                money_tv.setText("匹配大神(" + MyStringUtil.toDecimalNum(number, 2) + "币）");
                break;
            case R.id.jian_tv:
                // Clamps at 1. For example, pressing minus at 1 goes to 0 and is reset back to 1.
                serviceCount -= 1;
                if (serviceCount <= 1) {
                    serviceCount = 1;
                }
                serviceCount_tv.setText(serviceCount + "");
                if (type == 1) {
                    number = Double.parseDouble(MyStringUtil.isEmptyTo0(youxiInfo.getTrainPrice())) * serviceCount;
                }
                if (type == 2) {
                    number = Double.parseDouble(MyStringUtil.isEmptyTo0(youxiInfo.getHappyPrice())) * serviceCount;
                }
                money_tv.setText("匹配大神(" + MyStringUtil.toDecimalNum(number, 2) + "币）");
                break;
            case R.id.end_tv:
                // The first listener ends the match and the second only closes the dialog.
                dialog = UIHelper.confirmDialog(getThis(), false, "是否结束匹配？", "继续匹配", "结束匹配", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Finishes first, then asks the server to end matching; the end_matching
                        // result posts the cancel event. Cancelling the timer stops further polls.
                        PipeiActivity.this.finish();


                        Map<String, Object> map = new HashMap<>();
                        map.put("orderId", orderId);
                        mPresenter.end_matching(map);
                        mCountDownTimerUtils.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Record of the selected game. Its area list, level list and prices feed every picker and
     * price here, and it is null until game data is available.
     */
    YouxiInfo youxiInfo;

    /**
     * Latest confirmation dialog, kept in a field so its own button listeners can dismiss it.
     */
    Dialog dialog;
    /**
     * Level and minor ids of the confirmed current rank, set only when a minor step was picked.
     * They limit which targets the target picker offers.
     */
    String bigNumId, minNumId;
    /**
     * Level and minor ids of the confirmed target rank, set only when a minor step was picked.
     * They cap the levels and minors the current-rank picker offers.
     */
    String bigNum2Id, minNum2Id;
    /**
     * Order price shown on the submit button and sent as number: a rank difference for type 0,
     * unit price times count for types 1 and 2.
     */
    double number = 0;
    /**
     * Item buffers for the dialog's two pickers. They are filled by onClick before typeXuanze
     * runs, and data2 is refilled by onSelect while the dialog is open.
     */
    ArrayList<LevelBean> data = new ArrayList<>(), data2 = new ArrayList<>();

    /**
     * Builds a bottom sheet with two linked pickers for the given title. The title string selects
     * both how scrolling refills the second picker and how confirmation is applied, so callers
     * must pass one of the exact titles used in onClick.
     */
    public Dialog typeXuanze(String title) {
        final View view = LayoutInflater.from(getThis()).inflate(R.layout.dialog_type_xuanze, null);
        final Dialog dialog = UIHelper.getDialog(getThis(), view, Gravity.BOTTOM);
        TextView confirm_tv = view.findViewById(R.id.confirm_tv);
        View cancle_tv = view.findViewById(R.id.cancle_tv);
        View cancle_tv2 = view.findViewById(R.id.cancle_tv2);
        TextView title_tv = view.findViewById(R.id.title_tv);
        title_tv.setText(title);

        DatePickerView first_picker = view.findViewById(R.id.first_picker);
        DatePickerView second_picker = view.findViewById(R.id.second_picker);
        // The second picker is hidden when there are no sub-items. Confirmation checks its
        // visibility to decide whether the sub-item or the top item is the chosen value.
        if (data2.size() == 0) {
            UIHelper.hideViews(second_picker);
        } else {
            second_picker.setIdBeanData(data2);
        }
        first_picker.setIdBeanData(data);

        first_picker.setOnSelectListener(new DatePickerView.onBeanSelectListener() {
            @Override
            public void onSelect(LevelBean levelBean) {

            }

            @Override
            public void onSelect(LevelBean levelBean, int position) {
                if (title.equals("区服")) {
                    // Shows the second picker with that area's sub-areas and selects index 0, or
                    // hides it when the area has none.
                    if (youxiInfo.getAreaList().get(position).getArea2List() != null && youxiInfo.getAreaList().get(position).getArea2List().size() > 0) {
                        UIHelper.showViews(second_picker);
                        data2.clear();
                        for (int j = 0; j < youxiInfo.getAreaList().get(position).getArea2List().size(); j++) {
                            LevelBean levelBean1 = new LevelBean();
                            levelBean1.setGameLevelId(youxiInfo.getAreaList().get(position).getArea2List().get(j).getGameAreaId());
                            levelBean1.setGameLevelName(youxiInfo.getAreaList().get(position).getArea2List().get(j).getGameAreaName());
                            data2.add(levelBean1);
                        }
                        second_picker.setIdBeanData(data2);
                        second_picker.setSelected(0);
                    } else {
                        UIHelper.hideViews(second_picker);
                    }
                }
                if (title.equals("当前段位")) {
                    if (levelBean.getLevelMinList() != null && levelBean.getLevelMinList().size() > 0) {
                        UIHelper.showViews(second_picker);
                        data2.clear();
                        // With no target set the whole level is offered, except that for a boost
                        // the last level drops its last minor so the current rank cannot be the
                        // very top step.
                        if (bigNum2Id == null) {
                            if (position == data.size() - 1 && type == 0) {
                                for (int j = 0; j < levelBean.getLevelMinList().size() - 1; j++) {
                                    LevelMinBean levelMinBean = levelBean.getLevelMinList().get(j);
                                    LevelBean levelBean2 = new LevelBean();
                                    levelBean2.setGameLevelName(levelMinBean.getGameMinLevelName());
                                    levelBean2.setGameLevelId(levelMinBean.getGameMinLevelId());
                                    levelBean2.setGameLevelNumber(levelMinBean.getGameMinLevelNumber());
                                    levelBean2.setGameLevelPrice(levelMinBean.getGameMinLevelPrice());
                                    data2.add(levelBean2);
                                }

                            } else {
                                for (int j = 0; j < levelBean.getLevelMinList().size(); j++) {
                                    LevelMinBean levelMinBean = levelBean.getLevelMinList().get(j);
                                    LevelBean levelBean2 = new LevelBean();
                                    levelBean2.setGameLevelName(levelMinBean.getGameMinLevelName());
                                    levelBean2.setGameLevelId(levelMinBean.getGameMinLevelId());
                                    levelBean2.setGameLevelNumber(levelMinBean.getGameMinLevelNumber());
                                    levelBean2.setGameLevelPrice(levelMinBean.getGameMinLevelPrice());
                                    data2.add(levelBean2);
                                }
                            }
                        } else {
                            // On the target's own level, minors stop just before the target minor;
                            // any other level offers all of its minors.
                            if (bigNum2Id.equals(levelBean.getGameLevelId())) {
                                for (int j = 0; j < levelBean.getLevelMinList().size(); j++) {
                                    LevelMinBean levelMinBean = levelBean.getLevelMinList().get(j);
                                    if (minNum2Id.equals(levelMinBean.getGameMinLevelId())) {
                                        break;
                                    } else {
                                        LevelBean levelBean2 = new LevelBean();
                                        levelBean2.setGameLevelName(levelMinBean.getGameMinLevelName());
                                        levelBean2.setGameLevelId(levelMinBean.getGameMinLevelId());
                                        levelBean2.setGameLevelNumber(levelMinBean.getGameMinLevelNumber());
                                        levelBean2.setGameLevelPrice(levelMinBean.getGameMinLevelPrice());
                                        data2.add(levelBean2);
                                    }
                                }

                            } else {
                                for (int j = 0; j < levelBean.getLevelMinList().size(); j++) {
                                    LevelMinBean levelMinBean = levelBean.getLevelMinList().get(j);
                                    LevelBean levelBean2 = new LevelBean();
                                    levelBean2.setGameLevelName(levelMinBean.getGameMinLevelName());
                                    levelBean2.setGameLevelId(levelMinBean.getGameMinLevelId());
                                    levelBean2.setGameLevelNumber(levelMinBean.getGameMinLevelNumber());
                                    levelBean2.setGameLevelPrice(levelMinBean.getGameMinLevelPrice());
                                    data2.add(levelBean2);
                                }
                            }
                        }
                        second_picker.setIdBeanData(data2);
                        second_picker.setSelected(0);
                    } else {
                        UIHelper.hideViews(second_picker);
                    }
                }
                if (title.equals("目标段位")) {
                    if (levelBean.getLevelMinList() != null && levelBean.getLevelMinList().size() > 0) {
                        UIHelper.showViews(second_picker);
                        data2.clear();
                        // With no current rank set, the first level skips its lowest minor and the
                        // other levels offer all of theirs.
                        if (bigNumId == null) {
                            if (position == 0) {
                                for (int j = 1; j < levelBean.getLevelMinList().size(); j++) {
                                    LevelMinBean levelMinBean = levelBean.getLevelMinList().get(j);
                                    LevelBean levelBean2 = new LevelBean();
                                    levelBean2.setGameLevelName(levelMinBean.getGameMinLevelName());
                                    levelBean2.setGameLevelId(levelMinBean.getGameMinLevelId());
                                    levelBean2.setGameLevelNumber(levelMinBean.getGameMinLevelNumber());
                                    levelBean2.setGameLevelPrice(levelMinBean.getGameMinLevelPrice());
                                    data2.add(levelBean2);
                                }
                            } else {
                                for (int j = 0; j < levelBean.getLevelMinList().size(); j++) {
                                    LevelMinBean levelMinBean = levelBean.getLevelMinList().get(j);
                                    LevelBean levelBean2 = new LevelBean();
                                    levelBean2.setGameLevelName(levelMinBean.getGameMinLevelName());
                                    levelBean2.setGameLevelId(levelMinBean.getGameMinLevelId());
                                    levelBean2.setGameLevelNumber(levelMinBean.getGameMinLevelNumber());
                                    levelBean2.setGameLevelPrice(levelMinBean.getGameMinLevelPrice());
                                    data2.add(levelBean2);
                                }
                            }
                        } else {
                            // On the current rank's level only the minors after the current one
                            // are offered; any later level offers all of its minors.
                            if (bigNumId.equals(levelBean.getGameLevelId())) {
                                boolean is = false;
                                for (int j = 0; j < levelBean.getLevelMinList().size(); j++) {
                                    LevelMinBean levelMinBean = levelBean.getLevelMinList().get(j);
                                    if (minNumId.equals(levelMinBean.getGameMinLevelId())) {
                                        is = true;
                                    } else {
                                        if (is) {
                                            LevelBean levelBean2 = new LevelBean();
                                            levelBean2.setGameLevelName(levelMinBean.getGameMinLevelName());
                                            levelBean2.setGameLevelId(levelMinBean.getGameMinLevelId());
                                            levelBean2.setGameLevelNumber(levelMinBean.getGameMinLevelNumber());
                                            levelBean2.setGameLevelPrice(levelMinBean.getGameMinLevelPrice());
                                            data2.add(levelBean2);
                                        }
                                    }
                                }
                            } else {
                                for (int j = 0; j < levelBean.getLevelMinList().size(); j++) {
                                    LevelMinBean levelMinBean = levelBean.getLevelMinList().get(j);
                                    LevelBean levelBean2 = new LevelBean();
                                    levelBean2.setGameLevelName(levelMinBean.getGameMinLevelName());
                                    levelBean2.setGameLevelId(levelMinBean.getGameMinLevelId());
                                    levelBean2.setGameLevelNumber(levelMinBean.getGameMinLevelNumber());
                                    levelBean2.setGameLevelPrice(levelMinBean.getGameMinLevelPrice());
                                    data2.add(levelBean2);
                                }
                            }
                        }
                        second_picker.setIdBeanData(data2);
                        second_picker.setSelected(0);
                    } else {
                        UIHelper.hideViews(second_picker);
                    }
                }
            }
        });
        View.OnClickListener onClickListener;
        // Applies the confirmed choice to activity state according to the title, then closes the
        // dialog.
        confirm_tv.setOnClickListener(onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (title.equals("游戏")) {
                    // Changing the game discards ranks, area and count, because ids and prices
                    // belong to the previous game.
                    bigNumId = null;
                    bigNum2Id = null;
                    minNumId = null;
                    minNum2Id = null;
                    init();
                    serviceCount_tv.setText(serviceCount + "");
                    youxiInfo = UIHelper.getYouxi(first_picker.getIdBeanSelectItem().getGameLevelName());
                    gameAreaId = null;
                    qufu_tv.setText("");
                    isMinLevel = 0;
                    currentGameLevelNum = -1;
                    duanwei_tv.setText("");
                    youxi_tv.setText(youxiInfo.getGameName());

                    // For a boost, the three listed games keep type 0 with their ranks cleared.
                    // Any other game has no boost option, so the service is reset to -1 and its
                    // panels are hidden.
                    if (type == 0) {
                        if (youxiInfo.getGameName().equals("王者荣耀") || youxiInfo.getGameName().equals("LOL手游") || youxiInfo.getGameName().equals("和平精英")) {
                            currentGameLevelId = null;
                            targetGameLevelId = null;
                            currentGameLevelNum = -1;
                            targetGameLevelNum = -1;
                            duanwei_tv.setText("");
                            duanwei_tv2.setText("");
                            number = 0;
                            money_tv.setText("匹配大神(" + MyStringUtil.toDecimalNum(number, 2) + "币）");
                        } else {
                            fuwu_tv.setText("");
                            serviceType = null;
                            type = -1;
                            UIHelper.hideViews(shangfeng_ll, fuwu_ll, yule_ll);
                            number = 0;
                            money_tv.setText("匹配大神(" + MyStringUtil.toDecimalNum(number, 2) + "币）");
                        }
                    }

                    // Types 1 and 2 keep the chosen service but reprice it with the new game's
                    // unit price and billing mode.
                    if (type == 1) {
                        number = Double.parseDouble(MyStringUtil.isEmptyTo0(youxiInfo.getTrainPrice())) * serviceCount;
                        money_tv.setText("匹配大神(" + MyStringUtil.toDecimalNum(number, 2) + "币）");

                        if (youxiInfo.getGameName().equals("王者荣耀") || youxiInfo.getGameName().equals("英雄联盟") || youxiInfo.getGameName().equals("LOL手游")) {
                            serviceType = "1";
                            jijia_tv.setText("按局数计费");
                        } else {
                            serviceType = "2";
                            jijia_tv.setText("按小时计费");
                        }
                    }
                    if (type == 2) {
                        number = Double.parseDouble(MyStringUtil.isEmptyTo0(youxiInfo.getHappyPrice())) * serviceCount;
                        money_tv.setText("匹配大神(" + MyStringUtil.toDecimalNum(number, 2) + "币）");

                        if (youxiInfo.getGameName().equals("王者荣耀") || youxiInfo.getGameName().equals("英雄联盟") || youxiInfo.getGameName().equals("LOL手游")) {
                            serviceType = "1";
                            jijia_tv.setText("按局数计费");
                        } else {
                            serviceType = "2";
                            jijia_tv.setText("按小时计费");
                        }
                    }
                    // Rebuilds the area lists for the new game, as initView does, so the next area
                    // dialog shows them.
                    qufuList.clear();
                    qufuList2.clear();
                    for (int i = 0; i < youxiInfo.getAreaList().size(); i++) {
                        LevelBean levelBean = new LevelBean();
                        levelBean.setGameLevelId(youxiInfo.getAreaList().get(i).getGameAreaId());
                        levelBean.setGameLevelName(youxiInfo.getAreaList().get(i).getGameAreaName());
                        qufuList.add(levelBean);
                        if (i == 0) {
                            if (youxiInfo.getAreaList().get(0).getArea2List() != null) {
                                for (int j = 0; j < youxiInfo.getAreaList().get(0).getArea2List().size(); j++) {
                                    LevelBean levelBean1 = new LevelBean();
                                    levelBean1.setGameLevelId(youxiInfo.getAreaList().get(0).getArea2List().get(j).getGameAreaId());
                                    levelBean1.setGameLevelName(youxiInfo.getAreaList().get(0).getArea2List().get(j).getGameAreaName());
                                    qufuList2.add(levelBean1);
                                }
                            }
                        }
                    }
                }

                if (title.equals("服务")) {
                    // A new service clears the target rank and resets the button text before the
                    // branch for the new type sets the price.
                    bigNum2Id = null;
                    minNum2Id = null;
                    targetGameLevelId = null;
                    targetGameLevelNum = -1;
                    duanwei_tv2.setText("");
                    money_tv.setText("0币");
                    // The selected entry's getIcon() gives the new type, 0, 1 or 2, matching the
                    // ints in the service list.
                    type = first_picker.getIdBeanSelectItem().getIcon();
                    fuwu_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName());
                    if (type == 0) {
                        // For a boost the current rank is cleared as well, so both ranks must be
                        // chosen again.
                        bigNumId = null;
                        minNumId = null;
                        currentGameLevelId = null;
                        currentGameLevelNum = -1;
                        duanwei_tv.setText("");

                        serviceType = "0";
                        UIHelper.showViews(shangfeng_ll, fuwu_ll);
                        UIHelper.hideViews(yule_ll);
                        xieyi_tv.setText("游戏账号拖管包上分");
                        // currentGameLevelNum was just set to -1, so on this path the check falls
                        // through and the price becomes 0.
                        if (currentGameLevelNum > -1 && targetGameLevelNum > -1) {
                            if (targetGameLevelNum > currentGameLevelNum) {
                                number = targetGameLevelNum - currentGameLevelNum;
                            } else {
                                number = 0;
                            }
                        } else {
                            number = 0;
                        }
                        money_tv.setText("匹配大神(" + MyStringUtil.toDecimalNum(number, 2) + "币）");
                    }

                    if (type == 1) {
                        if (youxiInfo.getGameName().equals("王者荣耀") || youxiInfo.getGameName().equals("英雄联盟") || youxiInfo.getGameName().equals("LOL手游")) {
                            serviceType = "1";
                            jijia_tv.setText("按局数计费");
                        } else {
                            serviceType = "2";
                            jijia_tv.setText("按小时计费");
                        }
                        // Price is the game's unit price times the count, for example "20" times 2
                        // giving 40.
                        number = Double.parseDouble(MyStringUtil.isEmptyTo0(youxiInfo.getTrainPrice())) * serviceCount;
                        money_tv.setText("匹配大神(" + MyStringUtil.toDecimalNum(number, 2) + "币）");

                        UIHelper.showViews(yule_ll, fuwu_ll);
                        UIHelper.hideViews(shangfeng_ll);
                        xieyi_tv.setText("不Carry退全额");
                    }
                    if (type == 2) {
                        if (youxiInfo.getGameName().equals("王者荣耀") || youxiInfo.getGameName().equals("英雄联盟") || youxiInfo.getGameName().equals("LOL手游")) {
                            serviceType = "1";
                            jijia_tv.setText("按局数计费");
                        } else {
                            serviceType = "2";
                            jijia_tv.setText("按小时计费");
                        }
                        // Same pricing as type 1 but with the game's other unit price.
                        number = Double.parseDouble(MyStringUtil.isEmptyTo0(youxiInfo.getHappyPrice())) * serviceCount;
                        money_tv.setText("匹配大神(" + MyStringUtil.toDecimalNum(number, 2) + "币）");

                        UIHelper.showViews(yule_ll, fuwu_ll);
                        UIHelper.hideViews(shangfeng_ll, fuwu_ll);
                    }
                }
                if (title.equals("区服")) {
                    qufu_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName());
                    gameAreaId = first_picker.getIdBeanSelectItem().getGameLevelId();
                    // A visible second picker means the area has sub-areas: the label joins both
                    // names and the sub-area's id is kept.
                    if (second_picker.getVisibility() == View.VISIBLE) {
                        qufu_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName() + second_picker.getIdBeanSelectItem().getGameLevelName());
                        gameAreaId = second_picker.getIdBeanSelectItem().getGameLevelId();

                    }
                }
                if (title.equals("当前段位")) {
                    // A minor step also records bigNumId/minNumId, which the target picker then
                    // uses to exclude ranks at or below this one.
                    if (second_picker.getVisibility() == View.VISIBLE) {
                        isMinLevel = 1;
                        currentGameLevelId = second_picker.getIdBeanSelectItem().getGameLevelId();
                        duanwei_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName() + second_picker.getIdBeanSelectItem().getGameLevelName());
                        // The rank's price string is the value used for differences; an empty
                        // string counts as 0.
                        currentGameLevelNum = Double.parseDouble(MyStringUtil.isEmptyTo0(second_picker.getIdBeanSelectItem().getGameLevelPrice()));
                        bigNumId = first_picker.getIdBeanSelectItem().getGameLevelId();
                        minNumId = currentGameLevelId;
                    } else {
                        isMinLevel = 0;
                        currentGameLevelId = first_picker.getIdBeanSelectItem().getGameLevelId();
                        duanwei_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName());
                        currentGameLevelNum = Double.parseDouble(MyStringUtil.isEmptyTo0(first_picker.getIdBeanSelectItem().getGameLevelPrice()));
                    }

                    if (type == 0) {
                        // Boost price is target minus current. For example, current 30 and target
                        // 75 give 45; a target at or below the current rank, or an unset rank,
                        // gives 0.
                        if (currentGameLevelNum > -1 && targetGameLevelNum > -1) {
                            if (targetGameLevelNum > currentGameLevelNum) {
                                number = targetGameLevelNum - currentGameLevelNum;
                            } else {
                                number = 0;
                            }
                        } else {
                            number = 0;
                        }
                        money_tv.setText("匹配大神(" + MyStringUtil.toDecimalNum(number, 2) + "币）");
                    }
                }
                if (title.equals("目标段位")) {
                    if (second_picker.getVisibility() == View.VISIBLE) {
                        isMinLevel = 1;
                        targetGameLevelId = second_picker.getIdBeanSelectItem().getGameLevelId();
                        duanwei_tv2.setText(first_picker.getIdBeanSelectItem().getGameLevelName() + second_picker.getIdBeanSelectItem().getGameLevelName());
                        targetGameLevelNum = Double.parseDouble(MyStringUtil.isEmptyTo0(second_picker.getIdBeanSelectItem().getGameLevelPrice()));
                        // Records the target's level and minor ids so that later current-rank
                        // pickers stop below them.
                        bigNum2Id = first_picker.getIdBeanSelectItem().getGameLevelId();
                        minNum2Id = targetGameLevelId;
                    } else {
                        isMinLevel = 0;
                        targetGameLevelId = first_picker.getIdBeanSelectItem().getGameLevelId();
                        duanwei_tv2.setText(first_picker.getIdBeanSelectItem().getGameLevelName());
                        targetGameLevelNum = Double.parseDouble(MyStringUtil.isEmptyTo0(first_picker.getIdBeanSelectItem().getGameLevelPrice()));
                    }
                    // Repriced for every type here, so for types 1 and 2 confirming a target
                    // replaces the count-based price with the difference or 0.
                    if (currentGameLevelNum > -1 && targetGameLevelNum > -1) {
                        if (targetGameLevelNum > currentGameLevelNum) {
                            number = targetGameLevelNum - currentGameLevelNum;
                        } else {
                            number = 0;
                        }
                    } else {
                        number = 0;
                    }
                    money_tv.setText("匹配大神(" + MyStringUtil.toDecimalNum(number, 2) + "币）");
                }

                dialog.dismiss();
            }
        });
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cancle_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Sets up the two pickers through UIHelper.initPicker before showing.
        UIHelper.initPicker(first_picker, second_picker);
        dialog.show();
        Window win = dialog.getWindow();
        // The content view is applied after show(), and the window background is made transparent.
        win.setContentView(view);
        win.setBackgroundDrawable(new ColorDrawable(0x00000000));
        return dialog;
    }

    /**
     * Checks the inputs in order and stops with a toast at the first gap; on success createOrder's
     * result goes to onSuccess, which starts matching.
     */
    void submit() {
        if (MyStringUtil.isEmpty(gameAreaId)) {
            UIHelper.toastMessage(getThis(), "请选择区服");
            return;
        }
        // Both checks are needed, because choosing a game can reset type to -1 and clear the
        // service label.
        if (type == -1 || MyStringUtil.isEmpty(fuwu_tv.getText().toString())) {
            UIHelper.toastMessage(getThis(), "请选择服务");
            return;
        }
        if (MyStringUtil.isEmpty(currentGameLevelId)) {
            UIHelper.toastMessage(getThis(), "当前段位");
            return;
        }

        if (type == 0) {
            if (MyStringUtil.isEmpty(targetGameLevelId)) {
                UIHelper.toastMessage(getThis(), "目标段位");
                return;
            }
            // Compares the ids as integers, so target ranks must have larger ids than current
            // ones; an id that is not an integer would throw NumberFormatException here.
            if (Integer.parseInt(targetGameLevelId) <= Integer.parseInt(currentGameLevelId)) {
                UIHelper.toastMessage(getThis(), "目标段位必须高于当前段位");
                return;
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mode", 0);
        map.put("type", type);
        map.put("gameId", youxiInfo.getGameId());
        map.put("gameAreaId", gameAreaId);
        map.put("isMinLevel", isMinLevel);
        map.put("currentGameLevelId", currentGameLevelId);
        // Types 1 and 2 send the chosen count and billing code. A boost sends fixed values and the
        // target rank instead.
        if (type > 0) {
            map.put("serviceCount", serviceCount);
            map.put("serviceType", serviceType);
        } else {
            map.put("serviceType", 0);
            map.put("serviceCount", 1);
            map.put("targetGameLevelId", targetGameLevelId);
        }
        // isGuarantee is 1 for types 0 and 1 and 0 for type 2.
        if (type < 2) {
            map.put("isGuarantee", 1);
        } else {
            map.put("isGuarantee", 0);
        }
        map.put("isVip", 0);
        // The price is sent as the same two-decimal text shown on the button.
        map.put("number", MyStringUtil.toDecimalNum(number, 2));
        mPresenter.createOrder(map);

    }

    /**
     * Shared polling timer, created by pipei() and cancelled or restarted by the dialogs and
     * onDestroy.
     */
    CountDownTimer mCountDownTimerUtils;

    @Override
    protected void onDestroy() {
        // Cancels the timer so no ticks reach the presenter or views after the activity is gone.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
        super.onDestroy();
    }

    /**
     * Returns the top-level ranks the picker may offer. is2 true builds the current-rank list,
     * capped by the target; false builds the target list, starting from the current level. A null
     * bound returns every level.
     */
    ArrayList<LevelBean> getBig(boolean is2) {
        ArrayList<LevelBean> bigList = new ArrayList<>();
        if (is2) {
            if (bigNum2Id == null) {
                bigList.addAll(youxiInfo.getLevelList());
            } else {
                // Copies levels up to the target's level. That level itself is included only when
                // the target minor is not its first step. For example, with levels [A,B,C] and
                // target C's first minor the result is [A,B]; with C's second minor it is [A,B,C].
                for (int i = 0; i < youxiInfo.getLevelList().size(); i++) {
                    if (bigNum2Id.equals(youxiInfo.getLevelList().get(i).getGameLevelId())) {
                        if (!minNum2Id.equals(youxiInfo.getLevelList().get(i).getLevelMinList().get(0).getGameMinLevelId())) {
                            bigList.add(youxiInfo.getLevelList().get(i));
                        }
                        break;
                    }
                    bigList.add(youxiInfo.getLevelList().get(i));
                }
            }
        } else {
            if (bigNumId == null) {
                bigList.addAll(youxiInfo.getLevelList());
            } else {
                // Skips levels until the current rank's level id matches, then copies it and every
                // later level; an id that never matches yields an empty list.
                boolean is = false;
                for (int i = 0; i < youxiInfo.getLevelList().size(); i++) {
                    if (bigNumId.equals(youxiInfo.getLevelList().get(i).getGameLevelId())) {
                        is = true;
                    }
                    if (is) {
                        bigList.add(youxiInfo.getLevelList().get(i));
                    }
                }
            }
        }
        return bigList;
    }

}
