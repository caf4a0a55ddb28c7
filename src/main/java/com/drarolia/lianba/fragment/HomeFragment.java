/*
 * Drives the home screen: an auto-playing banner, a four-column grid of fixed entries, a
 * server-filled list, a row of round avatars with a counter text, and a matching button. initView
 * sets up the presenter and widgets. getData then sends three presenter requests, and their
 * answers come back through onSuccess, which picks a branch by the method name string. EventBus
 * messages, handled on the main thread, rotate the avatars, raise the counter, and start or stop a
 * CountDownTimer that polls is_matching_order. The fields dalist and list are shared between the
 * widgets and the response handlers, which clear and refill them in place.
 */
package com.drarolia.lianba.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarolia.lianba.LoginAliActivity;
import com.drarolia.lianba.MainActivity;
import com.drarolia.lianba.PipeiActivity;
import com.drarolia.lianba.R;
import com.drarolia.lianba.adapter.ShouyeItemAdapter;
import com.drarolia.lianba.adapter.ShouyeListAdapter;
import com.drarolia.lianba.base.BaseMvpFragment;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.HomeItem;
import com.drarolia.lianba.bean.MessageEvent;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.AnimatorUtil;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.drarolia.lianba.view.MyLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseMvpFragment<MainPresenter> implements MainContract.View {


    /**
     * Built in initView over dalist. onSuccess changes dalist in place and then notifies, which
     * shows new rows only if the adapter reads that same list object.
     */
    ShouyeListAdapter shouyeListAdapter;
    @BindView(R.id.grid_RecyclerView)
    public RecyclerView grid_RecyclerView;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.pipei_tv)
    public TextView pipei_tv;
    @BindView(R.id.image0)
    public ImageView image0;
    @BindView(R.id.image1)
    public ImageView image1;
    @BindView(R.id.image2)
    public ImageView image2;
    @BindView(R.id.image3)
    public ImageView image3;
    @BindView(R.id.num_tips_tv)
    public TextView num_tips_tv;
    /**
     * Starting value of the counter text; each avatar event adds UIHelper.getRandom() to it.
     */
    int num_tips = 143;
    /**
     * Rows for shouyeListAdapter, replaced in place by the getHomeInfo branch of onSuccess.
     */
    List dalist = new ArrayList() ;
    /**
     * Banner sources: it starts with one local drawable id and is replaced by server data in the
     * getBanner branch. It is left raw so it can hold either kind of element.
     */
    List list = new ArrayList() ;
    /**
     * Stays null until the first start-matching event; kept so a later event can cancel the
     * running timer.
     */
    CountDownTimer mCountDownTimerUtils ;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        // The presenter must exist and be attached before getData, which uses it at the end of
        // this method.
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        // EventBus throws if the same subscriber registers twice, so the check covers initView
        // running again on this instance.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // Local placeholder so the banner has one page before the server list arrives.
        list.add(R.mipmap.banner);
        // Posted so the sizing runs on a later pass of the main loop, after the banner is
        // attached.
        banner.post(new Runnable() {
            @Override
            public void run() {
                UIHelper.setBiliLayoutParams(banner,136,344);
            }
        });

        useBanner() ;
        grid_RecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),4));
        // This local list shadows the field list; the banner keeps using the field.
        List<HomeItem> list = new ArrayList<>();
        list.add(new HomeItem(R.mipmap.icon_wzry,"王者荣耀"));
        list.add(new HomeItem(R.mipmap.icon_lol,"英雄联盟"));
        list.add(new HomeItem(R.mipmap.icon_lolsy,"LOL手游"));
        list.add(new HomeItem(R.mipmap.iocn_hpjy,"和平精英"));
        list.add(new HomeItem(R.mipmap.iocn_jdqs,"绝地求生"));
        list.add(new HomeItem(R.mipmap.icon_yjwj,"永劫无间"));
        list.add(new HomeItem(R.mipmap.icon_zyzd,"APEX英雄"));
        list.add(new HomeItem(R.mipmap.icon_cyhx,"穿越火线"));
        ShouyeItemAdapter shouyeItemAdapter = new ShouyeItemAdapter(this,list);
        grid_RecyclerView.setAdapter(shouyeItemAdapter);

        RequestOptions options = new RequestOptions();
        options = RequestOptions.bitmapTransform(new CircleCrop());

        Glide.with(getActivity()).load(R.mipmap.iocn_hpjy).apply(options).into(image1);
        Glide.with(getActivity()).load(R.mipmap.iocn_jdqs).apply(options).into(image2);
        Glide.with(getActivity()).load(R.mipmap.icon_zyzd).apply(options).into(image3);
        // image0 gets head_icon and image1 to image3 get entry icons, all cropped to circles.
        Glide.with(getActivity()).load(R.mipmap.head_icon).apply(options).into(image0);
        // Passed in the order image3, image2, image1; image0 is left out of the animation.
        List img_list = new ArrayList() ;
        img_list.add(image3);
        img_list.add(image2);
        img_list.add(image1);

        AnimatorUtil.INSTANCE.startPetHeadAlphaAnim(new ArrayList(),img_list,new Handler());



        // Created before getData so getHomeInfo results have an adapter to notify; onSuccess skips
        // the update while it is null.
        shouyeListAdapter = new ShouyeListAdapter(this,dalist) ;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(shouyeListAdapter);
        getData();
        num_tips_tv.setText(num_tips +" 名大神等你来开黑");
    }

    /**
     * Called with the placeholder from initView and again from onSuccess after list is refilled,
     * so every call reapplies the settings and restarts the banner on the current images.
     */
    public void useBanner() {

        //圆形指示器
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new MyLoader());
        //设置图片集合
        banner.setImages(list);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Stack);
        // 5000 ms between automatic page changes.
        banner.setDelayTime(5000);
        banner.isAutoPlay(true);
        //设置指示器位置（右侧）
        banner.setIndicatorGravity(7).start();
    }

    /**
     * MAIN thread mode lets this method touch views and Glide directly, whatever thread posted the
     * event.
     */
    @Subscribe(threadMode =  ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        if(messageEvent != null) {
            // Each avatar event advances headIndex by one and wraps 4 back to 0, so it cycles 1,
            // 2, 3, 0. image0 shows entry headIndex, and image3, image2 and image1 show the next
            // three in cyclic order. Example with headIndex 3: image0 shows entry 3, image3 entry
            // 0, image2 entry 1, image1 entry 2.
            if("home头像".equals(messageEvent.getMessage())) {
                headIndex = headIndex + 1;
                List<Integer> list = new ArrayList<>() ;
                list.add(R.mipmap.img_znpptx01);
                list.add(R.mipmap.img_znpptx02);
                list.add(R.mipmap.img_znpptx03);
                list.add(R.mipmap.img_znpptx04);
                if(headIndex == 4){
                    headIndex = 0;
                }
                num_tips +=  UIHelper.getRandom();
                num_tips_tv.setText(num_tips +" 名大神等你来开黑");

                // Only image0 cross-fades; the other three swap images without a transition.
                Glide.with(getActivity()).load(list.get(headIndex)).
                        transition(DrawableTransitionOptions.withCrossFade()).apply(options).into(image0);
                // Subtracting 4 wraps the index, the same as (headIndex + 1) % 4 for headIndex in
                // 0..3.
                Glide.with(getActivity()).load(headIndex + 1 >= 4 ? list.get(headIndex + 1 -4) : list.get(headIndex + 1)).
                        apply(options).into(image3);
                Glide.with(getActivity()).load(headIndex + 2 >= 4 ? list.get(headIndex + 2-4) : list.get(headIndex + 2)).
                        apply(options).into(image2);
                Glide.with(getActivity()).load(headIndex + 3 >= 4 ? list.get(headIndex + 3-4) : list.get(headIndex + 3)).
                        apply(options).into(image1);

                }
            // Any running timer is cancelled first, so two timers never poll at once.
            if("开始匹配".equals(messageEvent.getMessage())) {
                if (mCountDownTimerUtils != null) {
                    mCountDownTimerUtils.cancel();
                }
                // 240000 ms in total at a 5000 ms interval: is_matching_order is polled about
                // every five seconds for four minutes, and once more in onFinish.
                mCountDownTimerUtils = new CountDownTimer(240000, 5000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mPresenter.is_matching_order(null)  ;
                    }
                    @Override
                    public void onFinish() {
                        mPresenter.is_matching_order(null)  ;
                        mCountDownTimerUtils.cancel();
                    }
                };
                mCountDownTimerUtils.start();
                }

            // Stops polling and sends one last status request; if no timer was ever started, this
            // event does nothing.
            if("取消匹配".equals(messageEvent.getMessage())) {
                if (mCountDownTimerUtils != null) {
                    mCountDownTimerUtils.cancel();
                    mPresenter.is_matching_order(null);
                }

            }


            }
    }

    /**
     * Index of the avatar shown in image0, kept in 0..3. It is declared after use but set at
     * construction, before any method runs.
     */
    int headIndex = 0;
    /**
     * Circle-crop options shared by the avatar loads in onMoonEvent.
     */
    RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());

    /**
     * Each of the three requests answers through onSuccess under its own method name.
     */
    void getData(){

        mPresenter.getHomeInfo();
        Map<String, Object> map = new HashMap<>();
        map.put("position", "index");
        mPresenter.getBanner(map);
        mPresenter.home_popupIndex() ;
    }


    @Override
    public void onFail(String error) {

    }

    /**
     * Stores the activity that showLoading and hideLoading use. If initView has already created
     * the presenter, data is fetched again at once; before that, initView does the fetch.
     */
    public void setActivity(MainActivity activity) {
        this.activity = activity;
        if (mPresenter != null) {
            getData();
        }
    }

    @Override
    public void onSuccess(BaseObjectBean bean, String method) {

        if ("home_popupIndex".equals(method)) {

            // When the map is non-null, its imgUrl is shown in an image dialog.
            Map data = (Map) bean.getData();
            if (data != null) {
                UIHelper.showImaDialog(getActivity(), (String) data.get("imgUrl"));
            }
        }

        if ("getBanner".equals(method)) {
            List data = ((List) bean.getData());
            if (data != null) {
                // Cleared only when the server returns a list, so a null response keeps the
                // earlier images; the banner restarts only if the list is non-empty.
                list.clear();
                list.addAll(data);
            }
            if (list.size() > 0) {
                useBanner();
            }
        }
        if ("getHomeInfo".equals(method)) {
            List data = ((List) bean.getData());
            // Null data or a missing adapter leaves the current rows in place.
            if (data != null && shouyeListAdapter!= null) {
                dalist.clear();
                dalist.addAll(data);
                shouyeListAdapter.notifyDataSetChanged();

            }
        }

        if ("is_matching_order".equals(method)) {
            // A non-empty value is passed to PipeiActivity as orderId; otherwise that activity
            // opens with no extras.
            if(MyStringUtil.isNotEmpty( bean.getData().toString())){
                Bundle bundle = new Bundle() ;
                bundle.putString("orderId",bean.getData().toString()) ;
                UIHelper.startActivity(getActivity(),PipeiActivity.class,bundle);
            }else {
                UIHelper.startActivity(getActivity(),PipeiActivity.class);
            }

        }
        if ("is_matching_order2".equals(method)) {
            // pipei_tv shows whether a non-empty value came back.
            if(MyStringUtil.isNotEmpty( bean.getData().toString())){
                pipei_tv.setText("匹配中");
            }else {
                pipei_tv.setText("立即匹配");
            }

        }
    }

    @Override
    public void showLoading() {
        // The check avoids showing a dialog that is already visible; activity must already be set
        // through setActivity.
        if (!activity.getProgressDialog(activity).isShowing()) {
            activity.getProgressDialog(activity).show();
        }
    }

    @Override
    public void hideLoading() {
        activity.getProgressDialog(activity).dismiss();
    }

    @Override
    public void onError(String msg) {
        UIHelper.toastMessage(getActivity(), "网络连接失败，请检查网络");
    }

    @Override
    public void goLogin() {

        UIHelper.toastMessage(getActivity(), "用户登录已失效，请重新登陆");
        UIHelper.startActivity(getActivity(), LoginAliActivity.class);
        MyApp.getInstance().exitUser();
        EventBus.getDefault().post(new MessageEvent("exit_app"));
    }

    @OnClick({R.id.pipei_rl})
    public void onClick(View view) {
        // Taps for which UIHelper.isSingle(500) returns true end here, on top of the binding's own
        // debouncing.
        if (UIHelper.isSingle(500)) {
            return;
        }
        if (view.getId() == R.id.pipei_rl) {
            // Passes "go", unlike the null that timer polling sends.
            mPresenter.is_matching_order("go");
        }
    }
}
