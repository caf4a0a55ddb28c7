/*
 * Shows one provider's profile and lets the user follow them, open a chat, or place an order
 * through a bottom sheet. The profile comes first from a HomeSuperGod passed in the intent and is
 * then replaced by the presenter's myHomeInfo reply. initData fills the header views and builds
 * three lists from the profile's game list: every game, the first three for the RecyclerView, and
 * the open games that the order sheet offers. xiadan builds the order sheet, and each of its rows
 * fills the shared data/data2 lists before opening typeXuanze. The picker's confirm handler writes
 * the chosen ids, level numbers and price back into fields and the sheet's text views, then
 * reshows the sheet. submit checks those fields in a fixed order and posts createOrder, and
 * onSuccess routes every presenter reply by its tag string.
 */
package com.drarolia.lianba;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.adapter.DashenItemAdapter;
import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.GameBean;
import com.drarolia.lianba.bean.HomeSuperGod;
import com.drarolia.lianba.bean.LevelBean;
import com.drarolia.lianba.bean.LevelMinBean;
import com.drarolia.lianba.bean.YouxiInfo;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.liaotian.ChatActivity;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.drarolia.lianba.view.DatePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.AgoraMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter replies come back through the MainContract.View callbacks below. The order flow keeps
 * its choices in the fields of this class and in the sheet's text views, so the sheet can be
 * dismissed and shown again without losing them.
 */
public class DashenInfoActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * The label switches between 查看全部技能 and 收起, and chang reads that label to decide whether the
     * list is expanded. The label is shown only when the profile has more than three games.
     */
    @BindView(R.id.look_all_tv)
    public TextView look_all_tv;
    @BindView(R.id.isVip_iv)
    TextView isVip_iv;
    @BindView(R.id.isgonghui_iv)
    TextView isgonghui_iv;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.isOpen_iv)
    View isOpen_iv;
    @BindView(R.id.isOpen_tv)
    TextView isOpen_tv;
    @BindView(R.id.putong_ll)
    View putong_ll;
    @BindView(R.id.id_tv)
    public TextView id_tv;
    @BindView(R.id.id_tv2)
    public TextView id_tv2;
    @BindView(R.id.name_tv)
    public TextView name_tv;
    @BindView(R.id.name_tv2)
    public TextView name_tv2;
    @BindView(R.id.remark_tv)
    public TextView remark_tv;
    /**
     * Shown only when the profile's user id equals the logged-in user's id. It opens the profile
     * editor instead of the follow buttons.
     */
    @BindView(R.id.edit_tv)
    public View edit_tv;
    @BindView(R.id.head_iv)
    public ImageView head_iv;
    @BindView(R.id.head_iv2)
    public ImageView head_iv2;
    @BindView(R.id.ns_scrollview)
    public NestedScrollView ns_scrollview;
    @BindView(R.id.title_tv)
    public TextView title_tv;
    /**
     * Compact header shown in place of title_tv once the scroll position passes the top of
     * remark_tv.
     */
    @BindView(R.id.info_ll)
    public View info_ll;
    /**
     * The two follow buttons are always restyled together, in initData and in the follow /
     * remove_follower replies, so both show the same state.
     */
    @BindView(R.id.guanzhu_ll)
    public View guanzhu_ll;
    @BindView(R.id.guanzhu_ll2)
    public View guanzhu_ll2;
    @BindView(R.id.guanzhu_tv)
    public TextView guanzhu_tv;
    @BindView(R.id.guanzhu_tv2)
    public TextView guanzhu_tv2;
    @BindView(R.id.guanzhu_head2)
    public TextView guanzhu_head2;
    @BindView(R.id.guanzhu_head)
    public TextView guanzhu_head;
    @BindView(R.id.ll)
    public View ll;
    @BindView(R.id.bottom_rll)
    View bottom_rll;
    /**
     * Order button. It stays clickable when no game is open, but onClick only opens the sheet when
     * youxi is non-empty.
     */
    @BindView(R.id.xiadan_ll)
    View xiadan_ll;
    DashenItemAdapter dashenItemAdapter;
    /**
     * Every game in the profile, in server order. chang copies from it when the list expands or
     * collapses.
     */
    public List<GameBean> AllList = new ArrayList<>();
    /**
     * Backing list of the adapter. chang clears and refills it in place because the adapter keeps
     * this same reference; initData assigns a new list and then creates a new adapter over it.
     */
    List<GameBean> list = new ArrayList<>();
    /**
     * Open games only, built as LevelBean(name, icon, type) entries, where the icon comes from
     * MyApp's gameIcon map by name. These are the choices of the order sheet's game row, and
     * getIcon searches this list.
     */
    List<LevelBean> youxi = new ArrayList<>();
    /**
     * Views of the order sheet. xiadan reassigns all of them each time it inflates a new sheet, so
     * they always point at the sheet built most recently.
     */
    ImageView top_iv;
    TextView top_choice;
    View yule_ll;
    View shangfeng_ll;
    View fuwu_ll;
    TextView duanwei_tv;
    TextView duanwei_tv2;
    TextView qufu_tv;
    TextView youxi_tv;
    TextView money_tv;
    TextView xieyi_tv;
    TextView fuwu_tv;
    /**
     * Chosen service kind: -1 means none; otherwise it is 0, 1 or 2 as taken from the service
     * picker. With 0 the price is the level difference; with 1 it is TrainPrice × serviceCount;
     * with 2 it is HappyPrice × serviceCount.
     */
    int type = -1;
    /**
     * -1 means no level chosen. For service 0 the price is target minus current, and only when
     * both are set and the target is greater; otherwise the price shows 0币.
     */
    double currentGameLevelNum = -1;
    double targetGameLevelNum = -1;
    /**
     * Taken from getGameLevelPrice of the chosen open game. The service row searches it for the
     * digits 0, 1 and 2 to decide which service entries to offer.
     */
    String typestr;
    /**
     * Sent to the server as currentGameLevelId / targetGameLevelId. submit parses both as ints to
     * compare them, so they must be numeric strings.
     */
    String currentGameLevelId;
    String targetGameLevelId;
    /**
     * Cleared every time xiadan runs, so the area has to be picked again on each new sheet before
     * submit accepts the order.
     */
    String gameAreaId;
    /**
     * qufuList holds every top-level area of youxiInfo. qufuList2 holds only the sub-areas of the
     * first area, which matches the first picker's starting position.
     */
    List<LevelBean> qufuList = new ArrayList<>();
    List<LevelBean> qufuList2 = new ArrayList<>();
    /**
     * Sent as serviceType: "0" for the level service, "1" for per-round billing, "2" for per-hour
     * billing.
     */
    String serviceType;
    /**
     * Current level (bigNumId / minNumId) and target level (bigNum2Id / minNum2Id) as a big-level
     * id plus a min-level id. They are set only when the picker's second column was visible on
     * confirm. getBig and the level rows use them so the target stays above the current level.
     */
    String bigNum2Id;
    String bigNumId;
    String minNum2Id;
    String minNumId;
    /**
     * The sheet built most recently by xiadan. typeXuanze dismisses it and shows it again around
     * every picker.
     */
    Dialog xiadanDialog;
    Dialog dialog;
    TextView jian_tv;
    TextView jia_tv;
    /**
     * Starts at 1 on every new sheet and never goes below 1. It multiplies the unit price of
     * services 1 and 2.
     */
    int serviceCount = 1;
    TextView serviceCount_tv;
    TextView jijia_tv;
    /**
     * Replaced by the myHomeInfo reply when that reply carries data. submit, the follow action and
     * the chat action all read whichever object is current.
     */
    public HomeSuperGod homeSuperGod;
    /**
     * Game whose YouxiInfo feeds the area and level lists. It comes from the intent, falls back to
     * a fixed name, and is then overridden by the first open game.
     */
    String youxiName;
    /**
     * 1 when the level picker confirmed last (current or target) had its second column visible,
     * otherwise 0. It is sent as isMinLevel.
     */
    int isMinLevel = 0;
    /**
     * Area lists, level lists and prices for the selected game. The order sheet reads its game
     * name without a null check, so it must be resolved before xiadan runs.
     */
    YouxiInfo youxiInfo;

    /**
     * Order matters here: the intent extra must be read before initData uses it, and ButterKnife
     * must bind the views before initData touches them. The request sent at the end goes through
     * the presenter that initData has just created and attached.
     */
    @Override
    public void initView() {
        // The profile object is stored under the extra key "name". Its getUserId is used without a
        // null check here and in initData, so the extra must be present.
        homeSuperGod = (HomeSuperGod) getIntent().getSerializableExtra("name");
        ButterKnife.bind(this);
        youxiName = getIntent().getStringExtra("youxiName");
        initData();
        //获取大神详细信息
        Map<String, Object> map1 = new HashMap<>();
        map1.put("userId", homeSuperGod.getUserId());
        // The reply arrives in onSuccess under the tag myHomeInfo, where it replaces homeSuperGod
        // and runs initData a second time.
        mPresenter.myHomeInfo(map1);
    }

    /**
     * Runs once with the profile from the intent and again with each non-null myHomeInfo reply.
     * Every list and view is therefore rebuilt from scratch, and a new presenter is attached on
     * each run.
     */
    void initData() {
        // Both buttons are shown first; they are hidden again further down when the profile is the
        // user's own.
        UIHelper.showViews(guanzhu_ll, guanzhu_ll2);
        if (homeSuperGod.isHasFollow()) {
            guanzhu_ll.setBackgroundResource(R.drawable.gray_99_line_999);
            guanzhu_tv.setText("已关注");
            guanzhu_tv.setTextColor(0xff999999);
            UIHelper.hideViews(guanzhu_tv2);
            guanzhu_ll2.setBackgroundResource(R.drawable.gray_99_line_999);
            guanzhu_head.setText("已关注");
            guanzhu_head.setTextColor(0xff999999);
            UIHelper.hideViews(guanzhu_head2);
        } else {
            guanzhu_ll.setBackgroundResource(R.drawable.org_color_radus999);
            guanzhu_tv.setText("关注");
            guanzhu_tv.setTextColor(0xffffffff);
            UIHelper.showViews(guanzhu_tv2);
            guanzhu_ll2.setBackgroundResource(R.drawable.org_color_radus999);
            guanzhu_head.setText("关注");
            guanzhu_head.setTextColor(0xffffffff);
            UIHelper.showViews(guanzhu_head2);
        }
        // The badge needs isVip equal to "1" and a vipLevel of 1, 2 or 3 to pick one of the three
        // labels. Any other level hides it, so isVip "1" with vipLevel 4 shows no badge.
        if ("1".equals(homeSuperGod.getIsVip())) {
            UIHelper.showViews(isVip_iv);
            switch (homeSuperGod.getVipLevel()) {
                case 1:
                    isVip_iv.setText("月度SVIP");
                    break;
                case 2:
                    isVip_iv.setText("季度SVIP");
                    break;
                case 3:
                    isVip_iv.setText("年度SVIP");
                    break;
                default:
                    UIHelper.hideViews(isVip_iv);
                    break;
            }
        } else {
            UIHelper.hideViews(isVip_iv);
        }
        if (homeSuperGod.isGuildMember()) {
            UIHelper.showViews(isgonghui_iv);
        } else {
            UIHelper.hideViews(isgonghui_iv);
        }
        // Fresh lists so that the second run does not append the server's games to the ones from
        // the intent. The adapter is recreated further down over the new list.
        list = new ArrayList<>();
        AllList = new ArrayList<>();
        youxi = new ArrayList<>();
        // bitmapTransform returns a new options object, so the empty one created on the line
        // before is discarded. Both avatars are circle-cropped and show head_icon while loading
        // and on error.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
        requestOptions.placeholder(R.mipmap.head_icon).error(R.mipmap.head_icon);
        Glide.with(this).load(homeSuperGod.getIconUrl()).apply(requestOptions)
                .into(head_iv);
        Glide.with(this).load(homeSuperGod.getIconUrl()).apply(requestOptions)
                .into(head_iv2);
        // Fallback used only when the intent carries no game name and no game turns out to be
        // open.
        if (MyStringUtil.isEmpty(youxiName)) {
            youxiName = "王者荣耀";
        }
        id_tv.setText(MyStringUtil.isEmptyToStr(homeSuperGod.getUserId()));
        id_tv2.setText(MyStringUtil.isEmptyToStr(homeSuperGod.getUserId()));
        remark_tv.setText(MyStringUtil.isEmptyToStr(homeSuperGod.getRemark()));
        if (homeSuperGod.getGameList() != null) {
            for (int i = 0; i < homeSuperGod.getGameList().size(); i++) {
                //只获取开启的游戏在选择游戏时使用
                if ("1".equals(homeSuperGod.getGameList().get(i).getIsOpen())) {
                    // Only games whose isOpen is "1" become order choices. Closed games still
                    // appear in the skill list, because AllList and list take every game.
                    youxi.add(new LevelBean(homeSuperGod.getGameList().get(i).getGameName(), MyApp.getInstance().gameIcon.get(homeSuperGod.getGameList().get(i).getGameName()), homeSuperGod.getGameList().get(i).getType()));
                    // The first open game found sets the default game name and typestr. For
                    // example, games A (closed), B (open) and C (open) give list [A, B, C], youxi
                    // [B, C] and youxiName B.
                    if (youxi.size() == 1) {
                        youxiName = youxi.get(0).getGameLevelName();
                        typestr = youxi.get(0).getGameLevelPrice();
                    }
                }
                AllList.add(homeSuperGod.getGameList().get(i));
                // The RecyclerView starts with at most the first three games; look_all_tv expands
                // it to the whole list.
                if (list.size() < 3) {
                    list.add(homeSuperGod.getGameList().get(i));
                }
            }
            if (AllList.size() > 3) {
                UIHelper.showViews(look_all_tv);
            } else {
                UIHelper.hideViews(look_all_tv);
            }

        } else {
            UIHelper.hideViews(look_all_tv);
        }
        //如果没游戏去掉下单按钮，去掉接单提示
        if (AllList.size() == 0) {
            // With no games at all, the order button and the open/closed hint are both hidden.
            UIHelper.hideViews(xiadan_ll, putong_ll);
        } else {
            // When there are games but none is open, the button shows 停业中 greyed out. Clicking it
            // then does nothing, because onClick checks that youxi is non-empty.
            if (youxi.size() == 0) {
                UIHelper.hideViews(isOpen_iv);
                isOpen_tv.setText("停业中");
                isOpen_tv.setTextColor(0xff5C5C5C);
                xiadan_ll.setBackgroundResource(R.drawable.gray_e6_color_radus999);
            } else {
                UIHelper.showViews(isOpen_iv);
                isOpen_tv.setText("找Ta下单");
                isOpen_tv.setTextColor(0xffffffff);
                xiadan_ll.setBackgroundResource(R.drawable.org_color_radus999);
            }
        }
        // A new presenter is created and attached on every run of initData, so later requests go
        // through the presenter created most recently.
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        // When the game cache is empty, youxiInfo keeps its old value (null on the first run). The
        // area lists are then built in onSuccess once the gameJson reply has filled the cache.
        if (MyApp.getInstance().youxiInfo == null) {
            //如果未初始化游戏信息，则加载
            mPresenter.gameJson();
        } else {
            youxiInfo = UIHelper.getYouxi(youxiName);
        }
        //标题栏预留
        RelativeLayout.LayoutParams ft = (RelativeLayout.LayoutParams) rl.getLayoutParams();
        // Pushes the title bar down by the top offset held in MyApp.
        ft.topMargin = MyApp.getInstance().topMargin;
        //底部按钮预留
        ViewCompat.setOnApplyWindowInsetsListener(bottom_rll, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                // Each time insets are applied, the bottom system inset is stored in MyApp and
                // used as the bottom margin of the button bar.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
                MyApp.getInstance().bottomMargin = insets.getSystemWindowInsetBottom();
                params.bottomMargin = MyApp.getInstance().bottomMargin;
                return insets;
            }

        });
        name_tv.setText(MyStringUtil.isEmptyToStr(homeSuperGod.getNickName()));
        name_tv2.setText(MyStringUtil.isEmptyToStr(homeSuperGod.getNickName()));
        // A sex value of "0" picks icon_nan; any other value, including null, picks
        // icon_xingbie_nv. The same drawable is set on both name views.
        Drawable drawable = "0".equals(homeSuperGod.getSex()) ? ContextCompat.getDrawable(getThis(), R.mipmap.icon_nan) : ContextCompat.getDrawable(getThis(), R.mipmap.icon_xingbie_nv);
        UIHelper.setImg(name_tv, null, null, drawable, null);
        UIHelper.setImg(name_tv2, null, null, drawable, null);
        // The user's own profile hides both follow buttons and ll, and shows the edit entry. This
        // uses equals on the profile's user id, so that id must not be null.
        if (homeSuperGod.getUserId().equals(MyApp.getInstance().user.getUserId())) {
            UIHelper.hideViews(guanzhu_ll, ll, guanzhu_ll2);
            UIHelper.showViews(edit_tv);
        }
        dashenItemAdapter = new DashenItemAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getThis(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(dashenItemAdapter);
        // Swaps the large title for the compact info header once the scroll offset passes the top
        // of remark_tv, and swaps back when it returns above it.
        ns_scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > remark_tv.getTop()) {
                    UIHelper.hideViews(title_tv);
                    UIHelper.showViews(info_ll);
                } else {
                    UIHelper.hideViews(info_ll);
                    UIHelper.showViews(title_tv);
                }
            }
        });
        // Only the sub-areas of area 0 are loaded up front, because the area picker opens on its
        // first item. typeXuanze rebuilds data2 for any other area when the selection changes.
        if (youxiInfo != null) {
            qufuList.clear();
            qufuList2.clear();
            for (int i = 0; i < youxiInfo.getAreaList().size(); i++) {
                LevelBean levelBean = new LevelBean();
                levelBean.setGameLevelId(youxiInfo.getAreaList().get(i).getGameAreaId());
                levelBean.setGameLevelName(youxiInfo.getAreaList().get(i).getGameAreaName());
                qufuList.add(levelBean);
                if (i == 0 && youxiInfo.getAreaList().get(0).getArea2List() != null) {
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

    /**
     * Every tag is checked on its own, so exactly the branch matching the reply's tag runs. The
     * cast of the data to a list is unchecked and relies on the gameJson reply carrying that
     * shape.
     */
    @Override
    public void onSuccess(BaseObjectBean response, String tag) {
        if ("gameJson".equals(tag)) {
            if (((List<YouxiInfo>) response.getData()) != null) {
                //更新游戏信息
                MyApp.getInstance().updateYouxi(((List<YouxiInfo>) response.getData()));
                // Refreshes MyApp's cache first, then resolves youxiInfo for the current game name
                // and rebuilds the area lists from it, the same way initData does when the cache
                // is already filled.
                youxiInfo = UIHelper.getYouxi(youxiName);
                if (youxiInfo != null) {
                    qufuList.clear();
                    qufuList2.clear();
                    for (int i = 0; i < youxiInfo.getAreaList().size(); i++) {
                        LevelBean levelBean = new LevelBean();
                        levelBean.setGameLevelId(youxiInfo.getAreaList().get(i).getGameAreaId());
                        levelBean.setGameLevelName(youxiInfo.getAreaList().get(i).getGameAreaName());
                        qufuList.add(levelBean);
                        if (i == 0 && youxiInfo.getAreaList().get(0).getArea2List() != null) {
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
        if ("myHomeInfo".equals(tag)) {
            // A null data field leaves the earlier homeSuperGod on screen, because initData runs
            // only for non-null data.
            homeSuperGod = (HomeSuperGod) response.getData();
            if (homeSuperGod != null) {
                initData();
            }
        }
        if ("createOrder".equals(tag)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("homeSuperGod", homeSuperGod);
            // The reply's data is passed on as the order id via toString, and the amount is the
            // price text with its 币 suffix removed. money_tv exists by this point because
            // createOrder is only sent from submit inside the order sheet.
            bundle.putString("orderId", response.getData().toString());
            bundle.putString("moneyNumber", money_tv.getText().toString().replace("币", ""));
            UIHelper.startActivity(getThis(), OrderZhifuActivity.class, bundle);
        }
        // The local follow state changes only when the server confirms. Until then the button
        // keeps its old look and the next click sends the same request again.
        if ("remove_follower".equals(tag)) {
            homeSuperGod.setHasFollow(false);
            guanzhu_ll.setBackgroundResource(R.drawable.org_color_radus999);
            guanzhu_tv.setText("关注");
            guanzhu_tv.setTextColor(0xffffffff);
            UIHelper.showViews(guanzhu_tv2);

            guanzhu_ll2.setBackgroundResource(R.drawable.org_color_radus999);
            guanzhu_head.setText("关注");
            guanzhu_head.setTextColor(0xffffffff);
            UIHelper.showViews(guanzhu_head2);
        }
        if ("follow".equals(tag)) {
            homeSuperGod.setHasFollow(true);
            guanzhu_ll.setBackgroundResource(R.drawable.gray_99_line_999);
            guanzhu_tv.setText("已关注");
            guanzhu_tv.setTextColor(0xff999999);
            UIHelper.hideViews(guanzhu_tv2);

            guanzhu_ll2.setBackgroundResource(R.drawable.gray_99_line_999);
            guanzhu_head.setText("已关注");
            guanzhu_head.setTextColor(0xff999999);
            UIHelper.hideViews(guanzhu_head2);
        }
    }

    @Override
    public void showLoading() {
        // Shows the progress dialog only when it is not already visible, so overlapping requests
        // do not show it twice.
        if (!getProgressDialog(DashenInfoActivity.this).isShowing()) {
            getProgressDialog(DashenInfoActivity.this).show();
        }
    }

    @Override
    public void hideLoading() {
        getProgressDialog(DashenInfoActivity.this).dismiss();
    }

    /**
     * Network errors always show the same fixed message, while onFail shows the server's own
     * message.
     */
    @Override
    public void onError(String msg) {
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }

    @Override
    public void onFail(String errmsg) {
        UIHelper.toastMessage(getThis(), errmsg);
    }

    @Override
    public void goLogin() {
        gogoLogin();
    }

    @OnClick({R.id.vip_iv, R.id.back, R.id.look_all_tv, R.id.edit_tv, R.id.liaotian_ll, R.id.xiadan_ll, R.id.head_iv2, R.id.guanzhu_ll, R.id.guanzhu_ll2, R.id.head_iv})
    public void onClick(View v) {
        // The click is dropped whenever UIHelper.isSingle(500) reports true.
        boolean single = UIHelper.isSingle(500);
        if (single) {
            return;
        }
        switch (v.getId()) {
            case R.id.edit_tv:
                UIHelper.startActivity(getThis(), UserInfoActivity.class);
                break;
            case R.id.vip_iv://会员
                UIHelper.startActivity(getThis(), VipActivity.class);
                break;
            case R.id.head_iv2:
            case R.id.head_iv://查看头像
                // The enlarged avatar opens only when an icon url is present.
                if (homeSuperGod != null && MyStringUtil.isNotEmpty(homeSuperGod.getIconUrl())) {
                    UIHelper.showbigIma(getThis(), homeSuperGod.getIconUrl());
                }
                break;
            case R.id.guanzhu_ll:
            case R.id.guanzhu_ll2:
                // Sends unfollow or follow based on the current local state. onSuccess then flips
                // that state and restyles both buttons.
                Map<String, Object> map = new HashMap<>();
                map.put("userId", homeSuperGod.getUserId());
                if (homeSuperGod.isHasFollow()) {
                    mPresenter.remove_follower(map);
                } else {
                    mPresenter.follow(map);
                }
                break;
            case R.id.xiadan_ll:
                //下单
                if (youxi.size() > 0) {
                    // Does nothing when no game is open, which matches the greyed-out button style
                    // set in initData.
                    xiadan();
                }

                break;
            case R.id.liaotian_ll:
                // The chat screen receives the nickname under "name" and the user id under
                // "userID".
                Bundle bundle = new Bundle();
                bundle.putString("name", homeSuperGod.getNickName());
                bundle.putString("userID", homeSuperGod.getUserId());
                UIHelper.startActivity(getThis(), LiaotianActivity.class, bundle);
                break;
            case R.id.look_all_tv:
                chang();
                break;
            case R.id.back:
                finish();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_dashen_info;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Precondition: AllList holds at least three games. That holds because look_all_tv is only
     * visible when it holds more than three.
     */
    public void chang() {
        list.clear();
        // The label is the only record of the expanded state. 收起 means the list is expanded, so it
        // collapses to the first three games; any other label expands it to all of them.
        if ("收起".equals(look_all_tv.getText().toString())) {
            look_all_tv.setText("查看全部技能");
            list.add(AllList.get(0));
            list.add(AllList.get(1));
            list.add(AllList.get(2));
        } else {
            look_all_tv.setText("收起");
            list.addAll(AllList);
        }
        dashenItemAdapter.notifyDataSetChanged();
    }

    public Dialog xiadan() {
        // Every call inflates a new sheet. The count and the area id are reset, but type, the
        // level ids, typestr and youxiInfo carry over from earlier sheets.
        serviceCount = 1;
        View vie1 = LayoutInflater.from(getThis()).inflate(R.layout.dialog_xiadan,
                null);
        gameAreaId = null;
        // The sheet is stored in xiadanDialog, so picker dialogs and the listeners below act on
        // the newest sheet.
        xiadanDialog = UIHelper.getDialog(getThis(), vie1, Gravity.BOTTOM);
        TextView confirm_tv = vie1.findViewById(R.id.confirm_tv);
        View cancle_tv = vie1.findViewById(R.id.cancle_tv);
        View youxi_ll = vie1.findViewById(R.id.youxi_ll);
        View fuwu_ll2 = vie1.findViewById(R.id.fuwu_ll2);
        View duanwei_ll = vie1.findViewById(R.id.duanwei_ll);
        View duanwei_ll2 = vie1.findViewById(R.id.duanwei_ll2);
        View qufu_ll = vie1.findViewById(R.id.qufu_ll);
        top_iv = vie1.findViewById(R.id.top_iv);
        youxi_tv = vie1.findViewById(R.id.youxi_tv);
        qufu_tv = vie1.findViewById(R.id.qufu_tv);
        top_choice = vie1.findViewById(R.id.top_choice);
        duanwei_tv = vie1.findViewById(R.id.duanwei_tv);
        duanwei_tv2 = vie1.findViewById(R.id.duanwei_tv2);
        jijia_tv = vie1.findViewById(R.id.jijia_tv);
        money_tv = vie1.findViewById(R.id.money_tv);
        jian_tv = vie1.findViewById(R.id.jian_tv);
        serviceCount_tv = vie1.findViewById(R.id.serviceCount_tv);
        jia_tv = vie1.findViewById(R.id.jia_tv);
        shangfeng_ll = vie1.findViewById(R.id.shangfeng_ll);
        yule_ll = vie1.findViewById(R.id.yule_ll);
        fuwu_ll = vie1.findViewById(R.id.fuwu_ll);
        xieyi_tv = vie1.findViewById(R.id.xieyi_tv);
        fuwu_tv = vie1.findViewById(R.id.fuwu_tv);
        // Uses youxiInfo without a null check. When the game cache never loaded, this line throws.
        youxi_tv.setText(youxiInfo.getGameName());
        top_iv.setImageResource(getIcon(youxiInfo.getGameName()));
        top_choice.setText(youxiInfo.getGameName());
        // Decreases the count with a floor of 1, then rebuilds the summary line and the price the
        // same way the plus button does.
        jian_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceCount--;
                if (serviceCount <= 1) {
                    serviceCount = 1;
                }
                serviceCount_tv.setText(serviceCount + "");
                // Summary order: game · service · area · target level (only while the level
                // section is visible) · billing mode · X count (only while the count section is
                // visible). Empty parts are skipped.
                String youxi = youxiInfo.getGameName();
                if (MyStringUtil.isNotEmpty(fuwu_tv.getText().toString())) {
                    youxi += " · " + fuwu_tv.getText().toString();
                }
                if (MyStringUtil.isNotEmpty(qufu_tv.getText().toString())) {
                    youxi += " · " + qufu_tv.getText().toString();
                }
                if (shangfeng_ll.getVisibility() == View.VISIBLE && MyStringUtil.isNotEmpty(duanwei_tv2.getText().toString())) {
                    youxi += " · " + duanwei_tv2.getText().toString();
                }
                if (yule_ll.getVisibility() == View.VISIBLE && MyStringUtil.isNotEmpty(jijia_tv.getText().toString())) {
                    youxi += " · " + jijia_tv.getText().toString() + " · X" + serviceCount;
                }
                // Only services 1 and 2 depend on the count. For example, a TrainPrice of "12.5"
                // with a count of 3 gives 37.5, which is passed to toDecimalNum with 2 before 币 is
                // appended. Service 0 keeps its level-based price.
                if (type == 1) {
                    money_tv.setText((MyStringUtil.toDecimalNum(Double.parseDouble(MyStringUtil.isEmptyTo0(youxiInfo.getTrainPrice())) * serviceCount, 2)) + "币");
                }
                if (type == 2) {
                    money_tv.setText((MyStringUtil.toDecimalNum(Double.parseDouble(MyStringUtil.isEmptyTo0(youxiInfo.getHappyPrice())) * serviceCount, 2)) + "币");
                }
                top_choice.setText(youxi);
            }
        });
        // Increases the count with no upper bound, then recomputes the summary and the price
        // exactly as the minus button does.
        jia_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceCount++;
                serviceCount_tv.setText(serviceCount + "");
                String youxi = youxiInfo.getGameName();
                if (MyStringUtil.isNotEmpty(fuwu_tv.getText().toString())) {
                    youxi += " · " + fuwu_tv.getText().toString();
                }
                if (MyStringUtil.isNotEmpty(qufu_tv.getText().toString())) {
                    youxi += " · " + qufu_tv.getText().toString();
                }
                if (shangfeng_ll.getVisibility() == View.VISIBLE && MyStringUtil.isNotEmpty(duanwei_tv2.getText().toString())) {
                    youxi += " · " + duanwei_tv2.getText().toString();
                }
                if (yule_ll.getVisibility() == View.VISIBLE && MyStringUtil.isNotEmpty(jijia_tv.getText().toString())) {
                    youxi += " · " + jijia_tv.getText().toString() + " · X" + serviceCount;
                }
                if (type == 1) {
                    money_tv.setText((MyStringUtil.toDecimalNum(Double.parseDouble(MyStringUtil.isEmptyTo0(youxiInfo.getTrainPrice())) * serviceCount, 2)) + "币");
                }
                if (type == 2) {
                    money_tv.setText((MyStringUtil.toDecimalNum(Double.parseDouble(MyStringUtil.isEmptyTo0(youxiInfo.getHappyPrice())) * serviceCount, 2)) + "币");
                }
                top_choice.setText(youxi);
            }
        });
        youxi_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both picker lists are cleared before refilling, because typeXuanze hides the
                // second column only when data2 is empty.
                data2.clear();
                data.clear();
                data.addAll(youxi);
                typeXuanze("游戏");
                xiadanDialog.dismiss();
            }
        });
        // Offers one entry for each digit found in typestr. For example, typestr "02" gives the 上分
        // entry (0) and the 娱乐 entry (2). Each entry's number is read back as type on confirm.
        fuwu_ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data2.clear();
                data.clear();
                if (MyStringUtil.isEmptyToStr(typestr).contains("0")) {
                    data.add(new LevelBean("上分", 0));
                }
                if (MyStringUtil.isEmptyToStr(typestr).contains("1")) {
                    data.add(new LevelBean("技术", 1));
                }
                if (MyStringUtil.isEmptyToStr(typestr).contains("2")) {
                    data.add(new LevelBean("娱乐 ", 2));
                }
                typeXuanze("服务");
            }
        });

        duanwei_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data2.clear();
                data.clear();
                // getBig(true) lists big levels only up to the target's big level. Its first entry
                // must exist, because big.get(0) is read without a size check.
                ArrayList<LevelBean> big = getBig(true);
                //目标段位已选择时，只列出低于目标的小段位
                if (bigNum2Id != null) {
                    // With a target already chosen, the second column lists the min levels of the
                    // first big level that come before the target's min level. It stops at the
                    // target, so the current level can never equal it.
                    for (int i = 0; i < big.get(0).getLevelMinList().size(); i++) {
                        LevelMinBean levelMinBean = big.get(0).getLevelMinList().get(i);
                        if (minNum2Id.equals(levelMinBean.getGameMinLevelId())) {
                            break;
                        } else {
                            LevelBean levelBean = new LevelBean();
                            levelBean.setGameLevelName(levelMinBean.getGameMinLevelName());
                            levelBean.setGameLevelId(levelMinBean.getGameMinLevelId());
                            levelBean.setGameLevelNumber(levelMinBean.getGameMinLevelNumber());
                            levelBean.setGameLevelPrice(levelMinBean.getGameMinLevelPrice());
                            data2.add(levelBean);
                        }
                    }
                } else {
                    for (int i = 0; i < big.get(0).getLevelMinList().size(); i++) {
                        LevelMinBean levelMinBean = big.get(0).getLevelMinList().get(i);
                        LevelBean levelBean = new LevelBean();
                        levelBean.setGameLevelName(levelMinBean.getGameMinLevelName());
                        levelBean.setGameLevelId(levelMinBean.getGameMinLevelId());
                        levelBean.setGameLevelNumber(levelMinBean.getGameMinLevelNumber());
                        levelBean.setGameLevelPrice(levelMinBean.getGameMinLevelPrice());
                        data2.add(levelBean);
                    }
                }
                // data receives the big levels only after data2 is filled; the picker reads both
                // when it opens.
                data.addAll(big);
                typeXuanze("当前段位");
            }
        });
        duanwei_ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data2.clear();
                data.clear();
                // getBig(false) starts at the current level's big level, so lower big levels
                // cannot be chosen as the target.
                ArrayList<LevelBean> big = getBig(false);
                if (bigNumId != null) {
                    boolean yes = false;
                    int too = big.get(0).getLevelMinList().size() - 1;
                    // When the current level is the last min level of its big level, that big
                    // level is dropped and yes is set to true. The next big level then lists all
                    // of its min levels.
                    if (minNumId.equals(big.get(0).getLevelMinList().get(too).getGameMinLevelId())) {
                        big.remove(0);
                        yes = true;
                    }
                    // Otherwise only the min levels after the current one are listed. For example,
                    // min levels [V, IV, III, II, I] with current III give [II, I].
                    for (int i = 0; i < big.get(0).getLevelMinList().size(); i++) {
                        LevelMinBean levelMinBean = big.get(0).getLevelMinList().get(i);
                        if (minNumId.equals(levelMinBean.getGameMinLevelId())) {
                            yes = true;
                        } else if (yes) {
                            LevelBean levelBean = new LevelBean();
                            levelBean.setGameLevelName(levelMinBean.getGameMinLevelName());
                            levelBean.setGameLevelId(levelMinBean.getGameMinLevelId());
                            levelBean.setGameLevelNumber(levelMinBean.getGameMinLevelNumber());
                            levelBean.setGameLevelPrice(levelMinBean.getGameMinLevelPrice());
                            data2.add(levelBean);
                        }
                    }
                } else {
                    // With no current level, the lowest min level of the first big level is
                    // skipped, so one step above it always remains for the current level.
                    for (int i = 1; i < big.get(0).getLevelMinList().size(); i++) {
                        LevelMinBean levelMinBean = big.get(0).getLevelMinList().get(i);
                        LevelBean levelBean = new LevelBean();
                        levelBean.setGameLevelName(levelMinBean.getGameMinLevelName());
                        levelBean.setGameLevelId(levelMinBean.getGameMinLevelId());
                        levelBean.setGameLevelNumber(levelMinBean.getGameMinLevelNumber());
                        levelBean.setGameLevelPrice(levelMinBean.getGameMinLevelPrice());
                        data2.add(levelBean);
                    }
                }
                data.addAll(big);
                typeXuanze("目标段位");
            }
        });
        qufu_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data2.clear();
                data.clear();
                data.addAll(qufuList);
                // Starts the second column with the sub-areas of the first area, which matches the
                // first picker's initial position.
                if (qufuList2.size() > 0) {
                    data2.addAll(qufuList2);
                }
                typeXuanze("区服");

            }
        });
        // Confirm checks and submits; on success, submit dismisses the sheet itself.
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xiadanDialog.dismiss();
            }
        });
        // The content view and the transparent background are set on the window after show. This
        // is repeated in typeXuanze for the picker dialog.
        xiadanDialog.show();
        Window window = xiadanDialog.getWindow();
        window.setContentView(vie1);
        window.setBackgroundDrawable(new ColorDrawable(0));
        return xiadanDialog;
    }

    /**
     * Filled by the sheet's row listeners right before typeXuanze is called. The first picker
     * shows data and the second shows data2; onSelect in typeXuanze refills data2 when the first
     * column changes.
     */
    ArrayList<LevelBean> data = new ArrayList<>();
    ArrayList<LevelBean> data2 = new ArrayList<>();

    /**
     * The title string selects the branch both in onSelect and on confirm, so it must be exactly
     * one of 游戏, 服务, 区服, 当前段位 or 目标段位. A shadowing local named dialog holds the picker.
     */
    public Dialog typeXuanze(String title) {
        // The sheet is hidden while the picker is up. Confirm, both cancel views and a cancel of
        // the picker all show xiadanDialog again.
        xiadanDialog.dismiss();
        View vie1 = LayoutInflater.from(getThis()).inflate(R.layout.dialog_type_xuanze,
                null);
        Dialog dialog = UIHelper.getDialog(getThis(), vie1, Gravity.BOTTOM);
        TextView confirm_tv = vie1.findViewById(R.id.confirm_tv);
        View cancle_tv = vie1.findViewById(R.id.cancle_tv);
        View cancle_tv2 = vie1.findViewById(R.id.cancle_tv2);
        TextView title_tv = vie1.findViewById(R.id.title_tv);
        title_tv.setText(title);
        DatePickerView first_picker = vie1.findViewById(R.id.first_picker);
        DatePickerView second_picker = vie1.findViewById(R.id.second_picker);
        // Whether the second column is visible is later read on confirm to decide whether a
        // sub-area or a min level was picked.
        if (data2.size() == 0) {
            UIHelper.hideViews(second_picker);
        } else {
            second_picker.setIdBeanData(data2);
        }
        first_picker.setIdBeanData(data);
        first_picker.setOnSelectListener(new DatePickerView.onBeanSelectListener() {
            @Override
            public void onSelect(LevelBean bean) {

            }

            @Override
            public void onSelect(LevelBean bean, int index) {
                String qufu = "区服";
                if (title.equals(qufu)) {//筛选的区服二级
                    if (youxiInfo.getAreaList().get(index).getArea2List() != null && youxiInfo.getAreaList().get(index).getArea2List().size() > 0) {
                        //如果包含小区服
                        UIHelper.showViews(second_picker);
                        // The second column is reset to its first item each time the first column
                        // changes.
                        int rindex = 0;
                        data2.clear();
                        LevelBean levelBean;
                        for (int i = 0; i < youxiInfo.getAreaList().get(index).getArea2List().size(); i++) {
                            levelBean = new LevelBean();
                            levelBean.setGameLevelId(youxiInfo.getAreaList().get(index).getArea2List().get(i).getGameAreaId());
                            levelBean.setGameLevelName(youxiInfo.getAreaList().get(index).getArea2List().get(i).getGameAreaName());
                            data2.add(levelBean);
                        }
                        second_picker.setIdBeanData(data2);
                        second_picker.setSelected(rindex);
                    } else {
                        UIHelper.hideViews(second_picker);
                    }


                }
                String dangqian = "当前段位";
                if (title.equals(dangqian)) {

                    // A big level without min levels hides the second column. Confirm then takes
                    // the big level's own id and price.
                    if (bean.getLevelMinList() != null && bean.getLevelMinList().size() > 0) {
                        UIHelper.showViews(second_picker);
                        data2.clear();
                        LevelMinBean levelMinBean;
                        LevelBean levelBean;
                        int jindex = 0;
                        //目标段位未选择
                        if (bigNum2Id == null) {
                            //最后一个 优选
                            if (index == data.size() - 1 && type == 0) {
                                // Last big level for service 0 with no target yet: its top min
                                // level is left out so that a target can still be chosen above the
                                // current level. For example, min levels [1, 2, 3] give [1, 2].
                                for (int i = 0; i < bean.getLevelMinList().size() - 1; i++) {
                                    levelMinBean = bean.getLevelMinList().get(i);
                                    levelBean = new LevelBean();
                                    levelBean.setGameLevelName(levelMinBean.getGameMinLevelName());
                                    levelBean.setGameLevelId(levelMinBean.getGameMinLevelId());
                                    levelBean.setGameLevelNumber(levelMinBean.getGameMinLevelNumber());
                                    levelBean.setGameLevelPrice(levelMinBean.getGameMinLevelPrice());
                                    data2.add(levelBean);
                                }
                            } else {
                                for (int i = 0; i < bean.getLevelMinList().size(); i++) {
                                    levelMinBean = bean.getLevelMinList().get(i);
                                    levelBean = new LevelBean();
                                    levelBean.setGameLevelName(levelMinBean.getGameMinLevelName());
                                    levelBean.setGameLevelId(levelMinBean.getGameMinLevelId());
                                    levelBean.setGameLevelNumber(levelMinBean.getGameMinLevelNumber());
                                    levelBean.setGameLevelPrice(levelMinBean.getGameMinLevelPrice());
                                    data2.add(levelBean);
                                }
                            }
                            //当前段位在同一个大段位里
                        } else if (bigNum2Id.equals(bean.getGameLevelId())) {
                            // Same big level as the target: only min levels below the target's min
                            // level are offered. Other big levels offer all of theirs.
                            for (int i = 0; i < bean.getLevelMinList().size(); i++) {
                                levelMinBean = bean.getLevelMinList().get(i);
                                if (minNum2Id.equals(levelMinBean.getGameMinLevelId())) {
                                    break;
                                } else {
                                    levelBean = new LevelBean();
                                    levelBean.setGameLevelName(levelMinBean.getGameMinLevelName());
                                    levelBean.setGameLevelId(levelMinBean.getGameMinLevelId());
                                    levelBean.setGameLevelNumber(levelMinBean.getGameMinLevelNumber());
                                    levelBean.setGameLevelPrice(levelMinBean.getGameMinLevelPrice());
                                    data2.add(levelBean);
                                }
                            }
                        } else {
                            for (int i = 0; i < bean.getLevelMinList().size(); i++) {
                                levelMinBean = bean.getLevelMinList().get(i);
                                levelBean = new LevelBean();
                                levelBean.setGameLevelName(levelMinBean.getGameMinLevelName());
                                levelBean.setGameLevelId(levelMinBean.getGameMinLevelId());
                                levelBean.setGameLevelNumber(levelMinBean.getGameMinLevelNumber());
                                levelBean.setGameLevelPrice(levelMinBean.getGameMinLevelPrice());
                                data2.add(levelBean);
                            }
                        }
                        second_picker.setIdBeanData(data2);
                        second_picker.setSelected(jindex);
                    } else {
                        UIHelper.hideViews(second_picker);
                    }
                }
                String mubiao = "目标段位";
                if (title.equals(mubiao)) {
                    if (bean.getLevelMinList() != null && bean.getLevelMinList().size() > 0) {
                        UIHelper.showViews(second_picker);
                        data2.clear();
                        LevelMinBean levelMinBean;
                        LevelBean levelBean;
                        int jindex = 0;
                        //当前段位未选择
                        if (bigNumId == null) {
                            //第一个大段位跳过最低的小段位
                            if (index == 0) {
                                // First big level with no current level yet: its lowest min level
                                // is skipped so that a current level below the target stays
                                // possible.
                                for (int i = 1; i < bean.getLevelMinList().size(); i++) {
                                    levelMinBean = bean.getLevelMinList().get(i);
                                    levelBean = new LevelBean();
                                    levelBean.setGameLevelName(levelMinBean.getGameMinLevelName());
                                    levelBean.setGameLevelId(levelMinBean.getGameMinLevelId());
                                    levelBean.setGameLevelNumber(levelMinBean.getGameMinLevelNumber());
                                    levelBean.setGameLevelPrice(levelMinBean.getGameMinLevelPrice());
                                    data2.add(levelBean);
                                }
                            } else {
                                for (int i = 0; i < bean.getLevelMinList().size(); i++) {
                                    levelMinBean = bean.getLevelMinList().get(i);
                                    levelBean = new LevelBean();
                                    levelBean.setGameLevelName(levelMinBean.getGameMinLevelName());
                                    levelBean.setGameLevelId(levelMinBean.getGameMinLevelId());
                                    levelBean.setGameLevelNumber(levelMinBean.getGameMinLevelNumber());
                                    levelBean.setGameLevelPrice(levelMinBean.getGameMinLevelPrice());
                                    data2.add(levelBean);
                                }
                            }
                            //当前段位在同一个大段位里
                        } else if (bigNumId.equals(bean.getGameLevelId())) {
                            // Same big level as the current one: only min levels after the current
                            // min level are offered, and yes turns true on the current one.
                            boolean yes = false;
                            for (int i = 0; i < bean.getLevelMinList().size(); i++) {
                                levelMinBean = bean.getLevelMinList().get(i);
                                if (minNumId.equals(levelMinBean.getGameMinLevelId())) {
                                    yes = true;
                                } else if (yes) {
                                    levelBean = new LevelBean();
                                    levelBean.setGameLevelName(levelMinBean.getGameMinLevelName());
                                    levelBean.setGameLevelId(levelMinBean.getGameMinLevelId());
                                    levelBean.setGameLevelNumber(levelMinBean.getGameMinLevelNumber());
                                    levelBean.setGameLevelPrice(levelMinBean.getGameMinLevelPrice());
                                    data2.add(levelBean);
                                }
                            }
                        } else {
                            for (int i = 0; i < bean.getLevelMinList().size(); i++) {
                                levelMinBean = bean.getLevelMinList().get(i);
                                levelBean = new LevelBean();
                                levelBean.setGameLevelName(levelMinBean.getGameMinLevelName());
                                levelBean.setGameLevelId(levelMinBean.getGameMinLevelId());
                                levelBean.setGameLevelNumber(levelMinBean.getGameMinLevelNumber());
                                levelBean.setGameLevelPrice(levelMinBean.getGameMinLevelPrice());
                                data2.add(levelBean);
                            }
                        }
                        second_picker.setIdBeanData(data2);
                        second_picker.setSelected(jindex);
                    } else {
                        UIHelper.hideViews(second_picker);
                    }
                }
            }
        });

        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String youx = "游戏", qufu = "区服", dangqian = "当前段位", mubiao = "目标段位";
                // Choosing a game calls xiadan first, which builds a new sheet and reassigns every
                // sheet view field. The text set below therefore lands on the new sheet. All four
                // level ids are then cleared.
                if (title.equals(youx)) {//游戏
                    xiadan();
                    bigNumId = null;
                    bigNum2Id = null;
                    minNumId = null;
                    minNum2Id = null;
                    // typestr and youxiInfo switch to the picked game. The icon and the area lists
                    // below are then taken from that game.
                    typestr = first_picker.getIdBeanSelectItem().getGameLevelPrice();
                    youxiInfo = UIHelper.getYouxi(first_picker.getIdBeanSelectItem().getGameLevelName());
                    top_iv.setImageResource(getIcon(youxiInfo.getGameName()));
                    gameAreaId = null;
                    qufu_tv.setText("");
                    youxi_tv.setText(youxiInfo.getGameName());
                    // A service picked earlier is kept only when the new game also offers it, that
                    // is, when its digit is in typestr. Otherwise the service and its sections are
                    // cleared and the price drops to 0币.
                    if (type == 0) {
                        if (typestr.contains("0")) {
                            //王者荣耀、英雄联盟，LOL手游，和平精英保留上分服务，只重置段位
                            if (youxiInfo.getGameName().equals("王者荣耀") || youxiInfo.getGameName().equals("英雄联盟") || youxiInfo.getGameName().equals("LOL手游") || youxiInfo.getGameName().equals("和平精英")) {
                                // For service 0, only the four game names listed keep the service,
                                // and their levels are reset because the level lists differ per
                                // game. Other games clear the service as well.
                                currentGameLevelId = null;
                                targetGameLevelId = null;
                                currentGameLevelNum = -1;
                                targetGameLevelNum = -1;
                                duanwei_tv.setText("");
                                duanwei_tv2.setText("");
                                money_tv.setText("0币");
                            } else {//其它游戏需要把服务重新选择
                                fuwu_tv.setText("");
                                serviceType = null;
                                type = -1;
                                UIHelper.hideViews(shangfeng_ll, fuwu_ll, yule_ll);
                                money_tv.setText("0币");
                            }
                        } else {//服务中没有上分把服务重新选择
                            fuwu_tv.setText("");
                            serviceType = null;
                            type = -1;
                            UIHelper.hideViews(shangfeng_ll, fuwu_ll, yule_ll);
                            money_tv.setText("0币");
                        }

                    }

                    if (type == 1) {
                        if (typestr.contains("1")) {//如果没有技术把服务重新选择
                            money_tv.setText(MyStringUtil.toDecimalNum(Double.parseDouble(MyStringUtil.isEmptyTo0(youxiInfo.getTrainPrice())) * serviceCount, 2) + "币");
                            //指定按局计费 例: LOL手游、王者荣耀和英雄联盟
                            if (youxiInfo.getGameName().equals("王者荣耀") || youxiInfo.getGameName().equals("英雄联盟") || youxiInfo.getGameName().equals("LOL手游")) {
                                // The three game names listed are billed per round (serviceType
                                // "1"); every other game is billed per hour (serviceType "2"). The
                                // same rule appears in the service branch below.
                                serviceType = "1";
                                jijia_tv.setText("按局数计费");
                            } else {
                                serviceType = "2";
                                jijia_tv.setText("按小时计费");
                            }
                        } else {
                            fuwu_tv.setText("");
                            serviceType = null;
                            type = -1;
                            UIHelper.hideViews(shangfeng_ll, fuwu_ll, yule_ll);
                            money_tv.setText("0币");
                        }

                    }


                    if (type == 2) {
                        if (typestr.contains("2")) {//如果没有娱乐把服务重新选择
                            money_tv.setText(MyStringUtil.toDecimalNum(Double.parseDouble(MyStringUtil.isEmptyTo0(youxiInfo.getHappyPrice())) * serviceCount, 2) + "币");
                            //指定按局计费 例: LOL手游、王者荣耀和英雄联盟
                            if (youxiInfo.getGameName().equals("王者荣耀") || youxiInfo.getGameName().equals("英雄联盟") || youxiInfo.getGameName().equals("LOL手游")) {
                                serviceType = "1";
                                jijia_tv.setText("按局数计费");
                            } else {
                                serviceType = "2";
                                jijia_tv.setText("按小时计费");
                            }
                        } else {
                            fuwu_tv.setText("");
                            serviceType = null;
                            type = -1;
                            UIHelper.hideViews(shangfeng_ll, fuwu_ll, yule_ll);
                            money_tv.setText("0币");
                        }

                    }

                    // Rebuilds the area lists for the newly picked game, the same way initData
                    // does.
                    qufuList.clear();
                    qufuList2.clear();
                    for (int i = 0; i < youxiInfo.getAreaList().size(); i++) {
                        LevelBean levelBean = new LevelBean();
                        levelBean.setGameLevelId(youxiInfo.getAreaList().get(i).getGameAreaId());
                        levelBean.setGameLevelName(youxiInfo.getAreaList().get(i).getGameAreaName());
                        qufuList.add(levelBean);
                        if (i == 0 && youxiInfo.getAreaList().get(0).getArea2List() != null) {
                            for (int j = 0; j < youxiInfo.getAreaList().get(0).getArea2List().size(); j++) {
                                LevelBean levelBean1 = new LevelBean();
                                levelBean1.setGameLevelId(youxiInfo.getAreaList().get(0).getArea2List().get(j).getGameAreaId());
                                levelBean1.setGameLevelName(youxiInfo.getAreaList().get(0).getArea2List().get(j).getGameAreaName());
                                qufuList2.add(levelBean1);
                            }
                        }
                    }
                }
                String fuwu = "服务";
                if (title.equals(fuwu)) {//选择服务
                    // type takes the number each service entry was built with in the service row
                    // handler. The target level is always cleared, because the valid targets
                    // depend on the service.
                    type = first_picker.getIdBeanSelectItem().getIcon();
                    fuwu_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName());
                    bigNum2Id = null;
                    minNum2Id = null;
                    targetGameLevelId = null;
                    targetGameLevelNum = -1;
                    duanwei_tv2.setText("");
                    money_tv.setText("0币");
                    // Only the level service resets the current level too and shows the level
                    // section; services 1 and 2 show the count section instead.
                    if (type == 0) {//上分
                        bigNumId = null;
                        minNumId = null;
                        currentGameLevelId = null;
                        currentGameLevelNum = -1;
                        duanwei_tv.setText("");
                        serviceType = "0";
                        UIHelper.showViews(shangfeng_ll, fuwu_ll);
                        UIHelper.hideViews(yule_ll);
                        xieyi_tv.setText("游戏账号拖管包上分");
                        if (currentGameLevelNum > -1 && targetGameLevelNum > -1 && targetGameLevelNum > currentGameLevelNum) {
                            money_tv.setText(MyStringUtil.toDecimalNum(targetGameLevelNum - currentGameLevelNum, 2) + "币");
                        } else {
                            money_tv.setText("0币");
                        }
                    }
                    if (type == 1) {//技术
                        if (!youxiInfo.getGameName().equals("王者荣耀") && !youxiInfo.getGameName().equals("英雄联盟") && !youxiInfo.getGameName().equals("LOL手游")) {
                            serviceType = "2";
                            jijia_tv.setText("按小时计费");
                        } else {
                            serviceType = "1";
                            jijia_tv.setText("按局数计费");
                        }
                        // Services 1 and 2 price immediately as the unit price × serviceCount. An
                        // empty price string counts as 0 through isEmptyTo0.
                        money_tv.setText(MyStringUtil.toDecimalNum(Double.parseDouble(MyStringUtil.isEmptyTo0(youxiInfo.getTrainPrice())) * serviceCount, 2) + "币");
                        UIHelper.showViews(yule_ll, fuwu_ll);
                        UIHelper.hideViews(shangfeng_ll);
                        xieyi_tv.setText("不Carry退全额");
                    }
                    if (type == 2) {//娱乐
                        if (!youxiInfo.getGameName().equals("王者荣耀") && !youxiInfo.getGameName().equals("英雄联盟") && !youxiInfo.getGameName().equals("LOL手游")) {
                            serviceType = "2";
                            jijia_tv.setText("按小时计费");
                        } else {
                            serviceType = "1";
                            jijia_tv.setText("按局数计费");
                        }
                        money_tv.setText(MyStringUtil.toDecimalNum(Double.parseDouble(MyStringUtil.isEmptyTo0(youxiInfo.getHappyPrice())) * serviceCount, 2) + "币");
                        UIHelper.showViews(yule_ll, fuwu_ll);
                        UIHelper.hideViews(shangfeng_ll, fuwu_ll);
                        xiadanDialog.dismiss();
                        xiadanDialog.show();
                    }
                }
                if (title.equals(qufu)) {//筛选的区服二级
                    // A top-level area alone gives its own id. With a visible second column, the
                    // labels are joined and the sub-area id replaces it.
                    qufu_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName());
                    //地区大区ID-----
                    gameAreaId = first_picker.getIdBeanSelectItem().getGameLevelId();
                    //如果包含小区服
                    if (second_picker.getVisibility() == View.VISIBLE) {
                        qufu_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName() + second_picker.getIdBeanSelectItem().getGameLevelName());
                        gameAreaId = second_picker.getIdBeanSelectItem().getGameLevelId();
                    }
                }
                if (title.equals(dangqian)) {

                    if (second_picker.getVisibility() == View.VISIBLE) {//有小段位
                        isMinLevel = 1;
                        // With min levels, the min level's id and price are used, and bigNumId /
                        // minNumId record where the current level sits so the target rows can
                        // start above it.
                        currentGameLevelId = second_picker.getIdBeanSelectItem().getGameLevelId();
                        duanwei_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName() + second_picker.getIdBeanSelectItem().getGameLevelName());
                        currentGameLevelNum = Double.parseDouble(MyStringUtil.isEmptyTo0(second_picker.getIdBeanSelectItem().getGameLevelPrice()));
                        bigNumId = first_picker.getIdBeanSelectItem().getGameLevelId();
                        minNumId = currentGameLevelId;
                    } else {
                        // Without a second column, the big level's own id and price are used, and
                        // isMinLevel goes back to 0.
                        isMinLevel = 0;
                        currentGameLevelId = first_picker.getIdBeanSelectItem().getGameLevelId();
                        duanwei_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName());
                        currentGameLevelNum = Double.parseDouble(MyStringUtil.isEmptyTo0(first_picker.getIdBeanSelectItem().getGameLevelPrice()));
                    }
                    // For example, current 100 and target 250 give 150币, while a target at or
                    // below the current level gives 0币. Picking a current level updates the price
                    // only for service 0.
                    if (type == 0) {//上分计算价格
                        if (currentGameLevelNum > -1 && targetGameLevelNum > -1 && targetGameLevelNum > currentGameLevelNum) {
                            money_tv.setText(MyStringUtil.toDecimalNum(targetGameLevelNum - currentGameLevelNum, 2) + "币");
                        } else {
                            money_tv.setText("0币");
                        }
                    }
                }


                if (title.equals(mubiao)) {
                    // Mirrors the current-level branch. bigNum2Id / minNum2Id record the target so
                    // that later current-level picks stay below it.
                    if (second_picker.getVisibility() == View.VISIBLE) {//有小段位
                        isMinLevel = 1;
                        targetGameLevelId = second_picker.getIdBeanSelectItem().getGameLevelId();
                        duanwei_tv2.setText(first_picker.getIdBeanSelectItem().getGameLevelName() + second_picker.getIdBeanSelectItem().getGameLevelName());
                        targetGameLevelNum = Double.parseDouble(MyStringUtil.isEmptyTo0(second_picker.getIdBeanSelectItem().getGameLevelPrice()));
                        bigNum2Id = first_picker.getIdBeanSelectItem().getGameLevelId();
                        minNum2Id = targetGameLevelId;
                    } else {
                        isMinLevel = 0;
                        targetGameLevelId = first_picker.getIdBeanSelectItem().getGameLevelId();
                        duanwei_tv2.setText(first_picker.getIdBeanSelectItem().getGameLevelName());
                        targetGameLevelNum = Double.parseDouble(MyStringUtil.isEmptyTo0(first_picker.getIdBeanSelectItem().getGameLevelPrice()));
                    }
                    // Unlike the current-level branch, this recomputes the price for every service
                    // type.
                    if (currentGameLevelNum > -1 && targetGameLevelNum > -1 && targetGameLevelNum > currentGameLevelNum) {
                        money_tv.setText(MyStringUtil.toDecimalNum(targetGameLevelNum - currentGameLevelNum, 2) + "币");
                    } else {
                        money_tv.setText("0币");
                    }
                }
                // Rebuilds the summary line with the same order and conditions as the count
                // buttons, then closes the picker and shows the sheet again.
                String name = youxiInfo.getGameName();
                if (MyStringUtil.isNotEmpty(fuwu_tv.getText().toString())) {
                    name += " · " + fuwu_tv.getText().toString();
                }
                if (MyStringUtil.isNotEmpty(qufu_tv.getText().toString())) {
                    name += " · " + qufu_tv.getText().toString();
                }
                if (shangfeng_ll.getVisibility() == View.VISIBLE && MyStringUtil.isNotEmpty(duanwei_tv2.getText().toString())) {
                    name += " · " + duanwei_tv2.getText().toString();
                }
                if (yule_ll.getVisibility() == View.VISIBLE && MyStringUtil.isNotEmpty(jijia_tv.getText().toString())) {
                    name += " · " + jijia_tv.getText().toString() + " · X" + serviceCount;
                }
                top_choice.setText(name);
                dialog.dismiss();
                xiadanDialog.show();
            }
        });
        // Both cancel views leave every field unchanged and only return to the sheet.
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xiadanDialog.show();
                dialog.dismiss();
            }
        });
        cancle_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xiadanDialog.show();
                dialog.dismiss();
            }
        });


        UIHelper.initPicker(first_picker, second_picker);
        // A back press or an outside tap on the picker also returns to the sheet, so the sheet
        // does not stay hidden.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                xiadanDialog.show();
            }
        });
        dialog.show();


        Window window = dialog.getWindow();
        window.setContentView(vie1);
        window.setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    /**
     * Linear search of the open games by name. It returns 0 when no name matches, and that 0 is
     * passed on to setImageResource.
     */
    int getIcon(String name) {
        for (int i = 0; i < youxi.size(); i++) {
            if (name.equals(youxi.get(i).getGameLevelName())) {
                return youxi.get(i).getIcon();
            }
        }
        return 0;
    }

    /**
     * Checks run in a fixed order (area, service, current level, then for service 0 the target),
     * and only the first failure is shown.
     */
    void submit() {

        if (MyStringUtil.isEmpty(gameAreaId)) {
            UIHelper.toastMessage(getThis(), "请选择区服");
        } else if (type == -1 || MyStringUtil.isEmpty(fuwu_tv.getText().toString())) {
            UIHelper.toastMessage(getThis(), "请选择服务");
        } else if (MyStringUtil.isEmpty(currentGameLevelId)) {
            UIHelper.toastMessage(getThis(), "当前段位");
        } else {
            if (type == 0) {
                if (MyStringUtil.isEmpty(targetGameLevelId)) {
                    UIHelper.toastMessage(getThis(), "目标段位");
                    return;
                } else if (Integer.parseInt(targetGameLevelId) <= Integer.parseInt(currentGameLevelId)) {
                    // The ids are compared as parsed ints. For example, current "12" with target
                    // "12" is rejected. A non-numeric id throws NumberFormatException here.
                    UIHelper.toastMessage(getThis(), "目标段位必须高于当前段位");
                    return;
                }
            }
            // The map gets its fields from the sheet's saved state. The amount is the text shown
            // in money_tv without 币, so it is always the value last shown.
            Map map = new HashMap<>();
            map.put("acceptUserId", homeSuperGod.getUserId());
            map.put("mode", "1");//type, gameId， gameAreaId，currentGameLevelId，targetGameLevelId，isMinLevel
            map.put("type", type + "");
            map.put("gameId", youxiInfo.getGameId());
            map.put("gameAreaId", gameAreaId);
            map.put("isMinLevel", isMinLevel + "");
            map.put("currentGameLevelId", currentGameLevelId);
            // Services 1 and 2 send the chosen count and billing mode. Service 0 always sends
            // count 1 and also sends the target level id.
            if (type > 0) {
                map.put("serviceCount", serviceCount + "");
                map.put("serviceType", serviceType);//服务类型0上分，1局数，2小时
            } else {
                map.put("serviceType", 0 + "");
                map.put("serviceCount", 1 + "");
                map.put("targetGameLevelId", targetGameLevelId);//上分的情况下需要哪个段位
            }
            // Types 0 and 1 are sent with isGuarantee "1".
            if (type < 2) {
                map.put("isGuarantee", "1");
            } else {
                map.put("isGuarantee", "0");//陪玩的情况下不担保
            }
            map.put("isVip", "0");
            map.put("number", money_tv.getText().toString().replace("币", ""));//币数

            mPresenter.createOrder(map);
            // The sheet closes as soon as the request is sent. The payment screen opens only from
            // the createOrder reply.
            xiadanDialog.dismiss();
        }
    }

    private void toChatActivity() {
        Bundle bundle = new Bundle();
        AgoraMessage.newAgoraMessage().setCurrentChatUsername(homeSuperGod.getName());

        UIHelper.startActivity(getThis(), ChatActivity.class, bundle);
    }

    /**
     * Builds the big-level list for the two level rows. true means levels up to the target (used
     * for the current level); false means levels from the current level upward (used for the
     * target).
     */
    ArrayList<LevelBean> getBig(boolean one) {
        ArrayList<LevelBean> bigArr = new ArrayList<>();

        boolean yes = false;
        if (one) {
            if (bigNum2Id == null) {
                bigArr.addAll(youxiInfo.getLevelList());
            } else {//只取到目标段位所在的大段位为止
                for (int i = 0; i < youxiInfo.getLevelList().size(); i++) {
                    if (bigNum2Id.equals(youxiInfo.getLevelList().get(i).getGameLevelId())) {
                        // The target's big level is included only when the target is not its first
                        // min level, because otherwise no min level of it lies below the target.
                        // For example, levels [A, B, C] with the target at B's first min level
                        // give [A]; at B's second min level they give [A, B].
                        if (!(minNum2Id.equals(youxiInfo.getLevelList().get(i).getLevelMinList().get(0).getGameMinLevelId()))) {
                            bigArr.add(youxiInfo.getLevelList().get(i));
                        }
                        break;
                    } else {
                        bigArr.add(youxiInfo.getLevelList().get(i));
                    }
                }
            }


        } else {
            // With no current level, every big level is returned.
            if (bigNumId == null) {

                bigArr.addAll(youxiInfo.getLevelList());
            } else {//从当前段位所在的大段位开始取


                // From the current level's big level to the end. When bigNumId matches no level,
                // the list is empty, and the callers' big.get(0) would throw.
                for (int i = 0; i < youxiInfo.getLevelList().size(); i++) {

                        if (bigNumId.equals(youxiInfo.getLevelList().get(i).getGameLevelId())) {
                            yes = true;
                        }
                        if (yes) {
                            bigArr.add(youxiInfo.getLevelList().get(i));
                        }

                }
            }

        }
        return bigArr;
    }

}
