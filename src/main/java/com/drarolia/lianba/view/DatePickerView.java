/*
 * Draws a scrolling wheel from two numbers: mCurrentSelected, the row in the middle, and mMoveLen,
 * the drag offset. Touch moves add to mMoveLen, and moveRows turns each half row of offset into a
 * step of mCurrentSelected. On release, snap animates the leftover offset back to zero while
 * mCurrentSelected is already final. onDraw places rows around the centre from these two fields,
 * which touch handling and the snap animator both write.
 */
package com.drarolia.lianba.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.drarolia.lianba.bean.LevelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker drawn in code: the selected row sits in the middle, its neighbours shrink and fade
 * above and below. Dragging moves the rows; on release the wheel snaps to the nearest row and, if
 * the row changed, both onSelect overloads of the listener are called. Rows are plain strings
 * (setData) or LevelBeans shown by their names (setIdBeanData). After either, row 0 is selected.
 * setSelected does not call the listener.
 */
public class DatePickerView extends View {

    /**
     * Both methods are called, one after the other, each time a drag ends on a new row.
     */
    public interface onSelectListener {
        void onSelect(String text, int position);

        void onSelect(String text);
    }

    /**
     * Called only when the rows came from setIdBeanData.
     */
    public interface onBeanSelectListener {
        void onSelect(LevelBean bean, int position);

        void onSelect(LevelBean bean);
    }

    // Rows visible at once
    private static final int SHOW_COUNT = 5;
    /**
     * Used only for the wrap-content height; drawn rows are always a fifth of the actual height.
     */
    private static final float ROW_DP = 40;

    private List<String> mDataList = new ArrayList<>();
    // Set when filled by setIdBeanData; then the rows are these beans' names
    private List<LevelBean> mBeanList;
    /**
     * Row in the middle; setSelected and moveRows keep it within 0..size()-1 when there are rows.
     */
    private int mCurrentSelected;
    // Drag offset of the rows in px, positive when moved down
    private float mMoveLen;
    private float mLastY;
    /**
     * Row at touch-down, compared on release to decide whether to notify.
     */
    private int mDownSelected;
    private boolean isLoop = true;
    private int mNormalColor = 0xff999999;
    private int mSelectColor = 0xff333333;
    private Paint mPaint;
    private ValueAnimator mSnapAnimator;
    private onSelectListener mSelectListener;
    private onBeanSelectListener mBeanSelectListener;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data) {
        // Clearing mBeanList makes size and getItemText read the strings.
        mBeanList = null;
        mDataList = data;
        reset();
    }

    public void setIdBeanData(List<LevelBean> data) {
        mBeanList = data;
        mDataList = null;
        reset();
    }

    /**
     * The snap is stopped first so a running animation cannot write its old offset after the
     * reset.
     */
    private void reset() {
        stopSnap();
        mCurrentSelected = 0;
        mMoveLen = 0;
        invalidate();
    }

    public String getSelectItem() {
        if (size() == 0) {
            return null;
        }
        return getItemText(mCurrentSelected);
    }

    public LevelBean getIdBeanSelectItem() {
        if (mBeanList == null || mBeanList.size() == 0) {
            return null;
        }
        return mBeanList.get(mCurrentSelected);
    }

    public int getSelectItemPosition() {
        return mCurrentSelected;
    }

    // Out-of-range positions go to the nearest end.
    public void setSelected(int selected) {
        stopSnap();
        // With 4 rows, 7 becomes 3 and -2 becomes 0; with no rows the result is 0.
        mCurrentSelected = Math.max(0, Math.min(selected, size() - 1));
        mMoveLen = 0;
        invalidate();
    }

    // Selects the first row with this text; unknown text changes nothing.
    public void setSelected(String item) {
        for (int i = 0; i < size(); i++) {
            if (item != null && item.equals(getItemText(i))) {
                setSelected(i);
                return;
            }
        }
    }

    // true: the rows wrap around at both ends
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
        invalidate();
    }

    // normalColor for the other rows, selectColor for the selected row
    public void setColors(int normalColor, int selectColor) {
        this.mNormalColor = normalColor;
        this.mSelectColor = selectColor;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.mSelectListener = listener;
    }

    public void setOnSelectListener(onBeanSelectListener listener) {
        this.mBeanSelectListener = listener;
    }

    private int size() {
        if (mBeanList != null) {
            return mBeanList.size();
        }
        return mDataList == null ? 0 : mDataList.size();
    }

    private String getItemText(int index) {
        if (mBeanList != null) {
            return mBeanList.get(index).getGameLevelName();
        }
        return mDataList.get(index);
    }

    /**
     * In bean mode the string listener receives the bean's name; the bean listener is called only
     * in bean mode.
     */
    private void performSelect() {
        String text = getSelectItem();
        if (mSelectListener != null) {
            mSelectListener.onSelect(text, mCurrentSelected);
            mSelectListener.onSelect(text);
        }
        if (mBeanSelectListener != null && mBeanList != null) {
            LevelBean bean = mBeanList.get(mCurrentSelected);
            mBeanSelectListener.onSelect(bean, mCurrentSelected);
            mBeanSelectListener.onSelect(bean);
        }
    }

    private float getRowHeight() {
        return getHeight() / (float) SHOW_COUNT;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five 40 dp rows: at density 2 that is 400 px, which resolveSize keeps unless the parent
        // fixes or caps the height.
        int rowsHeight = (int) (ROW_DP * SHOW_COUNT * getResources().getDisplayMetrics().density);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(rowsHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = size();
        // Nothing is drawn before layout gives the view a height.
        if (n == 0 || getHeight() == 0) {
            return;
        }
        float rowHeight = getRowHeight();
        float centerY = getHeight() / 2f;
        float maxTextSize = rowHeight * 0.5f;
        // half is 3, so i runs -3..3: the five visible rows plus one beyond each edge that slides
        // in while dragging.
        int half = SHOW_COUNT / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentSelected + i;
            if (isLoop) {
                // Each row is drawn once even when the list is shorter than the wheel.
                if (Math.abs(i) > n / 2 || (n % 2 == 0 && i == -n / 2)) {
                    continue;
                }
                // With 4 rows only i = -1, 0, 1 and 2 get here, each row once; the double modulo
                // also wraps negatives, so index -1 becomes 3.
                index = ((index % n) + n) % n;
            } else if (index < 0 || index >= n) {
                continue;
            }
            float y = centerY + i * rowHeight + mMoveLen;
            float distance = Math.abs(y - centerY);
            // scale grows from 0 at the centre to 1 at 2.5 rows away; one row away it is 0.4,
            // giving 86% text size and alpha 183.
            float scale = Math.min(distance / (rowHeight * 2.5f), 1f);
            mPaint.setTextSize(maxTextSize * (1f - 0.35f * scale));
            mPaint.setColor(distance < rowHeight / 2 ? mSelectColor : mNormalColor);
            // Set after setColor, which would otherwise reset the alpha from the colour.
            mPaint.setAlpha((int) (255 * (1f - 0.7f * scale)));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Centres the text vertically on y; ascent is negative.
            float baseline = y - (fm.ascent + fm.descent) / 2;
            String text = getItemText(index);
            canvas.drawText(text == null ? "" : text, getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (size() == 0) {
            // Returning false leaves the gesture to other views while there are no rows.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopSnap();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mLastY = event.getY();
                mDownSelected = mCurrentSelected;
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += event.getY() - mLastY;
                mLastY = event.getY();
                moveRows();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                snap();
                // A tap, or a drag that ends on the starting row, calls no listener.
                if (mCurrentSelected != mDownSelected) {
                    performSelect();
                }
                break;
        }
        return true;
    }

    // Turns whole rows of drag into a change of the selected row.
    private void moveRows() {
        float rowHeight = getRowHeight();
        int n = size();
        // Before layout the row height is 0, and the loops below would never end.
        if (rowHeight <= 0) {
            return;
        }
        // With 40 px rows an offset of 50 moves the selection one row up, to the previous item,
        // leaving 10.
        while (mMoveLen > rowHeight / 2) {
            if (!isLoop && mCurrentSelected == 0) {
                // Without looping, the offset stops at half a row past the first row.
                mMoveLen = rowHeight / 2;
                break;
            }
            mCurrentSelected = (mCurrentSelected - 1 + n) % n;
            mMoveLen -= rowHeight;
        }
        while (mMoveLen < -rowHeight / 2) {
            if (!isLoop && mCurrentSelected == n - 1) {
                mMoveLen = -rowHeight / 2;
                break;
            }
            mCurrentSelected = (mCurrentSelected + 1) % n;
            mMoveLen += rowHeight;
        }
    }

    // Eases the rows back onto the selected one.
    private void snap() {
        stopSnap();
        if (mMoveLen == 0) {
            return;
        }
        mSnapAnimator = ValueAnimator.ofFloat(mMoveLen, 0f);
        mSnapAnimator.setDuration(150);
        mSnapAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the offset that onDraw reads.
                mMoveLen = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mSnapAnimator.start();
    }

    /**
     * Cancelled on touch-down, on new data and on a new selection, so an old animation cannot
     * overwrite mMoveLen.
     */
    private void stopSnap() {
        if (mSnapAnimator != null) {
            mSnapAnimator.cancel();
            mSnapAnimator = null;
        }
    }
}
