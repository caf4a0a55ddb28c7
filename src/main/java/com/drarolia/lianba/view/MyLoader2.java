/*
 * Banner image loader that loads any path with Glide, stretched to fill the ImageView and passed
 * through GlideRoundTransform with argument 12, and makes a click open it through
 * UIHelper.showbigIma.
 */
package com.drarolia.lianba.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.drarolia.lianba.untils.GlideRoundTransform;
import com.drarolia.lianba.untils.UIHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class MyLoader2 extends ImageLoader {
    RequestOptions options = new RequestOptions();

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        options.transform(new GlideRoundTransform(context, 12));
        Glide.with(context)
                .load(path).apply(options).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (path != null) {
                    // The path is turned into text by string concatenation, so a URL string passes
                    // through unchanged.
                    UIHelper.showbigIma(context, path + "");
                }
            }
        });
    }

}
