/*
 * Shows HomeItem entries inside HomeFragment as a name and a logo. Tapping an item opens
 * YouxiGodActivity with the item's name under the "title" key. The adapter holds the fragment
 * rather than an activity, so image loading and navigation both go through its getActivity().
 */
package com.drarolia.lianba.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarolia.lianba.R;
import com.drarolia.lianba.YouxiGodActivity;
import com.drarolia.lianba.bean.HomeItem;
import com.drarolia.lianba.fragment.HomeFragment;
import com.drarolia.lianba.untils.UIHelper;
import com.bumptech.glide.Glide;

import java.util.List;

public class ShouyeItemAdapter extends RecyclerView.Adapter<ShouyeItemAdapter.VH> {

    private List<HomeItem> mDatas;
    HomeFragment activity;

    public ShouyeItemAdapter(HomeFragment activity, List<HomeItem> mDatas) {
        this.activity = activity;
        this.mDatas = mDatas;
    }


    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        HomeItem hitem = mDatas.get(position);

        holder.name_tv.setText(hitem.getName());
        // Glide is tied to the fragment's host activity, so the fragment must be attached when
        // rows bind.
        Glide.with(activity.getActivity()).load(hitem.getLogo()).into(holder.logo_iv);

        // The listener captures this row's item, so each tap passes that item's name.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putString("title", hitem.getName());
                UIHelper.startActivity(activity.getActivity(), YouxiGodActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shouye, parent, false);
        VH vh = new VH(inflate);
        // Recycling is off, so every position inflates its own item_shouye view.
        vh.setIsRecyclable(false);

        return vh;
    }


    public static class VH extends RecyclerView.ViewHolder {
        public View mItemView;
        @BindView(R.id.name_tv)
        public TextView name_tv;
        @BindView(R.id.logo_iv)
        public ImageView logo_iv;

        public VH(@NonNull View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
