/*
 * Shows the user's companies in a vertical list and sends the confirm button into company
 * verification. initView binds the views, attaches a MainPresenter and requests companyList, and
 * every presenter reply comes back through onSuccess, which branches on its tag string. Confirm
 * goes straight to QiyeRenzhenActivity when the profile cached in MyApp says the user is verified.
 * Otherwise it asks for identity verification, or first fetches the profile with getMyInfo. A 企业认证
 * message delivered to onMoonEvent clears the list and reloads it, so the adapter and the screen
 * share one list that is only appended to or cleared.
 */
package com.drarolia.lianba;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.adapter.QiyeAdapter;
import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.CompanyBean;
import com.drarolia.lianba.bean.HomeDetailBean;
import com.drarolia.lianba.bean.MessageEvent;
import com.drarolia.lianba.bean.ShenheBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QiyeListActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {
    QiyeAdapter adapter;
    /**
     * Holds the verification confirm dialog so its own button listener can dismiss it; each time
     * the dialog is opened, this field is reassigned.
     */
    Dialog dialog;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.no_data_v)
    public View no_data_v;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        // The empty placeholder stays visible until a companyList reply brings rows.
        UIHelper.showViews(no_data_v);
        // The list field is initialized at its declaration, before initView runs, so the adapter
        // gets the same instance that onSuccess fills; assigning a new list object instead of
        // mutating it would leave the adapter showing the old one.
        adapter = new QiyeAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getThis(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // First load; the reply arrives in onSuccess with the tag companyList.
        mPresenter.companyList();
    }

    @Override
    public void showLoading() {
        // Overlapping requests can each call showLoading, so show is skipped when the dialog is
        // already up.
        if (!getProgressDialog(this).isShowing()) {
            getProgressDialog(this).show();
        }
    }

    @Override
    public void hideLoading() {
        getProgressDialog(this).dismiss();
    }

    @Override
    public void onError(String message) {
        // The passed message is ignored; every network error shows the same fixed toast.
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }

    @Override
    public void onFail(String msg) {

    }

    @Override
    public void goLogin() {
        gogoLogin();
    }

    /**
     * The adapter's backing list: companyList replies append to it and the 企业认证 event clears it.
     */
    List<CompanyBean> list = new ArrayList<>();

    @Override
    public void onSuccess(BaseObjectBean result, String tag) {
        // Replies are appended, not swapped in, so reloading relies on onMoonEvent clearing the
        // list first, or rows would appear twice.
        if ("companyList".equals(tag)) {
            List<CompanyBean> l = (List<CompanyBean>) result.getData();
            // A null or empty reply leaves the list unchanged, so the placeholder then follows
            // rows already held: with 3 rows held and an empty reply, it stays hidden.
            if (l != null && l.size() != 0) {
                list.addAll(l);
                adapter.notifyDataSetChanged();
            }
            if (list.size() > 0) {
                UIHelper.hideViews(no_data_v);
            } else {
                UIHelper.showViews(no_data_v);
            }
        }
        // Reached when confirm was tapped with no cached profile. The profile is stored in MyApp
        // first, so later taps skip this request, and then the same verified check as onClick
        // runs.
        if ("getMyInfo".equals(tag)) {
            HomeDetailBean homeDetailBean = (HomeDetailBean) result.getData();
            if (homeDetailBean != null) {
                MyApp.getInstance().updateHomeDetailBean(homeDetailBean);
                if (MyApp.getInstance().homeDetailBean != null) {
                    if ("1".equals(MyApp.getInstance().homeDetailBean.getIsValid())) {
                        UIHelper.startActivity(getThis(), QiyeRenzhenActivity.class);
                    } else {
                        dialog = UIHelper.confirmDialog(getThis(), false, "此功能需实名认证后方可使用", "取消", "实名认证", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                mPresenter.getMyIdCardValidInfo();
                            }
                        }, null);
                    }
                }
            }
        }
        // The status picks where an unverified user goes: 3 opens the identity form, 2 opens it
        // with the refusal reason, 1 moves on to the company form and 0 shows the pending screen.
        // Any other value does nothing.
        if ("getMyIdCardValidInfo".equals(tag)) {
            ShenheBean sb = (ShenheBean) result.getData();
            if (sb != null) {
                String status = sb.getStatus();
                switch (status) {
                    case "3"://未认证
                        UIHelper.startActivity(getThis(), ShimingActivity.class);
                        break;
                    case "2"://已拒绝
                        Bundle refusebundle = new Bundle();
                        refusebundle.putString("refuseReason", MyStringUtil.isEmptyToStr(sb.getRefuseReason()));
                        UIHelper.startActivity(getThis(), ShimingActivity.class, refusebundle);
                        break;
                    case "1"://已通过
                        UIHelper.startActivity(getThis(), QiyeRenzhenActivity.class);
                        break;
                    case "0"://审核中
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "审核中");
                        bundle.putString("title2", "身份认证审核中，请耐心等待");
                        bundle.putInt("img", R.mipmap.icon_smrz_shz);
                        bundle.putString("tips", "我们将在48小时内审核完成");
                        // The same extras that QiyeRenzhenActivity passes to RenzhengEndActivity
                        // for its pending screen, with a different title2.
                        bundle.putString("button", "hiddn");
                        UIHelper.startActivity(getThis(), RenzhengEndActivity.class, bundle);
                        break;
                }
            }
        }
    }

    @OnClick({R.id.back, R.id.confirm_tv})
    public void onClick(View view) {
        // Returns early whenever UIHelper.isSingle(500) is true, which gates both buttons.
        if (UIHelper.isSingle(500)) return;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm_tv:
                // With no cached profile the decision is put off: getMyInfo is requested, and
                // onSuccess repeats this check once the reply arrives.
                if (MyApp.getInstance().homeDetailBean != null) {
                    if ("1".equals(MyApp.getInstance().homeDetailBean.getIsValid())) {
                        UIHelper.startActivity(getThis(), QiyeRenzhenActivity.class);
                    } else {
                        dialog = UIHelper.confirmDialog(getThis(), false, "此功能需实名认证后方可使用", "取消", "实名认证", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                mPresenter.getMyIdCardValidInfo();
                            }
                        }, null);
                    }
                } else {
                    mPresenter.getMyInfo();
                }
                break;
        }
    }

    /**
     * Opens the form in edit mode for an existing company, under the key companyBean that
     * QiyeRenzhenActivity reads to prefill its fields and to choose companyEdit over companyAdd.
     */
    public void update(CompanyBean companyBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("companyBean", companyBean);
        UIHelper.startActivity(getThis(), QiyeRenzhenActivity.class, bundle);
    }

    /**
     * Runs on the main thread because it touches the adapter. QiyeRenzhenActivity posts 企业认证 after
     * an add or edit succeeds; the list is cleared before reloading because companyList replies
     * are only appended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()) {
            case "企业认证":
                list.clear();
                adapter.notifyDataSetChanged();
                mPresenter.companyList();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qiye_list;
    }
}
