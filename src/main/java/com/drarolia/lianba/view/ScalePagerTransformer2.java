/*
 * ViewPager page transformer that shrinks pages as they move off centre, from full size at
 * position 0 to 0.4 at position ±1. It shifts side pages toward the centre by twice their scale in
 * pixels. Pages beyond position 1 are held at 0.4.
 */
package com.drarolia.lianba.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePagerTransformer2 implements ViewPager.PageTransformer {
    /**
     * 缩小的比例
     */
    private static final float MIN_SCALE = 0.4F;
    /**
     * 原始大小
     */
    private static final float MAX_SCALE = 1F;

    @Override
    public void transformPage(View view, float position) {
        if (position <= MAX_SCALE) {
            // For example, position 0.5 gives 0.4 + 0.5 × 0.6 = 0.7.
            float scale = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
            view.setScaleX(scale);
            if (position > 0) {
                view.setTranslationX(-scale * 2);
            } else if (position < 0) {
                view.setTranslationX(scale * 2);
            }
            view.setScaleY(scale);
        } else { // (This one is out of the screen)
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
    }
}
