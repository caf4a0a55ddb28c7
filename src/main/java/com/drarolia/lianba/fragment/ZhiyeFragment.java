/*
 * A fragment presenting e-sports job certifications: a horizontal row of five hard-coded ZhiyeBean
 * cards, a three-column grid of tag strings, a description text, three tab buttons, a banner image
 * and a community link. Data reaches the screen in two ways: local edits to the shared `list`
 * followed by `adapter.notifyDataSetChanged()`, and presenter replies that arrive in `onSuccess`
 * and are routed by their type string. `initView` must run before the card data is loaded, because
 * `getData` notifies `adapter2`. `setActivity` must be called before loading callbacks or a
 * community click, since both dereference `activity`.
 */
package com.drarolia.lianba.fragment;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarolia.lianba.LoginAliActivity;
import com.drarolia.lianba.MainActivity;
import com.drarolia.lianba.R;
import com.drarolia.lianba.adapter.HZhiyeAdapter;
import com.drarolia.lianba.adapter.ZhiyeAdapter;
import com.drarolia.lianba.base.BaseMvpFragment;
import com.drarolia.lianba.bean.BannerBean;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.DictionaryBean;
import com.drarolia.lianba.bean.MessageEvent;
import com.drarolia.lianba.bean.ZhiyeBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.GlideRoundTransform;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhiyeFragment extends BaseMvpFragment<MainPresenter> implements MainContract.View {

    @BindView(R.id.fenxi_tv)
    public TextView fenxi_tv;
    @BindView(R.id.zhidao_tv)
    public TextView zhidao_tv;
    @BindView(R.id.zhanshu_tv)
    public TextView zhanshu_tv;
    @BindView(R.id.result_tv)
    public TextView result_tv;
    @BindView(R.id.type_recyclerView)
    RecyclerView type_recyclerView;
    /**
     * The grid adapter is built over `list`, and every later content change clears and refills
     * this same `list` object instead of assigning a new one.
     */
    ZhiyeAdapter adapter;
    /**
     * A raw list that holds only tag strings; it starts with the first card's seven tags.
     */
    List list = new ArrayList<>();

    @BindView(R.id.h_recyclerView)
    RecyclerView h_recyclerView;
    /**
     * `adapter2` shows `mDatas`; the list is filled once by `getData`, and the order of insertion
     * there is the card order on screen.
     */
    HZhiyeAdapter adapter2;
    List<ZhiyeBean> mDatas = new ArrayList<>();
    @BindView(R.id.banben_tv)
    public ImageView banben_tv;
    /**
     * One `RequestOptions` instance is kept as a field and configured inside `onSuccess` when a
     * banner arrives.
     */
    RequestOptions options = new RequestOptions();
    @BindView(R.id.confirm_tv)
    public TextView confirm_tv;
    @BindView(R.id.jinqin_tv)
    public TextView jinqin_tv;
    @BindView(R.id.shequ_tv)
    public TextView shequ_tv;
    @BindView(R.id.top_view)
    View top_view;
    /**
     * Stays null until `setActivity` is called; `showLoading`, `hideLoading` and the `shequ_tv`
     * click all use it without a null check.
     */
    MainActivity activity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhiye;
    }

    @Override
    protected void initView(View view) {
        // The presenter is created and attached here so its replies come back through this
        // fragment's `MainContract.View` methods.
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // the fragment is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The layout params object is edited in place, pushing `top_view` down by the app-wide
        // `topMargin` value.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) top_view.getLayoutParams();
        layoutParams.topMargin = MyApp.getInstance().topMargin;

        // The cutoff string is turned into a time by `MyStringUtil.toCalendar`, and the result is
        // compared against the current epoch milliseconds. After the cutoff, `confirm_tv` gets the
        // blue background and white text and `jinqin_tv` is hidden. Before it, the button is gray
        // with dark text and `jinqin_tv` is shown.
        if (System.currentTimeMillis() > MyStringUtil.toCalendar("2022-10-01 00:00:00")) {
            confirm_tv.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.blue2_color_radus999));
            confirm_tv.setText("马上报名");
            confirm_tv.setTextColor(0xffffffff);
            UIHelper.hideViews(jinqin_tv);
        } else {
            confirm_tv.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.gray_dark_color_radus999));
            confirm_tv.setText("敬请期待");
            confirm_tv.setTextColor(0xff333333);
            UIHelper.showViews(jinqin_tv);
        }

        // These seven tags match the first card's list. With three columns they lay out as 3, 3
        // and 1 across three rows.
        list.add("练吧流量加持");
        list.add("电子竞技员");
        list.add("电竞解说员");
        list.add("电竞运动员");
        list.add("教练员助理");
        list.add("裁判员助理");
        list.add("电竞商务");
        adapter = new ZhiyeAdapter(this, list);
        type_recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        type_recyclerView.setAdapter(adapter);


        // `adapter2` must exist before `getData()` runs further down, because `getData` ends by
        // calling `adapter2.notifyDataSetChanged()`.
        h_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        adapter2 = new HZhiyeAdapter(this, mDatas);
        h_recyclerView.setAdapter(adapter2);

        // This banner request is answered in `onSuccess` with type "getBanner".
        Map<String, Object> param = new HashMap<>();
        param.put("position", "community");
        mPresenter.getBanner(param);

        getData();
        //根据 show_recruit 配置决定 shequ_tv 是否显示
        Map<String, Object> param2 = new HashMap<>();
        // The reply arrives in `onSuccess` with type "get_by_group_name".
        param2.put("groupName", "show_recruit");
        mPresenter.get_by_group_name(param2);
    }

    /**
     * Builds five cards, each with a name, a description and its own new list of seven tags. Only
     * the second tag differs from card to card. They are appended to `mDatas`, and `adapter2` is
     * then told to redraw.
     */
    void getData() {
        ZhiyeBean bean = new ZhiyeBean();
        bean.setName("电子竞技员");
        bean.setConcent("电子竞技员是由中国通信工业协会电子竞技分会针对电子竞技从业者开展的技能认定项目。电子竞技员职业技能认定致力于在游戏竞技产业生态中，发掘更多有能力、有技术的职业竞技员，并且提供相关的就业机会，从而为点击竞技及其衍生行业输送更多的优质人才。");
        List list = new ArrayList();
        list.add("练吧流量加持");
        list.add("电子竞技员");
        list.add("电竞解说员");
        list.add("电竞运动员");
        list.add("教练员助理");
        list.add("裁判员助理");
        list.add("电竞商务");
        bean.setList(list);

        ZhiyeBean bean2 = new ZhiyeBean();
        bean2.setName("电子竞技运营师");
        bean2.setConcent("电子竞技运营师是由中国通信工业协会电子竞技分会针对电子竞技从业者开展的技能认定项目。被定为在电竞产业从事组织活动及内容运营的人员，维护线上、线下媒体渠道关系，对电竞活动的主题、品牌进行宣传、推广、协调及监督。");
        List list2 = new ArrayList();
        list2.add("练吧流量加持");
        list2.add("竞技运营师");
        list2.add("电竞解说员");
        list2.add("电竞运动员");
        list2.add("教练员助理");
        list2.add("裁判员助理");
        list2.add("电竞商务");
        bean2.setList(list2);

        ZhiyeBean bean3 = new ZhiyeBean();
        bean3.setName("电子竞技教练员");
        bean3.setConcent("电竞教练员是由中国通信工业协会电子竞技分会针对电子竞技从业者开展的技能认定项目。电子竞技指导员职业技能认定致力于在电子竞技产业生态中，发掘更多有能力、有技术的职业竞技指导员，并且提供相关的就业机会，从而为电子竞技及其衍生行业输送更多的优质人才。");
        List list3 = new ArrayList();
        list3.add("练吧流量加持");
        list3.add("电竞教练员");
        list3.add("电竞解说员");
        list3.add("电竞运动员");
        list3.add("教练员助理");
        list3.add("裁判员助理");
        list3.add("电竞商务");
        bean3.setList(list3);

        ZhiyeBean bean4 = new ZhiyeBean();
        bean4.setName("电子竞技数据分析师");
        bean4.setConcent("电子竞技数据分析师是由中国通信工业协会电子竞技分会针对电子竞技从业者开展的技能认定项目。电子竞技数据分析师职业技能认定致力于在电子竞技产业生态中，发觉更多要有能力、有技术的职业经济员，并且提供相关的就业机会，从而为电子竞技及其衍生行业输送更多的优质人才。");
        List list4 = new ArrayList();
        list4.add("练吧流量加持");
        list4.add("电竞指导员");
        list4.add("电竞解说员");
        list4.add("电竞运动员");
        list4.add("教练员助理");
        list4.add("裁判员助理");
        list4.add("电竞商务");
        bean4.setList(list4);

        ZhiyeBean bean5 = new ZhiyeBean();
        bean5.setName("电子竞技战术分析师");
        bean5.setConcent("电子竞技战术分析师是由中国通信工业协会电子竞技分会针对电子竞技从业者开展的技能认定项目。电子竞技数据分析师职业技能认定致力于在电子竞技产业生态中，发觉更多要有能力、有技术的职业经济员，并且提供相关的就业机会，从而为电子竞技及其衍生行业输送更多的优质人才。");
        List list5 = new ArrayList();
        list5.add("练吧流量加持");
        list5.add("战术分析师");
        list5.add("电竞解说员");
        list5.add("电竞运动员");
        list5.add("教练员助理");
        list5.add("裁判员助理");
        list5.add("电竞商务");
        bean5.setList(list5);

        // Insertion order sets the card order. The descriptions of the fourth, third and fifth
        // cards are the same texts that `change(int)` shows for tabs 1, 2 and 3.
        mDatas.add(bean);
        mDatas.add(bean2);
        mDatas.add(bean3);
        mDatas.add(bean4);
        mDatas.add(bean5);

        adapter2.notifyDataSetChanged();
    }

    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Both type checks are independent `if`s, so a reply with any other type is ignored.
     * `getData()` is cast unchecked to the list type expected for that reply.
     */
    @Override
    public void onSuccess(BaseObjectBean bean, String type) {
        if ("getBanner".equals(type)) {
            List<BannerBean> beans = (List<BannerBean>) bean.getData();
            // A null or empty banner list leaves `banben_tv` unchanged; otherwise only the first
            // banner's URL is loaded. The 8 passed to `GlideRoundTransform` is its rounding
            // argument, and the local banner image serves as both placeholder and error image.
            if (beans != null && beans.size() > 0) {
                options.transform(new GlideRoundTransform(getActivity(),8));
                options.placeholder(R.mipmap.img_zyrd_banner);
                options.error(R.mipmap.img_zyrd_banner);
                Glide.with(getActivity())
                        .load(beans.get(0).getImageUrl())
                        .apply(options)
                        .into(banben_tv);
            }
        }
        if("get_by_group_name".equals(type)){
            List<DictionaryBean> list=(List<DictionaryBean>) bean.getData();
            // Only the first dictionary item counts. An item value of "1" shows `shequ_tv`, and
            // any other value makes it invisible. A null or empty list leaves its visibility as it
            // was.
            if (list != null && list.size() > 0) {
                if ("1".equals(list.get(0).getItemValue())) {
                    UIHelper.showViews(shequ_tv);
                }else{
                    UIHelper.invisibleViews(shequ_tv);
                }
            }
        }
    }

    @Override
    public void onFail(String error) {

    }

    @Override
    public void showLoading() {
        // The dialog is shown only when it is not already showing, so repeated `showLoading` calls
        // do not call `show()` again.
        if (!activity.getProgressDialog(activity).isShowing()) {
            activity.getProgressDialog(activity).show();
        }
    }

    @Override
    public void hideLoading() {
        activity.getProgressDialog(activity).dismiss();
    }

    @Override
    public void onError(String error) {
        UIHelper.toastMessage(getActivity(), "网络连接失败，请检查网络");
    }

    @Override
    public void goLogin() {
        UIHelper.toastMessage(getActivity(), "用户登录已失效，请重新登陆");
        UIHelper.startActivity(getActivity(), LoginAliActivity.class);
        MyApp.getInstance().exitUser();
        EventBus.getDefault().post(new MessageEvent("exit_app"));
    }

    @OnClick({R.id.shequ_tv,R.id.confirm_tv,R.id.fenxi_tv, R.id.zhidao_tv, R.id.zhanshu_tv})
    public void onClick(View view) {
        // Returns early when `UIHelper.isSingle(500)` is true, so such a click does nothing.
        if (UIHelper.isSingle(500)) return;
        switch (view.getId()) {
            case R.id.confirm_tv:
                UIHelper.toastMessage(getActivity(), "暂未开放");
                break;
            case R.id.fenxi_tv:
                change(1);
                break;
            case R.id.zhidao_tv:
                change(2);
                break;
            case R.id.zhanshu_tv:
                change(3);
                break;
            // The community link does no local work; it hands over to the host activity with
            // `change(3)`.
            case R.id.shequ_tv:
                activity.change(3);
                break;
        }
    }

    /**
     * Replaces the description with the bean's text, then clears and refills the shared `list`
     * from `bean.getList()` and redraws the grid. `addAll` throws on a null list, so the bean must
     * carry tags.
     */
    public void change(ZhiyeBean bean) {
        result_tv.setText(bean.getConcent());
        list.clear();
        list.addAll(bean.getList());
        adapter.notifyDataSetChanged();
    }

    /**
     * All three tabs are first reset to unselected (no background, gray text, normal weight), so
     * only the chosen one ends up highlighted. Values 1, 2 and 3 pick `fenxi_tv`, `zhidao_tv` and
     * `zhanshu_tv`. For example, `change(2)` turns `zhidao_tv` bold and white on blue and loads
     * the third card's description and tags. Any other value leaves all tabs unselected and the
     * content untouched.
     */
    void change(int type) {
        fenxi_tv.setBackground(null);
        zhidao_tv.setBackground(null);
        zhanshu_tv.setBackground(null);

        fenxi_tv.setTextColor(0xff999999);
        zhidao_tv.setTextColor(0xff999999);
        zhanshu_tv.setTextColor(0xff999999);
        fenxi_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        zhidao_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        zhanshu_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        switch (type) {
            case 1:
                fenxi_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                fenxi_tv.setBackgroundResource(R.drawable.blue_color_radus6);
                fenxi_tv.setTextColor(0xffffffff);
                result_tv.setText("电子竞技数据分析师是由中国通信工业协会电子竞技分会针对电子竞技从业者开展的技能认定项目。电子竞技数据分析师职业技能认定致力于在电子竞技产业生态中，发觉更多要有能力、有技术的职业经济员，并且提供相关的就业机会，从而为电子竞技及其衍生行业输送更多的优质人才。");
                // The tag list is cleared before refilling, so the grid always shows exactly seven
                // tags rather than adding to the old ones.
                list.clear();
                list.add("练吧流量加持");
                list.add("电竞指导员");
                list.add("电竞解说员");
                list.add("电竞运动员");
                list.add("教练员助理");
                list.add("裁判员助理");
                list.add("电竞商务");
                adapter.notifyDataSetChanged();
                break;
            case 2:
                zhidao_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                zhidao_tv.setBackgroundResource(R.drawable.blue_color_radus6);
                zhidao_tv.setTextColor(0xffffffff);
                result_tv.setText("电竞教练员是由中国通信工业协会电子竞技分会针对电子竞技从业者开展的技能认定项目。电子竞技指导员职业技能认定致力于在电子竞技产业生态中，发掘更多有能力、有技术的职业竞技指导员，并且提供相关的就业机会，从而为电子竞技及其衍生行业输送更多的优质人才。");
                list.clear();
                list.add("练吧流量加持");
                list.add("电竞教练员");
                list.add("电竞解说员");
                list.add("电竞运动员");
                list.add("教练员助理");
                list.add("裁判员助理");
                list.add("电竞商务");
                adapter.notifyDataSetChanged();
                break;
            case 3:
                zhanshu_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                zhanshu_tv.setBackgroundResource(R.drawable.blue_color_radus6);
                zhanshu_tv.setTextColor(0xffffffff);
                result_tv.setText("电子竞技战术分析师是由中国通信工业协会电子竞技分会针对电子竞技从业者开展的技能认定项目。电子竞技数据分析师职业技能认定致力于在电子竞技产业生态中，发觉更多要有能力、有技术的职业经济员，并且提供相关的就业机会，从而为电子竞技及其衍生行业输送更多的优质人才。");
                list.clear();
                list.add("练吧流量加持");
                list.add("战术分析师");
                list.add("电竞解说员");
                list.add("电竞运动员");
                list.add("教练员助理");
                list.add("裁判员助理");
                list.add("电竞商务");
                adapter.notifyDataSetChanged();
                break;
        }
    }


    /**
     * Delivered on the main thread, so views can be updated directly. Only the message "找boss" is
     * handled; it sets `shequ_tv`'s text to the event's data, and other messages are ignored. A
     * null message would throw, because `switch` on a null `String` throws `NullPointerException`.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {
        switch (event.getMessage()) {
            case "找boss":
                shequ_tv.setText(event.getData());
                break;
        }
    }
}
