/*
 * Shows résumés from a list of Jianlibean in item_zhaoping_boss rows inside a ZhaopingFragment.
 * Binding turns raw fields into display text: name, school and remark go through isEmptyToStr, the
 * birthday becomes an age, coded education and certificate values become a label and a visibility,
 * and the sex code picks an icon. The avatar and the sex icon load through Glide with one
 * circle-crop options object shared by all rows. Tapping a row opens either the viewer's own
 * résumé screen or a chat with that person.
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

import com.drarolia.lianba.JianliActivity;
import com.drarolia.lianba.LiaotianActivity;
import com.drarolia.lianba.R;
import com.drarolia.lianba.bean.Jianlibean;
import com.drarolia.lianba.fragment.ZhaopingFragment;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ZhaopingBossAdapter extends RecyclerView.Adapter<ZhaopingBossAdapter.VH> {

    private List<Jianlibean> mDatas;
    ZhaopingFragment fragment;
    /**
     * The constructor swaps this for a circle-crop transform; both the avatar and the sex icon use
     * it, so both are drawn as circles.
     */
    RequestOptions options = new RequestOptions();

    public ZhaopingBossAdapter(ZhaopingFragment activity, List<Jianlibean> datas) {
        options = RequestOptions.bitmapTransform(new CircleCrop());
        this.fragment = activity;
        this.mDatas = datas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Sets the head_icon placeholder and error image on the shared options before any load in this
     * row.
     */
    @Override
    public void onBindViewHolder( VH holder,final int position) {
        //在这个方法中进行所有视图控件的初始化和赋值操作  model

        final Jianlibean jianlibean = mDatas.get(position);

        options.placeholder(R.mipmap.head_icon)
                .error(R.mipmap.head_icon);
        holder.realName_tv.setText(MyStringUtil.isEmptyToStr(jianlibean.getRealName()));
        holder.school_tv.setText(MyStringUtil.isEmptyToStr(jianlibean.getSchool()));
        holder.remark_tv.setText(MyStringUtil.isEmptyToStr(jianlibean.getRemark()));


        // An age of 0 from calcuAge hides the label rather than showing "0岁"; any other value
        // shows as, for example, "25岁".
        int age = MyStringUtil.calcuAge(MyStringUtil.isEmptyToStr(jianlibean.getBrithday()));
        if (age == 0) {
            UIHelper.hideViews(holder.age_tv);
        } else {
            holder.age_tv.setText(age + "岁");
        }

        String edu ="";
        // Codes "1" to "8" map to education levels; anything else gives an empty label, and the
        // label stays visible.
        switch (jianlibean.getEducation()){
            case "1":
                edu = "初中";
                break;
            case "2":
                edu = "高中";
                break;
            case "3":
                edu = "中专";
                break;
            case "4":
                edu = "大专";
                break;
            case "5":
                edu = "本科";
                break;
            case "6":
                edu = "研究生";
                break;
            case "7":
                edu = "博士";
                break;
            case "8":
                edu = "博士后";
                break;
            default:
                edu = "";
                break;
        }

        holder.education_tv.setText(edu);

        // The certificate tag shows only for a value of exactly "1".
        if("1".equals(jianlibean.getCertificate())) {
            UIHelper.showViews(holder.certificate_tv);
        }else{
            UIHelper.hideViews(holder.certificate_tv);
        }

        // Sex code "0" picks icon_nan; every other value picks icon_xingbie_nv.
        if("0".equals(MyStringUtil.isEmptyTo0(jianlibean.getSex()))){
            // Unlike ZhaopingAdapter, Glide here is scoped to the fragment itself.
            Glide.with(fragment).load(R.mipmap.icon_nan).apply(options).into(holder.sex_iv);

        }else{
            Glide.with(fragment).load(R.mipmap.icon_xingbie_nv).apply(options).into(holder.sex_iv);
        }

        Glide.with(fragment).load(jianlibean.getIconUrl()).apply(options).into(holder.head_iv);

        if(mDatas.get(position)!=null){
            holder.mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An entry with no user id does nothing when tapped.
                    if(MyStringUtil.isEmpty(jianlibean.getUserId())){
                        return;
                    }
                    // The signed-in user's own entry opens JianliActivity with no extras. Anyone
                    // else's opens LiaotianActivity with the real name, id and avatar URL under
                    // "name", "userID" and "imgurl", the same keys ZhaopingAdapter uses.
                    if(MyApp.getInstance().user.getUserId().equals(jianlibean.getUserId())) {
                        UIHelper.startActivity(fragment.getActivity(), JianliActivity.class);
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putString("name",jianlibean.getRealName());
                        bundle.putString("userID",jianlibean.getUserId());
                        bundle.putString("imgurl",jianlibean.getIconUrl());
                        UIHelper.startActivity(fragment.getActivity(), LiaotianActivity.class,bundle);
                    }

                }
            });
        }


    }

    // 在这个方法中，我们将布局注入, 并返回ViewHolder
    @Override
    public VH onCreateViewHolder( ViewGroup parent,  int viewType) {
        final View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_zhaoping_boss, parent, false);

        // 创建ViewHolder
        VH holder =new VH(view);
        // Kept out of the recycled pool, so the visibility and listener set in bind do not pass to
        // another row through reuse.
        holder.setIsRecyclable(false);
        return holder;
    }


    public static class VH extends RecyclerView.ViewHolder  {
        public View mItemView;

        public VH(View itemView) {
            super(itemView);
            mItemView = itemView;
            // Fills the annotated fields below before the holder is first bound.
            ButterKnife.bind(this,mItemView);

        }
        @BindView(R.id.head_iv)
        ImageView head_iv;
        @BindView(R.id.sex_iv)
        ImageView sex_iv;
        @BindView(R.id.realName_tv)
        TextView realName_tv;
        @BindView(R.id.age_tv)
        TextView age_tv;
        @BindView(R.id.school_tv)
        TextView school_tv;
        @BindView(R.id.education_tv)
        TextView education_tv;
        @BindView(R.id.certificate_tv)
        TextView certificate_tv;
        @BindView(R.id.remark_tv)
        TextView remark_tv;


    }

}
