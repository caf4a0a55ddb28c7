/*
 * Renders job postings from a list of GangweiListBean into item_zhaoping rows. It can be built for
 * either a GangweiActivity or a ZhaopingFragment, and which one was passed decides how much of
 * each row is filled. The fragment form shows the publisher block, city and avatar, and adds a
 * click that opens the viewer's own posting screen or a chat with the publisher; the activity form
 * hides that block. Coded fields such as sex, education and the certificate flag become Chinese
 * labels or visibility during binding. Holders are kept out of the recycled pool.
 */
package com.drarolia.lianba.adapter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarolia.lianba.GangweiActivity;
import com.drarolia.lianba.LiaotianActivity;
import com.drarolia.lianba.R;
import com.drarolia.lianba.bean.GangweiListBean;
import com.drarolia.lianba.fragment.ZhaopingFragment;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ZhaopingAdapter extends RecyclerView.Adapter<ZhaopingAdapter.VH> {

    /**
     * The caller's list is stored by reference, and item count and binding read it live, so
     * changes to it must be followed by the usual RecyclerView notify calls.
     */
    private List<GangweiListBean> mDatas;
    GangweiActivity activity;
    ZhaopingFragment fragment;
    /**
     * Each constructor replaces this with a circle-crop transform, so avatars load as circles;
     * bind then sets the head_icon placeholder and error image on this one shared object.
     */
    RequestOptions options = new RequestOptions();
    Dialog dialog;
    /**
     * Each constructor sets only one of activity and fragment; bind tests fragment for null to
     * choose the row mode.
     */
    public ZhaopingAdapter(GangweiActivity activity, List<GangweiListBean> datas) {
        options = RequestOptions.bitmapTransform(new CircleCrop());
        this.activity = activity;
        this.mDatas = datas;
    }
    public ZhaopingAdapter(ZhaopingFragment activity, List<GangweiListBean> datas) {
        options = RequestOptions.bitmapTransform(new CircleCrop());
        this.fragment = activity;
        this.mDatas = datas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Fills one row from the bean at position. Wages are divided by 1000 with integer truncation,
     * so a min of "8500" and a max of "12000" give 8 and 12, shown as "8-12K". A wage string that
     * is not a number makes Integer.parseInt throw NumberFormatException.
     */
    @Override
    public void onBindViewHolder( VH holder,final int position) {
        //在这个方法中进行所有视图控件的初始化和赋值操作  model

        final GangweiListBean gangweiListBean = mDatas.get(position);
        holder.recruitPositionName_tv.setText(gangweiListBean.getRecruitPositionName());
        int minWages = Integer.parseInt(MyStringUtil.isEmptyTo0(gangweiListBean.getMinWages()))/1000;
        int maxWages = Integer.parseInt(MyStringUtil.isEmptyTo0(gangweiListBean.getMaxWages()))/1000;
        holder.Wages_tv.setText(minWages+"-"+maxWages+"K");

        // The age bounds are joined as they are, so 18 and 35 show as "18-35岁".
        holder.age_tv.setText(gangweiListBean.getMinAge()+"-"+gangweiListBean.getMaxAge()+"岁");

        // The label is shown first and hidden only in the default branch, so codes "0", "1" and
        // "3" get text and any other code hides the label.
        UIHelper.showViews(holder.sex_tv);
        switch (gangweiListBean.getSex()){
            case "0":
                holder.sex_tv.setText("男");
                break;
            case "1":
                holder.sex_tv.setText("女");
                break;
            case "3":
                holder.sex_tv.setText("性别不限");
                break;
            default:
                UIHelper.hideViews(holder.sex_tv);
                break;
        }


        // An education code outside "1" to "8" leaves the label as an empty string, which stays
        // visible rather than hidden.
        String text ="";
        switch (gangweiListBean.getEducation()){
            case "1":
                text = "初中";
                break;
            case "2":
                text = "高中";
                break;
            case "3":
                text = "中专";
                break;
            case "4":
                text = "大专";
                break;
            case "5":
                text = "本科";
                break;
            case "6":
                text = "研究生";
                break;
            case "7":
                text = "博士";
                break;
            case "8":
                text = "博士后";
                break;
        }

        holder.education_tv.setText(text);
        // The certificate tag shows only when the flag is exactly "1"; null or any other value
        // hides it.
        if("1".equals(gangweiListBean.getNeedCertificate())){
            UIHelper.showViews(holder.needCertificate_tv);
        }else{
            UIHelper.hideViews(holder.needCertificate_tv);
        }

        options.placeholder(R.mipmap.head_icon)
                .error(R.mipmap.head_icon);

        holder.companyName_tv.setText(gangweiListBean.getCompanyName());
        // Fragment mode fills the publisher section and avatar and installs the click handler.
        // Activity mode skips all of that and hides faburen_ll, so the avatar keeps whatever the
        // layout sets.
        if(fragment!=null){

            holder.area_tv.setText(gangweiListBean.getWorkCity()+" "+gangweiListBean.getWorkDistrict());
            holder.publishName_tv.setText(gangweiListBean.getPublishName());

            // Here Glide is tied to the fragment's host activity.
            Glide.with(fragment.getActivity()).load(gangweiListBean.getIconUrl()).apply(options).into(holder.head_iv);
            if(mDatas.get(position)!=null){
                holder.mItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A posting with no publisher id does nothing when tapped.
                        if(MyStringUtil.isEmpty(gangweiListBean.getUserId())){
                            return;
                        }
                        // Compared with the signed-in user's id: the user's own posting opens
                        // GangweiActivity with no extras. Anyone else's opens LiaotianActivity
                        // with the publisher's name, id and avatar URL under "name", "userID" and
                        // "imgurl".
                        if(MyApp.getInstance().user.getUserId().equals(gangweiListBean.getUserId())) {
                            UIHelper.startActivity(fragment.getActivity(), GangweiActivity.class);
                        }else{
                            Bundle bundle = new Bundle();
                            bundle.putString("name",gangweiListBean.getPublishName());// 老板名字
                            bundle.putString("userID",gangweiListBean.getUserId());// 老板ID
                            bundle.putString("imgurl",gangweiListBean.getIconUrl());
                            UIHelper.startActivity(fragment.getActivity(), LiaotianActivity.class,bundle);
                        }



                    }
                });
            }
        }else{
            UIHelper.hideViews(holder.faburen_ll);
        }



    }

    // 在这个方法中，我们将布局注入, 并返回ViewHolder
    @Override
    public VH onCreateViewHolder( ViewGroup parent,  int viewType) {
        final View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_zhaoping, parent, false);

        // 创建ViewHolder
        VH holder =new VH(view);
        // The holder is kept out of the recycled pool, so the visibility and listener set in bind
        // do not carry over to another position through reuse.
        holder.setIsRecyclable(false);
        return holder;
    }


    public static class VH extends RecyclerView.ViewHolder  {
        /**
         * Root view of the row, kept so bind can attach the click listener to the whole item.
         */
        public View mItemView;

        @BindView(R.id.head_iv)
        ImageView head_iv;
        @BindView(R.id.recruitPositionName_tv)
        TextView recruitPositionName_tv;
        @BindView(R.id.Wages_tv)
        TextView Wages_tv;

        @BindView(R.id.education_tv)
        TextView education_tv;
        @BindView(R.id.needCertificate_tv)
        TextView needCertificate_tv;
        @BindView(R.id.companyName_tv)
        TextView companyName_tv;

        @BindView(R.id.faburen_ll)
        View faburen_ll;
        @BindView(R.id.area_tv)
        TextView area_tv;
        @BindView(R.id.publishName_tv)
        TextView publishName_tv;
        @BindView(R.id.age_tv)
        TextView age_tv;
        @BindView(R.id.sex_tv)
        TextView sex_tv;

        public VH(View itemView) {
            super(itemView);
            mItemView = itemView;
            // Fills the annotated fields once per holder, before onBindViewHolder first uses them.
            ButterKnife.bind(this,mItemView);
        }
    }


}
