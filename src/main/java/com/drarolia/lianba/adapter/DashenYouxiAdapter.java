/*
 * Lists the games a player offers inside DashenInfoFragment, each with an icon, a price, a unit
 * label and an open or closed badge. Tapping the badge opens a confirm dialog, and confirming
 * calls the fragment's updateSkillState with the skill id and the opposite state. The badge is
 * redrawn only when the adapter binds again. Although the field is named activity, it holds the
 * fragment, and the fragment's getActivity supplies the dialog's context.
 */
package com.drarolia.lianba.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarolia.lianba.R;
import com.drarolia.lianba.bean.GameBean;
import com.drarolia.lianba.fragment.DashenInfoFragment;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;

import java.util.List;

public class DashenYouxiAdapter extends RecyclerView.Adapter<DashenYouxiAdapter.VH> {
    DashenInfoFragment activity;

    private List<GameBean> mDatas;

    public DashenYouxiAdapter(DashenInfoFragment activity, List<GameBean> data) {
        this.activity = activity;
        this.mDatas = data;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final GameBean homeItem = mDatas.get(position);
        holder.name_tv.setText(homeItem.getGameName());
        holder.happyPrice_tv.setText(MyStringUtil.isEmptyTo0(homeItem.getHappyPrice()));
        // "1" is the only open value; null or any other string gets the closed style. equals is
        // called on the literal, so a null value does not throw.
        if ("1".equals(homeItem.getIsOpen())) {
            holder.isOpen_tv.setBackgroundResource(R.drawable.org_line_999);
            holder.isOpen_tv.setText("开启中");
            holder.isOpen_tv.setTextColor(0xFFF96857);
        } else {
            holder.isOpen_tv.setBackgroundResource(R.drawable.gray_99_line_999);
            holder.isOpen_tv.setText("已关闭");
            holder.isOpen_tv.setTextColor(0xFF999999);
        }

        // A name with no matching case leaves img_iv with whatever image the layout sets.
        // getGameName must not be null here, because a switch on a null String throws
        // NullPointerException.
        switch (homeItem.getGameName()) {
            case "LOL手游":
                holder.img_iv.setImageResource(R.mipmap.icon_lolsy);
                break;
            case "和平精英":
                holder.img_iv.setImageResource(R.mipmap.iocn_hpjy);
                break;
            case "永劫无间":
                holder.img_iv.setImageResource(R.mipmap.icon_yjwj);
                break;
            case "王者荣耀":
                holder.img_iv.setImageResource(R.mipmap.icon_wzry);
                break;
            case "穿越火线":
                holder.img_iv.setImageResource(R.mipmap.icon_yjwj);
                break;
            case "绝地求生":
                holder.img_iv.setImageResource(R.mipmap.iocn_jdqs);
                break;
            case "英雄联盟":
                holder.img_iv.setImageResource(R.mipmap.icon_lol);
                break;
            case "APEX英雄":
                holder.img_iv.setImageResource(R.mipmap.icon_zyzd);
                break;
        }

        // The same three names that are priced per round in DashenItemAdapter get the per-round
        // label here; all other names are per hour.
        String juStr = homeItem.getGameName().equals("王者荣耀") ||
                homeItem.getGameName().equals("英雄联盟") ||
                homeItem.getGameName().equals("LOL手游") ? "练币/局" : "练币/小时";
        holder.ju_tv.setText(juStr);
        holder.isOpen_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The question reflects the state at the moment of the tap: an open game asks
                // whether to stop taking orders, and a closed game asks whether to start.
                String str = "1".equals(homeItem.getIsOpen()) ? "是否关闭" + homeItem.getGameName() + "接单？" :
                        "是否开启" + homeItem.getGameName() + "接单？";
                dialog = UIHelper.confirmDialog(activity.getActivity(), false, str,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The state is read again when confirm is pressed, and the last
                                // argument is the target state: 0 closes an open game and 1 opens
                                // a closed one.
                                if ("1".equals(homeItem.getIsOpen())) {
                                    activity.updateSkillState(1, homeItem.getSkillId(), 0);
                                } else {
                                    activity.updateSkillState(1, homeItem.getSkillId(), 1);
                                }
                                // dialog is read only when confirm is pressed, so this call
                                // dismisses the dialog most recently stored by any row's badge
                                // click.
                                dialog.dismiss();
                            }
                        });
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dashen_youxi, parent, false);
        VH mVH = new VH(view);
        mVH.setIsRecyclable(false);
        return mVH;
    }

    public static class VH extends RecyclerView.ViewHolder {
        public View mItemView;

        @BindView(R.id.img_iv)
        public ImageView img_iv;
        @BindView(R.id.name_tv)
        public TextView name_tv;
        @BindView(R.id.isOpen_tv)
        public TextView isOpen_tv;
        @BindView(R.id.happyPrice_tv)
        public TextView happyPrice_tv;
        @BindView(R.id.ju_tv)
        public TextView ju_tv;

        public VH(View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this, mItemView);
        }
    }

    /**
     * Holds the last dialog returned by confirmDialog and is shared by every row. It is assigned
     * before the user can press confirm, which is what lets the inner listener dismiss it.
     */
    Dialog dialog;
}
