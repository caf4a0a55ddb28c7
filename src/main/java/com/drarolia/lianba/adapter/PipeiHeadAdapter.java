/*
 * Supplies ViewPager pages for a list of PipeiBean entries; each page is an inflated
 * item_pipei_head layout showing the entry's icon as a circle-cropped avatar. instantiateItem adds
 * the page to the container and returns the view itself as the page key. That is why
 * isViewFromObject compares by identity and why destroyItem can cast the key back to a View to
 * remove it.
 */
package com.drarolia.lianba.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.drarolia.lianba.PipeiResultActivity;
import com.drarolia.lianba.R;
import com.drarolia.lianba.bean.PipeiBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class PipeiHeadAdapter extends PagerAdapter {

    private PipeiResultActivity mContext;
    List<PipeiBean> list;
    private int currentPosition = 0;

    public PipeiHeadAdapter(PipeiResultActivity context, ViewPager mViewPager, List<PipeiBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with a null parent, so the root's layout attributes are not applied when the
        // page is built.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_pipei_head, null);
        ImageView mImage = itemView.findViewById(R.id.head_iv);
        RequestOptions options = new RequestOptions();
        options = RequestOptions.bitmapTransform(new CircleCrop());
        // head_icon is both placeholder and error image, so a missing or failing URL still shows a
        // default avatar.
        options.placeholder(R.mipmap.head_icon).error(R.mipmap.head_icon);
        Glide.with(mContext).load(list.get(position).getIconUrl()).apply(options).into(mImage);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
