/*
 * Shows the members of a guild for GonghuiListActivity, one row per GonghuiPeopleBean, with
 * avatar, nickname and a role badge. What a row allows depends on both the viewer and the member.
 * The viewer's role comes from activity.gonghuiBean and the viewer's id from MyApp's
 * homeDetailBean, and together they decide whether go_iv shows and whether a tap calls
 * activity.setJiaose. The owner's row and the viewer's own row never act on a tap.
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

import com.drarolia.lianba.GonghuiListActivity;
import com.drarolia.lianba.R;
import com.drarolia.lianba.bean.GonghuiPeopleBean;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class GonghuiAdapter extends RecyclerView.Adapter<GonghuiAdapter.VH> {
    GonghuiListActivity activity;
    private List<GonghuiPeopleBean> mDatas;
    /**
     * Created once per adapter. The constructor replaces it with the CircleCrop version, and every
     * bind reuses it for avatars.
     */
    RequestOptions options = new RequestOptions();

    public GonghuiAdapter(GonghuiListActivity activity, List<GonghuiPeopleBean> mDatas) {
        options = options.bitmapTransform(new CircleCrop());
        this.activity = activity;
        this.mDatas = mDatas;
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        final GonghuiPeopleBean gonghuiPeopleBean = mDatas.get(position);
        // The extra view is shown only on the row at position 0 and hidden on all others.
        if (position == 0) {
            UIHelper.showViews(holder.view);
        } else {
            UIHelper.hideViews(holder.view);
        }

        Glide.with(activity).load(gonghuiPeopleBean.getIconUrl()).apply(options).into(holder.iconUrl_iv);
        holder.nickname_tv.setText(MyStringUtil.isEmptyToStr(gonghuiPeopleBean.getNickname()));

        // If a member is both manager and owner, the owner block runs second and overwrites
        // background, icon and text, so the owner badge wins.
        if (gonghuiPeopleBean.isManage()||gonghuiPeopleBean.isOwner()) {
            UIHelper.showViews(holder.jiaose_ll);
            if (gonghuiPeopleBean.isManage()) {
                holder.jiaose_ll.setBackgroundResource(R.drawable.lite_blue_color_radus999);
                holder.jiaose_iv.setImageResource(R.mipmap.icon_ghcy_gly);
                holder.jiaose_tv.setText("管理员");
            }
            if (gonghuiPeopleBean.isOwner()) {
                holder.jiaose_ll.setBackgroundResource(R.drawable.pink_color_radus999);
                holder.jiaose_iv.setImageResource(R.mipmap.icon_ghcy_hz);
                holder.jiaose_tv.setText("会长");
            }

        } else {
            UIHelper.hideViews(holder.jiaose_ll);
        }

        // go_iv is decided in three steps, and the later steps can only hide it. It is shown when
        // the viewer manages or owns the guild, then hidden on the owner's row and on the viewer's
        // own row. For example, a manager viewer sees it on a plain member's row but not on the
        // owner's row.
        if (activity.gonghuiBean.isManager() || activity.gonghuiBean.isOwner()) {
            UIHelper.showViews(holder.go_iv);
        } else {
            UIHelper.hideViews(holder.go_iv);
        }
        if (gonghuiPeopleBean.isOwner()) {
            UIHelper.hideViews(holder.go_iv);
        }
        // homeDetailBean and its userId must be non-null here, because equals is called on the
        // viewer's id.
        if (MyApp.getInstance().homeDetailBean.getUserId().equals(gonghuiPeopleBean.getUserId())) {
            UIHelper.hideViews(holder.go_iv);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps follow the go_iv rules with one extra condition. An owner viewer may act on
                // any other member, while a manager viewer may act only on members who are not
                // managers. So a manager tapping another manager's row does nothing, even though
                // go_iv is shown there.
                if (MyApp.getInstance().homeDetailBean.getUserId().equals(gonghuiPeopleBean.getUserId())) {
                    return;
                }
                if (gonghuiPeopleBean.isOwner()) {
                    return;
                }
                if (activity.gonghuiBean.isOwner()) {
                    activity.setJiaose(gonghuiPeopleBean);
                } else if (activity.gonghuiBean.isManager()&&!gonghuiPeopleBean.isManage()) {
                    activity.setJiaose(gonghuiPeopleBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gonghui, parent, false);
        VH holder = new VH(view);
        holder.setIsRecyclable(false);
        return holder;
    }

    /**
     * Holds the bound views; ButterKnife.bind fills the package-private fields through
     * GonghuiAdapter$VH_ViewBinding.
     */
    public static class VH extends RecyclerView.ViewHolder {
        public View mItemView;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.go_iv)
        View go_iv;
        @BindView(R.id.jiaose_ll)
        View jiaose_ll;
        @BindView(R.id.jiaose_iv)
        ImageView jiaose_iv;
        @BindView(R.id.jiaose_tv)
        TextView jiaose_tv;
        @BindView(R.id.iconUrl_iv)
        ImageView iconUrl_iv;
        @BindView(R.id.nickname_tv)
        TextView nickname_tv;

        public VH(View v) {
            super(v);
            mItemView = v;
            ButterKnife.bind(this, v);
        }
    }
}
