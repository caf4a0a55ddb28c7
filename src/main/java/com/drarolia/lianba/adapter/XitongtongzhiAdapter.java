/*
 * Lists invitation notices (GonghuiyaoBean) as rows of item_xitongtongzhi, filling in time, title
 * and content and wiring two buttons. Cancel and confirm pass the row's bean to
 * XItongtongzhiActivity.handle_invite with 2 and 1 respectively, so the activity decides what
 * happens to the invite. The adapter keeps no state of its own beyond the list and the activity.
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
import com.drarolia.lianba.XItongtongzhiActivity;
import com.drarolia.lianba.bean.GonghuiyaoBean;
import com.drarolia.lianba.untils.UIHelper;

import java.util.List;

public class XitongtongzhiAdapter extends RecyclerView.Adapter<XitongtongzhiAdapter.VH> {
    XItongtongzhiActivity activity;
    private List<GonghuiyaoBean> mDatas;

    public XitongtongzhiAdapter(XItongtongzhiActivity activity, List<GonghuiyaoBean> mDatas) {
        this.activity = activity;
        this.mDatas = mDatas;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final GonghuiyaoBean xitongTongzhiBean = mDatas.get(position);
        // The raw creation time goes straight to formatDateStr with a month/day hour:minute
        // pattern, with no empty check first.
        holder.time_tv.setText(UIHelper.formatDateStr(xitongTongzhiBean.getCreateTime(), "MM月dd日 HH:mm"));
        holder.content_tv.setText(xitongTongzhiBean.getContent());
        holder.title_tv.setText(xitongTongzhiBean.getTitle());
        // Both listeners are replaced on every bind and capture this position's final bean, so a
        // click always acts on the notice shown in that row.
        holder.cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.handle_invite(2,xitongTongzhiBean);
            }
        });
        holder.confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.handle_invite(1,xitongTongzhiBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xitongtongzhi, parent, false);
        VH holder = new VH(view);
        // Turning off recycling keeps each holder tied to one bean for its whole life.
        holder.setIsRecyclable(false);//每次都刷新
        return holder;
    }

    public static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.time_tv)
        TextView time_tv;
        @BindView(R.id.cancle_tv)
        TextView cancle_tv;
        @BindView(R.id.confirm_tv)
        TextView confirm_tv;
        @BindView(R.id.content_tv)
        TextView content_tv;
        @BindView(R.id.title_tv)
        TextView title_tv;
        public View mItemView;

        public VH(View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this, mItemView);
        }
    }
}
