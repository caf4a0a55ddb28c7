/*
 * Fills a RecyclerView of users from a caller-owned list of HomeSuperGod entries. Each row shows a
 * circle-cropped avatar, name, remark, sex icon, VIP and guild badges, and a follow button.
 * onCreateViewHolder inflates item_guanzhu and binds its views, and onBindViewHolder copies one
 * entry into them. A tap on the row opens DashenInfoActivity, while a tap on the follow button
 * hands the entry to GuanzhuActivity.guanzhu. The adapter reads mDatas live, so whoever changes
 * that list must notify the adapter.
 */
package com.drarolia.lianba.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarolia.lianba.DashenInfoActivity;
import com.drarolia.lianba.GuanzhuActivity;
import com.drarolia.lianba.R;
import com.drarolia.lianba.bean.HomeSuperGod;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class GuanzhuAdapter extends RecyclerView.Adapter<GuanzhuAdapter.VH>{
    /**
     * Replaced in the constructor by a circle-crop transform, so every avatar loaded with it is
     * drawn round.
     */
    RequestOptions options = new RequestOptions();
    private List<HomeSuperGod> mDatas;
    /**
     * Serves as the Glide lifecycle owner and as the receiver of follow taps and of the started
     * detail screen.
     */
    GuanzhuActivity activity;

    public GuanzhuAdapter(GuanzhuActivity activity, List<HomeSuperGod> mDatas) {
        options = RequestOptions.bitmapTransform(new CircleCrop());
        this.activity = activity;
        this.mDatas = mDatas;

    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, final int position) {
        final HomeSuperGod homeSuperGod = mDatas.get(position);
        Glide.with(activity).load(homeSuperGod.getIconUrl()).apply(options).into(vh.iconUrl_iv);
        vh.name_tv.setText(homeSuperGod.getName());
        vh.remark_tv.setText(homeSuperGod.getRemark());

        // Only a sex value that comes out of MyStringUtil.isEmptyTo0 as "1" gets icon_wode_xbnv;
        // every other result gets icon_nan.
        if ("1".equals(MyStringUtil.isEmptyTo0(homeSuperGod.getSex()))){
            vh.sex_iv.setImageResource(R.mipmap.icon_wode_xbnv);
        }else {
            vh.sex_iv.setImageResource(R.mipmap.icon_nan);
        }

        // The badge is shown only when isVip is exactly "1" and vipLevel is 1, 2 or 3, each with
        // its own label. Every other case hides it, so isVip "1" with level 4 shows no badge. Each
        // path sets visibility explicitly, so no earlier state leaks into the row.
        if ("1".equals(homeSuperGod.getIsVip())){
            UIHelper.showViews(vh.isVip_iv);
            switch (homeSuperGod.getVipLevel()){
                case 1:
                    vh.isVip_iv.setText("月度SVIP");
                    break;
                case 2:
                    vh.isVip_iv.setText("季度SVIP");
                    break;
                case 3:
                    vh.isVip_iv.setText("年度SVIP");
                    break;
                default:
                    UIHelper.hideViews(vh.isVip_iv);
                    break;
            }
        }else {
            UIHelper.hideViews(vh.isVip_iv);
        }
        if (homeSuperGod.isGuildMember()){
            UIHelper.showViews(vh.isgonghui_iv);
        }else {
            UIHelper.hideViews(vh.isgonghui_iv);
        }

        // The listener captures this row's entry, so a tap acts on the entry bound here. The whole
        // entry is passed as a Serializable under the key "name", which means HomeSuperGod must
        // stay Serializable.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putSerializable("name",homeSuperGod);
                UIHelper.startActivity(activity, DashenInfoActivity.class, b);
            }
        });

        // A followed entry gets a grey outline with grey text, and any other entry gets the orange
        // outline with "+关注".
        if (homeSuperGod.isHasFollow()){
            vh.hasFollow_tv.setBackgroundResource(R.drawable.gray_99_line_999);
            vh.hasFollow_tv.setText("已关注");
            vh.hasFollow_tv.setTextColor(0xff999999);
        }else {
            vh.hasFollow_tv.setBackgroundResource(R.drawable.org_line_999);
            vh.hasFollow_tv.setText("+关注");
            vh.hasFollow_tv.setTextColor(0xfff96857);
        }

        vh.hasFollow_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is not restyled here; it only changes after hasFollow is updated and
                // the row is bound again.
                activity.guanzhu(homeSuperGod);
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guanzhu, parent, false);
        VH vh = new VH(view);
        // A holder marked this way is not put back into the recycled pool. Rows scrolled back into
        // view are inflated anew instead of reusing an old holder.
        vh.setIsRecyclable(false);
        return vh;
    }

    public static class VH extends RecyclerView.ViewHolder {
        public View mItemView;
        @BindView(R.id.iconUrl_iv)
        ImageView iconUrl_iv;
        @BindView(R.id.name_tv)
        TextView name_tv;
        @BindView(R.id.sex_iv)
        ImageView sex_iv;
        @BindView(R.id.isVip_iv)
        TextView isVip_iv;
        @BindView(R.id.isgonghui_iv)
        TextView isgonghui_iv;
        @BindView(R.id.hasFollow_tv)
        TextView hasFollow_tv;
        @BindView(R.id.remark_tv)
        TextView remark_tv;

        public VH(@NonNull View v) {
            super(v);
            mItemView = v;
            ButterKnife.bind(this,v);
        }
    }
}
