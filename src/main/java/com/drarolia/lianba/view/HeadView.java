/*
 * Stacks two full-size image views in a frame layout, with the centre-cropped avatar first and the
 * stretched frame overlay added second so it draws on top. setData has Glide load the URL into the
 * avatar with a circle crop, showing the bundled head icon while loading and on failure, then
 * shows or hides the overlay by the frame argument.
 */
package com.drarolia.lianba.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.drarolia.lianba.R;

/**
 * Round avatar loaded from a URL, with an optional frame picture drawn over it.
 */
public class HeadView extends FrameLayout {

    ImageView head_iv;
    ImageView frame_iv;

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        head_iv = new ImageView(context);
        head_iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(head_iv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        frame_iv = new ImageView(context);
        frame_iv.setScaleType(ImageView.ScaleType.FIT_XY);
        // The overlay stays hidden until setData passes a frame other than -1.
        frame_iv.setVisibility(GONE);
        addView(frame_iv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * frame is a drawable id for the frame, or -1 for none.
     */
    public void setData(Context context, String iconUrl, int frame) {
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.head_icon)
                .error(R.mipmap.head_icon);
        Glide.with(context).load(iconUrl).apply(options).into(head_iv);
        // Only -1 hides the overlay; any other value is passed to setImageResource as a resource
        // id.
        if (frame == -1) {
            frame_iv.setVisibility(GONE);
        } else {
            frame_iv.setImageResource(frame);
            frame_iv.setVisibility(VISIBLE);
        }
    }
}
