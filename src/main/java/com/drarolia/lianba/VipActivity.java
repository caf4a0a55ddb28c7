/*
 * Shows the VIP membership screen: the user's avatar, nickname and VIP status, plus three price
 * tiers (month, quarter, year). It talks to a MainPresenter and reacts in onSuccess by method
 * name. "get_by_group_name" fills the tier prices, and "getMyInfo" refreshes the profile and
 * caches it in MyApp. Tapping a tier runs choice, which records the tier index in typea and its
 * price text in moneyNumber. Submit passes both to VipChongActivity. The tier views must already
 * hold the loaded prices before choice reads them, so tapping too early sends stale text.
 */
package com.drarolia.lianba;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.DictionaryBean;
import com.drarolia.lianba.bean.HomeDetailBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the MainContract.View for a MainPresenter it creates and attaches in initView, so every
 * presenter callback below arrives on this instance.
 */
public class VipActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {

    /**
     * Header container; its top margin is taken from MyApp's shared topMargin in initView.
     */
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Bottom bar whose margin follows the system window's bottom inset.
     */
    @BindView(R.id.bottom_rl)
    RelativeLayout bottom_rl;
    @BindView(R.id.yue_tv)
    TextView yue_tv;
    @BindView(R.id.yue_money_tv)
    TextView yue_money_tv;
    @BindView(R.id.ji_tv)
    TextView ji_tv;
    @BindView(R.id.ji_money_tv)
    TextView ji_money_tv;
    @BindView(R.id.nian_tv)
    TextView nian_tv;
    @BindView(R.id.nian_money_tv)
    TextView nian_money_tv;
    @BindView(R.id.yue_ll)
    View yue_ll;
    @BindView(R.id.ji_ll)
    View ji_ll;
    @BindView(R.id.nian_ll)
    View nian_ll;
    @BindView(R.id.head_iv)
    ImageView head_iv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.vipEnd_tv)
    TextView vipEnd_tv;
    @BindView(R.id.submit_tv)
    TextView submit_tv;
    @BindView(R.id.month_tv)
    TextView month_tv;
    @BindView(R.id.quarter_tv)
    TextView quarter_tv;
    @BindView(R.id.year_tv)
    TextView year_tv;
    @BindView(R.id.youhuijuan_ll)
    View youhuijuan_ll;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already false whenever the base class's
        // onCreate code runs.
        isTextDark=false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The presenter must exist and be attached before either request below, and before
        // onResume calls getMyInfo.
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);

        ((RelativeLayout.LayoutParams)rl.getLayoutParams()).topMargin= MyApp.getInstance().topMargin;

        // The listener keeps the bar's bottom margin equal to the current bottom system inset. It
        // also stores that inset in MyApp, so other screens can read it. The cast requires
        // bottom_rl to sit in a FrameLayout, or a ClassCastException is thrown.
        ViewCompat.setOnApplyWindowInsetsListener(bottom_rl, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                MyApp.getInstance().bottomMargin = insets.getSystemWindowInsetBottom();
                layoutParams.bottomMargin = MyApp.getInstance().bottomMargin;
                // The insets are returned unconsumed, so other views still receive them.
                return insets;
            }
        });

        // The three original-price labels are drawn struck through, next to the discount prices in
        // month_tv, quarter_tv and year_tv.
        yue_money_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ji_money_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        nian_money_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // With a cached profile the header fills at once. Otherwise it stays at its layout
        // defaults until the getMyInfo response reaches onSuccess.
        if( MyApp.getInstance().homeDetailBean!=null){
            RequestOptions options = new RequestOptions();
            // The assignment replaces the empty options just created, so only this circle-cropped
            // instance is used.
            options= RequestOptions.bitmapTransform(new CircleCrop());
            options.placeholder(R.mipmap.head_icon).error(R.mipmap.head_icon);
            Glide.with(getThis()).load(MyApp.getInstance().homeDetailBean.getIconUrl()).apply(options).into(head_iv);
            name_tv.setText(MyStringUtil.isEmptyToStr(MyApp.getInstance().homeDetailBean.getNickName()));
            // VIP state is the string "1"; any other value, including null, takes the non-VIP
            // branch.
            if("1".equals(MyApp.getInstance().homeDetailBean.getIsVip())){
                vipEnd_tv.setText(MyStringUtil.isEmptyToStr(MyApp.getInstance().homeDetailBean.getVipEnd())+"\u5230\u671f");
                submit_tv.setText("\u7acb\u5373\u7eed\u8d39");
            }else {
                submit_tv.setText("\u7acb\u5373\u5f00\u901a");
            }
        }else {
            mPresenter.getMyInfo();
        }
        // Requests the dictionary group "vip", whose items carry the tier prices parsed in
        // onSuccess.
        Map<String, Object> params = new HashMap<>();
        params.put("groupName", "vip");
        mPresenter.get_by_group_name(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the header reflects VIP changes made elsewhere,
        // such as after paying in VipChongActivity.
        mPresenter.getMyInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public void showLoading() {
        // Checking isShowing first stops a second show on a dialog that is already visible when
        // requests overlap.
        if (!getProgressDialog(this).isShowing()) {
            getProgressDialog(this).show();
        }
    }

    @Override
    public void hideLoading() {
        getProgressDialog(this).dismiss();
    }

    /**
     * Failure messages are not shown here; only onError produces a toast.
     */
    @Override
    public void onFail(String message) {

    }

    @Override
    public void onError(String message) {
        // The same fixed toast appears whatever message is passed in.
        UIHelper.toastMessage(getThis(), "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
    }

    @Override
    public void goLogin() {
        gogoLogin();
    }

    @Override
    public void onSuccess(BaseObjectBean object, String method) {
        if ("get_by_group_name".equals(method)) {
            // Unchecked cast: the presenter must deliver a List of DictionaryBean for this method
            // name. A null or empty list leaves every price view unchanged.
            List<DictionaryBean> lll = (List<DictionaryBean>) object.getData();
            if( lll!=null && lll.size()>0){
                for(int i=0;i<lll.size();i++){
                    DictionaryBean dictionaryBean=lll.get(i);
                    // Each item's itemValue is a JSON object of string pairs. Gson returns null
                    // for a null or empty string, and that item is skipped. Malformed JSON throws
                    // a JsonSyntaxException out of this callback.
                    Map<String, String> pp = new Gson().fromJson(dictionaryBean.getItemValue(), new TypeToken<Map<String, String>>() {}.getType());
                    if(pp!=null) {
                        // Item names are matched exactly; an item named anything other than month,
                        // quarter or year is ignored.
                        if ("month".equals(dictionaryBean.getItemName())) {
                            // Before any tier is tapped, this discount price (as yue_ll sets it) is what submit sends.
                            moneyNumber=MyStringUtil.isEmptyTo0(pp.get("discount_price"));
                            month_tv.setText(MyStringUtil.isEmptyTo0(pp.get("discount_price")));
                            yue_money_tv.setText("\u00a5"+MyStringUtil.isEmptyTo0(pp.get("original_price")));
                            // Both prices are compared as strings after isEmptyTo0. For example,
                            // discount "30" and original "30" make the struck label invisible.
                            // Discount "25" and original "30" show the original as "30" after the
                            // prefix, struck through. Invisible rather than hidden keeps the
                            // tier's layout height.
                            if(MyStringUtil.isEmptyTo0(pp.get("discount_price")).equals(MyStringUtil.isEmptyTo0(pp.get("original_price")))){
                                UIHelper.invisibleViews(yue_money_tv);
                            }else {
                                UIHelper.showViews(yue_money_tv);
                            }
                        }
                        // Same rule as the month tier; quarter_tv is the text choice(2) later
                        // copies into moneyNumber.
                        if ("quarter".equals(dictionaryBean.getItemName())) {
                            quarter_tv.setText(MyStringUtil.isEmptyTo0(pp.get("discount_price")));
                            ji_money_tv.setText("\u00a5"+MyStringUtil.isEmptyTo0(pp.get("original_price")));
                            if(MyStringUtil.isEmptyTo0(pp.get("discount_price")).equals(MyStringUtil.isEmptyTo0(pp.get("original_price")))){
                                UIHelper.invisibleViews(ji_money_tv);
                            }else {
                                UIHelper.showViews(ji_money_tv);
                            }
                        }
                        // Same rule again; year_tv is what choice(3) reads.
                        if ("year".equals(dictionaryBean.getItemName())) {
                            year_tv.setText(MyStringUtil.isEmptyTo0(pp.get("discount_price")));
                            nian_money_tv.setText("\u00a5"+MyStringUtil.isEmptyTo0(pp.get("original_price")));
                            if(MyStringUtil.isEmptyTo0(pp.get("discount_price")).equals(MyStringUtil.isEmptyTo0(pp.get("original_price")))){
                                UIHelper.invisibleViews(nian_money_tv);
                            }else {
                                UIHelper.showViews(nian_money_tv);
                            }
                        }
                    }
                }
            }
        }
        // Checked independently of the branch above, so one call handles only the block whose name
        // matches.
        if ("getMyInfo".equals(method)) {
            HomeDetailBean bean=(HomeDetailBean) object.getData();
            if(bean!=null){
                // The header is then filled from MyApp's homeDetailBean as read after this update.
                MyApp.getInstance().updateHomeDetailBean(bean);
                RequestOptions options = new RequestOptions();
                options= RequestOptions.bitmapTransform(new CircleCrop());
                options.placeholder(R.mipmap.head_icon);
                Glide.with(getThis()).load(MyApp.getInstance().homeDetailBean.getIconUrl()).apply(options).into(head_iv);
                name_tv.setText(MyStringUtil.isEmptyToStr(MyApp.getInstance().homeDetailBean.getNickName()));
                // Unlike initView, the non-VIP branch here also replaces vipEnd_tv's text, so an
                // expired membership no longer shows an old end date.
                if("1".equals(MyApp.getInstance().homeDetailBean.getIsVip())){
                    vipEnd_tv.setText(MyStringUtil.isEmptyToStr(MyApp.getInstance().homeDetailBean.getVipEnd())+"\u5230\u671f");
                    submit_tv.setText("\u7acb\u5373\u7eed\u8d39");
                }else {
                    submit_tv.setText("\u7acb\u5373\u5f00\u901a");
                    vipEnd_tv.setText("\u6682\u672a\u5f00\u901aVIP\u670d\u52a1");
                }
            }
        }
    }

    /**
     * Tier index sent as "type": 0 month, 1 quarter, 2 year. It starts at 0 to match the month
     * price set from the dictionary response.
     */
    int typea=0;
    /**
     * Price text sent as "moneyNumber". It stays "0" until either the month dictionary item or a
     * tier tap sets it.
     */
    String moneyNumber="0";
    @OnClick({R.id.back,R.id.yue_ll,R.id.ji_ll,R.id.nian_ll,R.id.submit_tv,R.id.xieyi_tv})
    public void onClick(View view) {
        // When UIHelper.isSingle(500) returns true, the click is dropped before any branch runs.
        if (UIHelper.isSingle(500)) {
            return;
        }
       switch (view.getId()) {
           case R.id.back:
               finish();
               break;
           case R.id.yue_ll:
               choice(1);
               break;
           case R.id.ji_ll:
               choice(2);
               break;
           case R.id.nian_ll:
               choice(3);
               break;
           case R.id.xieyi_tv:
               Bundle bundle5 = new Bundle();
               // Opens the service agreement page in WebActivity, passing its address and title
               // under the keys "url" and "title".
               bundle5.putString("url", "https://static.contracts.example/systemfile/userContract.html");
               bundle5.putString("title", "\u4f1a\u5458\u670d\u52a1\u534f\u8bae");
               UIHelper.startActivity(getThis(), WebActivity.class,bundle5);
               break;
           case R.id.submit_tv:
               // Sends the current typea and moneyNumber pair, so it must match whichever tier was
               // last chosen or loaded.
               Bundle bundle = new Bundle();
               bundle.putString("moneyNumber", moneyNumber);
               bundle.putInt("type", typea);
               UIHelper.startActivity(getThis(), VipChongActivity.class,bundle);
               break;
       }
    }

    /**
     * Selects tier i (1 month, 2 quarter, 3 year). Any other value resets all three to the
     * unselected look and leaves typea and moneyNumber unchanged.
     */
    void choice(int i){
        // All three tiers are first reset to the grey background and text colour, so exactly one
        // is highlighted after a valid choice.
        yue_ll.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_f7_color_radus10));
        yue_money_tv.setTextColor(Color.parseColor("#999999"));
        yue_tv.setTextColor(Color.parseColor("#999999"));

        ji_ll.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_f7_color_radus10));
        ji_money_tv.setTextColor(Color.parseColor("#999999"));
        ji_tv.setTextColor(Color.parseColor("#999999"));

        nian_ll.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_f7_color_radus10));
        nian_money_tv.setTextColor(Color.parseColor("#999999"));
        nian_tv.setTextColor(Color.parseColor("#999999"));

        switch (i){
            case 1:
                // The coupon row is hidden for the month tier and shown for the quarter and year
                // tiers.
                UIHelper.hideViews(youhuijuan_ll);
                typea=0;
                // The price comes from the view's text, as last written by the dictionary
                // response. For example, after month_tv shows "25", choice(1) sets typea 0 and
                // moneyNumber "25".
                moneyNumber=month_tv.getText().toString();
                yue_ll.setBackground(ContextCompat.getDrawable(this, R.drawable.gold_color_line_radus10));
                yue_money_tv.setTextColor(Color.parseColor("#d7b481"));
                yue_tv.setTextColor(Color.parseColor("#d7b481"));
                break;
            case 2:
                UIHelper.showViews(youhuijuan_ll);
                typea=1;
                moneyNumber=quarter_tv.getText().toString();
                ji_ll.setBackground(ContextCompat.getDrawable(this, R.drawable.gold_color_line_radus10));
                ji_money_tv.setTextColor(Color.parseColor("#d7b481"));
                ji_tv.setTextColor(Color.parseColor("#d7b481"));
                break;
            case 3:
                UIHelper.showViews(youhuijuan_ll);
                typea=2;
                moneyNumber=year_tv.getText().toString();
                nian_ll.setBackground(ContextCompat.getDrawable(this, R.drawable.gold_color_line_radus10));
                nian_money_tv.setTextColor(Color.parseColor("#d7b481"));
                nian_tv.setTextColor(Color.parseColor("#d7b481"));
                break;
        }
    }
}
