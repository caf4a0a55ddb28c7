/*
 * Fills each row of an order list from an OrderBean: a circle-cropped avatar, the creation time,
 * nickname and coin amount, and a summary built from the order type. It then sets a status label
 * and a set of action buttons chosen by the order state. The info flag picks between two sets of
 * labels and OrderActivity callbacks for the same state, and it is passed on when a row click
 * opens OrderDetailActivity with the order id. Every click handler captures its row's OrderBean
 * and hands it to the activity, which does the actual work.
 */
package com.drarolia.lianba.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarolia.lianba.OrderActivity;
import com.drarolia.lianba.OrderDetailActivity;
import com.drarolia.lianba.R;
import com.drarolia.lianba.bean.OrderBean;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.VH> {

    /**
     * Held by reference, not copied: getItemCount and onBindViewHolder read the caller's list
     * directly, so changes to it show only after an adapter notify call.
     */
    private List<OrderBean> mDatas;
    /**
     * Used as the Glide context, as the target of every button callback and as the origin of the
     * detail-screen launch.
     */
    OrderActivity activity;
    /**
     * Selects the alternate button set in onBindViewHolder and is forwarded to
     * OrderDetailActivity; it is false unless setInfo is called.
     */
    boolean info;

    public OrderAdapter(OrderActivity activity, List<OrderBean> mDatas) {
        this.activity = activity;
        this.mDatas = mDatas;
    }
/**
 * The instance initializer below replaces this default with circle-crop options before the
 * constructor body runs, so every row's avatar goes through this one options object.
 */
RequestOptions options = new RequestOptions();
    {
        options = RequestOptions.bitmapTransform(new CircleCrop());
    }
    /**
     * Only stores the flag; rows already bound keep their old buttons until they are bound again.
     */
    public void setInfo(boolean info) {
        this.info = info;
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        final OrderBean orderBean = mDatas.get(position);
        // head_icon serves as both placeholder and error image, so an empty or failing icon URL
        // still shows a default avatar.
        options.placeholder(R.mipmap.head_icon).error(R.mipmap.head_icon);
        Glide.with(activity).load(orderBean.getIconUrl()).apply(options).into(holder.iconUrl_iv);

        // The countdown container starts hidden on every bind; only the waiting-to-prepare state
        // shows it again.
        UIHelper.hideViews(holder.zhunbei_ll);
        holder.createTime_tv.setText(MyStringUtil.toCalendar(orderBean.getCreateTime(), "yyyy-MM-dd HH:mm"));
        holder.nickname_tv.setText(MyStringUtil.isEmptyToStr(orderBean.getNickname()));
        // The amount goes through isEmptyTo0 before the coin suffix is appended.
        holder.number_tv.setText(MyStringUtil.isEmptyTo0(orderBean.getNumber()) + "币");
        // This local String shadows the boolean info field for the rest of the method, which is
        // why the field is read below as this.info and, inside the row click handler, as
        // OrderAdapter.this.info.
        String info = "";
        // Type 0 yields "上分,<game>,<current>-<target>". Types 1 and 2 give the category and game
        // name, 3 and 4 give a bare label, and any other type leaves the summary empty.
        switch (orderBean.getType()) {
            case 0:
                info = "上分," + orderBean.getGameName();
                info += "," + orderBean.getCurrentGameLevelName() + "-" + orderBean.getTargetGameLevelName();
                break;
            case 1:
                info = "技术," + orderBean.getGameName();
                break;
            case 2:
                info = "娱乐," + orderBean.getGameName();
                break;
            case 3:
                info = "充值";
                break;
            case 4:
                info = "招聘";
                break;
        }
        holder.info_tv.setText(info);

        // Each state case sets the visibility of the status label and the action buttons itself,
        // so a row shows only the actions that state allows.
        switch (orderBean.getState()) {
            case 4://待准备
                UIHelper.hideViews(holder.kefu_tv);
                UIHelper.showViews(holder.tuikuan_tv, holder.go_tv);

                // With info set, the left button opens a chat. Otherwise it requests a refund. In
                // both modes the right button calls zhunbei, labelled either as starting or as
                // answering preparation.
                if (this.info) {
                    holder.tuikuan_tv.setText("沟通");
                    holder.go_tv.setText("发起准备");
                    holder.tuikuan_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            activity.goutong(orderBean);
                        }
                    });
                } else {
                    holder.tuikuan_tv.setText("退款");
                    holder.go_tv.setText("响应准备");
                    holder.tuikuan_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            activity.tuikuan(orderBean);
                        }
                    });
                }
                holder.go_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.zhunbei(orderBean);
                    }
                });

                UIHelper.showViews(holder.state_tv, holder.state_view, holder.zhunbei_ll);
                holder.state_tv.setText("待准备");

                // 准备倒计时：更新时间起5分钟
                long cha = MyStringUtil.toCalendar(orderBean.getUpdateTime()) + 1000 * 60 * 5 - System.currentTimeMillis();
                // cha is the number of milliseconds left until five minutes after updateTime; the
                // countdown shows only while some time remains.
                if (cha > 0) {
                    // Splits the remainder into hours, minutes and seconds. For example, cha =
                    // 200000 gives 200 s, so shi 0, fen 3, miao 20, shown as "03:20秒内".
                    int miao = ((int) cha) / 1000;
                    int shi = miao / (60 * 60);
                    int fen = miao / 60 % 60;
                    miao %= 60;
                    // Leading zero units are dropped and each remaining unit is padded to two
                    // digits, so 45 seconds left shows as "45秒内".
                    if (shi > 0) {
                        holder.zhunbei_tv.setText((shi < 10 ? ("0" + shi) : (shi)) + ":" + (fen < 10 ? ("0" + fen) : (fen)) + ":" + (miao < 10 ? ("0" + miao) : (miao)) + "秒内");
                    } else if (fen > 0) {
                        holder.zhunbei_tv.setText((fen < 10 ? ("0" + fen) : (fen)) + ":" + (miao < 10 ? ("0" + miao) : (miao)) + "秒内");
                    } else {
                        holder.zhunbei_tv.setText((miao < 10 ? ("0" + miao) : (miao)) + "秒内");
                    }
                } else {
                    // Once the deadline has passed the countdown stays hidden, while the label
                    // still reads 待准备.
                    UIHelper.hideViews(holder.zhunbei_ll);
                }
                break;
            case 5://服务中
                UIHelper.hideViews(holder.kefu_tv);
                UIHelper.showViews(holder.tuikuan_tv, holder.go_tv);

                // Both modes offer early finish. With info set, the left button chats and the
                // right one calls tiqianjieshu2. Otherwise the left button refunds and the right
                // one calls tiqianjieshu.
                if (this.info) {
                    holder.tuikuan_tv.setText("沟通");
                    holder.go_tv.setText("提前结束");
                    holder.tuikuan_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            activity.goutong(orderBean);
                        }
                    });
                    holder.go_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            activity.tiqianjieshu2(orderBean);
                        }
                    });
                } else {
                    holder.tuikuan_tv.setText("退款");
                    holder.go_tv.setText("提前结束");
                    holder.tuikuan_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            activity.tuikuan(orderBean);
                        }
                    });
                    holder.go_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            activity.tiqianjieshu(orderBean);
                        }
                    });
                }
                UIHelper.showViews(holder.state_tv, holder.state_view);
                UIHelper.hideViews(holder.zhunbei_ll);
                holder.state_tv.setText("服务中");
                break;
            case 6://已完成
                UIHelper.hideViews(holder.tuikuan_tv, holder.kefu_tv);
                if (this.info) {
                    UIHelper.hideViews(holder.go_tv);
                } else {
                    UIHelper.hideViews(holder.go_tv);
                    holder.go_tv.setText("再来一单");
                    holder.go_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            activity.zailaiyidan(orderBean);
                        }
                    });
                }
                UIHelper.showViews(holder.state_tv, holder.state_view);
                UIHelper.hideViews(holder.zhunbei_ll);
                holder.state_tv.setText("已完成");
                break;
            case 7://待评价
                UIHelper.hideViews(holder.kefu_tv);
                // For pending review, info mode hides both buttons; the other mode relabels the
                // left button to open qupingjia.
                if (this.info) {
                    UIHelper.hideViews(holder.tuikuan_tv, holder.go_tv);
                } else {
                    UIHelper.showViews(holder.tuikuan_tv, holder.go_tv);
                    UIHelper.hideViews(holder.go_tv);
                    holder.tuikuan_tv.setText("去评价");
                    holder.go_tv.setText("再来一单");
                    holder.go_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            activity.zailaiyidan(orderBean);
                        }
                    });
                    holder.tuikuan_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            activity.qupingjia(orderBean);
                        }
                    });
                }
                UIHelper.showViews(holder.state_tv, holder.state_view);
                UIHelper.hideViews(holder.zhunbei_ll);
                holder.state_tv.setText("待评价");
                break;
            case 8://退款中
                // While a refund is in progress, info mode shows all three buttons: support,
                // confirming the refund, and chat. The other mode shows only go_tv, which calls in
                // support.
                if (this.info) {
                    UIHelper.showViews(holder.kefu_tv, holder.tuikuan_tv, holder.go_tv);
                    holder.kefu_tv.setText("客服介入");
                    holder.tuikuan_tv.setText("确认退款");
                    holder.go_tv.setText("沟通");
                    holder.kefu_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            activity.kefu(orderBean);
                        }
                    });
                    holder.tuikuan_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            activity.querentuikuan(orderBean);
                        }
                    });
                    holder.go_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            activity.goutong(orderBean);
                        }
                    });
                } else {
                    UIHelper.showViews(holder.go_tv);
                    UIHelper.hideViews(holder.kefu_tv, holder.tuikuan_tv);
                    holder.go_tv.setText("客服介入");
                    holder.go_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            activity.kefu(orderBean);
                        }
                    });
                    holder.tuikuan_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            activity.qupingjia(orderBean);
                        }
                    });
                }
                UIHelper.showViews(holder.state_tv, holder.state_view);
                UIHelper.hideViews(holder.zhunbei_ll);
                holder.state_tv.setText("退款中");
                break;
            // States 9, 10 and 11 are final: only the status label and marker remain, and the
            // countdown and every action button are hidden.
            case 9://已退款
                UIHelper.showViews(holder.state_tv, holder.state_view);
                UIHelper.hideViews(holder.zhunbei_ll, holder.kefu_tv, holder.tuikuan_tv, holder.go_tv);
                holder.state_tv.setText("已退款");
                break;
            case 10://已取消
                UIHelper.showViews(holder.state_tv, holder.state_view);
                UIHelper.hideViews(holder.zhunbei_ll, holder.kefu_tv, holder.tuikuan_tv, holder.go_tv);
                holder.state_tv.setText("已取消");
                break;
            case 11://已评价
                UIHelper.showViews(holder.state_tv, holder.state_view);
                UIHelper.hideViews(holder.zhunbei_ll, holder.kefu_tv, holder.tuikuan_tv, holder.go_tv);
                holder.state_tv.setText("已评价");
                break;
            // Unknown states hide the status label, its marker and all three buttons; zhunbei_ll
            // was already hidden at the start of the bind.
            default:
                UIHelper.hideViews(holder.state_tv, holder.state_view);
                UIHelper.hideViews(holder.kefu_tv, holder.tuikuan_tv, holder.go_tv);
                break;
        }

        // The click listener is set on every bind, so the row click always carries the order bound
        // last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OrderDetailActivity receives "orderId" and "info" extras in a Bundle, launched
                // through UIHelper.startActivity.
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderBean.getOrderId());
                bundle.putBoolean("info", OrderAdapter.this.info);
                UIHelper.startActivity(activity, OrderDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public OrderAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        VH vh = new VH(view);
        // Non-recyclable holders are not returned to the pool for other positions once they scroll
        // off, so new rows get freshly inflated layouts.
        vh.setIsRecyclable(false);
        return vh;
    }

    public static class VH extends RecyclerView.ViewHolder {
        public View mItemView;
        @BindView(R.id.iconUrl_iv)
        ImageView iconUrl_iv;
        @BindView(R.id.nickname_tv)
        TextView nickname_tv;
        @BindView(R.id.createTime_tv)
        TextView createTime_tv;
        @BindView(R.id.number_tv)
        TextView number_tv;
        @BindView(R.id.info_tv)
        TextView info_tv;

        @BindView(R.id.go_tv)
        TextView go_tv;
        @BindView(R.id.tuikuan_tv)
        TextView tuikuan_tv;
        @BindView(R.id.state_tv)
        TextView state_tv;

        @BindView(R.id.state_view)
        View state_view;
        @BindView(R.id.zhunbei_ll)
        View zhunbei_ll;
        @BindView(R.id.zhunbei_tv)
        TextView zhunbei_tv;
        @BindView(R.id.kefu_tv)
        TextView kefu_tv;

        public VH(View itemView) {
            super(itemView);
            // Keeps a second reference to the inherited itemView.
            this.mItemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
