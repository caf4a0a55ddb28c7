/*
 * Draws a read-only star rating like MyRatingAdapter, but each row is inflated from
 * item_my_rating2. Each Boolean in the caller's list gives one star, checked for true and
 * unchecked for false, so [false, true] shows an empty star then a filled one. Rows do not react
 * to taps.
 */
package com.drarolia.lianba.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarolia.lianba.R;

import java.util.List;

public class MyRatingAdapter2 extends RecyclerView.Adapter<MyRatingAdapter2.VH>{
    private List<Boolean> mDatas;

    public MyRatingAdapter2(List<Boolean> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, final int position) {
        // A null element fails when it is unboxed in this condition.
        vh.rating.setImageResource((mDatas.get(position))?R.mipmap.icon_wuxing_check:R.mipmap.icon_wuxing_uncheck);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_rating2, parent, false);
        VH vh = new VH(view);
        // Holders are kept out of the recycled pool, so rows scrolled back into view are inflated
        // fresh.
        vh.setIsRecyclable(false);
        return vh;
    }

    public static class VH extends RecyclerView.ViewHolder {
        public View mItemView;
        @BindView(R.id.rating)
        public ImageView rating;

        public VH(@NonNull View v) {
            super(v);
            mItemView = v;
            ButterKnife.bind(this,v);
        }
    }
}
