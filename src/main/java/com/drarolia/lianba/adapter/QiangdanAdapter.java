/*
 * Lists OrderDetailBean orders that can be grabbed, showing nickname, game name and icon, coin
 * amount, order kind and a detail line. The bean's type chooses the kind label and the detail
 * format. The grab button on each row sends its bean to QiangdanActivity.qiangdan, which handles
 * the action.
 */
package com.drarolia.lianba.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarolia.lianba.QiangdanActivity;
import com.drarolia.lianba.R;
import com.drarolia.lianba.bean.OrderDetailBean;
import com.drarolia.lianba.net.MyApp;
import com.bumptech.glide.Glide;

import java.util.List;

public class QiangdanAdapter extends RecyclerView.Adapter<QiangdanAdapter.VH> {

    QiangdanActivity activity;
    private List<OrderDetailBean> mDatas;

    public QiangdanAdapter(QiangdanActivity activity, List<OrderDetailBean> list) {
        this.activity = activity;
        this.mDatas = list;
    }

    @Override
    public void onBindViewHolder(VH vh, int position) {

        final OrderDetailBean orderBean = mDatas.get(position);
        vh.nickname_tv.setText(orderBean.getNickname());
        vh.gameName_tv.setText(orderBean.getGameName());
        // The number is joined with the coin suffix, e.g. 30 gives "30币".
        vh.number_tv.setText(orderBean.getNumber() + "币");
        // The icon URL is looked up in the app-wide gameIcon map, keyed by game name, and loaded
        // by Glide into the row.
        Glide.with(activity).load(MyApp.getInstance().gameIcon.get(orderBean.getGameName())).into(vh.gameName_iv);
        // Type 0 shows the current-to-target level. Types 1 and 2 show the service count with "局"
        // when serviceType is "1" and "小时" otherwise, e.g. 3 with "2" gives "3小时". Any other type
        // leaves both texts at their layout defaults.
        switch (orderBean.getType()) {
            case 0:
                vh.type_tv.setText("上分");
                vh.info_tv.setText(orderBean.getCurrentGameLevelName() + "→" + orderBean.getTargetGameLevelName());
                break;
            case 1:
                vh.type_tv.setText("技术");
                // "1".equals keeps a null serviceType safe and makes it fall back to hours.
                vh.info_tv.setText(orderBean.getServiceCount() + ("1".equals(orderBean.getServiceType()) ? "局" : "小时"));
                break;
            case 2:
                vh.type_tv.setText("娱乐");
                vh.info_tv.setText(orderBean.getServiceCount() + ("1".equals(orderBean.getServiceType()) ? "局" : "小时"));
                break;
        }
        vh.qiang_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is captured per row, so each button grabs its own order.
                activity.qiangdan(orderBean);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_qiangdan, parent, false);
        VH evh = new VH(view);
        evh.setIsRecyclable(false);//ViewHolder不可复用
        return evh;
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

        public VH(View v) {
            super(v);
            mItemView = v;
            ButterKnife.bind(this, v);
        }
    }
}
