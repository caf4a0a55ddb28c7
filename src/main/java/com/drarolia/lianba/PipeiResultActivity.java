/*
 * Shows the players matched to an order and polls for more while a count-down runs. initView binds
 * views, reads the order id and amount from the Intent, sets up two ViewPagers that share one
 * `list`, and starts a 4-minute timer that asks the presenter for `acceptList` every 5 seconds.
 * Each answer arrives in onSuccess, which merges new players by userId, updates the title and both
 * adapters, and stops polling at five players. Ending the match, the timeout dialog and EventBus
 * messages decide when the screen closes.
 */
package com.drarolia.lianba;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.adapter.PipeiHeadAdapter;
import com.drarolia.lianba.adapter.PipeiInfoAdapter;
import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.MessageEvent;
import com.drarolia.lianba.bean.PipeiBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.BaseLinkPageChangeListener;
import com.drarolia.lianba.untils.UIHelper;
import com.drarolia.lianba.view.ScalePagerTransformer;
import com.drarolia.lianba.view.ScalePagerTransformer2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PipeiResultActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {
    /**
     * Polling timer, created in initView; onDestroy cancels it and sets it to null.
     */
    CountDownTimer mCountDownTimerUtils;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.ll)
    RelativeLayout ll;
    @BindView(R.id.rl)
    RelativeLayout rl;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.viewPager2)
    ViewPager viewPager2;
    /**
     * One list instance is passed to both adapters, so every change must be followed by
     * notifyDataSetChanged on both.
     */
    List<PipeiBean> list = new ArrayList<>();
    PipeiInfoAdapter pipeiInfoAdapter;
    PipeiHeadAdapter pipeiHeadAdapter;
    public String orderId;
    public String money;

    @Override
    public int getLayoutId() {
        isTextDark = false;
        return R.layout.activity_pipei_result;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);

        orderId = getIntent().getStringExtra("orderId");
        money = getIntent().getStringExtra("money");

        // Takes the top margin from the app singleton; the params object is changed in place.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rl.getLayoutParams();
        lp.topMargin = MyApp.getInstance().topMargin;
        // The cast below needs `ll`'s parent to be a FrameLayout, or a ClassCastException is
        // thrown; the bottom inset is also saved on MyApp for other screens to read.
        ViewCompat.setOnApplyWindowInsetsListener(ll, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(
                    View v, WindowInsetsCompat insets) {
                // Store the bottom system inset and use it as the view's bottom margin.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                MyApp.getInstance().bottomMargin = insets.getSystemWindowInsetBottom();
                layoutParams.bottomMargin = MyApp.getInstance().bottomMargin;
                return insets;
            }
        });
        // Touches on the `rlll` area are passed on to viewPager2, so dragging anywhere in that
        // area moves the head pager.
        findViewById(R.id.rlll).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return viewPager2.dispatchTouchEvent(event);
            }
        });
        initBanner();
        initBanner2();
        // 240000 ms total with a 5000 ms interval: the presenter is asked for accepted players
        // every 5 s for up to 4 minutes.
        mCountDownTimerUtils = new CountDownTimer(240000, 5000) {
            @Override
            public void onTick(long l) {

                Map<String, Object> map = new HashMap<>();
                map.put("orderId", orderId);
                // Results come back through onSuccess with flag "acceptList".
                mPresenter.acceptList(map, null);
            }

            @Override
            public void onFinish() {
                mCountDownTimerUtils.cancel();
                // If anyone has already accepted, the timer just ends quietly and no timeout
                // dialog is shown.
                if (list.size() > 0) {
                    return;
                }
                // The first listener restarts the same timer for another 4 minutes and posts a
                // message; the second closes the screen and posts the other message.
                dialog = UIHelper.confirmDialog(getThis(), false, "匹配超时，暂无大神应答是否继续匹配？", "结束匹配", "继续匹配", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        mCountDownTimerUtils.start();
                        EventBus.getDefault().post(new MessageEvent("开始匹配"));
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        finish();
                        EventBus.getDefault().post(new MessageEvent("取消匹配"));
                    }
                });

                mCountDownTimerUtils.cancel();
            }
        };

        mCountDownTimerUtils.start();
    }


    private void initBanner() {
        pipeiInfoAdapter = new PipeiInfoAdapter(this, viewPager, list);
        viewPager.setAdapter(pipeiInfoAdapter);
        // Up to five pages are kept alive off screen, which matches the five-player limit in
        // onSuccess.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setPageMargin(18);
        viewPager.setClipChildren(false);
        viewPager.setPageTransformer(true, new ScalePagerTransformer());
        viewPager.setCurrentItem(0);
        // Clears listeners before adding, so calling initBanner again does not stack links.
        viewPager.clearOnPageChangeListeners();
        // BaseLinkPageChangeListener gets this pager and viewPager2; initBanner2 does the same
        // with the order reversed.
        viewPager.addOnPageChangeListener(new BaseLinkPageChangeListener(viewPager, viewPager2) {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

    }

    private void initBanner2() {
        pipeiHeadAdapter = new PipeiHeadAdapter(this, viewPager2, list);
        viewPager2.setAdapter(pipeiHeadAdapter);
        viewPager2.setOffscreenPageLimit(5);
        viewPager2.setPageMargin(9);
        viewPager2.setClipChildren(false);
        viewPager2.setPageTransformer(true, new ScalePagerTransformer2());
        viewPager2.setCurrentItem(0);
        viewPager2.addOnPageChangeListener(new BaseLinkPageChangeListener(viewPager2, viewPager) {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public void showLoading() {
        // Shows the progress dialog only if it is not already showing.
        if (!getProgressDialog(this).isShowing()) {
            getProgressDialog(this).show();
        }
    }

    @Override
    public void hideLoading() {
        getProgressDialog(this).dismiss();
    }


    @Override
    public void onError(String error) {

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
    public void onSuccess(BaseObjectBean t, String flag) {
        // The first batch takes at most five entries; for example, 8 incoming players gives 5 in
        // the list.
        if ("acceptList".equals(flag)) {
            // Unchecked cast; the data for this flag is expected to be a List of PipeiBean.
            List<PipeiBean> listBean = (List<PipeiBean>) t.getData();
            if (listBean != null && listBean.size() > 0) {
                if (list.size() == 0) {
                    for (int i = 0; i < (listBean.size() > 5 ? 5 : listBean.size()); i++) {
                        list.add(listBean.get(i));
                    }
                } else {

                    // Later batches are merged only while fewer than five are held. An incoming
                    // entry is appended when its userId matches no held entry. For example,
                    // holding A, B, C and receiving A, D adds only D, so 4 are held.
                    if (list.size() < 5) {
                        for (int i = 0; i < listBean.size(); i++) {
                            boolean canAdd=true;
                            for (int i1 = 0; i1 < list.size(); i1++) {
                                if(listBean.get(i).getUserId().equals(list.get(i1).getUserId())){
                                    canAdd=false;
                                }
                            }
                            if(canAdd){
                                list.add(listBean.get(i));
                            }

                        }
                    }
                }
            }
            // The title shows the count even when the answer was empty.
            title_tv.setText("已为您匹配" + list.size() + "位大神");

            // Once five or more players are held, polling stops, and the onFinish timeout dialog
            // never fires.
            if (list.size() >= 5) {
                mCountDownTimerUtils.cancel();
            }
            pipeiInfoAdapter.notifyDataSetChanged();
            pipeiHeadAdapter.notifyDataSetChanged();
        }

        // The server has confirmed the end of matching; the same message text posted by the
        // timeout dialog's closing listener is broadcast.
        if("end_matching".equals(flag)){
            EventBus.getDefault().post(new MessageEvent("取消匹配"));
        }
    }

    @OnClick({R.id.back, R.id.end_tv})
    public void onClick(View view) {
        // A click is ignored whenever UIHelper.isSingle(500) returns true.
        if (UIHelper.isSingle(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:

                finish();
                break;
            case R.id.end_tv:
                dialog = UIHelper.confirmDialog(getThis(), false, "是否结束匹配？", "继续匹配", "结束匹配",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // The screen closes and the timer stops before the end request is
                                // sent; its reply is handled in onSuccess under "end_matching".
                                finish();
                                mCountDownTimerUtils.cancel();
                                Map<String, Object> map = new HashMap<>();
                                map.put("orderId", orderId);
                                mPresenter.end_matching(map);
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
     * Shared by both confirm dialogs; each listener dismisses whatever dialog this field holds
     * when it runs.
     */
    Dialog dialog;

    @Override
    protected void onDestroy() {
        // Cancelling here stops later ticks from calling the presenter after the screen is
        // destroyed.
        if (null != mCountDownTimerUtils) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread; only one message text closes the screen, and all others are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent msg) {

        if ("订单支付成功".equals(msg.getMessage())) {
            finish();

        }
    }

}
