/*
 * Shows a list of GonghuiPeopleBean entries as selectable rows, each with a round avatar, a
 * nickname and an ID. The adapter keeps the caller's list itself, not a copy, and uses each bean's
 * owner flag as the row's checked state. A tap flips that flag inside the shared list and redraws
 * every row from it, so whoever holds the same list can read the current selection through
 * isOwner.
 */
package com.drarolia.lianba.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarolia.lianba.AddGonghuiChengyuanActivity;
import com.drarolia.lianba.R;
import com.drarolia.lianba.bean.GonghuiPeopleBean;
import com.drarolia.lianba.untils.MyStringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class AddGonghuiAdapter extends RecyclerView.Adapter<AddGonghuiAdapter.VH> {
    AddGonghuiChengyuanActivity activity;
    RequestOptions options = new RequestOptions();

    {
        options = RequestOptions.bitmapTransform(new CircleCrop());
    }

    private List<GonghuiPeopleBean> mDatas;

    public AddGonghuiAdapter(AddGonghuiChengyuanActivity activity, List<GonghuiPeopleBean> data) {
        this.activity = activity;
        this.mDatas = data;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final GonghuiPeopleBean gonghuiPeopleBean = mDatas.get(position);
        // The checked state drives both the tick icon and the border drawable, so the two always
        // agree for a row.
        holder.check_iv.setImageResource(gonghuiPeopleBean.isOwner() ? R.mipmap.icon_jntjcg : R.mipmap.icon_select_nor);
        holder.ll.setBackgroundResource(gonghuiPeopleBean.isOwner() ? R.drawable.pink_color_red_line_radus8 : R.drawable.gray_e6_line_8);
        Glide.with(activity).load(gonghuiPeopleBean.getIconUrl()).apply(options).into(holder.iconUrl_iv);
        holder.nickname_tv.setText(MyStringUtil.isEmptyToStr(gonghuiPeopleBean.getNickname()));
        // A user id of 1024 is shown as "ID 1024".
        holder.id_tv.setText("ID " + gonghuiPeopleBean.getUserId());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the flag changes here; notifyDataSetChanged makes onBindViewHolder run
                // again for the rows, which repaints each icon and border from its current value.
                gonghuiPeopleBean.setOwner(!gonghuiPeopleBean.isOwner());
                AddGonghuiAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_gonghui, parent, false);
        VH mVH = new VH(view);
        // The holder is marked non-recyclable, so RecyclerView does not put it back into its pool
        // for reuse at other positions while the flag is false.
        mVH.setIsRecyclable(false);
        return mVH;
    }

    public static class VH extends RecyclerView.ViewHolder {
        public View mItemView;

        @BindView(R.id.check_iv)
        ImageView check_iv;
        @BindView(R.id.iconUrl_iv)
        ImageView iconUrl_iv;
        @BindView(R.id.nickname_tv)
        TextView nickname_tv;
        @BindView(R.id.id_tv)
        TextView id_tv;
        @BindView(R.id.ll)
        View ll;

        public VH(View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this, mItemView);
        }
    }
}
