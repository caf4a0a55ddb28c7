/*
 * Shows a single-choice list of ZhiyeBean names in which one row is highlighted at a time. The
 * check index picks that row. Tapping a row moves check there, rebinds every row and hands the
 * tapped entry to ZhiyeFragment.change. setCheck lets the owner preselect a row, but the change
 * only shows after a notify call.
 */
package com.drarolia.lianba.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarolia.lianba.R;
import com.drarolia.lianba.bean.ZhiyeBean;
import com.drarolia.lianba.fragment.ZhiyeFragment;
import com.drarolia.lianba.untils.UIHelper;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HZhiyeAdapter extends RecyclerView.Adapter<HZhiyeAdapter.VH> {
    RequestOptions options = new RequestOptions();
    private List<ZhiyeBean> mDatas;
    ZhiyeFragment activity;
    /**
     * Index of the highlighted row, starting at 0, so the first row is selected until changed. An
     * index outside the list highlights no row.
     */
    int check = 0;

    public void setCheck(int check) {
        this.check = check;
    }

    public HZhiyeAdapter(ZhiyeFragment activity, List<ZhiyeBean> mDatas) {
        options = RequestOptions.bitmapTransform(new CircleCrop());
        this.activity = activity;
        this.mDatas = mDatas;
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, final int position) {
        // Only the first row shows left_iv; all others hide it explicitly.
        if (position == 0){
            UIHelper.showViews(vh.left_iv);
        }else {
            UIHelper.hideViews(vh.left_iv);
        }

        vh.name_tv.setText(mDatas.get(position).getName());

        // The selected row gets normal weight and white text on the blue rounded background. Every
        // other row gets bold grey text with no background.
        if (position == check){
            vh.name_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            vh.name_tv.setBackgroundResource(R.drawable.blue_color_radus6);
            vh.name_tv.setTextColor(0xffffffff);
        }else {
            vh.name_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            vh.name_tv.setBackground(null);
            vh.name_tv.setTextColor(0xff999999);
        }

        vh.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check is set before notifyDataSetChanged so the full rebind sees the new
                // selection and clears the old highlight in the same pass. position is the value
                // captured at bind time.
                check = position;
                notifyDataSetChanged();
                activity.change(mDatas.get(position));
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_h_zhiye, parent, false);
        VH vh = new VH(view);
        vh.setIsRecyclable(false);
        return vh;
    }

    public static class VH extends RecyclerView.ViewHolder {
        public View mItemView;
        @BindView(R.id.name_tv)
        TextView name_tv;
        @BindView(R.id.left_iv)
        View left_iv;

        public VH(@NonNull View v) {
            super(v);
            mItemView = v;
            ButterKnife.bind(this,v);
        }
    }
}
