/*
 * Shows a list of IdBean names as toggleable tags. A checked item gets a highlight text color and
 * an outlined background, and an unchecked one a plain color with no background. Tapping a row
 * flips its check flag in the caller's list and redraws every row. The selection lives in the
 * IdBean objects themselves, so the caller reads it back from the same list.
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
import com.drarolia.lianba.bean.IdBean;

import java.util.List;

public class PingjiatypeAdapter extends RecyclerView.Adapter<PingjiatypeAdapter.VH> {

    private List<IdBean> mDatas;

    public PingjiatypeAdapter(List<IdBean> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        holder.type_tv.setText(mDatas.get(position).getName());
        if (mDatas.get(position).isCheck()) {
            holder.type_tv.setTextColor(0xFFF96857);
            holder.type_tv.setBackgroundResource(R.drawable.pink_color_red_line_radus8);
        } else {
            holder.type_tv.setTextColor(0xFF333333);
            // The background must be cleared here, or a holder rebound after being toggled off
            // would keep the outlined drawable from its checked state.
            holder.type_tv.setBackground(null);
        }

        // The position is captured at bind time. Each toggle calls notifyDataSetChanged, which
        // rebinds every row and renews its listener.
        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDatas.get(position).setCheck(!mDatas.get(position).isCheck());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public PingjiatypeAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pingjia_type, parent, false);
        VH vh = new VH(view);
        vh.setIsRecyclable(false);
        return vh;
    }

    public static class VH extends RecyclerView.ViewHolder {
        public View mItemView;

        @BindView(R.id.type_tv)
        public TextView type_tv;

        public VH(View itemView) {
            super(itemView);
            this.mItemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
