/*
 * Banner image loader that loads each item with Glide into an ImageView stretched to fill it, and
 * sets a click that opens VipActivity or a WebActivity page depending on the item and the type
 * field. A BannerBean has its image URL loaded with a placeholder and error image. Anything else
 * fails the cast, and the catch block loads the raw path instead. The type field is read on every
 * displayImage call, so setType must be called before images are bound. One RequestOptions
 * instance is shared by all calls and reconfigured before each load.
 */
package com.drarolia.lianba.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.drarolia.lianba.R;
import com.drarolia.lianba.VipActivity;
import com.drarolia.lianba.WebActivity;
import com.drarolia.lianba.bean.BannerBean;
import com.drarolia.lianba.untils.GlideRoundTransform;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class MyLoader extends ImageLoader {
    /**
     * Only the exact value "vip" changes behaviour: it selects the vip placeholder image and makes
     * clicks open VipActivity. Null or any other value uses the default banner image and the
     * item's own link.
     */
    String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    RequestOptions options = new RequestOptions();


    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        try {
            // A path that is not a BannerBean, such as a plain URL string, throws
            // ClassCastException here and is handled by the catch block. A null path casts without
            // error and reaches the outer else branch.
            BannerBean bannerBeans = (BannerBean) path;
            //Glide 加载图片简单用法
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            if (bannerBeans != null) {
                if ("vip".equals(type)) {
                    options.transform(new GlideRoundTransform(context, 12)).placeholder(R.mipmap.banner_yhqgg).error(R.mipmap.banner_yhqgg);
                    Glide.with(context)
                            .load(bannerBeans.getImageUrl()).apply(options).into(imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.startActivity(context, VipActivity.class, new Bundle());
                        }
                    });

                } else {
                    options.transform(new GlideRoundTransform(context, 12)).placeholder(R.mipmap.banner).error(R.mipmap.banner);
                    Glide.with(context)
                            .load(bannerBeans.getImageUrl()).apply(options).into(imageView);

                    if (MyStringUtil.isNotEmpty(bannerBeans.getUrl())) {
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", bannerBeans.getUrl());
                                bundle.putString("title", bannerBeans.getTitle());
                                UIHelper.startActivity(context, WebActivity.class, bundle);
                            }
                        });
                    } else {
                        // Clearing the listener means an ImageView that earlier showed a linked
                        // item no longer opens that link when it is bound to an item without one.
                        imageView.setOnClickListener(null);

                    }
                }
            } else {
                options.transform(new GlideRoundTransform(context, 12));
                Glide.with(context)
                        .load(path).apply(options).into(imageView);
                if ("vip".equals(type)) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.startActivity(context, VipActivity.class, new Bundle());

                        }
                    });
                }
            }
        } catch (Exception e) {
            options.transform(new GlideRoundTransform(context, 12));
            Glide.with(context)
                    .load(path).apply(options).into(imageView);
        }
    }
}
