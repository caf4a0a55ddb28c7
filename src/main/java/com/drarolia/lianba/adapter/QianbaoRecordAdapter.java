/*
 * Renders wallet log entries (MoneyLogBean) as rows of icon, label, time, amount and a detail
 * line. The bean's sourceType chooses how each row is filled. For sources 1 to 3, type 0 reads as
 * a top-up and any other type as spending. Rows are built in onCreateViewHolder, filled in
 * onBindViewHolder, and the list size comes from the list passed in.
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

import com.drarolia.lianba.QianbaoRecordActivity;
import com.drarolia.lianba.R;
import com.drarolia.lianba.bean.MoneyLogBean;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class QianbaoRecordAdapter extends RecyclerView.Adapter<QianbaoRecordAdapter.VH> {

    QianbaoRecordActivity activity;
    RequestOptions options = new RequestOptions();
    private List<MoneyLogBean> mDatas;
    public QianbaoRecordAdapter(QianbaoRecordActivity activity, List list) {
        this.activity = activity;
        this.mDatas = list;
    }

    @Override
    public void onBindViewHolder(VH vh, int position) {

        final MoneyLogBean bean = mDatas.get(position);
        // Create time is shown as month-day and hour-minute, e.g. "03-07 14:05".
        vh.createTime_tv.setText(UIHelper.formatDateStr(bean.getCreateTime(), "MM-dd HH:mm"));

        // There is no default branch, so a sourceType outside 0 to 7 leaves the icon and the three
        // texts at their layout defaults.
        switch (bean.getSourceType()){
            case 0://订单支出
                vh.type_iv.setImageResource(R.mipmap.icon_qianbao_ddzc);
                vh.type_tv.setText("订单支出");
                // Order rows show the coin amount and the order number; empty values fall back
                // through MyStringUtil.
                vh.number_tv.setText(MyStringUtil.isEmptyTo0(bean.getNumber())+"币");
                vh.moneyNumber_tv.setText("订单"+MyStringUtil.isEmptyToStr(bean.getOrderNo()));
                break;
            case 1://支付宝充值
                vh.type_iv.setImageResource(R.mipmap.icon_qianbao_zfbcz);
                // A type of 0 appends "充值" and any other value appends "消费", e.g. type 1 gives
                // "支付宝消费".
                vh.type_tv.setText("支付宝"+(bean.getType() == 0 ? "充值" : "消费"));
                vh.number_tv.setText(MyStringUtil.isEmptyTo0(bean.getNumber())+"币");
                vh.moneyNumber_tv.setText("金额 ￥"+MyStringUtil.isEmptyTo0(bean.getMoneyNumber()));
                break;
            case 2://微信充值
                vh.type_iv.setImageResource(R.mipmap.icon_qianbao_wxcz);
                vh.type_tv.setText("微信"+(bean.getType() == 0 ? "充值" : "消费"));
                vh.number_tv.setText(MyStringUtil.isEmptyTo0(bean.getNumber())+"币");
                vh.moneyNumber_tv.setText("金额 ￥"+MyStringUtil.isEmptyTo0(bean.getMoneyNumber()));
                break;
            case 3://银行卡充值
                // Unlike the Alipay and WeChat rows, this icon also follows type: 0 takes the
                // income icon and any other value takes the expense icon.
                vh.type_iv.setImageResource(bean.getType() == 0 ? R.mipmap.icon_qianbao_ddsr : R.mipmap.icon_qianbao_ddzc);
                vh.type_tv.setText("银行卡"+(bean.getType() == 0 ? "充值" : "消费"));
                vh.number_tv.setText(MyStringUtil.isEmptyTo0(bean.getNumber())+"币");
                vh.moneyNumber_tv.setText("金额 ￥"+MyStringUtil.isEmptyTo0(bean.getMoneyNumber()));
                break;
            case 4://订单收入
                vh.type_iv.setImageResource(R.mipmap.icon_qianbao_ddsr);
                vh.type_tv.setText("订单收入");
                vh.number_tv.setText(MyStringUtil.isEmptyTo0(bean.getNumber())+"币");
                vh.moneyNumber_tv.setText("订单"+MyStringUtil.isEmptyToStr(bean.getOrderNo()));
                break;
            case 5://会员充值
                vh.type_iv.setImageResource(R.mipmap.icon_qianbao_hycz);
                vh.type_tv.setText("会员充值");
                // This row shows the money amount in yuan instead of coins.
                vh.number_tv.setText("￥"+MyStringUtil.isEmptyTo0(bean.getMoneyNumber()));
                vh.moneyNumber_tv.setText("订单"+MyStringUtil.isEmptyToStr(bean.getOrderNo()));
                break;
            case 6://订单退款
                vh.type_iv.setImageResource(R.mipmap.icon_qianbao_ddsr);
                vh.type_tv.setText("订单退款");
                vh.number_tv.setText(MyStringUtil.isEmptyTo0(bean.getNumber())+"币");
                vh.moneyNumber_tv.setText("订单"+MyStringUtil.isEmptyToStr(bean.getOrderNo()));
                break;
            case 7://充值（IOS）
                vh.type_iv.setImageResource(R.mipmap.icon_qianbao_ioscz);
                vh.type_tv.setText("iOS充值");
                vh.number_tv.setText(MyStringUtil.isEmptyTo0(bean.getNumber())+"币");
                vh.moneyNumber_tv.setText("金额 ￥"+MyStringUtil.isEmptyTo0(bean.getMoneyNumber()));
                break;
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_qianbao_record, parent, false);
        VH evh = new VH(view);
        evh.setIsRecyclable(false);//ViewHolder不可复用
        return evh;
    }

    public static class VH extends RecyclerView.ViewHolder {
        public View mItemView;
        @BindView(R.id.type_iv)
        public ImageView type_iv;

        @BindView(R.id.type_tv)
        public TextView type_tv;

        @BindView(R.id.createTime_tv)
        public TextView createTime_tv;

        @BindView(R.id.number_tv)
        public TextView number_tv;

        @BindView(R.id.moneyNumber_tv)
        public TextView moneyNumber_tv;

        public VH(View v) {
            super(v);
            mItemView = v;
            ButterKnife.bind(this, v);
        }
    }
}
