/*
 * Lists the games of one player profile inside DashenInfoActivity, showing a background image and
 * a price with its unit for each game. Tapping a row packs the activity's homeSuperGod and that
 * game's fields into a Bundle and opens DashenGameActivity. The look-all view forwards to
 * activity.chang(). The adapter reads activity.AllList to find out whether its own list is shorter
 * than the full one.
 */
package com.drarolia.lianba.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarolia.lianba.DashenGameActivity;
import com.drarolia.lianba.DashenInfoActivity;
import com.drarolia.lianba.R;
import com.drarolia.lianba.bean.GameBean;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;

import java.util.List;

public class DashenItemAdapter extends RecyclerView.Adapter<DashenItemAdapter.VH> {
    DashenInfoActivity activity;

    private List<GameBean> mDatas;

    public DashenItemAdapter(DashenInfoActivity activity, List<GameBean> data) {
        this.activity = activity;
        this.mDatas = data;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final GameBean gameBean = mDatas.get(position);
        // gameBg is looked up by game name and its value is unboxed to an int resource id, so
        // every name shown here needs an entry in that map.
        holder.img_iv.setImageResource(MyApp.getInstance().gameBg.get(gameBean.getGameName()));
        // Three game names are priced per round; every other name gets the per-hour label.
        String juStr = gameBean.getGameName().equals("王者荣耀") ||
                gameBean.getGameName().equals("英雄联盟") ||
                gameBean.getGameName().equals("LOL手游") ? "练币/局" : "练币/小时";

        holder.money_tv.setText(MyStringUtil.isEmptyTo0(gameBean.getHappyPrice()) + juStr);

        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle mBundle = new Bundle();
                // homeSuperGod goes in whole through putSerializable, and the other entries are
                // strings taken from this row's GameBean.
                mBundle.putSerializable("HomeSuperGod", activity.homeSuperGod);
                mBundle.putString("gameId", gameBean.getGameId());
                mBundle.putString("youxiName", gameBean.getGameName());
                mBundle.putString("isOpen", gameBean.getIsOpen());
                mBundle.putString("typestr", gameBean.getType());
                mBundle.putString("duanwei", gameBean.getLevelName());
                UIHelper.startActivity(activity, DashenGameActivity.class, mBundle);
            }
        });
        holder.look_all_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.chang();
            }
        });
        // The look-all view is shown only on the row at index 2, and only when AllList holds more
        // games than this list. For example, an AllList of 5 and a list of 3 shows it on the third
        // row. Other rows keep the visibility set by the layout. When the lists are the same size,
        // it is hidden on every row.
        if (activity.AllList.size() > mDatas.size()) {
            if (position == 2) {
                UIHelper.showViews(holder.look_all_rl);
            }
        } else {
            UIHelper.hideViews(holder.look_all_rl);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dashen, parent, false);
        VH mVH = new VH(view);
        mVH.setIsRecyclable(false);
        return mVH;
    }

    public static class VH extends RecyclerView.ViewHolder {
        public View mItemView;

        @BindView(R.id.rl)
        public View rl;
        @BindView(R.id.img_iv)
        public ImageView img_iv;
        @BindView(R.id.money_tv)
        public TextView money_tv;
        @BindView(R.id.look_all_rl)
        public View look_all_rl;

        public VH(View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this, mItemView);
        }
    }
}
