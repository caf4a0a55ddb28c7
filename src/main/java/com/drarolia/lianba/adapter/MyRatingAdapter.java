/*
 * Draws a read-only star rating with one item_my_rating row per Boolean in the caller's list. For
 * example, [true, true, false] gives two checked stars followed by one unchecked star. Rows have
 * no click handling, and changes to the list show only after the owner notifies the adapter.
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

public class MyRatingAdapter extends RecyclerView.Adapter<MyRatingAdapter.VH>{
    private List<Boolean> mDatas;

    public MyRatingAdapter(List<Boolean> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, final int position) {
        // true selects icon_wuxing_check and false selects icon_wuxing_uncheck. A null element
        // fails when it is unboxed here.
        vh.rating.setImageResource((mDatas.get(position))?R.mipmap.icon_wuxing_check:R.mipmap.icon_wuxing_uncheck);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_rating, parent, false);
        VH vh = new VH(view);
        // Holders are kept out of the recycled pool, so each row that comes back into view is
        // inflated again.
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
