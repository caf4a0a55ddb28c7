/*
 * Runs the withdrawal screen, which moves earnings to a bound Alipay account in a personal mode or
 * a guild mode. The mode is chosen by whether a "title" extra was passed. initView binds views,
 * attaches a MainPresenter and calls initData, which asks for the balance and the withdrawal
 * records of the current mode. Each reply comes back through onSuccess, keyed by the request's
 * function name, and fills money_tv, zfb_tv or the record list. A text watcher keeps isTixian in
 * step with the typed amount against the shown balance, and submit checks the binding, balance,
 * input and isTixian before sending a withdraw request.
 */
package com.drarolia.lianba;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.adapter.TixianRecordAdapter;
import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.GonghuiTixian;
import com.drarolia.lianba.bean.MessageEvent;
import com.drarolia.lianba.bean.TixianBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TixianActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.money_tv)
    TextView money_tv;
    @BindView(R.id.money_et)
    EditText money_et;
    @BindView(R.id.tips_tv)
    TextView tips_tv;
    @BindView(R.id.zfb_tv)
    TextView zfb_tv;
    @BindView(R.id.zfb_iv)
    ImageView zfb_iv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Raw "title" extra; only whether it is empty matters, since any non-empty value switches the
     * screen to guild mode.
     */
    String title;
    /**
     * Alipay bind info from the alipay_bindInfo reply; while it is null, submit refuses and asks
     * the user to bind first.
     */
    TixianBean tixianBean;
    /**
     * Set by the amount watcher; it starts false, so only an amount that has been typed and is
     * within the balance lets submit send a request.
     */
    boolean isTixian;
    /**
     * Backing list handed to the adapter; replies clear and refill this same instance so
     * notifyDataSetChanged sees the new rows.
     */
    List<TixianBean> list = new ArrayList<>();
    TixianRecordAdapter adapter;

    @Override
    public void initView() {

        // Views must be bound before anything below reads or writes them.
        ButterKnife.bind(this);

        // The presenter must be attached before initData and alipay_bindInfo issue requests
        // through it.
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);


        title = getIntent().getStringExtra("title");
        // title_tv's text becomes the mode flag that initData and submit later compare against, so
        // this must run before initData.
        if (MyStringUtil.isNotEmpty(title)) {
            title_tv.setText("公会收益");
        }
        // Shows the withdrawal notice every time the screen opens; other_tv shows the same text
        // again on demand.
        UIHelper.showTipLeftDialog(getThis(), true
                , "提现须知", "1、平台每周四可进行收益提现，提现到账时间为次日24:000之前；<\\br><\\br>2、当前可提供的提现方式为提现到绑定的支付宝账号，后续将开放提现到微信；<\\br><\\br>3、平台暂不额外收取提现服务费；<\\br><\\br>4、为保障用户权益，最近7天收入不可提现。<\\br><\\br>5、如有修改另行通知；", null);

        // Limits the amount field to two decimal places.
        UIHelper.setEditTextDecimalNum(2, money_et);

        money_et.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Compares the typed amount, with empty read as "0", to the balance shown in money_tv.
            // For example, with a balance of "100.00", typing "150" shows tips_tv and clears
            // isTixian, while typing "100" or "99.5" hides it and sets isTixian, because only a
            // strictly greater amount is refused.
            public void afterTextChanged(Editable text) {
                if (Double.parseDouble(MyStringUtil.isEmptyTo0(text.toString())) > Double.parseDouble(money_tv.getText().toString())) {
                    UIHelper.showViews(tips_tv);
                    isTixian = false;
                } else {
                    isTixian = true;
                    UIHelper.invisibleViews(tips_tv);
                }
            }
        });
        // Requests the balance and the records for the mode just chosen from title_tv.
        initData();

        // 绑定支付宝 查询
        mPresenter.alipay_bindInfo();

        adapter = new TixianRecordAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getThis(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

    }

    /**
     * Guild mode asks for withdraw_list and guild_walletIndex. Personal mode asks for
     * enable_withdraw_balance and withdrawlist, requesting page 1 with a page size of 1000, so up
     * to 1000 records arrive in one reply. It also runs again after a successful withdrawal.
     */
    void initData() {
        if ("公会收益".equals(title_tv.getText().toString())) {
            // 提现记录
            mPresenter.withdraw_list();
            // 获取金额
            mPresenter.guild_walletIndex();
        } else {

            // 获取金额
            mPresenter.enable_withdraw_balance();
            // 提现记录
            Map<String, Object> map = new HashMap<>();
            map.put("pageNum", 1);
            map.put("pageSize", 1000);
            mPresenter.withdrawlist(map);
        }
    }


    @Override
    public void showLoading() {
        // Shows the dialog only if it is not already up, so overlapping requests do not show it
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
    public void onError(String msg) {
        // Ignores msg and always shows the same network-failure toast.
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }

    @Override
    public void onFail(String stringBaseObjectBean) {
        // Shows the server's failure text as it is.
        UIHelper.toastMessage(getThis(), stringBaseObjectBean);
    }

    @Override
    public void goLogin() {
        gogoLogin();
    }

    @Override
    public void onSuccess(BaseObjectBean baseObjectBean, String function) {
        if ("enable_withdraw_balance".equals(function)) {
            // This local shadows the field, so a balance reply never changes the bind state that
            // submit checks.
            TixianBean tixianBean = (TixianBean) baseObjectBean.getData();
            if (tixianBean != null) {
                // An empty balance is shown as "0" so later parsing of money_tv still gets a
                // number.
                money_tv.setText(MyStringUtil.isEmptyTo0(tixianBean.getEnableWithdrawBalance()));
            }
        }
        if ("guild_walletIndex".equals(function)) {
            GonghuiTixian acountBean = (GonghuiTixian) baseObjectBean.getData();
            if (acountBean != null) {
                money_tv.setText(MyStringUtil.isEmptyTo0(acountBean.getCoinNum()));
            }
        }

        // 查询支付宝
        if ("alipay_bindInfo".equals(function)) {
            // Stores into the field, so a non-null reply here is what allows submit to proceed.
            tixianBean = (TixianBean) baseObjectBean.getData();
            if (tixianBean != null) {
                if (MyStringUtil.isEmptyToStr(tixianBean.getAlipayAccount()).contains("@")) {
                } else {
                }
                // Shows the bound account, or empty text when it is null.
                zfb_tv.setText(MyStringUtil.isEmptyToStr(tixianBean.getAlipayAccount()));
            }
        }
        // Both the personal and the guild withdrawal replies lead to the same pending-review
        // screen.
        if ("withdraw".equals(function) || "guild_wallet_withdraw".equals(function)) {
            // 提交成功
            Bundle bundle = new Bundle();
            bundle.putString("title", "审核中");
            bundle.putString("title2", "提现已提交，请耐心等待审核");
            bundle.putInt("img", R.mipmap.icon_smrz_shz);
            bundle.putString("tips", "我们将在24小时内审核完成");
            bundle.putString("button", "hiddn");
            // A personal or guild withdraw opens the status screen and then reloads the balance
            // and records.
            UIHelper.startActivity(getThis(), RenzhengEndActivity.class, bundle);

            initData();
        }

        // Personal-mode records: clears the list, refills it and toggles between the list and the
        // no_data_v placeholder.
        if ("withdrawlist".equals(function)) {
            // 提现记录
            list.clear();
            List<TixianBean> list1 = (List<TixianBean>) baseObjectBean.getData();
            if (list1 != null && list1.size() != 0) {
                list.addAll(list1);
            }
            adapter.notifyDataSetChanged();
            if (list.size() > 0) {
                UIHelper.hideViews(findViewById(R.id.no_data_v));
                UIHelper.showViews(recyclerView);
            } else {
                UIHelper.showViews(findViewById(R.id.no_data_v));
                UIHelper.hideViews(recyclerView);
            }
        }
        // Guild-mode records, handled exactly like withdrawlist above.
        if ("withdraw_list".equals(function)) {
            // 提现记录
            list.clear();
            List<TixianBean> list1 = (List<TixianBean>) baseObjectBean.getData();
            if (list1 != null && list1.size() != 0) {
                list.addAll(list1);
            }
            adapter.notifyDataSetChanged();
            if (list.size() > 0) {
                UIHelper.hideViews(findViewById(R.id.no_data_v));
                UIHelper.showViews(recyclerView);
            } else {
                UIHelper.showViews(findViewById(R.id.no_data_v));
                UIHelper.hideViews(recyclerView);
            }
        }
    }

    /**
     * Every click first passes the UIHelper.isSingle(500) check and returns early when it is true,
     * then branches on the view id.
     */
    @OnClick({R.id.back, R.id.other_tv, R.id.submit_tv, R.id.zfb_tv, R.id.zfb_iv})
    public void onClick(View view) {
        if (UIHelper.isSingle(500))
            return;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.other_tv:
                UIHelper.showTipLeftDialog(getThis(), true
                        , "提现须知", "1、平台每周四可进行收益提现，提现到账时间为次日24:000之前；<\\br><\\br>2、当前可提供的提现方式为提现到绑定的支付宝账号，后续将开放提现到微信；<\\br><\\br>3、平台暂不额外收取提现服务费；<\\br><\\br>4、为保障用户权益，最近7天收入不可提现。<\\br><\\br>5、如有修改另行通知；", null);
                break;
            case R.id.submit_tv:
                // Checks run in a fixed order: Alipay bound, balance non-zero, amount entered,
                // then the watcher's verdict.
                if (tixianBean == null) {
                    UIHelper.toastMessage(getThis(), "请先绑定支付宝");
                    return;
                }

                // A zero balance is refused before the amount field is even looked at.
                if (Double.parseDouble(MyStringUtil.isEmptyTo0(money_tv.getText().toString())) == 0) {
                    UIHelper.toastMessage(getThis(), "可提现的金额不足");
                    return;
                }
                if (MyStringUtil.isEmpty(money_et.getText().toString())) {
                    UIHelper.toastMessage(getThis(), "请输入要提现的金额");
                    return;
                }
                if (isTixian) {
                    Map<String, Object> map = new HashMap<>();
                    // The amount is sent as the typed string, not as a parsed number.
                    map.put("money", money_et.getText().toString());
                    // Sends a guild or a personal withdrawal according to the mode text in
                    // title_tv.
                    if ("公会收益".equals(title_tv.getText().toString())) {
                        // 提交申请 公会提现
                        mPresenter.guild_wallet_withdraw(map);
                    } else {
                        // 提交申请
                        mPresenter.withdraw(map);
                    }

                } else {
                    UIHelper.toastMessage(getThis(), "可提现的金额不足");
                }
                break;
            case R.id.zfb_tv:
            case R.id.zfb_iv:
                // Opens the binding form; on success it posts the event handled in onMoonEvent.
                UIHelper.startActivity(getThis(), TixianBangActivity.class);
                break;
        }
    }


    /**
     * Receives MessageEvent on the main thread, so the presenter call below runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent wxEventBean) {
        if (wxEventBean != null) {
            // Only the "绑zfb" message, posted by TixianBangActivity after binding, reloads the
            // Alipay info.
            if ("绑zfb".equals(wxEventBean.getMessage())) {
                mPresenter.alipay_bindInfo();
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_tixian;
    }
}
