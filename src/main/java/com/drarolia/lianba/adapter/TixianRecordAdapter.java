/*
 * Shows withdrawal records (TixianBean) as rows of item_tixian_record, one row per list element.
 * Each bind writes the amount, the formatted creation time, and a status label with its color. The
 * holder binds its views through ButterKnife when it is created.
 */
package com.drarolia.lianba.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarolia.lianba.R;
import com.drarolia.lianba.TixianActivity;
import com.drarolia.lianba.bean.TixianBean;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;

import java.util.List;

public class TixianRecordAdapter extends RecyclerView.Adapter<TixianRecordAdapter.VH> {
    TixianActivity activity;
    private List<TixianBean> mDatas;

    public TixianRecordAdapter(TixianActivity activity, List<TixianBean> mDatas) {
        this.activity = activity;
        this.mDatas = mDatas;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final TixianBean tixianBean = mDatas.get(position);
        // The stored amount is divided by 100 before toDecimalNum formats it with 2 digits, so
        // "12345" becomes 123.45. A string Double.parseDouble cannot read throws
        // NumberFormatException.
        holder.rmbAmount_tv.setText(MyStringUtil.toDecimalNum(Double.parseDouble(MyStringUtil.isEmptyTo0(tixianBean.getRmbAmount())) / 100, 2));
        holder.createTime_tv.setText(UIHelper.formatDateStr(MyStringUtil.isEmptyToStr(tixianBean.getCreateTime()), "yyyy-MM-dd HH:mm"));
        // Status 0 and 2 share one color and status 1 uses another. Any other value falls through
        // and leaves the label as the layout defines it; since holders are never recycled, no
        // earlier row's status carries over.
        switch (tixianBean.getStatus()) {
            case 0://0提现中 1已完成 2提现失败
                holder.status_tv.setText("提现中");
                holder.status_tv.setTextColor(0xFFF96857);
                break;
            case 1:
                holder.status_tv.setText("已完成");
                holder.status_tv.setTextColor(0xFF5292FC);
                break;
            case 2:
                holder.status_tv.setText("提现失败");
                holder.status_tv.setTextColor(0xFFF96857);
                break;
        }


    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tixian_record, parent, false);
        VH holder = new VH(view);
        // Turning off recycling means every holder is inflated anew, so the unmatched-status case
        // above never shows stale text.
        holder.setIsRecyclable(false);//每次都刷新
        return holder;
    }

    public static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.status_tv)
        TextView status_tv;
        @BindView(R.id.rmbAmount_tv)
        TextView rmbAmount_tv;
        @BindView(R.id.createTime_tv)
        TextView createTime_tv;

        public View mItemView;

        public VH(View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this, mItemView);
        }
    }
}
