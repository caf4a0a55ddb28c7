/*
 * Shows coupons as a read-only, greyed-out list and reuses the choice row layout. Each bind fills
 * the amount, unit, name, expiry and usage text the same way as the choice list. It always hides
 * the check mark and sets no click listener, so rows cannot be selected. A separate view in the
 * row is shown only in the first item.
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

import com.drarolia.lianba.R;
import com.drarolia.lianba.YouhuijuanRecordActivity;
import com.drarolia.lianba.bean.CouponBean;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;

import java.util.List;

public class YouhuijuanRecordAdapter extends RecyclerView.Adapter<YouhuijuanRecordAdapter.VH> {
    private List<CouponBean> mDatas;

    public void setDanwei(String danwei) {
        this.danwei = danwei;
    }

    String danwei;


    YouhuijuanRecordActivity activity;

    public YouhuijuanRecordAdapter(YouhuijuanRecordActivity activity, List<CouponBean> mDatas) {
        this.activity = activity;
        this.mDatas = mDatas;
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        // Only position 0 shows view and every other row hides it, so that view appears once, at
        // the top of the list.
        if (position==0){
            UIHelper.showViews(holder.view);
        }else{
            UIHelper.hideViews(holder.view);
        }
        CouponBean bean = mDatas.get(position);
        double price = Double.parseDouble(MyStringUtil.isEmptyTo0(bean.getDiscountAmount()));

        // 0xff999999 is an opaque grey (alpha ff). All four text views are greyed on every bind.
        holder.duanwei_tv.setTextColor(0xff999999);
        holder.discountAmount_tv.setTextColor(0xff999999);
        holder.endTime_tv.setTextColor(0xff999999);
        holder.name.setTextColor(0xff999999);
        holder.duanwei_tv.setText(danwei);
        // The amount is divided by 100 before formatting. Removing ".00" turns a whole amount such
        // as "20.00" into "20".
        holder.discountAmount_tv.setText(MyStringUtil.toDecimalNum(price / 100, 2).replace(".00", ""));
        holder.name.setText(bean.getName());

        holder.endTime_tv.setText("有效期至：" + UIHelper.formatDateStr(MyStringUtil.isEmptyToStr(bean.getEndTime()), "yyyy年MM月dd日截止"));

        // The shared layout includes the check mark, but records are never chosen, so it is always
        // hidden.
        UIHelper.hideViews(holder.check_iv);

        String desc0 = "优惠券限";
        // The flags are decoded the same way as in the choice list. Bit 0 alone yields
        // "优惠券限游戏订单上分局使用", and 17 (bits 0 and 4) yields "优惠券限游戏订单上分局&VIP充值使用". A string that is
        // not an integer makes parseInt throw.
        int enableType = Integer.parseInt(MyStringUtil.isEmptyTo0(bean.getEnableType()));
        if (enableType != 0) {
            if ((enableType & (1 << 0)) != 0) {
                desc0 += "游戏订单上分局";
            }
            if ((enableType & (1 << 1)) != 0) {
                if (desc0.contains("游戏订单")) {
                    desc0 += "&技术局";
                } else {
                    desc0 += "游戏订单技术局";
                }
            }
            if ((enableType & (1 << 2)) != 0) {
                if (desc0.contains("游戏订单")) {
                    desc0 += "&娱乐局";
                } else {
                    desc0 += "游戏订单娱乐局";
                }
            }
            if ((enableType & (1 << 4)) != 0) {
                if (desc0.contains("游戏订单")) {
                    desc0 += "&VIP充值";
                } else {
                    desc0 += "VIP充值";
                }
            }
            desc0 += "使用";
            UIHelper.showViews(holder.enableType_tv);
            holder.enableType_tv.setText(desc0);
        } else {
            UIHelper.invisibleViews(holder.enableType_tv);
        }
    }


    @Override
    public int getItemCount() {
        return mDatas.size();

    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated from the choice row layout, so that layout must contain R.id.view
        // for the binding to succeed.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_youhuijuanchoice, parent, false);
        VH vh = new VH(view);
        vh.setIsRecyclable(false);
        return vh;
    }

    public static class VH extends RecyclerView.ViewHolder {
        public View mItemView;
        @BindView(R.id.enableType_tv)
        TextView enableType_tv;
        @BindView(R.id.check_iv)
        ImageView check_iv;
        @BindView(R.id.endTime_tv)
        TextView endTime_tv;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.discountAmount_tv)
        TextView discountAmount_tv;
        @BindView(R.id.duanwei_tv)
        TextView duanwei_tv;
        @BindView(R.id.view)
        View view;

        public VH(View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}
