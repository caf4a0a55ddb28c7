package com.drarolia.lianba.untils;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps a second ViewPager in step with the one it listens on: while the user drags, the other
 * pager scrolls by the same fraction of its own page width, and it settles on the same page.
 */
public class BaseLinkPageChangeListener implements ViewPager.OnPageChangeListener {

    private ViewPager mViewPager;
    private ViewPager mLinkViewPager;
    private int mState = ViewPager.SCROLL_STATE_IDLE;

    public BaseLinkPageChangeListener(ViewPager viewPager, ViewPager linkViewPager) {
        this.mViewPager = viewPager;
        this.mLinkViewPager = linkViewPager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only scrolling that started on this pager is passed on, so the two never drive each other.
        if (mState == ViewPager.SCROLL_STATE_IDLE) {
            return;
        }
        int linkPageWidth = mLinkViewPager.getWidth() - mLinkViewPager.getPaddingLeft()
                - mLinkViewPager.getPaddingRight() + mLinkViewPager.getPageMargin();
        int scrollX = (int) ((position + positionOffset) * linkPageWidth);
        if (mLinkViewPager.getScrollX() != scrollX) {
            mLinkViewPager.scrollTo(scrollX, 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mState != ViewPager.SCROLL_STATE_IDLE && mLinkViewPager.getCurrentItem() != position) {
            mLinkViewPager.setCurrentItem(position, false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mState = state;
        if (state == ViewPager.SCROLL_STATE_IDLE && mLinkViewPager.getCurrentItem() != mViewPager.getCurrentItem()) {
            mLinkViewPager.setCurrentItem(mViewPager.getCurrentItem(), false);
        }
    }
}
