/*
 * Shows a raw list of labels as tag-like rows for DashenGameActivity, using each element's
 * toString, so any element type can be shown. Every row gets the same text colour and the same
 * rounded background, and no row has a click handler.
 */
package com.drarolia.lianba.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarolia.lianba.DashenGameActivity;
import com.drarolia.lianba.R;

import java.util.List;

public class DashentypeAdapter extends RecyclerView.Adapter<DashentypeAdapter.VH> {
    DashenGameActivity activity;

    private List mDatas;

    public DashentypeAdapter(DashenGameActivity activity, List data) {
        this.activity = activity;
        this.mDatas = data;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // A null element would throw here, because toString is called on it directly.
        holder.type_tv.setText(mDatas.get(position).toString());
        // Colour and background are set on every bind, so a row's look never depends on its
        // position.
        holder.type_tv.setTextColor(0xFF333333);
        holder.type_tv.setBackgroundResource(R.drawable.pink_color_radus8);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dashen_type, parent, false);
        VH mVH = new VH(view);
        mVH.setIsRecyclable(false);
        return mVH;
    }

    public static class VH extends RecyclerView.ViewHolder {
        public View mItemView;

        @BindView(R.id.type_tv)
        public TextView type_tv;

        public VH(View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this, mItemView);
        }
    }

    int check;
}
