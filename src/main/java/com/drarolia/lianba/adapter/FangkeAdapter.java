/*
 * Turns each FangkeBean of a shared list into one row showing nickname, sex icon, round avatar,
 * VIP and guild badges, a visit line and a follow button. Binding reads the owning activity's type
 * field to pick the visit text. Tapping a row opens DashenInfoActivity with a HomeSuperGod built
 * from the bean, and tapping the follow button hands the bean back to the activity's guanzhu
 * method. The list is held by reference, so whoever changes it must call RecyclerView's notify
 * methods for the rows to update.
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

import com.drarolia.lianba.DashenInfoActivity;
import com.drarolia.lianba.FangkeActivity;
import com.drarolia.lianba.R;
import com.drarolia.lianba.bean.FangkeBean;
import com.drarolia.lianba.bean.HomeSuperGod;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class FangkeAdapter extends RecyclerView.Adapter<FangkeAdapter.VH> {
    /**
     * The owning screen, used as the Glide context, as the launcher for the profile screen, and
     * for its type field and guanzhu callback.
     */
    FangkeActivity activity;
    /**
     * Not copied; getItemCount and every bind read it live, so it must not be null.
     */
    private List<FangkeBean> mDatas;

    public FangkeAdapter(FangkeActivity activity, List<FangkeBean> mDatas) {
        this.activity = activity;
        this.mDatas = mDatas;
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        final FangkeBean fangkeBean = mDatas.get(position);
        holder.name_tv.setText(MyStringUtil.isEmptyToStr(fangkeBean.getNickname()));
        // The sex value is first normalised with isEmptyTo0, and only a result equal to "1"
        // selects the first icon; every other value gets the second icon.
        if ("1".equals(MyStringUtil.isEmptyTo0(fangkeBean.getSex()))) {
            holder.sex_iv.setImageResource(R.mipmap.icon_wode_xbnv);
        } else {
            holder.sex_iv.setImageResource(R.mipmap.icon_nan);
        }
        // A fresh RequestOptions is built on each bind: CircleCrop crops the avatar to a circle,
        // and head_icon shows while the image loads.
        RequestOptions options = new RequestOptions();
        options = options.bitmapTransform(new CircleCrop());
        options.placeholder(R.mipmap.head_icon);
        Glide.with(activity).load(fangkeBean.getIconUrl()).apply(options).into(holder.iconUrl_iv);
        // The VIP badge stays visible only when isVip is the string "1" and vipLevel is 1, 2 or 3.
        // For example, isVip "1" with level 4 shows the badge and then hides it again in the
        // default branch.
        if ("1".equals(fangkeBean.getIsVip())) {
            UIHelper.showViews(holder.isVip_iv);
            switch (fangkeBean.getVipLevel()) {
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
        // Both branches set visibility explicitly, so the guild badge depends only on this bean.
        if (fangkeBean.isGuildMember()) {
            UIHelper.showViews(holder.isgonghui_iv);
        } else {
            UIHelper.hideViews(holder.isgonghui_iv);
        }
        // A type of 0 builds the text around the visit count, so a getVistTime of 3 puts 3 between
        // the two fragments. Any other type uses a fixed line with no count.
        if (activity.type==0){
            holder.info_tv.setText("访问了你的主页" + fangkeBean.getVistTime() + "次");
        }else {
            holder.info_tv.setText("访问了Ta的个人主页");
        }
        // The listener captures the final bean from this bind. Only the id, nickname, sex and
        // avatar are copied into the HomeSuperGod, which is passed under the "name" key.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeSuperGod homeSuperGod = new HomeSuperGod();
                homeSuperGod.setUserId(fangkeBean.getUserId());
                homeSuperGod.setNickName(fangkeBean.getNickname());
                homeSuperGod.setSex(fangkeBean.getSex());
                homeSuperGod.setIconUrl(fangkeBean.getIconUrl());
                Bundle bundle = new Bundle();
                bundle.putSerializable("name", homeSuperGod);
                UIHelper.startActivity(activity, DashenInfoActivity.class, bundle);
            }
        });
        // Follow state sets background, label and text colour together. The button never changes
        // them itself, so a new look appears only after guanzhu's outcome leads to a rebind.
        if (fangkeBean.isHasFollow()) {
            holder.hasFollow_tv.setBackgroundResource(R.drawable.gray_99_line_999);
            holder.hasFollow_tv.setText("已关注");
            holder.hasFollow_tv.setTextColor(0xff999999);
        } else {
            holder.hasFollow_tv.setBackgroundResource(R.drawable.org_line_999);
            holder.hasFollow_tv.setText("+关注");
            holder.hasFollow_tv.setTextColor(0xfff96857);
        }

        holder.hasFollow_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.guanzhu(fangkeBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fangke, parent, false);
        VH holder = new VH(view);
        // A non-recyclable holder is kept out of RecyclerView's pool, so a new one is inflated
        // whenever a row needs a holder.
        holder.setIsRecyclable(false);
        return holder;
    }

    public static class VH extends RecyclerView.ViewHolder {
        public View mItemView;
        @BindView(R.id.info_tv)
        TextView info_tv;
        @BindView(R.id.name_tv)
        TextView name_tv;
        @BindView(R.id.sex_iv)
        ImageView sex_iv;
        @BindView(R.id.iconUrl_iv)
        ImageView iconUrl_iv;
        @BindView(R.id.isVip_iv)
        TextView isVip_iv;
        @BindView(R.id.isgonghui_iv)
        TextView isgonghui_iv;
        @BindView(R.id.hasFollow_tv)
        TextView hasFollow_tv;

        public VH(View v) {
            super(v);
            mItemView = v;
            ButterKnife.bind(this, v);
        }
    }
}
