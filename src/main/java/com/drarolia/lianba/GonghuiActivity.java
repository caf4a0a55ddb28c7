/*
 * Shows one guild's details, passed in through the intent as a serialized GonghuiBean: its name,
 * IDs, owner, member count, remark and up to five member avatars. The coin total and a remark edit
 * entry appear only when the current user owns the guild. initView binds the views, attaches a
 * MainPresenter, adjusts margins for the system bars, reads the bean and then calls initData, so
 * the bean must be read before initData runs. A remark edit opens EditTextActivity and comes back
 * as an EventBus message, which update sends through the presenter's update_guild_info; the reply
 * lands in onSuccess. A "退出公会" event, posted by GonghuiListActivity after a quit succeeds, closes
 * this screen as well.
 */
package com.drarolia.lianba;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.drarolia.lianba.bean.GonghuiBean;
import com.drarolia.lianba.bean.LoginBean;
import com.drarolia.lianba.bean.MessageEvent;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GonghuiActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.rl)
    View rl;
    @BindView(R.id.bottom_rl)
    View bottom_rl;

    @BindView(R.id.logoUrl_iv)
    ImageView logoUrl_iv;
    @BindView(R.id.guildName_tv)
    TextView guildName_tv;
    @BindView(R.id.id_tv)
    TextView id_tv;
    @BindView(R.id.iconUrl_iv)
    ImageView iconUrl_iv;
    @BindView(R.id.nickname_tv)
    TextView nickname_tv;
    @BindView(R.id.userId_tv)
    TextView userId_tv;
    @BindView(R.id.totalNum_tv)
    TextView totalNum_tv;
    @BindView(R.id.coinNum_ll)
    View coinNum_ll;
    @BindView(R.id.coinNum_tv)
    TextView coinNum_tv;
    @BindView(R.id.remark_edit)
    View remark_edit;
    @BindView(R.id.remark_tv)
    TextView remark_tv;

    @BindView(R.id.img_iv)
    ImageView img_iv;
    @BindView(R.id.img_iv2)
    ImageView img_iv2;
    @BindView(R.id.img_iv3)
    ImageView img_iv3;
    @BindView(R.id.img_iv4)
    ImageView img_iv4;
    @BindView(R.id.img_iv5)
    ImageView img_iv5;


    /**
     * Shared Glide options applied to every image load here, so the logo, the owner icon and the
     * member avatars are all circle-cropped.
     */
    RequestOptions options = new RequestOptions();


    public GonghuiActivity() {
        // Keeps the options object that bitmapTransform returns, now configured with CircleCrop.
        options = options.bitmapTransform(new CircleCrop());
    }

    GonghuiBean gonghuiBean;

    @Override
    public int getLayoutId() {
        // Sets the inherited isTextDark flag for this screen before handing back the layout id.
        isTextDark = false;
        return R.layout.activity_gonghui;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);

        // Pushes the title area down by the top margin stored in the MyApp singleton.
        RelativeLayout.LayoutParams rlLayoutParams = (RelativeLayout.LayoutParams) rl.getLayoutParams();
        rlLayoutParams.topMargin = MyApp.getInstance().topMargin;

        // Each time insets are applied, the bottom system inset is saved to MyApp's shared
        // bottomMargin and then used as bottom_rl's bottom margin, so any other reader of that
        // field sees the latest value.
        ViewCompat.setOnApplyWindowInsetsListener(bottom_rl, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {

                // The cast requires bottom_rl to sit directly in a FrameLayout.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                MyApp.getInstance().bottomMargin=insets.getSystemWindowInsetBottom();
                layoutParams.bottomMargin = MyApp.getInstance().bottomMargin;

                // Returns the insets unconsumed, so the remaining views still receive them.
                return insets;
            }
        });

        // Put there by the launching screen; if it is absent, initData returns at once and the
        // layout's defaults remain.
        gonghuiBean = (GonghuiBean) getIntent().getSerializableExtra("gonghuiBean");

        initData();
        //清空系统通知缓存
        SharedPreferences sharePreferences = MyApp.getInstance().getPreferences();
        SharedPreferences.Editor editor = sharePreferences.edit();
        // Overwrites the stored value with Gson's serialization of an empty list, "[]"; commit
        // writes it synchronously.
        editor.putString("XitongTongzhiBean", new Gson().toJson(new ArrayList()));
        editor.commit();
    }

    public void initData() {
        if (gonghuiBean == null) return;

        guildName_tv.setText(MyStringUtil.isEmptyToStr(gonghuiBean.getGuildName()));
        id_tv.setText(MyStringUtil.isEmptyToStr("ID " + gonghuiBean.getId()));
        nickname_tv.setText(MyStringUtil.isEmptyToStr(gonghuiBean.getUserInfo().getNickname()));
        userId_tv.setText(MyStringUtil.isEmptyToStr("ID " + gonghuiBean.getUserInfo().getUserId()));
        totalNum_tv.setText(MyStringUtil.isEmptyTo0(gonghuiBean.getTotalNum()) + "人");

        // With no remark, the placeholder text is shown; the remark_edit click handler compares
        // against this exact string so that it sends an empty value instead.
        if (MyStringUtil.isNotEmpty(gonghuiBean.getRemark())) {
            remark_tv.setText(gonghuiBean.getRemark());
        } else {
            remark_tv.setText("暂无公会简介");
        }

        // The coin row and the remark edit entry are shown only when the logged-in user's id from
        // MyApp.homeDetailBean equals the owner's userId.
        if (MyApp.getInstance().homeDetailBean.getUserId().equals(gonghuiBean.getUserInfo().getUserId())) {
            UIHelper.showViews(coinNum_ll, remark_edit);
            String currencyCount = "0";
            // If the coin count does not parse as an int, the exception is swallowed and "0"
            // stays.
            try {
                Integer currencyCount1 = 0;
                currencyCount1 = Integer.parseInt(MyStringUtil.isEmptyTo0(gonghuiBean.getCoinNum()));
                // Counts of 10000 and above are shown in units of ten thousand with one truncated
                // decimal. For example, 123456 gives q=123, y=3 and then q=12, so "12.3W"; 10000
                // gives "1W" with no decimal; 19999 gives "1.9W", not rounded up.
                if (currencyCount1 >= 10000) {
                    int q = currencyCount1 / 1000;
                    int y = q % 10;
                    q = q / 10;
                    currencyCount = q + (y != 0 ? "." + y : "") + "W";
                } else {
                    currencyCount = currencyCount1 + "";
                }
            } catch (Exception e) {
            }
            coinNum_tv.setText(currencyCount + "币");
        } else {
            UIHelper.hideViews(coinNum_ll, remark_edit);
        }


        Glide.with(getThis()).load(gonghuiBean.getLogoUrl()).apply(options).into(logoUrl_iv);
        Glide.with(getThis()).load(gonghuiBean.getUserInfo().getIconUrl()).apply(options).into(iconUrl_iv);

        // All five avatar slots are reset first, and slot n is shown and loaded only when members
        // has at least n entries. For example, three members fill img_iv to img_iv3 and leave the
        // other two hidden; members beyond the fifth are not drawn.
        UIHelper.invisibleViews(img_iv, img_iv2, img_iv3, img_iv4, img_iv5);
        if (gonghuiBean.getMembers().size() >= 1) {
            UIHelper.showViews(img_iv);
            // Each member entry is cast to LoginBean to read its icon URL.
            Glide.with(getThis()).load(((LoginBean) gonghuiBean.getMembers().get(0)).getIconUrl()).apply(options).into(img_iv);
        }
        if (gonghuiBean.getMembers().size() >= 2) {
            UIHelper.showViews(img_iv2);
            Glide.with(getThis()).load(((LoginBean) gonghuiBean.getMembers().get(1)).getIconUrl()).apply(options).into(img_iv2);
        }
        if (gonghuiBean.getMembers().size() >= 3) {
            UIHelper.showViews(img_iv3);
            Glide.with(getThis()).load(((LoginBean) gonghuiBean.getMembers().get(2)).getIconUrl()).apply(options).into(img_iv3);
        }
        if (gonghuiBean.getMembers().size() >= 4) {
            UIHelper.showViews(img_iv4);
            Glide.with(getThis()).load(((LoginBean) gonghuiBean.getMembers().get(3)).getIconUrl()).apply(options).into(img_iv4);
        }
        if (gonghuiBean.getMembers().size() >= 5) {
            UIHelper.showViews(img_iv5);
            Glide.with(getThis()).load(((LoginBean) gonghuiBean.getMembers().get(4)).getIconUrl()).apply(options).into(img_iv5);
        }
    }


    @Override
    public void showLoading() {
        // Shows the dialog only when it is not already visible, so repeated calls do not show it
        // twice.
        if (!getProgressDialog(this).isShowing()) {
            getProgressDialog(this).show();
        }
    }

    @Override
    public void hideLoading() {
        getProgressDialog(this).dismiss();
    }


    @Override
    public void onError(String errorMsg) {
        // A fixed network failure message is shown instead of errorMsg.
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }

    @Override
    public void onFail(String errorMsg) {
        UIHelper.toastMessage(getThis(), errorMsg);
    }

    @Override
    public void goLogin() {
        gogoLogin();
    }

    @Override
    public void onSuccess(BaseObjectBean baseObjectbean, String type) {
        // Only the remark update reply is handled: the remark text becomes the response's
        // getOther() value.
        if (("update_guild_info").equals(type)) {
            remark_tv.setText(baseObjectbean.getOther());
        }
    }


    @OnClick({R.id.back, R.id.chengyuan_ll, R.id.remark_edit, R.id.coinNum_ll})
    public void onClick(View view) {
        // The click is ignored whenever UIHelper.isSingle(500) returns true.
        if (UIHelper.isSingle(500)) return;
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;

            case R.id.chengyuan_ll:
                // Hands the same bean on to the member list screen, which requires it.
                if (gonghuiBean == null) return;
                Bundle bundleXuanze = new Bundle();
                bundleXuanze.putSerializable("gonghuiBean", gonghuiBean);
                UIHelper.startActivity(getThis(), GonghuiListActivity.class, bundleXuanze);
                break;

            case R.id.remark_edit:
                Bundle bundleMima = new Bundle();
                bundleMima.putString("title", "公会简介");
                bundleMima.putString("hint", "请输入公会简介");
                // When there is no remark, the placeholder "暂无公会简介" is shown but an empty
                // current value is passed.
                String remarkValue = remark_tv.getText().toString();
                bundleMima.putString("value", "暂无公会简介".equals(remarkValue) ? "" : remarkValue);
                bundleMima.putInt("maxLength", 200);
                UIHelper.startActivity(getThis(), EditTextActivity.class, bundleMima);
                break;
            case R.id.coinNum_ll:
                Bundle tixian = new Bundle();
                tixian.putString("title", "公会收益");
                UIHelper.startActivity(getThis(), TixianActivity.class, tixian);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()) {
            // Matches the "公会简介" title given to EditTextActivity in the remark_edit branch; the
            // event data is the new remark.
            case "editText公会简介":
                update(messageEvent.getData());
                break;
            // Posted by GonghuiListActivity after a successful quit, so this screen closes too.
            case "退出公会":
                finish();
                break;
        }
    }


    /**
     * Builds the request from the guild id and the new remark, and also passes the remark
     * separately to update_guild_info; gonghuiBean must already be set.
     */
    void update(String remark) {
        Map map = new HashMap();
        map.put("id", gonghuiBean.getId());
        map.put("remark", remark);
        mPresenter.update_guild_info(map, remark);
    }

}
