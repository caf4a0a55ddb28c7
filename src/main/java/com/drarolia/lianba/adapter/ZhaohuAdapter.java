/*
 * Lists chat history entries, each with a round avatar, nickname, time and a short preview of the
 * message. onBindViewHolder picks the preview from the message's type prefix. Tapping a row opens
 * LiaotianActivity with that contact's name, user id and avatar URL in a Bundle. The constructor
 * supplies the list and the activity, which serves as Glide's context and as the launcher.
 */
package com.drarolia.lianba.adapter;

import android.os.Bundle;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarolia.lianba.DazhaohuActivity;
import com.drarolia.lianba.LiaotianActivity;
import com.drarolia.lianba.R;
import com.drarolia.lianba.bean.LIshiMessageBean;
import com.drarolia.lianba.untils.UIHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.helpdesk.easeui.util.SmileUtils;

import java.util.List;

public class ZhaohuAdapter extends RecyclerView.Adapter<ZhaohuAdapter.VH> {
    /**
     * One instance is shared by all rows and crops each avatar to a circle. onBindViewHolder sets
     * its placeholder and error image before each load.
     */
    RequestOptions options = new RequestOptions().bitmapTransform(new CircleCrop());

    private List<LIshiMessageBean> mDatas;

    DazhaohuActivity activity;

    public ZhaohuAdapter(DazhaohuActivity activity, List<LIshiMessageBean> mDatas) {
        this.activity = activity;
        this.mDatas = mDatas;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final LIshiMessageBean emMessage = mDatas.get(position);
        holder.name_tv.setText(emMessage.getNickName());
        // formatDateStr gets the "MM-dd HH:mm" pattern, so no year is shown.
        holder.time_tv.setText(UIHelper.formatDateStr(emMessage.getTime(), "MM-dd HH:mm"));
        options.placeholder(R.mipmap.head_icon).error(R.mipmap.head_icon);
        // Glide.with(activity) ties the load to the activity's lifecycle. The head_icon image
        // shows while the avatar loads and if the load fails.
        Glide.with(activity)
                .load(emMessage.getImgUrl())
                .apply(options)
                .into(holder.iconUrl_iv);

        if (emMessage.getMsg().startsWith("txt:")) {
            // Every "txt:" and every double quote is removed, and newlines become "<br />".
            // SmileUtils then builds the Spannable shown in msg_tv. For example, txt:"hi" becomes
            // hi.
            String text = emMessage.getMsg().replace("txt:", "").replaceAll("\"", "").replace("\n", "<br />");
            Spannable span = SmileUtils.getSmiledText(activity, text);
            // 设置内容
            holder.msg_tv.setText(span, TextView.BufferType.SPANNABLE);
        }

        // These checks run after the text branch. "file:" matches anywhere in a non-text message,
        // "image:" only at the start. A message matching nothing leaves msg_tv unset.
        if (!emMessage.getMsg().startsWith("txt:") && emMessage.getMsg().contains("file:")) {
            holder.msg_tv.setText("[文件]");
        }
        // This set runs last, so a message starting with "image:" shows "[图片]" even if it also
        // contains "file:".
        if ( emMessage.getMsg().startsWith("image:")) {
            holder.msg_tv.setText("[图片]");
        }

        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keys name, userID and imgurl carry the contact captured when this row was
                // bound.
                Bundle bundle = new Bundle();
                bundle.putString("name", emMessage.getNickName());
                bundle.putString("userID", emMessage.getUserId());
                bundle.putString("imgurl", emMessage.getImgUrl());
                UIHelper.startActivity(activity, LiaotianActivity.class, bundle);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();

    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhaohu, parent, false);
        VH vh = new VH(view);
        vh.setIsRecyclable(false);
        return vh;
    }

    public static class VH extends RecyclerView.ViewHolder {
        public View mItemView;
        @BindView(R.id.iconUrl_iv)
        ImageView iconUrl_iv;
        @BindView(R.id.name_tv)
        TextView name_tv;
        @BindView(R.id.msg_tv)
        TextView msg_tv;
        @BindView(R.id.time_tv)
        TextView time_tv;

        public VH(View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}
