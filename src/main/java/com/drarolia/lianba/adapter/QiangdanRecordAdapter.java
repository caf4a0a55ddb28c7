/*
 * Shows order records for QiangdanRecordActivity, one row per OrderDetailBean. Each bind fills in
 * the nickname, game name, coin amount and game icon. It then picks a type label and a detail line
 * from the record's type and hides the qiang_tv view. The list is stored as passed, so changes to
 * it show only after the adapter is notified.
 */
package com.drarolia.lianba.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarolia.lianba.QiangdanRecordActivity;
import com.drarolia.lianba.R;
import com.drarolia.lianba.bean.OrderDetailBean;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.untils.UIHelper;
import com.bumptech.glide.Glide;

import java.util.List;

public class QiangdanRecordAdapter extends RecyclerView.Adapter<QiangdanRecordAdapter.VH> {

    private List<OrderDetailBean> mDatas;
    QiangdanRecordActivity activity;

    public QiangdanRecordAdapter(QiangdanRecordActivity activity, List<OrderDetailBean> mDatas) {
        this.activity = activity;
        this.mDatas = mDatas;
    }


    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        OrderDetailBean hitem = mDatas.get(position);

        holder.nickname_tv.setText(hitem.getNickname());
        holder.gameName_tv.setText(hitem.getGameName());
        // The amount gets a unit suffix; for example, a number of 30 shows as "30币".
        holder.number_tv.setText(hitem.getNumber() + "币");

        // The icon URL is looked up by game name in the gameIcon map on the shared MyApp instance,
        // so the name must match a key of that map.
        Glide.with(activity).load(MyApp.getInstance().gameIcon.get(hitem.getGameName())).into(holder.gameName_iv);

        // Type 0 shows a level range, and types 1 and 2 show a service count. Any other value
        // leaves type_tv and info_tv as the inflated layout has them.
        switch (hitem.getType()) {
            case 0:
                holder.type_tv.setText("上分");
                holder.info_tv.setText(hitem.getCurrentGameLevelName() + "→" + hitem.getTargetGameLevelName());
                break;
            case 1:
                holder.type_tv.setText("技术");
                // Service type "1" picks the first unit; anything else, null included, picks the
                // second. For example, count 3 with type "2" gives "3小时".
                holder.info_tv.setText(hitem.getServiceCount() + ("1".equals(hitem.getServiceType()) ? "局" : "小时"));
                break;
            case 2:
                holder.type_tv.setText("娱乐");
                holder.info_tv.setText(hitem.getServiceCount() + ("1".equals(hitem.getServiceType()) ? "局" : "小时"));
                break;
        }

        UIHelper.hideViews(holder.qiang_tv);

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qiangdan, parent, false);
        VH vh = new VH(inflate);
        // With recycling off, each holder serves one row only, so every bind starts from freshly
        // inflated views.
        vh.setIsRecyclable(false);

        return vh;
    }


    public static class VH extends RecyclerView.ViewHolder {
        public View mItemView;
        @BindView(R.id.nickname_tv)
        TextView nickname_tv;
        @BindView(R.id.info_tv)
        TextView info_tv;
        @BindView(R.id.type_tv)
        TextView type_tv;
        @BindView(R.id.number_tv)
        TextView number_tv;
        @BindView(R.id.gameName_tv)
        TextView gameName_tv;
        @BindView(R.id.gameName_iv)
        ImageView gameName_iv;
        @BindView(R.id.qiang_tv)
        TextView qiang_tv;

        public VH(@NonNull View itemView) {
            super(itemView);
            mItemView = itemView;
            // Fills the @BindView fields through the matching _ViewBinding class; the returned
            // Unbinder is not kept.
            ButterKnife.bind(this, itemView);

        }
    }
}
