/*
 * Binds a list of HomeSuperGod entries to rows of item_shouye_list for one of two hosts, a
 * HomeFragment or a YouxiGodActivity. The host is chosen by which constructor built the adapter.
 * With the fragment host a row shows the hot marker and hides price and rank. With the activity
 * host it finds the entry's game by gameName and shows its price per round or per hour and its
 * level name. Both hosts share the name, accept-count, VIP and guild badge logic, and a tap opens
 * DashenInfoActivity with the entry under the "name" key.
 */
package com.drarolia.lianba.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarolia.lianba.DashenInfoActivity;
import com.drarolia.lianba.R;
import com.drarolia.lianba.YouxiGodActivity;
import com.drarolia.lianba.bean.GameBean;
import com.drarolia.lianba.bean.HomeSuperGod;
import com.drarolia.lianba.fragment.HomeFragment;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.drarolia.lianba.view.HeadView;

import java.util.List;

public class ShouyeListAdapter extends RecyclerView.Adapter<ShouyeListAdapter.VH> {
    /**
     * Each constructor sets only one of fragment and activity and leaves the other null; binding
     * and the click listener test fragment to pick the host.
     */
    HomeFragment fragment;
    YouxiGodActivity activity;
    private List<HomeSuperGod> mDatas;
    /**
     * Name matched against each entry's game list in getGame; for the activity host it must be set
     * before rows bind, because getGame calls equals on it.
     */
    String gameName;

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }
    public ShouyeListAdapter(HomeFragment fragment, List<HomeSuperGod> mDatas) {
        this.fragment = fragment;
        this.mDatas = mDatas;
    }

    public ShouyeListAdapter(YouxiGodActivity activity, List<HomeSuperGod> mDatas) {
        this.activity = activity;
        this.mDatas = mDatas;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final HomeSuperGod homeSuperGod = mDatas.get(position);
        if (fragment != null) {
            UIHelper.hideViews(holder.ju_tv, holder.duanwei_tv);
            UIHelper.showViews(holder.hot_tv);
            holder.head_iv.setData(fragment.getActivity(), homeSuperGod.getIconUrl(), -1);
        } else {
            UIHelper.showViews(holder.ju_tv, holder.duanwei_tv);
            UIHelper.hideViews(holder.hot_tv);
            // A null result, meaning no game list or no matching game, hides price, its separator
            // view and rank together.
            GameBean gameBean = getGame(homeSuperGod);
            if (gameBean != null) {
                // These three titles charge per round (局) and any other title charges per hour
                // (小时); a happy price of 20 gives "20练币/局" or "20练币/小时".
                if(activity.title.equals("王者荣耀")||activity.title.equals("英雄联盟")||activity.title.equals("LOL手游")){
                    holder.ju_tv.setText(gameBean.getHappyPrice() + "练币/局");
                }else{
                    holder.ju_tv.setText(gameBean.getHappyPrice() + "练币/小时");
                }
                holder.duanwei_tv.setText(gameBean.getLevelName());
            } else {
                UIHelper.hideViews(holder.ju_tv, holder.ju_view, holder.duanwei_tv);
            }
            holder.head_iv.setData(activity, homeSuperGod.getIconUrl(), -1);
        }
        holder.name_tv.setText(homeSuperGod.getNickName());
        holder.accpetNum_tv.setText(MyStringUtil.isEmptyTo0(homeSuperGod.getAccpetNum()) + "人找他开黑");
        // The VIP badge shows only when isVip is the string "1" and vipLevel is 1, 2 or 3. Level 2
        // gives 季度SVIP, while level 0 or 4 hides the badge even with isVip "1". Calling equals on
        // the literal avoids a NullPointerException when isVip is null.
        if ("1".equals(homeSuperGod.getIsVip())) {
            UIHelper.showViews(holder.isVip_iv);
            switch (homeSuperGod.getVipLevel()) {
                case 1:
                    holder.isVip_iv.setText("月度SVIP");
                    break;
                case 2:
                    holder.isVip_iv.setText("季度SVIP");
                    break;
                case 3:
                    holder.isVip_iv.setText("年度SVIP");
                    break;
                default:
                    UIHelper.hideViews(holder.isVip_iv);
                    break;
            }
        } else {
            UIHelper.hideViews(holder.isVip_iv);
        }
        if(homeSuperGod.isGuildMember()){
            UIHelper.showViews(holder.isgonghui_iv);
        }else{
            UIHelper.hideViews(holder.isgonghui_iv);
        }
        // The listener is set again on every bind and captures this position's final entry. Both
        // branches send the same Bundle and differ only in the context used to start the activity.
        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("name", homeSuperGod);
                    UIHelper.startActivity(fragment.getActivity(), DashenInfoActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("name", homeSuperGod);
                    UIHelper.startActivity(activity, DashenInfoActivity.class, bundle);
                }

            }
        });
    }

    /**
     * Linear search returning the first game whose name equals gameName, or null when the list is
     * null or nothing matches. For example, a list [A, B] with gameName "B" returns B. A null
     * gameName throws NullPointerException as soon as the list has an element.
     */
    public GameBean getGame(HomeSuperGod homeSuperGod) {
        if (homeSuperGod.getGameList() == null) {
            return null;
        } else {
            for (int i = 0; i < homeSuperGod.getGameList().size(); i++) {
                if (gameName.equals(homeSuperGod.getGameList().get(i).getGameName())) {
                    return homeSuperGod.getGameList().get(i);
                }
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shouye_list, parent, false);
        VH holder = new VH(view);
        // With recycling turned off, RecyclerView does not reuse these holders, so each row is
        // inflated fresh and no state from another entry carries over.
        holder.setIsRecyclable(false);//每次都刷新
        return holder;
    }

    /**
     * Row views are filled by ButterKnife.bind in the constructor; mItemView is the whole row and
     * serves as the click target.
     */
    public static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView name_tv;
        @BindView(R.id.head_iv)
        HeadView head_iv;
        @BindView(R.id.ju_tv)
        TextView ju_tv;
        @BindView(R.id.accpetNum_tv)
        TextView accpetNum_tv;
        @BindView(R.id.isgonghui_iv)
        TextView isgonghui_iv;
        @BindView(R.id.isVip_iv)
        TextView isVip_iv;
        @BindView(R.id.duanwei_tv)
        TextView duanwei_tv;
        @BindView(R.id.ju_view)
        View ju_view;
        @BindView(R.id.hot_tv)
        View hot_tv;
        public View mItemView;

        public VH(View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this, mItemView);
        }
    }
}
