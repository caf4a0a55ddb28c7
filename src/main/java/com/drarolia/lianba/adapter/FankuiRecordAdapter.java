/*
 * Lists PingjiaBean entries for FankuiRecordActivity, one row per bean showing its content,
 * formatted creation time and a coloured status label. Tapping a row opens FankuiDetailActivity
 * with the whole bean as an extra. The list is held by reference and is read on every bind and
 * every count.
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

import com.drarolia.lianba.FankuiDetailActivity;
import com.drarolia.lianba.FankuiRecordActivity;
import com.drarolia.lianba.R;
import com.drarolia.lianba.bean.PingjiaBean;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;

import java.util.List;

public class FankuiRecordAdapter extends RecyclerView.Adapter<FankuiRecordAdapter.VH> {
    FankuiRecordActivity activity;
    private List<PingjiaBean> mDatas;

    public FankuiRecordAdapter(FankuiRecordActivity activity, List<PingjiaBean> mDatas) {
        this.activity = activity;
        this.mDatas = mDatas;
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        final PingjiaBean pingjiaBean = mDatas.get(position);
        holder.content_tv.setText(MyStringUtil.isEmptyToStr(pingjiaBean.getContent()));
        // createTime is formatted through MyStringUtil.toCalendar with the pattern yyyy-MM-dd
        // HH:mm, which gives the date followed by the 24-hour time.
        holder.createTime_tv.setText(MyStringUtil.toCalendar(pingjiaBean.getCreateTime(), "yyyy-MM-dd HH:mm"));
        // Only status 0 and status 1 set a label and colour; any other value leaves status_tv with
        // the text and colour from the layout.
        switch (pingjiaBean.getStatus()) {
            case 0:
                holder.status_tv.setText("待解决");
                holder.status_tv.setTextColor(0xfff96857);
                break;
            case 1:
                holder.status_tv.setText("已解决");
                holder.status_tv.setTextColor(0xff14ab3c);
                break;
        }
        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                // putSerializable takes a Serializable, so PingjiaBean has to implement it for
                // this extra to compile.
                bundle.putSerializable("pingjiaBean",pingjiaBean);
                UIHelper.startActivity(activity, FankuiDetailActivity.class,bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fankui_record, parent, false);
        VH holder = new VH(view);
        // Because these holders are never pooled, each row keeps its own views and click listener.
        holder.setIsRecyclable(false);
        return holder;
    }

    public static class VH extends RecyclerView.ViewHolder {
        public View mItemView;
        @BindView(R.id.status_tv)
        TextView status_tv;
        @BindView(R.id.createTime_tv)
        TextView createTime_tv;
        @BindView(R.id.content_tv)
        TextView content_tv;

        public VH(View v) {
            super(v);
            mItemView = v;
            ButterKnife.bind(this, v);
        }
    }
}
