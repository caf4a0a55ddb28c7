/*
 * Lists a guild's members and lets the user quit the guild, add members or, through a picker
 * dialog, change a member's role or remove them. initView reads the GonghuiBean passed by
 * GonghuiActivity, labels the action button by the user's role and requests the members through
 * MainPresenter. The results come back to onSuccess, keyed by request type. The button's text also
 * serves as state, since onClick compares it to choose between quitting and adding. After a role
 * change the list is cleared and fetched again; after a quit, an EventBus message closes
 * GonghuiActivity and this screen finishes.
 */
package com.drarolia.lianba;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.adapter.GonghuiAdapter;
import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.GonghuiBean;
import com.drarolia.lianba.bean.GonghuiPeopleBean;
import com.drarolia.lianba.bean.MessageEvent;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.UIHelper;
import com.drarolia.lianba.view.DatePickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GonghuiListActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {
    @BindView(R.id.totalNum_tv)
    public TextView totalNum_tv;
    @BindView(R.id.online_tv)
    public TextView online_tv;
    @BindView(R.id.all_tv)
    public TextView all_tv;

    @BindView(R.id.no_data_v)
    View no_data_v;
    @BindView(R.id.confirm_tv)
    public TextView confirm_tv;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public GonghuiBean gonghuiBean;
    GonghuiAdapter adapter;
    /**
     * Backing list shared with the adapter by reference; it is changed in place and then the
     * adapter is notified.
     */
    List<GonghuiPeopleBean> list = new ArrayList<>();

    public GonghuiListActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gonghui_list;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        // The empty-state view stays visible until a non-empty member reply arrives.
        UIHelper.showViews(no_data_v);

        gonghuiBean = (GonghuiBean) getIntent().getSerializableExtra("gonghuiBean");

        // Requires the intent to carry gonghuiBean.
        totalNum_tv.setText("所有成员(" + gonghuiBean.getTotalNum() + "人)");
        // Managers and owners get the add-member action and other members get quit; onClick
        // branches on this exact text.
        if (gonghuiBean.isManager() || gonghuiBean.isOwner()) {
            confirm_tv.setText("添加成员");
        } else {
            confirm_tv.setText("退出公会");
        }

        adapter = new GonghuiAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getThis(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        //请求数据
        mPresenter.guild_members();
    }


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


    @Override
    public void onError(String errorMsg) {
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
        // Member replies are appended rather than replacing the list, so a reload needs the list
        // cleared first, as the set_member branch does.
        if ("guild_members".equals(type)) {
            // Unchecked cast of the response data to a member list.
            List<GonghuiPeopleBean> list1 = (List<GonghuiPeopleBean>) baseObjectbean.getData();
            if (list1 != null && list1.size() != 0) {
                list.addAll(list1);
                adapter.notifyDataSetChanged();
            }
            // The empty state follows the merged list size; for example, an empty first reply
            // leaves no_data_v visible.
            if (list.size() > 0) {
                UIHelper.hideViews(no_data_v);
            } else {
                UIHelper.showViews(no_data_v);
            }
        }
        // Posts the event that GonghuiActivity subscribes to, so both screens close.
        if ("guildQuit".equals(type)) {
            UIHelper.toastMessage(getThis(), "退出公会成功");
            EventBus.getDefault().post(new MessageEvent("退出公会"));
            finish();
        }
        // After a member change the whole list is fetched again; clearing first stops the
        // appending guild_members branch from duplicating entries.
        if ("set_member".equals(type)) {
            list.clear();
            adapter.notifyDataSetChanged();

            UIHelper.showViews(no_data_v);
            mPresenter.guild_members();
        }
    }



    @OnClick({R.id.back, R.id.confirm_tv, R.id.online_tv, R.id.all_tv})
    public void onClick(View view) {
        if (UIHelper.isSingle(500)) return;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm_tv:
                // Uses the label set in initView to choose between quitting and adding.
                if (confirm_tv.getText().toString().equals("退出公会")) {
                    // dialog gets confirmDialog's return value before any click can happen, so the
                    // listener can dismiss it; the quit request is sent only on confirmation.
                    dialog = UIHelper.confirmDialog(getThis(), false, "是否确定退出公会?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            //request
                            mPresenter.guildQuit();
                        }
                    });
                } else {
                    UIHelper.startActivity(getThis(), AddGonghuiChengyuanActivity.class);
                }
                break;
            case R.id.online_tv:
                // Swaps only the highlight background and the text colors between the two tabs;
                // the member list is not touched here.
                online_tv.setBackgroundResource(R.drawable.org_color_radus999);
                all_tv.setBackground(null);
                all_tv.setTextColor(0xFF999999);
                online_tv.setTextColor(0xFFFFFFFF);
                break;
            case R.id.all_tv:
                all_tv.setBackgroundResource(R.drawable.org_color_radus999);
                online_tv.setBackground(null);
                online_tv.setTextColor(0xFF999999);
                all_tv.setTextColor(0xFFFFFFFF);
                break;
        }
    }

    Dialog dialog;


    /**
     * Owners get a manager toggle that matches the member's current isManage, and delete is always
     * offered. The choices go to a single-column picker titled "管理".
     */
    public void setJiaose(GonghuiPeopleBean gonghuiPeopleBean) {
        ArrayList<String> liste1 = new ArrayList<>();
        if (gonghuiBean.isOwner()) {
            if (gonghuiPeopleBean.isManage()) {
                liste1.add("解除管理员");
            } else {
                liste1.add("设为管理员");
            }
        }
        liste1.add("删除成员");
        typeXuanze(gonghuiPeopleBean, "管理", liste1, null);
    }

    /**
     * Builds a bottom dialog with one or two pickers, hiding the second when list2 is null.
     * Confirm sends set_member for the given member and closes the dialog; both cancel views only
     * close it.
     */
    public Dialog typeXuanze(GonghuiPeopleBean gonghuiPeopleBean, String tile, ArrayList<String> list1ist, ArrayList<String> list2) {
        View view = LayoutInflater.from(getThis()).inflate(R.layout.dialog_type_xuanze, null);
        final Dialog dialog1 = UIHelper.getDialog(getThis(), view, Gravity.BOTTOM);
        // This local confirm_tv is the dialog's own button and shadows the activity field of the
        // same name.
        TextView confirm_tv = view.findViewById(R.id.confirm_tv);
        TextView title_tv = view.findViewById(R.id.title_tv);
        title_tv.setText(tile);
        View cancle_tv = view.findViewById(R.id.cancle_tv);
        View cancle_tv2 = view.findViewById(R.id.cancle_tv2);
        DatePickerView first_picker = view.findViewById(R.id.first_picker);
        DatePickerView second_picker = view.findViewById(R.id.second_picker);

        if (list2 == null) {
            UIHelper.hideViews(second_picker);
        } else {
            second_picker.setData(list2);
        }
        first_picker.setData(list1ist);
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the selected label to a status: 设为管理员 to 1, 解除管理员 to 2, 删除成员 to 3. A label
                // that matches none of these sends the userId with no status.
                Map map = new HashMap();
                map.put("userId", gonghuiPeopleBean.getUserId());
                if (first_picker.getSelectItem().equals("解除管理员")) {
                    map.put("status", 2);
                }
                if (first_picker.getSelectItem().equals("设为管理员")) {
                    map.put("status", 1);
                }
                if (first_picker.getSelectItem().equals("删除成员")) {
                    map.put("status", 3);
                }

                mPresenter.set_member(map);
                dialog1.dismiss();
            }
        });
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        cancle_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        // Both pickers are passed to initPicker, even when the second one is hidden.
        UIHelper.initPicker(first_picker, second_picker);
        dialog1.show();
        // The window is read after show, and then the content view and a transparent background
        // are applied to it.
        Window window = dialog1.getWindow();
        window.setContentView(view);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog1;
    }

}
