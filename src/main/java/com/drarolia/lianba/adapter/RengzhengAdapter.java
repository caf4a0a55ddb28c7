/*
 * Shows HomeItem entries for RenzhengFirstActivity with a status icon and a highlighted selection.
 * For each row, the activity's getState lookup by item name decides the icon and whether a click
 * is allowed. The check field remembers the tapped row. A permitted click highlights that row at
 * once and, after a 300 ms delay, opens RenzhengSecondActivity with the item's name and refuse
 * reason.
 */
package com.drarolia.lianba.adapter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarolia.lianba.R;
import com.drarolia.lianba.RenzhengFirstActivity;
import com.drarolia.lianba.RenzhengSecondActivity;
import com.drarolia.lianba.bean.HomeItem;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.bumptech.glide.Glide;

import java.util.List;

public class RengzhengAdapter extends RecyclerView.Adapter<RengzhengAdapter.VH> {

    private List<HomeItem> mDatas;
    RenzhengFirstActivity activity;
    /**
     * Position of the last tapped row; -1 means none, so no row starts highlighted.
     */
    int check = -1;

    public RengzhengAdapter(RenzhengFirstActivity activity, List<HomeItem> mDatas) {
        this.activity = activity;
        this.mDatas = mDatas;
    }


    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        HomeItem hitem = mDatas.get(position);

        // A null state means the activity returned nothing for this name; the icon then stays
        // hidden and the row stays clickable.
        HomeItem state = activity.getState(hitem.getName());
        UIHelper.hideViews(holder.state_iv);

        if (state != null) {
            // The refuse reason is copied onto the list item because the delayed click handler
            // reads it from hitem, not from state.
            hitem.setRefuseReason(state.getRefuseReason());
            if ("0".equals(state.getState())) {
                UIHelper.showViews(holder.state_iv);
                holder.state_iv.setImageResource(R.mipmap.icon_jnrz_shz);
            }
            if ("1".equals(state.getState())) {
                UIHelper.showViews(holder.state_iv);
                holder.state_iv.setImageResource(R.mipmap.icon_jnrz_yrz);
            }
            // State "2" shows its icon only on rows other than the selected one. For example,
            // after row 3 is tapped, its state-2 icon is left hidden while it shows the selected
            // background.
            if (check != position && "2".equals(state.getState())) {
                UIHelper.showViews(holder.state_iv);
                holder.state_iv.setImageResource(R.mipmap.icon_jnrz_rdsb);
            }
        }

        holder.name_tv.setText(hitem.getName());
        Glide.with(activity).load(hitem.getLogo()).into(holder.logo_iv);

        // The selected row gets the bordered background and all others the gray one; every row is
        // rebound after a click, so only one row is highlighted at a time.
        if (check == position) {
            holder.ll.setBackground(ContextCompat.getDrawable(activity, R.drawable.pink_color_red_line_radus10));
        } else {
            holder.ll.setBackground(ContextCompat.getDrawable(activity, R.drawable.gray_f7_color_radus10));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is dropped whenever UIHelper.isSingle(500) returns true, before any
                // state check.
                if (UIHelper.isSingle(500))return;

                // States "0" and "1" block the click with a toast; "2", any other value or no
                // state lets it through.
                if (state != null && "0".equals(state.getState())) {
                    UIHelper.toastMessage(activity, "当前状态不可操作");
                    return;
                }
                if (state != null && "1".equals(state.getState())) {
                    UIHelper.toastMessage(activity, "当前状态不可操作");
                    return;
                }

                // A Handler built with only a callback uses the current thread's looper, which
                // here is the main thread that delivers clicks, so the activity start runs there
                // 300 ms later.
                Handler handler = new Handler(new Handler.Callback() {

                    @Override
                    public boolean handleMessage(Message msg) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name",hitem.getName());
                        // isEmptyToStr is applied to the reason before it goes into the bundle
                        // under "refuseReason".
                        bundle.putString("refuseReason", MyStringUtil.isEmptyToStr(hitem.getRefuseReason()));
                        UIHelper.startActivity(activity, RenzhengSecondActivity.class,bundle);
                        return false;
                    }
                });
                handler.sendEmptyMessageDelayed(0, 300);

                // The selection is set before the delayed start fires, and notifyDataSetChanged
                // rebinds every row, so the tapped one shows the selected background during the
                // delay.
                check = position;
                notifyDataSetChanged();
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
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rengzheng, parent, false);
        VH vh = new VH(inflate);
        // Holders are not reused across positions, so each rebind works on the views of its own
        // row.
        vh.setIsRecyclable(false);

        return vh;
    }


    public static class VH extends RecyclerView.ViewHolder {
        public View mItemView;
        @BindView(R.id.name_tv)
        public TextView name_tv;
        @BindView(R.id.logo_iv)
        public ImageView logo_iv;
        @BindView(R.id.ll)
        public View ll;
        @BindView(R.id.state_iv)
        public ImageView state_iv;

        public VH(@NonNull View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
