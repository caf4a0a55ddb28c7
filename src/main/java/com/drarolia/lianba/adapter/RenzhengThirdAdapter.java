/*
 * Lists MatchingBean rows for RenzhengThirdActivity, each showing the bean's qu and duanwei
 * values. A tapped row is reported back by its position. What happens on selection is left to
 * activity.renzhengXuanze, which receives only the index.
 */
package com.drarolia.lianba.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarolia.lianba.R;
import com.drarolia.lianba.RenzhengThirdActivity;
import com.drarolia.lianba.bean.MatchingBean;

import java.util.List;

public class RenzhengThirdAdapter extends RecyclerView.Adapter<RenzhengThirdAdapter.VH> {

    private List<MatchingBean> mDatas;
    RenzhengThirdActivity activity;

    public RenzhengThirdAdapter(RenzhengThirdActivity activity, List<MatchingBean> mDatas) {
        this.activity = activity;
        this.mDatas = mDatas;
    }


    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        MatchingBean kbean = mDatas.get(position);

        // Both values are passed straight to setText, so each row shows them exactly as the bean
        // holds them.
        holder.qufu_tv.setText(kbean.getQu());
        holder.duanwei_tv.setText(kbean.getDuanwei());

        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind time. Since rows are rebound on
                // notifyDataSetChanged, it matches the list as of the last bind.
                activity.renzhengXuanze(position);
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
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_renzheng_third, parent, false);
        VH vh = new VH(inflate);
        // Non-recyclable holders keep one row's listener each.
        vh.setIsRecyclable(false);

        return vh;
    }


    public static class VH extends RecyclerView.ViewHolder {
        public View mItemView;
        @BindView(R.id.qufu_tv)
        TextView qufu_tv;
        @BindView(R.id.duanwei_tv)
        TextView duanwei_tv;

        public VH(@NonNull View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
