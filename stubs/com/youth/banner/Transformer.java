// Stand-in for Banner 1.x's Transformer (com.youth.banner): page-turn effects for Banner.setBannerAnimation.
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {

    // The next page lies under the current one, which slides off to uncover it.
    public static final ViewPager.PageTransformer Stack = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(position < 0 ? 0f : -page.getWidth() * position);
        }
    };
}
