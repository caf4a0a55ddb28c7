/*
 * Renders the PinglunBean comments shown in DashenGameActivity, one row for each entry in the list
 * passed in. Each row gets a round-cropped avatar loaded by Glide, the creation time, the
 * nickname, the score and the remark text. The adapter only displays data; it sets no click
 * handlers and never changes the list.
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

import com.drarolia.lianba.DashenGameActivity;
import com.drarolia.lianba.R;
import com.drarolia.lianba.bean.PinglunBean;
import com.drarolia.lianba.untils.MyStringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class DashenLiuyanAdapter extends RecyclerView.Adapter<DashenLiuyanAdapter.VH> {
    DashenGameActivity activity;
    RequestOptions options = new RequestOptions();

    {
        options = RequestOptions.bitmapTransform(new CircleCrop());
    }

    private List<PinglunBean> mDatas;

    public DashenLiuyanAdapter(DashenGameActivity activity, List<PinglunBean> data) {
        this.activity = activity;
        this.mDatas = data;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final PinglunBean pinglunBean = mDatas.get(position);
        // A null entry returns before any view is touched, leaving that row as the layout inflated
        // it.
        if (pinglunBean == null) return;
        Glide.with(activity).load(pinglunBean.getIconUrl()).apply(options).into(holder.head_iv);
        // Formats createTime with a pattern of year, month and day followed by the hour on a
        // 24-hour clock and the minute.
        holder.createTime_tv.setText(MyStringUtil.toCalendar(pinglunBean.getCreateTime(), "yyyy-MM-dd HH:mm"));
        holder.nickname_tv.setText(pinglunBean.getNickname());
        holder.score_tv.setText(MyStringUtil.isEmptyTo0(pinglunBean.getScore()));
        // An empty remark is replaced by a fixed message saying the user wrote no review, so the
        // row never shows blank text.
        if (MyStringUtil.isNotEmpty(pinglunBean.getRemark())) {
            holder.remark_tv.setText(pinglunBean.getRemark());
        } else {
            holder.remark_tv.setText("此用户未填写任何评价内容");
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dashen_liuyan, parent, false);
        VH mVH = new VH(view);
        mVH.setIsRecyclable(false);
        return mVH;
    }

    public static class VH extends RecyclerView.ViewHolder {
        public View mItemView;

        @BindView(R.id.head_iv)
        ImageView head_iv;
        @BindView(R.id.createTime_tv)
        TextView createTime_tv;
        @BindView(R.id.nickname_tv)
        TextView nickname_tv;
        @BindView(R.id.score_tv)
        TextView score_tv;
        @BindView(R.id.remark_tv)
        TextView remark_tv;

        public VH(View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this, mItemView);
        }
    }
}
