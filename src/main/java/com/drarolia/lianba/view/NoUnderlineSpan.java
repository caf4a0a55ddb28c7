/*
 * Base class for clickable text spans that draw their text in one fixed colour with no underline;
 * subclasses supply onClick.
 */
package com.drarolia.lianba.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class NoUnderlineSpan extends ClickableSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(0xFF5292FC); //设置文字颜色
        ds.setUnderlineText(false); //设置下划线
    }
}
