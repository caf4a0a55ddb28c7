/*
 * Shows one user's profile and service for a single game, and lets the viewer follow that user,
 * open a chat, or build and send an order for that game. initView reads the profile from the
 * Intent, fills the header views and asks the presenter for user_skill_info. onSuccess then routes
 * each network reply by its tag, filling the banner, rating, tag grid and remarks, or flipping the
 * follow state. Ordering starts in xiadan: each field row calls typeXuanze, which hides the main
 * dialog, shows a two-column picker fed from the shared data and data2 lists, and writes the
 * chosen item back into fields such as type, the level ids and gameAreaId. submit checks those
 * fields and calls createOrder, and the createOrder reply opens OrderZhifuActivity with the order
 * id and the price text.
 */
package com.drarolia.lianba;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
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

import androidx.core.content.ContextCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.adapter.DashenLiuyanAdapter;
import com.drarolia.lianba.adapter.DashentypeAdapter;
import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.Evaluate;
import com.drarolia.lianba.bean.HomeSuperGod;
import com.drarolia.lianba.bean.LevelBean;
import com.drarolia.lianba.bean.LevelMinBean;
import com.drarolia.lianba.bean.PinglunBean;
import com.drarolia.lianba.bean.SkillInfo;
import com.drarolia.lianba.bean.YouxiInfo;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.drarolia.lianba.view.DatePickerView;
import com.drarolia.lianba.view.MyLoader2;
import com.drarolia.lianba.view.MyRating;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the View of MainContract, so every presenter call made here (user_skill_info, gameJson,
 * follow, remove_follower, createOrder) comes back through onSuccess, onFail or onError with its
 * tag.
 */
public class DashenGameActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {


    /**
     * Views whose names end in 2 (head_iv2, name_tv2, id_tv2, guanzhu_ll2, guanzhu_head2) get the
     * same values as their unsuffixed twins, so a change to one header must be made to the other
     * as well.
     */
    @BindView(R.id.head_iv)
    public ImageView head_iv;
    @BindView(R.id.head_iv2)
    public ImageView head_iv2;
    @BindView(R.id.name_tv)
    public TextView name_tv;
    @BindView(R.id.id_tv)
    public TextView id_tv;
    @BindView(R.id.remark_tv)
    public TextView remark_tv;
    @BindView(R.id.guanzhu_tv)
    public TextView guanzhu_tv;
    @BindView(R.id.edit_tv)
    public View edit_tv;
    @BindView(R.id.guanzhu_ll)
    public View guanzhu_ll;
    @BindView(R.id.guanzhu_ll2)
    public View guanzhu_ll2;
    @BindView(R.id.ll)
    public View ll;
    @BindView(R.id.guanzhu_tv2)
    public TextView guanzhu_tv2;


    @BindView(R.id.duanwei_iv)
    TextView duanwei_iv;
    @BindView(R.id.guanzhu_head)
    public TextView guanzhu_head;
    @BindView(R.id.guanzhu_head2)
    public TextView guanzhu_head2;

    /**
     * Comes from the "HomeSuperGod" Intent extra and is dereferenced in initView without a null
     * check, so the starting Activity must always supply it.
     */
    public HomeSuperGod homeSuperGod;
    @BindView(R.id.ratingBar)
    public MyRating MyRating;

    @BindView(R.id.xiadan_ll)
    View xiadan_ll;
    @BindView(R.id.isOpen_iv)
    View isOpen_iv;
    @BindView(R.id.isOpen_tv)
    TextView isOpen_tv;
    @BindView(R.id.bottom_rll)
    View bottom_rll;
    @BindView(R.id.type_recyclerView)
    public RecyclerView type_recyclerView;
    /**
     * Starts with eight placeholder labels with zero counts; onSuccess replaces them in place only
     * when the evaluate data has at least one tag, so dashentypeAdapter keeps working on the same
     * list object.
     */
    List<String> typeList = new ArrayList<>();
    DashentypeAdapter dashentypeAdapter;

    @BindView(R.id.banner)
    public Banner banner;

    @BindView(R.id.serviceScore_tv)
    public TextView serviceScore_tv;
    @BindView(R.id.techScore_tv)
    public TextView techScore_tv;
    @BindView(R.id.speedScore_tv)
    public TextView speedScore_tv;
    @BindView(R.id.totalOrderNum_tv)
    public TextView totalOrderNum_tv;
    @BindView(R.id.totalOrderNum_tv2)
    public TextView totalOrderNum_tv2;
    @BindView(R.id.liuyan_recyclerView)
    public RecyclerView liuyan_recyclerView;
    /**
     * Shared with dashenLiuyanAdapter; it is cleared and refilled rather than reassigned, so the
     * adapter sees new remarks after notifyDataSetChanged.
     */
    List<PinglunBean> liuyanList = new ArrayList<>();
    DashenLiuyanAdapter dashenLiuyanAdapter;
    DashenPingjiaBean dashenPingjiaBean;
    /**
     * Raw list fed to the banner: it first holds three drawable resource ids, then in onSuccess it
     * is cleared and holds image URL strings, so MyLoader2 receives both kinds.
     */
    List list = new ArrayList();
    @BindView(R.id.ns_scrollview)
    public NestedScrollView ns_scrollview;

    /**
     * Checked with contains("0"), contains("1") and contains("2") when the service picker is
     * built, so each digit in it enables one service type.
     */
    String typestr;
    String gameId;
    /**
     * Only the value "1" lets the order button open xiadan; any other value, null included, greys
     * the button and makes the click do nothing.
     */
    String isOpen;
    String youxiName;
    String duanwei;
    /**
     * Stays null until the cached game list is found or gameJson returns; xiadan and getBig
     * dereference it, so ordering depends on that lookup having succeeded.
     */
    YouxiInfo youxiInfo;
    @BindView(R.id.gameName_tv)
    public TextView gameName_tv;
    @BindView(R.id.gameArea_tv)
    public TextView gameArea_tv;
    @BindView(R.id.pingjia_tv)
    public TextView pingjia_tv;
    @Override
    public void initView() {

        // The extras read here are the whole contract with the caller: HomeSuperGod, gameId,
        // youxiName, isOpen, duanwei and typestr.
        homeSuperGod = (HomeSuperGod) getIntent().getSerializableExtra("HomeSuperGod");
        gameId = getIntent().getStringExtra("gameId");
        youxiName = getIntent().getStringExtra("youxiName");
        isOpen = getIntent().getStringExtra("isOpen");
        duanwei = getIntent().getStringExtra("duanwei");
        typestr = MyStringUtil.isEmptyToStr(getIntent().getStringExtra("typestr"));

        // Views must be bound before anything below touches them; the presenter is attached before
        // initData because initData may call gameJson.
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        initData();

        // Shop-closed styling: hides the open icon, sets a grey label and a grey background on the
        // order button; the click handler separately checks isOpen again.
        if (!"1".equals(isOpen)) {
            UIHelper.hideViews(isOpen_iv);
            isOpen_tv.setText("停业中");
            isOpen_tv.setTextColor(0xff5c5c5c);
            xiadan_ll.setBackgroundResource(R.drawable.gray_e6_color_radus999);
        }

        ((RelativeLayout.LayoutParams) rl.getLayoutParams()).topMargin = MyApp.getInstance().topMargin;

        // Whenever insets arrive, stores the bottom system inset on MyApp and uses it as
        // bottom_rll's bottom margin; the cast needs bottom_rll's parent to be a FrameLayout.
        ViewCompat.setOnApplyWindowInsetsListener(bottom_rll, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) v.getLayoutParams();
                MyApp.getInstance().bottomMargin = insets.getSystemWindowInsetBottom();
                layoutParams1.bottomMargin = MyApp.getInstance().bottomMargin;
                return insets;
            }
        });

        // The rank label is shown only when the duanwei extra is non-empty, otherwise it is
        // hidden.
        if (MyStringUtil.isNotEmpty(duanwei)) {
            UIHelper.showViews(duanwei_iv);
            duanwei_iv.setText(duanwei);
        } else {
            UIHelper.hideViews(duanwei_iv);
        }

        id_tv.setText(MyStringUtil.isEmptyToStr(homeSuperGod.getUserId()));
        id_tv2.setText(MyStringUtil.isEmptyToStr(homeSuperGod.getUserId()));
        name_tv.setText(MyStringUtil.isEmptyToStr(homeSuperGod.getNickName()));
        name_tv2.setText(MyStringUtil.isEmptyToStr(homeSuperGod.getNickName()));
        Drawable drawable;

        // Only sex "0" takes icon_nan; every other value, null included, takes icon_xingbie_nv,
        // and the same drawable object goes to both name views.
        if ("0".equals(homeSuperGod.getSex())) {
            drawable = ContextCompat.getDrawable(getThis(), R.mipmap.icon_nan);
        } else {
            drawable = ContextCompat.getDrawable(getThis(), R.mipmap.icon_xingbie_nv);
        }
        UIHelper.setImg(name_tv, null, null, drawable, null);
        UIHelper.setImg(name_tv2, null, null, drawable, null);


        remark_tv.setText(MyStringUtil.isEmptyToStr(homeSuperGod.getRemark()));

        // The first RequestOptions is replaced by the circle-crop options before use; the
        // placeholder and error image are both head_icon, and the same options load the avatar
        // into both header images.
        RequestOptions options = new RequestOptions();
        options = RequestOptions.bitmapTransform(new CircleCrop());

        options.placeholder(R.mipmap.head_icon).
                error(R.mipmap.head_icon);

        Glide.with(this).load(homeSuperGod.getIconUrl()).apply(options).into(head_iv);
        Glide.with(this).load(homeSuperGod.getIconUrl()).apply(options).into(head_iv2);

        // Both follow buttons are shown first and then styled from isHasFollow; the same two
        // stylings are repeated in onSuccess for follow and remove_follower, so the three places
        // must match.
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

        // On the viewer's own profile the follow controls and ll are hidden and edit_tv is shown
        // instead.
        if (homeSuperGod.getUserId().equals(MyApp.getInstance().user.getUserId())) {
            UIHelper.hideViews(guanzhu_ll, ll, guanzhu_ll2);
            UIHelper.showViews(edit_tv);
        }


        // Three copies of a local image fill the banner until user_skill_info returns the real
        // pictures.
        list.add(R.mipmap.dashengbanner);
        list.add(R.mipmap.dashengbanner);
        list.add(R.mipmap.dashengbanner);

        // Sizing is posted to the view's message queue so it runs after the current setup; the
        // banner is then sized with the 160 by 319 ratio passed to setBiliLayoutParams.
        banner.post(new Runnable() {
            @Override
            public void run() {
                UIHelper.setBiliLayoutParams(banner, 160, 319);
            }
        });

        // Starts the banner with the placeholder images; onSuccess calls useBanner again after
        // swapping list.
        useBanner();

        // Five stars with zero filled until the evaluate score arrives.
        MyRating.setData(5, 0);

        typeList.add("好评（0）");
        typeList.add("温柔治愈（0）");
        typeList.add("态度好（0）");
        typeList.add("会聊天（0）");
        typeList.add("声音好听（0）");
        typeList.add("技术流（0）");
        typeList.add("躺赢（0）");
        typeList.add("大神（0）");
        // Three columns, so the eight placeholder labels fill rows of 3, 3 and 2.
        type_recyclerView.setLayoutManager(new GridLayoutManager(getThis(), 3));
        dashentypeAdapter = new DashentypeAdapter(this, typeList);
        type_recyclerView.setAdapter(dashentypeAdapter);

        liuyan_recyclerView.setLayoutManager(new LinearLayoutManager(getThis(), LinearLayoutManager.VERTICAL, false));
        dashenLiuyanAdapter = new DashenLiuyanAdapter(this, liuyanList);
        liuyan_recyclerView.setAdapter(dashenLiuyanAdapter);

        // Drives the sticky header from the scroll offset: the checks below compare scrollY with
        // the positions of remark_tv and bg.
        ns_scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Once scrolled past the top of remark_tv, the compact info_ll replaces title_tv;
                // scrolling back above it swaps them again.
                if (scrollY > remark_tv.getTop()) {
                    UIHelper.hideViews(title_tv);
                    UIHelper.showViews(info_ll);
                } else {
                    UIHelper.hideViews(info_ll);
                    UIHelper.showViews(title_tv);
                }

                // bg is made invisible rather than gone, so it keeps its space and the layout does
                // not jump when it returns.
                if (scrollY > bg.getBottom()) {
                    UIHelper.invisibleViews(bg);
                } else {
                    UIHelper.showViews(bg);
                }

            }
        });


        // Asks for this user's skill for gameId; the result comes back in onSuccess under the
        // user_skill_info tag.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", homeSuperGod.getUserId());
        map.put("gameId", gameId);

        mPresenter.user_skill_info(map);
    }

    /**
     * Builds the area lists from the cached game list; if no cache exists it only requests
     * gameJson, and the lists are built in onSuccess instead.
     */
    void initData() {

        if (MyApp.getInstance().youxiInfo == null) {
            mPresenter.gameJson();
        } else {
            youxiInfo = UIHelper.getYouxi(youxiName);
        }

        // qufuList gets every top-level area, while qufuList2 gets only the sub-areas of the first
        // area, matching the picker, which opens at index 0.
        if (youxiInfo != null) {
            for (int i = 0; i < youxiInfo.getAreaList().size(); i++) {
                LevelBean levelBean = new LevelBean();
                levelBean.setGameLevelId(youxiInfo.getAreaList().get(i).getGameAreaId());
                levelBean.setGameLevelName(youxiInfo.getAreaList().get(i).getGameAreaName());
                qufuList.add(levelBean);
                // Sub-areas are read only for index 0; the picker's onSelect rebuilds the second
                // column for other areas.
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
     * Reads the current contents of list, so callers must fill list before calling; start has to
     * be the last call, as the existing comment notes.
     */
    public void useBanner() {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new MyLoader2());
        //设置图片集合
        banner.setImages(list);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Stack);
        // Each slide stays 5000 ms before auto-play moves on.
        banner.setDelayTime(5000);
        banner.isAutoPlay(true);
        //设置indicator位置（左、中、右）
        banner.setIndicatorGravity(6)
                //必须最后调用的方法，启动轮播图。
                .start();
    }

    /**
     * Handles every successful reply; the tag checks are separate ifs, so each reply runs only the
     * block for its own tag.
     */
    @Override
    public void onSuccess(BaseObjectBean response, String tag) {
        // money_tv belongs to the order dialog built in xiadan, so this relies on createOrder only
        // being sent from submit; the "币" suffix is stripped before passing the amount on.
        if ("createOrder".equals(tag)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("homeSuperGod", homeSuperGod);
            bundle.putString("orderId", response.getData().toString());
            bundle.putString("moneyNumber", money_tv.getText().toString().replace("币", ""));

            UIHelper.startActivity(getThis(), OrderZhifuActivity.class, bundle);
        }
        // Same list building as initData, run once the game list arrives; updateYouxi stores it on
        // MyApp first so getYouxi can find youxiName.
        if ("gameJson".equals(tag)) {
            List<YouxiInfo> data1 = (List<YouxiInfo>) response.getData();
            if (data1 != null) {
                MyApp.getInstance().updateYouxi(data1);
                youxiInfo = UIHelper.getYouxi(youxiName);
                if (youxiInfo != null) {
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

        if ("user_skill_info".equals(tag)) {

            // The reply data is cast straight to DashenPingjiaBean; the later fields are filled
            // only when the data and skillInfo are non-null.
            DashenPingjiaBean data1 = (DashenPingjiaBean) response.getData();
            if (data1 != null) {
                dashenPingjiaBean = data1;
                SkillInfo skillInfo = data1.getSkillInfo();
                if (skillInfo != null) {
                    // gameArea_tv is only ever shown here and only when the skill has a game area.
                    if (MyStringUtil.isNotEmpty(skillInfo.getGameArea())) {
                        UIHelper.showViews(gameArea_tv);
                        gameArea_tv.setText("有号区服："+skillInfo.getGameArea());
                    }
                    remark_tv.setText(MyStringUtil.isEmptyToStr(skillInfo.getRemark()));
                    gameName_tv.setText(dashenPingjiaBean.getSkillInfo().getGameName());
                    // Shows the happy price followed by a "from" suffix; the order dialog instead
                    // uses the prices on youxiInfo.
                    money_tv2.setText(dashenPingjiaBean.getSkillInfo().getHappyPrice() + "币起");
                    totalOrderNum_tv.setText("接单次数：" + MyStringUtil.isEmptyTo0(skillInfo.getTotalOrderNum()) + "次");
                    totalOrderNum_tv2.setText(MyStringUtil.isEmptyTo0(skillInfo.getTotalOrderNum()));
                    // Banner images are rebuilt in the order core, one, two, three, skipping empty
                    // ones; if all four are empty the banner is restarted with an empty list.
                    list.clear();
                    if (MyStringUtil.isNotEmpty(dashenPingjiaBean.getSkillInfo().getCoreImg())) {
                        list.add(dashenPingjiaBean.getSkillInfo().getCoreImg());
                    }
                    if (MyStringUtil.isNotEmpty(dashenPingjiaBean.getSkillInfo().getImgOne())) {
                        list.add(dashenPingjiaBean.getSkillInfo().getImgOne());
                    }
                    if (MyStringUtil.isNotEmpty(dashenPingjiaBean.getSkillInfo().getImgTwo())) {
                        list.add(dashenPingjiaBean.getSkillInfo().getImgTwo());
                    }
                    if (MyStringUtil.isNotEmpty(dashenPingjiaBean.getSkillInfo().getImgThree())) {
                        list.add(dashenPingjiaBean.getSkillInfo().getImgThree());
                    }
                    useBanner();

                    // Without an evaluate object the rating, score texts, tags and remarks keep
                    // their placeholders.
                    Evaluate evaluate = skillInfo.getEvaluate();
                    if (evaluate != null) {
                        // Placeholder tags are only replaced when at least one tag exists; each
                        // label is the tag name with its count in full-width brackets.
                        if (evaluate.getTags() != null && evaluate.getTags().size() > 0) {
                            typeList.clear();
                            for (int i = 0; i < evaluate.getTags().size(); i++) {
                                typeList.add(evaluate.getTags().get(i).getName() + "（" + evaluate.getTags().get(i).getNum() + "）");
                            }
                            dashentypeAdapter.notifyDataSetChanged();
                        }

                        // The score is parsed as a double and truncated, so a score of 4.8 fills 4
                        // of the 5 stars.
                        MyRating.setData(5, (int) Double.parseDouble(MyStringUtil.isEmptyTo0(evaluate.getScore())));
                        techScore_tv.setText("技术水平：" + MyStringUtil.isEmptyTo0(evaluate.getTechScore()));
                        speedScore_tv.setText("响应速度：" + MyStringUtil.isEmptyTo0(evaluate.getSpeedScore()));
                        serviceScore_tv.setText("服务态度：" + MyStringUtil.isEmptyTo0(evaluate.getServiceScore()));

                        // Remarks replace the old list in place; the review count shown below is
                        // simply the number of remarks received.
                        liuyanList.clear();
                        liuyanList.addAll(evaluate.getRemarks());
                        dashenLiuyanAdapter.notifyDataSetChanged();

                        pingjia_tv.setText("评价（"+liuyanList.size()+"）");
                    }
                }
            }

        }

        // Mirrors the not-followed styling from initView and clears hasFollow so the next tap
        // sends follow.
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
        // Mirrors the followed styling and sets hasFollow, so the next tap on either follow button
        // sends remove_follower.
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

    /**
     * Shows the shared progress dialog only when it is not already showing, so overlapping
     * requests do not stack dialogs.
     */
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

    /**
     * Network errors always show one fixed message and ignore the passed text, while onFail shows
     * the server's message as given.
     */
    @Override
    public void onError(String message) {
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }

    @Override
    public void onFail(String message) {
        UIHelper.toastMessage(getThis(), message);
    }

    @Override
    public void goLogin() {
        gogoLogin();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dashen_game;
    }

    @BindView(R.id.bg)
    public View bg;

    @BindView(R.id.info_ll)
    public View info_ll;

    @BindView(R.id.title_tv)
    public TextView title_tv;

    @BindView(R.id.id_tv2)
    public TextView id_tv2;
    @BindView(R.id.name_tv2)
    public TextView name_tv2;

    @BindView(R.id.money_tv2)
    public TextView money_tv2;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * One handler for all bound buttons; a tap is dropped when UIHelper.isSingle(500) returns
     * true.
     */
    @OnClick({R.id.edit_tv, R.id.guanzhu_ll,R.id.xiadan_ll, R.id.guanzhu_ll2, R.id.head_iv, R.id.head_iv2, R.id.back, R.id.liaotian_ll})
    public void onClick(View view) {


        if (UIHelper.isSingle(500)) {
            return;
        }
        switch (view.getId()) {

            // When the shop is not open the click is ignored, matching the grey styling set in
            // initView.
            case R.id.xiadan_ll:
                if("1".equals(isOpen)){
                    xiadan();
                }
                break;
            case R.id.edit_tv:
                UIHelper.startActivity(getThis(), UserInfoActivity.class);
                break;

            // Both follow buttons send the same request, chosen from the current hasFollow; the
            // flag and styling change only when the reply arrives in onSuccess.
            case R.id.guanzhu_ll:
            case R.id.guanzhu_ll2:
                Map<String, Object> map = new HashMap<>();
                map.put("userId", homeSuperGod.getUserId());
                if (homeSuperGod.isHasFollow()) {
                    mPresenter.remove_follower(map);
                } else {
                    mPresenter.follow(map);
                }
                break;
            // Opens the chat with the profile's nickname, user id and avatar URL under the keys
            // name, userID and imgurl.
            case R.id.liaotian_ll:
                Bundle bundle = new Bundle();
                bundle.putString("name", homeSuperGod.getNickName());
                bundle.putString("userID", homeSuperGod.getUserId());
                bundle.putString("imgurl", homeSuperGod.getIconUrl());
                UIHelper.startActivity(getThis(), LiaotianActivity.class, bundle);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.head_iv:
            case R.id.head_iv2:
                // The full-size avatar opens only when an icon URL exists.
                if (homeSuperGod != null && MyStringUtil.isNotEmpty(homeSuperGod.getIconUrl())) {
                    UIHelper.showbigIma(getThis(), homeSuperGod.getIconUrl());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * These fields hold views of the most recently inflated order dialog; each xiadan call
     * replaces them, and the picker confirm and submit read them.
     */
    Dialog xiadanDialog;
    View fuwu_ll, shangfeng_ll, yule_ll;
    ImageView top_iv;
    TextView top_choice, youxi_tv, duanwei_tv, duanwei_tv2, jijia_tv, money_tv, qufu_tv;
    TextView jian_tv, serviceCount_tv, jia_tv, xieyi_tv, fuwu_tv;
    String gameAreaId;

    /**
     * 下单
     */
    public Dialog xiadan() {
        // Resets only serviceCount and gameAreaId; type, serviceType, isMinLevel and the level ids
        // and numbers keep their values from any earlier dialog, while the new views start as laid
        // out.
        serviceCount = 1;
        View inflate = LayoutInflater.from(getThis()).inflate(R.layout.dialog_xiadan, null);
        gameAreaId = null;
        xiadanDialog = UIHelper.getDialog(getThis(), inflate, Gravity.BOTTOM);
        TextView confirm_tv = inflate.findViewById(R.id.confirm_tv);
        View cancle_tv = inflate.findViewById(R.id.cancle_tv);
        View youxi_ll = inflate.findViewById(R.id.youxi_ll);
        View fuwu_ll2 = inflate.findViewById(R.id.fuwu_ll2);
        View duanwei_ll = inflate.findViewById(R.id.duanwei_ll);
        View duanwei_ll2 = inflate.findViewById(R.id.duanwei_ll2);
        View qufu_ll = inflate.findViewById(R.id.qufu_ll);

        UIHelper.hideViews(inflate.findViewById(R.id.youxi_iv));
        top_iv = inflate.findViewById(R.id.top_iv);
        youxi_tv = inflate.findViewById(R.id.youxi_tv);
        qufu_tv = inflate.findViewById(R.id.qufu_tv);
        top_choice = inflate.findViewById(R.id.top_choice);
        duanwei_tv = inflate.findViewById(R.id.duanwei_tv);
        duanwei_tv2 = inflate.findViewById(R.id.duanwei_tv2);
        jijia_tv = inflate.findViewById(R.id.jijia_tv);
        money_tv = inflate.findViewById(R.id.money_tv);
        jian_tv = inflate.findViewById(R.id.jian_tv);
        serviceCount_tv = inflate.findViewById(R.id.serviceCount_tv);
        jia_tv = inflate.findViewById(R.id.jia_tv);

        shangfeng_ll = inflate.findViewById(R.id.shangfeng_ll);
        yule_ll = inflate.findViewById(R.id.yule_ll);
        fuwu_ll = inflate.findViewById(R.id.fuwu_ll);
        xieyi_tv = inflate.findViewById(R.id.xieyi_tv);
        fuwu_tv = inflate.findViewById(R.id.fuwu_tv);
        // Needs youxiInfo to be set and the gameIcon map to hold an icon for youxiName, since the
        // looked-up value goes straight to setImageResource.
        youxi_tv.setText(youxiInfo.getGameName());
        top_iv.setImageResource(MyApp.getInstance().gameIcon.get(youxiName));
        top_choice.setText(youxiInfo.getGameName());
        // Minus button: lowers the count with a floor of 1, then rebuilds the summary line and,
        // for types 1 and 2, the price.
        jian_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Floor of 1: from 1 the count drops to 0 and is set straight back to 1.
                serviceCount--;
                if (serviceCount <= 1) {
                    serviceCount = 1;
                }
                serviceCount_tv.setText(serviceCount + "");
                // Summary is the game name joined by "·" with the service, the area, the target
                // rank when shangfeng_ll is visible, and the billing text with "X" and the count
                // when yule_ll is visible; for example, count 3 ends in "·X3".
                String gameName = youxiInfo.getGameName();
                if (MyStringUtil.isNotEmpty(fuwu_tv.getText().toString())) {
                    gameName += "·" + fuwu_tv.getText().toString();
                }
                if (MyStringUtil.isNotEmpty(qufu_tv.getText().toString())) {
                    gameName += "·" + qufu_tv.getText().toString();
                }
                if (shangfeng_ll.getVisibility() == View.VISIBLE && MyStringUtil.isNotEmpty(duanwei_tv2.getText().toString())) {
                    gameName += "·" + duanwei_tv2.getText().toString();
                }
                if (yule_ll.getVisibility() == View.VISIBLE && MyStringUtil.isNotEmpty(jijia_tv.getText().toString())) {
                    gameName += "·" + jijia_tv.getText().toString() + "·X" + serviceCount;
                }

                // Price is unit price times count: a train price of 15 with count 3 gives 45,
                // formatted by toDecimalNum with 2 places plus "币". For type 0 the price is left
                // alone, since it comes from the rank difference.
                if (type == 1) {
                    money_tv.setText(MyStringUtil.toDecimalNum(Double.parseDouble(MyStringUtil.isEmptyTo0(youxiInfo.getTrainPrice())) * serviceCount, 2) + "币");

                }
                if (type == 2) {
                    money_tv.setText(MyStringUtil.toDecimalNum(Double.parseDouble(MyStringUtil.isEmptyTo0(youxiInfo.getHappyPrice())) * serviceCount, 2) + "币");

                }

                top_choice.setText(gameName);
            }
        });

        // Plus button: same rebuild as the minus button with no upper limit on the count.
        jia_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceCount++;
                serviceCount_tv.setText(serviceCount + "");
                String gameName = youxiInfo.getGameName();

                if (MyStringUtil.isNotEmpty(fuwu_tv.getText().toString())) {
                    gameName += "·" + fuwu_tv.getText().toString();
                }
                if (MyStringUtil.isNotEmpty(qufu_tv.getText().toString())) {
                    gameName += "·" + qufu_tv.getText().toString();
                }
                if (shangfeng_ll.getVisibility() == View.VISIBLE && MyStringUtil.isNotEmpty(duanwei_tv2.getText().toString())) {
                    gameName += "·" + duanwei_tv2.getText().toString();
                }
                if (yule_ll.getVisibility() == View.VISIBLE && MyStringUtil.isNotEmpty(jijia_tv.getText().toString())) {
                    gameName += "·" + jijia_tv.getText().toString() + "·X" + serviceCount;
                }

                if (type == 1) {
                    money_tv.setText(MyStringUtil.toDecimalNum(Double.parseDouble(MyStringUtil.isEmptyTo0(youxiInfo.getTrainPrice())) * serviceCount, 2) + "币");
                }
                if (type == 2) {
                    money_tv.setText(MyStringUtil.toDecimalNum(Double.parseDouble(MyStringUtil.isEmptyTo0(youxiInfo.getHappyPrice())) * serviceCount, 2) + "币");

                }

                top_choice.setText(gameName);
            }
        });

        // Service choices come from typestr: each digit found adds one LevelBean whose second
        // argument is read back later through getIcon as type. For example, "02" yields the
        // entries for 0 and 2 but not 1.
        fuwu_ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data2.clear();
                data.clear();

                if (typestr.contains("0")) {
                    data.add(new LevelBean("上分", 0));
                }
                if (typestr.contains("1")) {
                    data.add(new LevelBean("技术", 1));
                }
                if (typestr.contains("2")) {
                    data.add(new LevelBean("娱乐 ", 2));
                }
                typeXuanze("服务");
            }
        });

        // Current-rank picker: the first column holds the big levels up to the chosen target, and
        // the second holds the minors of the first big level, stopping before the target minor
        // when a target minor is set.
        duanwei_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                data2.clear();
                data.clear();

                // get(0) needs getBig to return at least one level, so youxiInfo must have a
                // non-empty level list.
                ArrayList<LevelBean> levelBeans = getBig(true);
                if (bigNum2Id != null) {
                    for (int j = 0; j < levelBeans.get(0).getLevelMinList().size(); j++) {
                        LevelMinBean levelMinBean = levelBeans.get(0).getLevelMinList().get(j);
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
                    for (int j = 0; j < levelBeans.get(0).getLevelMinList().size(); j++) {
                        LevelMinBean levelMinBean = levelBeans.get(0).getLevelMinList().get(j);
                        LevelBean levelBean = new LevelBean();
                        levelBean.setGameLevelName(levelMinBean.getGameMinLevelName());
                        levelBean.setGameLevelId(levelMinBean.getGameMinLevelId());
                        levelBean.setGameLevelNumber(levelMinBean.getGameMinLevelNumber());
                        levelBean.setGameLevelPrice(levelMinBean.getGameMinLevelPrice());
                        data2.add(levelBean);

                    }
                }


                data.addAll(levelBeans);
                typeXuanze("当前段位");
            }
        });

        // Target-rank picker: the first column starts at the current big level, and the second
        // holds only the minors above the current minor.
        duanwei_ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                data2.clear();
                data.clear();

                ArrayList<LevelBean> levelBeans = getBig(false);
                boolean start = false;
                if (bigNumId != null) {
                    // If the current minor is the last one of its big level, that big level is
                    // removed and start is already true, so every minor of the next big level is
                    // offered. For example, with minors A, B, C and current C, the next level's
                    // minors are all listed.
                    if (minNumId.equals(levelBeans.get(0).getLevelMinList().get(levelBeans.get(0).getLevelMinList().size() - 1).getGameMinLevelId())) {
                        levelBeans.remove(0);
                        start = true;
                    }

                    for (int j = 0; j < levelBeans.get(0).getLevelMinList().size(); j++) {
                        LevelMinBean levelMinBean = levelBeans.get(0).getLevelMinList().get(j);
                        if (minNumId.equals(levelMinBean.getGameMinLevelId())) {
                            start = true;
                        } else {
                            if (start) {
                                LevelBean levelBean = new LevelBean();
                                levelBean.setGameLevelName(levelMinBean.getGameMinLevelName());
                                levelBean.setGameLevelId(levelMinBean.getGameMinLevelId());
                                levelBean.setGameLevelNumber(levelMinBean.getGameMinLevelNumber());
                                levelBean.setGameLevelPrice(levelMinBean.getGameMinLevelPrice());
                                data2.add(levelBean);
                            }
                        }
                    }

                } else {
                    // With no current minor chosen, index 0 is skipped, so the lowest minor of the
                    // first big level cannot be a target.
                    for (int j = 1; j < levelBeans.get(0).getLevelMinList().size(); j++) {
                        LevelMinBean levelMinBean = levelBeans.get(0).getLevelMinList().get(j);

                        LevelBean levelBean = new LevelBean();
                        levelBean.setGameLevelName(levelMinBean.getGameMinLevelName());
                        levelBean.setGameLevelId(levelMinBean.getGameMinLevelId());
                        levelBean.setGameLevelNumber(levelMinBean.getGameMinLevelNumber());
                        levelBean.setGameLevelPrice(levelMinBean.getGameMinLevelPrice());
                        data2.add(levelBean);

                    }
                }


                data.addAll(levelBeans);
                typeXuanze("目标段位");
            }
        });

        // Area picker: the first column is every area and the second starts with the first area's
        // sub-areas; it stays hidden when there are none.
        qufu_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                data2.clear();
                data.clear();


                data.addAll(qufuList);
                if (qufuList2.size() > 0) {
                    data2.addAll(qufuList2);
                }
                typeXuanze("区服");
            }
        });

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

        // The window's content view is set after show, with a transparent background so only the
        // inflated layout's own drawables appear.
        xiadanDialog.show();
        Window window = xiadanDialog.getWindow();
        window.setContentView(inflate);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return xiadanDialog;
    }

    /**
     * -1 means no service chosen yet; submit rejects the order while it is -1.
     */
    int type = -1;//0 上分 1 技术 2 娱乐
    String currentGameLevelId;
    /**
     * -1 is the "not chosen" value; a rank-difference price is only computed when both numbers are
     * above -1 and the target is larger.
     */
    double currentGameLevelNum = -1;
    String targetGameLevelId;
    double targetGameLevelNum = -1;
    int serviceCount = 1;
    /**
     * Set by whichever rank confirm ran last, so the value sent reflects the most recent current
     * or target choice.
     */
    int isMinLevel = 0;//0否 1是
    String serviceType;
    /**
     * Built by initData or the gameJson reply and only appended to here; the area picker copies
     * them into data and data2.
     */
    List<LevelBean> qufuList = new ArrayList<>();
    List<LevelBean> qufuList2 = new ArrayList<>();

    /**
     * Hides the order dialog and shows a picker whose behaviour is chosen by the title string; the
     * title must match one of the strings tested in onSelect and confirm. Every exit (confirm,
     * both cancel buttons, cancel) shows xiadanDialog again.
     */
    public Dialog typeXuanze(String title) {

        xiadanDialog.dismiss();
        View inflate = LayoutInflater.from(getThis()).inflate(R.layout.dialog_type_xuanze, null);
        Dialog dialog = UIHelper.getDialog(getThis(), inflate, Gravity.BOTTOM);
        TextView confirm_tv = inflate.findViewById(R.id.confirm_tv);
        View cancle_tv = inflate.findViewById(R.id.cancle_tv);
        View cancle_tv2 = inflate.findViewById(R.id.cancle_tv2);
        TextView title_tv = inflate.findViewById(R.id.title_tv);
        title_tv.setText(title);
        DatePickerView first_picker = inflate.findViewById(R.id.first_picker);
        DatePickerView second_picker = inflate.findViewById(R.id.second_picker);

        // With an empty data2 the second column is hidden; the confirm code then treats the first
        // column's item as the whole choice.
        if (data2.size() == 0) {
            UIHelper.hideViews(second_picker);
        } else {
            second_picker.setIdBeanData(data2);
        }


        first_picker.setIdBeanData(data);
        // When the first column changes, data2 is rebuilt for the newly selected item and the
        // second column resets to index 0.
        first_picker.setOnSelectListener(new DatePickerView.onBeanSelectListener() {
            @Override
            public void onSelect(LevelBean bean, int index) {
                if (title.equals("区服")) {
                    // The selected index is used directly on youxiInfo.getAreaList(), which needs
                    // the first column to hold the areas in the same order, as qufuList does.
                    if (youxiInfo.getAreaList().get(index).getArea2List() != null && youxiInfo.getAreaList().get(index).getArea2List().size() > 0) {//区服
                        UIHelper.showViews(second_picker);

                        data2.clear();
                        for (int i = 0; i < youxiInfo.getAreaList().get(index).getArea2List().size(); i++) {
                            LevelBean levelBean = new LevelBean();
                            levelBean.setGameLevelId(youxiInfo.getAreaList().get(index).getArea2List().get(i).getGameAreaId());
                            levelBean.setGameLevelName(youxiInfo.getAreaList().get(index).getArea2List().get(i).getGameAreaName());
                            data2.add(levelBean);
                        }


                        second_picker.setIdBeanData(data2);
                        second_picker.setSelected(0);

                    } else {
                        UIHelper.hideViews(second_picker);
                    }
                }
                // Current rank with no target minor: normally all minors are listed, but in type 0
                // the last big level drops its final minor, so the very top minor cannot be a
                // current rank.
                if (title.equals("当前段位")) {//当前段位

                    if (bean.getLevelMinList() != null && bean.getLevelMinList().size() > 0) {
                        UIHelper.showViews(second_picker);
                        data2.clear();
                        if (bigNum2Id == null) {
                            if (index == data.size() - 1 && type == 0) {

                                for (int o = 0; o < bean.getLevelMinList().size() - 1; o++) {
                                    LevelMinBean info = bean.getLevelMinList().get(o);
                                    LevelBean levelBean = new LevelBean();
                                    levelBean.setGameLevelName(info.getGameMinLevelName());
                                    levelBean.setGameLevelId(info.getGameMinLevelId());
                                    levelBean.setGameLevelNumber(info.getGameMinLevelNumber());
                                    levelBean.setGameLevelPrice(info.getGameMinLevelPrice());
                                    data2.add(levelBean);
                                }

                            } else {
                                for (int i = 0; i < bean.getLevelMinList().size(); i++) {
                                    LevelMinBean info = bean.getLevelMinList().get(i);
                                    LevelBean levelBean = new LevelBean();
                                    levelBean.setGameLevelName(info.getGameMinLevelName());
                                    levelBean.setGameLevelId(info.getGameMinLevelId());
                                    levelBean.setGameLevelNumber(info.getGameMinLevelNumber());
                                    levelBean.setGameLevelPrice(info.getGameMinLevelPrice());
                                    data2.add(levelBean);
                                }
                            }

                        } else {
                            // When this big level is the target's, minors are listed only up to
                            // and not including the target minor; for a target of C among A, B, C,
                            // D the column holds A and B.
                            if (bigNum2Id.equals(bean.getGameLevelId())) {
                                for (int i = 0; i < bean.getLevelMinList().size(); i++) {
                                    LevelMinBean info = bean.getLevelMinList().get(i);
                                    if (minNum2Id.equals(info.getGameMinLevelId())) {
                                        break;
                                    } else {
                                        LevelBean levelBean = new LevelBean();
                                        levelBean.setGameLevelName(info.getGameMinLevelName());
                                        levelBean.setGameLevelId(info.getGameMinLevelId());
                                        levelBean.setGameLevelNumber(info.getGameMinLevelNumber());
                                        levelBean.setGameLevelPrice(info.getGameMinLevelPrice());
                                        data2.add(levelBean);
                                    }
                                }
                            } else {
                                for (int i = 0; i < bean.getLevelMinList().size(); i++) {
                                    LevelMinBean info = bean.getLevelMinList().get(i);
                                    LevelBean levelBean = new LevelBean();
                                    levelBean.setGameLevelName(info.getGameMinLevelName());
                                    levelBean.setGameLevelId(info.getGameMinLevelId());
                                    levelBean.setGameLevelNumber(info.getGameMinLevelNumber());
                                    levelBean.setGameLevelPrice(info.getGameMinLevelPrice());
                                    data2.add(levelBean);
                                }
                            }
                        }

                        second_picker.setIdBeanData(data2);
                        second_picker.setSelected(0);
                    } else {
                        UIHelper.hideViews(second_picker);
                    }
                }
                if (title.equals("目标段位")) {//目标段位
                    if (bean.getLevelMinList() != null && bean.getLevelMinList().size() > 0) {
                        UIHelper.showViews(second_picker);

                        data2.clear();
                        // Target rank with no current minor: the first big level drops its first
                        // minor, matching the list built when the picker opened.
                        if (bigNumId == null) {
                            if (index == 0) {
                                for (int o = 1; o < bean.getLevelMinList().size(); o++) {
                                    LevelMinBean info = bean.getLevelMinList().get(o);
                                    LevelBean levelBean = new LevelBean();
                                    levelBean.setGameLevelName(info.getGameMinLevelName());
                                    levelBean.setGameLevelId(info.getGameMinLevelId());
                                    levelBean.setGameLevelNumber(info.getGameMinLevelNumber());
                                    levelBean.setGameLevelPrice(info.getGameMinLevelPrice());
                                    data2.add(levelBean);
                                }
                            } else {
                                for (int i = 0; i < bean.getLevelMinList().size(); i++) {
                                    LevelMinBean info = bean.getLevelMinList().get(i);
                                    LevelBean levelBean = new LevelBean();
                                    levelBean.setGameLevelName(info.getGameMinLevelName());
                                    levelBean.setGameLevelId(info.getGameMinLevelId());
                                    levelBean.setGameLevelNumber(info.getGameMinLevelNumber());
                                    levelBean.setGameLevelPrice(info.getGameMinLevelPrice());
                                    data2.add(levelBean);
                                }
                            }
                        } else {
                            // In the current big level only the minors after the current one are
                            // listed; for current B among A, B, C, D the column holds C and D.
                            if (bigNumId.equals(bean.getGameLevelId())) {
                                boolean start = false;
                                for (int i = 0; i < bean.getLevelMinList().size(); i++) {
                                    LevelMinBean info = bean.getLevelMinList().get(i);
                                    if (minNumId.equals(info.getGameMinLevelId())) {
                                        start = true;
                                    } else {
                                        if (start) {
                                            LevelBean levelBean = new LevelBean();
                                            levelBean.setGameLevelName(info.getGameMinLevelName());
                                            levelBean.setGameLevelId(info.getGameMinLevelId());
                                            levelBean.setGameLevelNumber(info.getGameMinLevelNumber());
                                            levelBean.setGameLevelPrice(info.getGameMinLevelPrice());
                                            data2.add(levelBean);
                                        }
                                    }
                                }
                            } else {
                                for (int i = 0; i < bean.getLevelMinList().size(); i++) {
                                    LevelMinBean info = bean.getLevelMinList().get(i);
                                    LevelBean levelBean = new LevelBean();
                                    levelBean.setGameLevelName(info.getGameMinLevelName());
                                    levelBean.setGameLevelId(info.getGameMinLevelId());
                                    levelBean.setGameLevelNumber(info.getGameMinLevelNumber());
                                    levelBean.setGameLevelPrice(info.getGameMinLevelPrice());
                                    data2.add(levelBean);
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

            @Override
            public void onSelect(LevelBean bean) {

            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Choosing a service always clears the target rank and resets the price to "0币";
                // the current rank is cleared only for type 0.
                if (title.equals("服务")) {//服务
                    type = first_picker.getIdBeanSelectItem().getIcon();
                    fuwu_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName());
                    bigNum2Id = null;
                    minNum2Id = null;
                    targetGameLevelId = null;
                    targetGameLevelNum = -1;
                    duanwei_tv2.setText("");
                    money_tv.setText("0币");
                    if (type == 0) {
                        //上分模式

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
                            money_tv.setText(MyStringUtil.toDecimalNum((targetGameLevelNum - currentGameLevelNum), 2) + "币");
                        } else {
                            money_tv.setText("0币");
                        }
                    }
                    if (type == 1) {
                        // Three game names are billed per game (serviceType "1"); every other game
                        // is billed per hour (serviceType "2").
                        if (youxiInfo.getGameName().equals("王者荣耀") || youxiInfo.getGameName().equals("英雄联盟") || youxiInfo.getGameName().equals("LOL手游")) {
                            serviceType = "1";

                            jijia_tv.setText("按局数计费");
                        } else {
                            serviceType = "2";
                            jijia_tv.setText("按小时计费");
                        }


                        // Type 1 price is count times youxiInfo's train price; type 2 below uses
                        // the happy price the same way.
                        money_tv.setText(MyStringUtil.toDecimalNum(serviceCount * Double.parseDouble(MyStringUtil.isEmptyTo0(youxiInfo.getTrainPrice())), 2) + "币");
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
                        money_tv.setText(MyStringUtil.toDecimalNum(Double.parseDouble(MyStringUtil.isEmptyTo0(youxiInfo.getHappyPrice())) * serviceCount, 2) + "币");

                        UIHelper.showViews(yule_ll, fuwu_ll);
                        // Net effect for type 2: yule_ll shows, while shangfeng_ll and fuwu_ll end
                        // up hidden.
                        UIHelper.hideViews(shangfeng_ll, fuwu_ll);
                        xiadanDialog.dismiss();
                        xiadanDialog.show();
                    }


                }


                // When the second column is visible, the label joins both names with no separator
                // and gameAreaId takes the sub-area id instead of the area id.
                if (title.equals("区服")) {
                    qufu_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName());
                    gameAreaId = first_picker.getIdBeanSelectItem().getGameLevelId();
                    if (second_picker.getVisibility() == View.VISIBLE) {
                        qufu_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName() + second_picker.getIdBeanSelectItem().getGameLevelName());
                        gameAreaId = second_picker.getIdBeanSelectItem().getGameLevelId();
                    }
                }
                // With a minor chosen, the minor's id and price become the current level, and
                // bigNumId and minNumId are recorded so the target picker can start above it;
                // otherwise the big level's own id and price are used.
                if (title.equals("当前段位")) {

                    if (second_picker.getVisibility() == View.VISIBLE) {
                        isMinLevel = 1;
                        currentGameLevelId = second_picker.getIdBeanSelectItem().getGameLevelId();
                        duanwei_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName() + second_picker.getIdBeanSelectItem().getGameLevelName());
                        currentGameLevelNum = Double.parseDouble(MyStringUtil.isEmptyTo0(second_picker.getIdBeanSelectItem().getGameLevelPrice()));
                        bigNumId = first_picker.getIdBeanSelectItem().getGameLevelId();
                        minNumId = currentGameLevelId;
                    } else {
                        isMinLevel = 0;
                        currentGameLevelId = first_picker.getIdBeanSelectItem().getGameLevelId();
                        duanwei_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName());
                        currentGameLevelNum = Double.parseDouble(MyStringUtil.isEmptyTo0(first_picker.getIdBeanSelectItem().getGameLevelPrice()));
                    }

                    // For type 0 the price is the target value minus the current value: 120 and 80
                    // give 40; any unset or non-increasing pair shows "0币".
                    if (type == 0) {

                        if (currentGameLevelNum > -1 && targetGameLevelNum > -1 && targetGameLevelNum > currentGameLevelNum) {
                            money_tv.setText(MyStringUtil.toDecimalNum((targetGameLevelNum - currentGameLevelNum), 2) + "币");
                        } else {
                            money_tv.setText("0币");
                        }
                    }

                }
                // Mirrors the current-rank branch, recording bigNum2Id and minNum2Id, which bound
                // the current-rank picker and getBig(true).
                if (title.equals("目标段位")) {
                    if (second_picker.getVisibility() == View.VISIBLE) {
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


                    // This price check runs for every type once a target is confirmed, and the
                    // target row can only be reached while type 0 shows shangfeng_ll.
                    if (currentGameLevelNum > -1 && targetGameLevelNum > -1 && targetGameLevelNum > currentGameLevelNum) {
                        money_tv.setText(MyStringUtil.toDecimalNum((targetGameLevelNum - currentGameLevelNum), 2) + "币");
                    } else {
                        money_tv.setText("0币");
                    }
                }
                // Rebuilds the same summary as the plus and minus buttons so the top line reflects
                // the choice just confirmed.
                String gameName = youxiInfo.getGameName();
                if (MyStringUtil.isNotEmpty(fuwu_tv.getText().toString())) {
                    gameName += "·" + fuwu_tv.getText().toString();
                }
                if (MyStringUtil.isNotEmpty(qufu_tv.getText().toString())) {
                    gameName += "·" + qufu_tv.getText().toString();
                }
                if (shangfeng_ll.getVisibility() == View.VISIBLE && MyStringUtil.isNotEmpty(duanwei_tv2.getText().toString())) {
                    gameName += "·" + duanwei_tv2.getText().toString();
                }
                if (yule_ll.getVisibility() == View.VISIBLE && MyStringUtil.isNotEmpty(jijia_tv.getText().toString())) {
                    gameName += "·" + jijia_tv.getText().toString() + "·X" + serviceCount;
                }

                top_choice.setText(gameName);
                dialog.dismiss();
                xiadanDialog.show();
            }
        });


        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                xiadanDialog.show();
            }
        });
        cancle_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                xiadanDialog.show();
            }
        });
        // Configures both picker columns through UIHelper after their data is set.
        UIHelper.initPicker(first_picker, second_picker);

        //第二个弹窗
        dialog.show();
        // Cancelling the picker, such as with the back key, also brings the order dialog back.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                xiadanDialog.show();
            }
        });
        Window window = dialog.getWindow();
        window.setContentView(inflate);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }


    /**
     * Checks run in a fixed order (area, service, current rank, then for type 0 the target) and
     * stop at the first failure with a toast.
     */
    void submit() {

        if (MyStringUtil.isEmpty(gameAreaId)) {
            UIHelper.toastMessage(getThis(), "请选择区服");
            return;
        }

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
            } else if (Integer.parseInt(targetGameLevelId) <= Integer.parseInt(currentGameLevelId)) {
                UIHelper.toastMessage(getThis(), "目标段位必须高于当前段位");
                return;
            }

        }
        // mode and isVip are always "1" and "0"; gameId comes from youxiInfo rather than from the
        // gameId extra.
        Map<String, Object> map = new HashMap<>();
        map.put("acceptUserId", homeSuperGod.getUserId());
        map.put("mode", "1");
        map.put("type", type + "");
        map.put("gameId", youxiInfo.getGameId());
        map.put("gameAreaId", gameAreaId);
        map.put("isMinLevel", isMinLevel + "");
        map.put("currentGameLevelId", currentGameLevelId);
        // Types 1 and 2 send the chosen count and serviceType; type 0 always sends serviceType
        // "0", count "1" and the target level id.
        if (type > 0) {
            map.put("serviceCount", serviceCount + "");
            map.put("serviceType", serviceType);
        } else {
            map.put("serviceType", "0");
            map.put("serviceCount", "1");
            map.put("targetGameLevelId", targetGameLevelId);
        }
        // isGuarantee is "1" for types 0 and 1 and "0" for type 2.
        if (type < 2) {
            map.put("isGuarantee", "1");
        } else {
            map.put("isGuarantee", "0");
        }

        map.put("isVip", "0");

        // The amount is the dialog's price text with "币" removed, so "45.00币" sends "45.00".
        map.put("number", money_tv.getText().toString().replace("币", ""));
        mPresenter.createOrder(map);

        // The order dialog closes as soon as the request is sent, before any reply arrives.
        xiadanDialog.dismiss();
    }

    /**
     * Set only when a minor level is confirmed, so null means no minor-level choice; service
     * confirm clears the target pair, and for type 0 the current pair too.
     */
    String bigNumId, minNumId;//当前的大段位id，小段位id
    String bigNum2Id, minNum2Id;//目标的大段位id，小段位id

    /**
     * The two picker columns shared by every typeXuanze call; each opener clears and refills them,
     * and onSelect rewrites data2 while a picker is open.
     */
    ArrayList<LevelBean> data = new ArrayList<>();
    ArrayList<LevelBean> data2 = new ArrayList<>();

    /**
     * true returns the big levels up to the target's, false returns those from the current big
     * level onward; with no stored id, all levels are returned.
     */
    ArrayList<LevelBean> getBig(boolean isbig) {
        ArrayList<LevelBean> levelList = new ArrayList<>();
        if (isbig) {
            if (bigNum2Id == null) {
                levelList.addAll(youxiInfo.getLevelList());
            } else {
                for (int i = 0; i < youxiInfo.getLevelList().size(); i++) {
                    if (bigNum2Id.equals(youxiInfo.getLevelList().get(i).getGameLevelId())) {
                        LevelBean info = youxiInfo.getLevelList().get(i);
                        // The target's big level is left out when its first minor is the target;
                        // for levels L1 to L5 with target in L3, the result is L1 and L2 if that
                        // minor is first, else L1 to L3.
                        if (!minNum2Id.equals(info.getLevelMinList().get(0).getGameMinLevelId())) {
                            levelList.add(youxiInfo.getLevelList().get(i));
                        }
                        return levelList;
                    }
                    levelList.add(youxiInfo.getLevelList().get(i));
                }

            }
        } else {
            if (bigNumId == null) {
                levelList.addAll(youxiInfo.getLevelList());
            } else {
                // Levels before the current big level are skipped; for a current level L2 of L1 to
                // L5 the result is L2 to L5, and if the id is not found the list stays empty.
                boolean start = false;
                for (int i = 0; i < youxiInfo.getLevelList().size(); i++) {
                    if (bigNumId.equals(youxiInfo.getLevelList().get(i).getGameLevelId())) {
                        start = true;
                    }
                    if (start) {
                        levelList.add(youxiInfo.getLevelList().get(i));
                    }
                }

            }
        }
        return levelList;
    }
}
