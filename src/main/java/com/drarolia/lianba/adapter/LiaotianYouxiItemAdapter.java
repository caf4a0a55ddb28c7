/*
 * Renders one item_liaotian_youxi row per element of a raw list, reading only the list's size and
 * never an element. The only per-row change is the view with id view, which is visible on the
 * first row and hidden on all others.
 */
package com.drarolia.lianba.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarolia.lianba.LiaotianActivity;
import com.drarolia.lianba.R;
import com.drarolia.lianba.untils.UIHelper;

import java.util.List;

public class LiaotianYouxiItemAdapter extends RecyclerView.Adapter<LiaotianYouxiItemAdapter.VH>{
    /**
     * Only size() is called on this list, so the element type does not matter, but a null list
     * fails in getItemCount.
     */
    private List mDatas;
    LiaotianActivity activity;

    public LiaotianYouxiItemAdapter(LiaotianActivity activity, List mDatas) {
        this.activity = activity;
        this.mDatas = mDatas;
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, final int position) {
        // Both branches set visibility so no row keeps the state of another.
        if (position == 0){
            UIHelper.showViews(vh.view);
        }else {
            UIHelper.hideViews(vh.view);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_liaotian_youxi, parent, false);
        VH vh = new VH(view);
        // Holders are kept out of the recycled pool, so rows coming back into view are inflated
        // fresh.
        vh.setIsRecyclable(false);
        return vh;
    }

    public static class VH extends RecyclerView.ViewHolder {
        public View mItemView;
        @BindView(R.id.view)
        View view;

        public VH(@NonNull View v) {
            super(v);
            mItemView = v;
            ButterKnife.bind(this,v);
        }
    }
}
