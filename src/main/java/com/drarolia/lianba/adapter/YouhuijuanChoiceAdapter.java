/*
 * Shows a list of coupons as selectable cards and tracks one chosen card. onBindViewHolder fills
 * each row from a CouponBean: the amount, the unit text from setDanwei, the expiry date, a usage
 * line built from bit flags, and the highlight for the chosen position. Tapping a row toggles
 * check and redraws every row, so at most one card shows the check mark. Callers read the choice
 * with getCheck and may preset it with setCheck.
 */
package com.drarolia.lianba.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarolia.lianba.R;
import com.drarolia.lianba.bean.CouponBean;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;

import java.util.List;

public class YouhuijuanChoiceAdapter extends RecyclerView.Adapter<YouhuijuanChoiceAdapter.VH> {
    private List<CouponBean> mDatas;
    /**
     * Index into mDatas of the chosen coupon; -1 means none is chosen.
     */
    int check = -1;//选中优惠券的位置

    /**
     * Unit label shown beside every amount. It is read at bind time, so a change appears only
     * after the rows are bound again.
     */
    public void setDanwei(String danwei) {
        this.danwei = danwei;
    }

    String danwei;

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    Activity activity;

    public YouhuijuanChoiceAdapter(Activity activity, List<CouponBean> mDatas) {
        this.activity = activity;
        this.mDatas = mDatas;
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        CouponBean bean = mDatas.get(position);
        // A value that is not a number makes parseDouble throw NumberFormatException and stops the
        // bind.
        double price = Double.parseDouble(MyStringUtil.isEmptyTo0(bean.getDiscountAmount()));

        holder.duanwei_tv.setText(danwei);
        // The stored amount is divided by 100 before formatting to two decimals, and any ".00" is
        // then removed. So 1500 formatted as "15.00" shows "15", while 1550 keeps "15.50".
        holder.discountAmount_tv.setText(MyStringUtil.toDecimalNum(price / 100, 2).replace(".00", ""));
        holder.name.setText(bean.getName());

        holder.endTime_tv.setText("有效期至：" + UIHelper.formatDateStr(MyStringUtil.isEmptyToStr(bean.getEndTime()), "yyyy年MM月dd日截止"));

        // Only the row whose index equals check gets the check mark and the outlined background.
        // Every other row is reset, which matters because all rows are redrawn together after each
        // tap.
        if (check == position) {
            UIHelper.showViews(holder.check_iv);
            holder.ll.setBackgroundResource(R.drawable.org_white_line_8);
        } else {
            UIHelper.hideViews(holder.check_iv);
            holder.ll.setBackgroundResource(R.drawable.white_color8);
        }
        String desc0 = "优惠券限";

        // Bits 0, 1, 2 and 4 each add one usage scope. The first game scope adds the "游戏订单"
        // prefix, and later ones are joined with "&". For 6 (bits 1 and 2) the text is
        // "优惠券限游戏订单技术局&娱乐局使用"; for 16 it is "优惠券限VIP充值使用". Other bits add nothing, so 8 gives
        // "优惠券限使用".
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


        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the chosen row clears the choice, and tapping another row moves it
                // there. notifyDataSetChanged then rebinds all rows, so the previous card loses
                // its highlight.
                if (check == position) {
                    check = -1;
                } else {
                    check = position;
                }
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        return mDatas.size();

    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {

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
        @BindView(R.id.ll)
        View ll;

        public VH(View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}
