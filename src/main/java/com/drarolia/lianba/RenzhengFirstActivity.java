/*
 * Shows two three-column grids of fixed game entries, each backed by its own RengzhengAdapter, and
 * asks MainPresenter for the user's skill info once the views are bound. The presenter reports
 * back through the MainContract.View callbacks. A "getMySkillInfo" success stores the returned
 * items in the list field, which getState searches by name, and rebuilds both grids. The screen
 * closes from the back button or when a "renzhenEnd" event arrives on the main thread.
 */
package com.drarolia.lianba;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.adapter.RengzhengAdapter;
import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.HomeItem;
import com.drarolia.lianba.bean.MessageEvent;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RenzhengFirstActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @Override
    public int getLayoutId() {
        return R.layout.activity_renzhengfirst;
    }
    RengzhengAdapter adapter;
    RengzhengAdapter adapter2;
    /**
     * Holds only the items returned by getMySkillInfo. initView and onSuccess build the grid
     * contents in separate local lists, so this stays empty until that call succeeds.
     */
    List<HomeItem> list=new ArrayList<>();
    @Override
    public void initView() {
        // Binding has to happen first, because the RecyclerView fields used below stay null until
        // then.
        ButterKnife.bind(this);
        // The presenter is attached before getMySkillInfo runs at the end of this method, so its
        // callbacks can reach this view.
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);

        recyclerView.setLayoutManager(new GridLayoutManager(getThis(),3));
        recyclerView2.setLayoutManager(new GridLayoutManager(getThis(),3));
        List<HomeItem> list=new ArrayList<>();
        list.add(new HomeItem(R.mipmap.icon_wzry,"王者荣耀"));
        list.add(new HomeItem(R.mipmap.icon_lolsy,"LOL手游"));
        list.add(new HomeItem(R.mipmap.iocn_hpjy,"和平精英"));
        adapter=new RengzhengAdapter(this,list);
        recyclerView.setAdapter(adapter);
        List<HomeItem> list2=new ArrayList<>();
        list2.add(new HomeItem(R.mipmap.icon_lol,"英雄联盟"));
        list2.add(new HomeItem(R.mipmap.iocn_jdqs,"绝地求生"));
        list2.add(new HomeItem(R.mipmap.icon_yjwj,"永劫无间"));
        list2.add(new HomeItem(R.mipmap.icon_zyzd,"APEX英雄"));
        list2.add(new HomeItem(R.mipmap.icon_cyhx,"穿越火线"));
        adapter2=new RengzhengAdapter(this,list2);
        recyclerView2.setAdapter(adapter2);
        // The result comes back through onSuccess with the tag "getMySkillInfo", and failures come
        // back through onError or onFail.
        mPresenter.getMySkillInfo();
    }
    @Override
    public void showLoading() {
        // The dialog is shown only when it is not already showing.
        if (!getProgressDialog(this).isShowing()){
            getProgressDialog(this).show();
        }
    }

    @Override
    public void hideLoading() {
        getProgressDialog(this).dismiss();
    }

    @Override
    public void onError(String message) {
        // The passed message is ignored here, so the user always sees the same network-failure
        // toast, while onFail shows the message itself.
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
    public void onSuccess(BaseObjectBean bean, String tag) {
        if ("getMySkillInfo".equals(tag)) {
            List<HomeItem> listNet=(List<HomeItem>)bean.getData();
            // A null payload leaves the list field and both grids as they were.
            if(listNet!=null){
                // Clearing before addAll replaces the stored items, so a repeated success does not
                // pile up duplicates.
                list.clear();
                list.addAll(listNet);
                // The grids get new adapters over the same fixed entries that initView used, not
                // over the returned items.
                List<HomeItem> list=new ArrayList<>();
                list.add(new HomeItem(R.mipmap.icon_wzry,"王者荣耀"));
                list.add(new HomeItem(R.mipmap.icon_lolsy,"LOL手游"));
                list.add(new HomeItem(R.mipmap.iocn_hpjy,"和平精英"));
                adapter=new RengzhengAdapter(this,list);
                recyclerView.setAdapter(adapter);
                List<HomeItem> list2=new ArrayList<>();
                list2.add(new HomeItem(R.mipmap.icon_lol,"英雄联盟"));
                list2.add(new HomeItem(R.mipmap.iocn_jdqs,"绝地求生"));
                list2.add(new HomeItem(R.mipmap.icon_yjwj,"永劫无间"));
                list2.add(new HomeItem(R.mipmap.icon_zyzd,"APEX英雄"));
                list2.add(new HomeItem(R.mipmap.icon_cyhx,"穿越火线"));
                adapter2=new RengzhengAdapter(this,list2);
                recyclerView2.setAdapter(adapter2);
            }

        }

    }
    @OnClick({R.id.back})
    public void onClick(View v) {
        // Returns early whenever UIHelper.isSingle(500L) is true, so any click that check rejects
        // is dropped.
        if (UIHelper.isSingle(500L)) return;
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        // Events carrying any other message are ignored.
        if ("renzhenEnd".equals(messageEvent.getMessage())){
            finish();
        }
    }

    /**
     * Does a linear, exact-match search by name through the items from getMySkillInfo and returns
     * the first match. It returns null when nothing matches or the call has not yet succeeded, and
     * a null Name throws NullPointerException.
     */
    public  HomeItem getState(String Name) {

        for (int i = 0; i < list.size(); i++) {
            if (Name.equals(list.get(i).getName())) {
                return list.get(i);
            }
        }
        return null;
    }
}
