/*
 * Renders CouponBean entries as rows of item_youhuijuanchoice for YouhuijuanActivity. Each bind
 * shows the discount amount, the unit set through setDanwei, the coupon name, the expiry date, and
 * a usage-scope line built from bit flags in enableType. Only the first row shows the extra view,
 * and the check image is hidden on every row.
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
import com.drarolia.lianba.YouhuijuanActivity;
import com.drarolia.lianba.bean.CouponBean;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;

import java.util.List;

public class YouhuijuanAdapter extends RecyclerView.Adapter<YouhuijuanAdapter.VH> {
    YouhuijuanActivity activity;
    private List<CouponBean> mDatas;
    /**
     * Unit label written into duanwei_tv of each row; rows already bound keep the old value until
     * they bind again.
     */
    String danwei;

    public void setDanwei(String danwei) {
        this.danwei = danwei;
    }

    public YouhuijuanAdapter(YouhuijuanActivity activity, List<CouponBean> mDatas) {
        this.activity = activity;
        this.mDatas = mDatas;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Only position 0 shows this view and every other row hides it, so the list shows it once.
        if (position == 0) {
            UIHelper.showViews(holder.view);
        } else {
            UIHelper.hideViews(holder.view);
        }
        final CouponBean couponBean = mDatas.get(position);
        double discountAmount = Double.parseDouble(MyStringUtil.isEmptyTo0(couponBean.getDiscountAmount()));
        holder.duanwei_tv.setText(danwei);
        // The amount is divided by 100, so 500 becomes 5.0 and 550 becomes 5.5. After formatting
        // with two digits, ".00" is removed, so "5.00" reads 5 while "5.50" stays.
        holder.discountAmount_tv.setText(MyStringUtil.toDecimalNum(discountAmount / 100, 2).replace(".00", ""));
        holder.name.setText(couponBean.getName());
        holder.endTime_tv.setText("有效期至：" + UIHelper.formatDateStr(MyStringUtil.isEmptyToStr(couponBean.getEndTime()), "yyyy年MM月dd日截止"));
        UIHelper.hideViews(holder.check_iv);
        String str = "优惠券限";
        //位标志：1上分局  2技术局  4娱乐局  16VIP充值
        int enableType = Integer.parseInt(MyStringUtil.isEmptyTo0(couponBean.getEnableType()));
        // The first flag that adds a game scope adds the 游戏订单 prefix, and later flags join with &.
        // For example, 6 (2|4) yields 优惠券限游戏订单技术局&娱乐局使用 and 17 yields 优惠券限游戏订单上分局&VIP充值使用. Bit 8
        // adds nothing, so 8 alone yields 优惠券限使用.
        if (enableType != 0) {
            if ((enableType & 1) != 0) {
                str += "游戏订单上分局";
            }
            if ((enableType & 2) != 0) {
                if (str.contains("游戏订单")) {
                    str += "&技术局";
                } else {
                    str += "游戏订单技术局";
                }
            }
            if ((enableType & 4) != 0) {
                if (str.contains("游戏订单")) {
                    str += "&娱乐局";
                } else {
                    str += "游戏订单娱乐局";
                }
            }
            if ((enableType & 16) != 0) {
                if (str.contains("游戏订单")) {
                    str += "&VIP充值";
                } else {
                    str += "VIP充值";
                }
            }
            str += "使用";
            UIHelper.showViews(holder.enableType_tv);
            holder.enableType_tv.setText(str);
        } else {
            // Zero hides the scope line with invisibleViews rather than the hideViews used
            // elsewhere.
            UIHelper.invisibleViews(holder.enableType_tv);
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_youhuijuanchoice, parent, false);
        VH holder = new VH(view);
        // Turning off recycling means each row's first-position view and scope line come from its
        // own bind only.
        holder.setIsRecyclable(false);//每次都刷新
        return holder;
    }

    public static class VH extends RecyclerView.ViewHolder {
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
        public View mItemView;

        public VH(View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this, mItemView);
        }
    }
}
