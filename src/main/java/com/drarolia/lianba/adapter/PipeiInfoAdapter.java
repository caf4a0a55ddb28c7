/*
 * Shows one ViewPager page per PipeiBean, filling name, remark, sex icon, rating, three sub-scores
 * and an image banner from the bean. The button label and the click action read money and orderId
 * from the owning PipeiResultActivity, so both follow that activity's current fields. A tap opens
 * OrderZhifuActivity with the order id, the money and the whole bean. instantiateItem adds the
 * inflated view to the container and returns that same view as the page key, which is why
 * destroyItem removes it directly and isViewFromObject compares by identity.
 */
package com.drarolia.lianba.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.drarolia.lianba.OrderZhifuActivity;
import com.drarolia.lianba.PipeiResultActivity;
import com.drarolia.lianba.R;
import com.drarolia.lianba.bean.Evaluate;
import com.drarolia.lianba.bean.PipeiBean;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.drarolia.lianba.view.MyLoader2;
import com.drarolia.lianba.view.MyRating;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class PipeiInfoAdapter extends PagerAdapter{
    private PipeiResultActivity mContext;
    List<PipeiBean> list;

    public PipeiInfoAdapter(PipeiResultActivity mContext, ViewPager pager, List<PipeiBean> list){
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null; its size sets the page count.
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container,  int position) {

        final PipeiBean pipeiBean = list.get(position);
        // Inflated without a parent, so the view is attached by hand through container.addView
        // before it is returned.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pipei_info, null);
        Banner banner = view.findViewById(R.id.banner);
        TextView nameTv = view.findViewById(R.id.name_tv);
        TextView remarkTv = view.findViewById(R.id.remark_tv);
        TextView checkTv = view.findViewById(R.id.check_tv);
        MyRating ratingBar = view.findViewById(R.id.ratingBar);
        TextView techScoreTv = view.findViewById(R.id.techScore_tv);
        TextView speedScoreTv = view.findViewById(R.id.speedScore_tv);
        TextView serviceScoreTv = view.findViewById(R.id.serviceScore_tv);
        TextView totalOrderNumTv = view.findViewById(R.id.totalOrderNum_tv);
        // The coin amount is appended only when the activity's money is non-empty; otherwise the
        // label ends at "选Ta（开始）".
        if(MyStringUtil.isNotEmpty(mContext.money)){
            checkTv.setText("选Ta（开始）"+mContext.money+"币");
        }else{
            checkTv.setText("选Ta（开始）");
        }

        ImageView sexIv = view.findViewById(R.id.sex_iv);
        nameTv.setText(MyStringUtil.isEmptyToStr(pipeiBean.getNickName()));
        remarkTv.setText(MyStringUtil.isEmptyToStr(pipeiBean.getRemark()));
        // Only a sex of 1 selects icon_wode_xbnv; 0 and every other value select icon_nan.
        if(1 == pipeiBean.getSex()){
            sexIv.setImageResource(R.mipmap.icon_wode_xbnv);
        }else{
            sexIv.setImageResource(R.mipmap.icon_nan);

        }
        Evaluate evaluate = pipeiBean.getEvaluate();
        // With no Evaluate, the rating bar and the three score labels keep their layout defaults.
        if(evaluate != null){
            // The score text is parsed as a double and the cast truncates it toward zero, so "4.8"
            // rates 4. Text that is not numeric throws NumberFormatException.
            ratingBar.setData2(5,(int)Double.parseDouble(MyStringUtil.isEmptyTo0(evaluate.getScore())));
            techScoreTv.setText("技术水平:"+MyStringUtil.isEmptyTo0(evaluate.getTechScore()));
            speedScoreTv.setText("响应速度:"+MyStringUtil.isEmptyTo0(evaluate.getSpeedScore()));
            serviceScoreTv.setText("服务态度:"+MyStringUtil.isEmptyTo0(evaluate.getServiceScore()));
        }

        checkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Read when the button is tapped, not when the page is built.
                bundle.putString("orderId",mContext.orderId);
                bundle.putString("moneyNumber",mContext.money+"");
                bundle.putSerializable("pipeiBean",pipeiBean);
                UIHelper.startActivity(mContext, OrderZhifuActivity.class,bundle);

            }
        });
        // This local list hides the field of the same name. Images go in cover first, then one,
        // two and three, and empty entries are skipped, so it may end up with zero to four URLs.
        List list = new ArrayList();
        if(MyStringUtil.isNotEmpty(pipeiBean.getCoreImg())){
            list.add(pipeiBean.getCoreImg());
        }
        if(MyStringUtil.isNotEmpty(pipeiBean.getImgOne())){
            list.add(pipeiBean.getImgOne());
        }
        if(MyStringUtil.isNotEmpty(pipeiBean.getImgTwo())){
            list.add(pipeiBean.getImgTwo());
        }
        if(MyStringUtil.isNotEmpty(pipeiBean.getImgThree())){
            list.add(pipeiBean.getImgThree());
        }

        // Posted so the sizing call runs on a later main-thread pass rather than inside page
        // creation.
        banner.post(new Runnable() {
            @Override
            public void run() {
                UIHelper.setBiliLayoutParams(banner, 160, 319);
            }
        });
        useBanner(banner,list);
        container.addView(view);
        return view;
    }

    /**
     * Configures the banner for the given URL list. start() comes last, after every setting is
     * applied. Auto-play is off, so the 5000 ms delay only matters if auto-play is turned on
     * later.
     */
    public void useBanner(Banner banner, List list) {
        banner.setBannerStyle(1);
        banner.setImageLoader(new MyLoader2());
        banner.setImages(list);
        banner.setBannerAnimation(Transformer.Stack);
        banner.setDelayTime(5000);
        banner.isAutoPlay(false);
        banner.setIndicatorGravity(6).start();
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
