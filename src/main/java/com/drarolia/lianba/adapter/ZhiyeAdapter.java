/*
 * Lists plain items in item_zhiye rows for a ZhiyeFragment, showing each through its toString().
 * The first row gets a different style from the rest, and holders are kept out of the recycled
 * pool.
 */
package com.drarolia.lianba.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarolia.lianba.R;
import com.drarolia.lianba.fragment.ZhiyeFragment;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ZhiyeAdapter extends RecyclerView.Adapter<ZhiyeAdapter.VH> {

    /**
     * An untyped list stored by reference. Elements can be of any type but must be non-null, since
     * bind calls toString() on each one.
     */
    private List mDatas;
    ZhiyeFragment activity;
    RequestOptions options = new RequestOptions();
    public ZhiyeAdapter(ZhiyeFragment activity, List datas) {
        options = RequestOptions.bitmapTransform(new CircleCrop());
        this.activity = activity;
        this.mDatas = datas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder( VH holder,final int position) {
        //在这个方法中进行所有视图控件的初始化和赋值操作  model
        holder.name_tv.setText(mDatas.get(position).toString());
        // Position 0 gets the org_color_radus4 background with opaque white text; every other row
        // gets blue2_line_4 with the opaque ARGB color 0xff4A7DFE.
        if(position==0){
            holder.name_tv.setBackgroundResource(R.drawable.org_color_radus4);
            holder.name_tv.setTextColor(0xffffffff);
        }else{
            holder.name_tv.setBackgroundResource(R.drawable.blue2_line_4);
            holder.name_tv.setTextColor(0xff4A7DFE);
        }


    }

    // 在这个方法中，我们将布局注入, 并返回ViewHolder
    @Override
    public VH onCreateViewHolder( ViewGroup parent,  int viewType) {
        final View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_zhiye, parent, false);

        // 创建ViewHolder
        VH holder =new VH(view);
        // Keeping holders out of the pool means each row's first-row or normal style is applied to
        // a layout that no other position has styled.
        holder.setIsRecyclable(false);
        return holder;
    }


    public static class VH extends RecyclerView.ViewHolder  {
        public View mItemView;

        public VH(View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this,mItemView);

        }
        @BindView(R.id.name_tv)
        TextView name_tv;


    }
}
