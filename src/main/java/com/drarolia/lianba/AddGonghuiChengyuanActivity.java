/*
 * Lets the user look up other users by id, collect them in a list, and invite the chosen ones.
 * Searches go to the presenter as search_user and come back through onSuccess, which appends the
 * found user unless the same userId is already listed. The list object is the one given to the
 * adapter, so each change is followed by notifyDataSetChanged. Confirming gathers the entries
 * whose isOwner() is true into a list of integer ids and sends it with invite_user. When that
 * succeeds, a toast is shown and the screen closes.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.adapter.AddGonghuiAdapter;
import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.GonghuiPeopleBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加工会成员
 */
public class AddGonghuiChengyuanActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {
    @BindView(R.id.userId_et)
    public EditText userId_et;//id搜索框
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;//列表
    AddGonghuiAdapter adapter;//添加成员用户列表
    /**
     * The same list instance is handed to the adapter in initView; add to it, then notify the
     * adapter.
     */
    List<GonghuiPeopleBean> list = new ArrayList<>();//用户列表

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_gonghui;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        adapter = new AddGonghuiAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getThis(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        //成员列表
        mPresenter.guild_members();
    }

    @Override
    public void showLoading() {
        if (!getProgressDialog(AddGonghuiChengyuanActivity.this).isShowing()) {
            getProgressDialog(AddGonghuiChengyuanActivity.this).show();
        }
    }

    @Override
    public void hideLoading() {
        getProgressDialog(AddGonghuiChengyuanActivity.this).dismiss();
    }

    @Override
    public void onError(String e) {
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }

    @Override
    public void onFail(String r) {
        UIHelper.toastMessage(getThis(), r);
    }

    @Override
    public void onSuccess(BaseObjectBean bean, String type) {
        if ("search_user".equals(type)) {//id搜索
            GonghuiPeopleBean data = (GonghuiPeopleBean) bean.getData();
            if (data != null) {
                for (int i = 0; i < list.size(); i++) {
                    // Duplicates are found by comparing userId strings with equals, so "7" and
                    // "07" count as different users.
                    if (list.get(i).getUserId().equals(data.getUserId())) {
                        UIHelper.toastMessage(getThis(), "用户已在列表中");
                        return;
                    }
                }
                list.add(data);
                adapter.notifyDataSetChanged();
            } else {
                // A success with no data object is reported as the user not existing or not being
                // verified.
                UIHelper.toastMessage(getThis(), "用户不存在或未实名认证");
            }
        }

        if ("invite_user".equals(type)) {
            UIHelper.toastMessage(getThis(), "邀请成功，请等待用户确认");
            finish();
        }

    }

    @Override
    public void goLogin() {
        gogoLogin();
    }


    @OnClick({R.id.back, R.id.confirm_tv, R.id.search_tv})
    public void onClick(View view) {
        if (UIHelper.isSingle(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm_tv://确认添加
                List<Integer> editList = new ArrayList<>();
                //遍历全部用户，isOwner是true再添加到邀请列表
                for (int i = 0; i < list.size(); i++) {
                    // isOwner() acts as the selection flag here; only entries where it is true are
                    // invited.
                    if (list.get(i).isOwner()) {
                        try {
                            // Ids that are not plain integers are skipped; for example, selected
                            // entries with ids "101", "abc" and "202" yield [101, 202].
                            editList.add(Integer.parseInt(list.get(i).getUserId()));
                        } catch (Exception e) {
                        }
                    }
                }
                // Nothing is sent when no selected entry produced a valid id.
                if (editList.size() == 0) {
                    UIHelper.toastMessage(getThis(), "请选择成员");
                    return;
                }
                //创建一个Map来保存参数
                Map<String, Object> wothPraramas1 = new HashMap<>();
                // Sent as {"userIds": [101, 202]}, a list of Integer rather than the String ids
                // held in the beans.
                wothPraramas1.put("userIds", editList);
                mPresenter.invite_user(wothPraramas1);
                break;
            case R.id.search_tv://搜索id
                // Only the emptiness check looks at the raw text; the text is then sent unchanged,
                // spaces included, under the key userId.
                if (MyStringUtil.isEmpty(userId_et.getText().toString())) {
                    UIHelper.toastMessage(getThis(), "请输入用户ID添加成员");
                    return;
                }
                Map<String, Object> map1 = new HashMap<>();
                map1.put("userId", userId_et.getText().toString());
                mPresenter.search_user(map1);
                break;
        }
    }

}
