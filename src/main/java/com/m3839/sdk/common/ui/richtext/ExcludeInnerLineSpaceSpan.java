/*
 * Line-height span that overwrites the font metrics of each covered line, so that ascent to
 * descent spans exactly the given pixel height.
 */
package com.m3839.sdk.common.ui.richtext;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * 把所覆盖文字的每一行都设为固定高度，去掉行与行之间多出的空白
 */
public class ExcludeInnerLineSpaceSpan implements LineHeightSpan {

    private final int height;

    /**
     * @param height 行高，单位px
     */
    public ExcludeInnerLineSpaceSpan(int height) {
        this.height = height;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight,
                             Paint.FontMetricsInt fm) {
        int originHeight = fm.descent - fm.ascent;
        // A zero or negative original height would divide by zero below, so such metrics are left
        // untouched.
        if (originHeight <= 0) {
            return;
        }
        // 按原有比例分配基线上下的高度，使 descent - ascent 正好等于 height
        fm.descent = Math.round(fm.descent * (float) height / originHeight);
        // Example: ascent -20, descent 5 and height 40 give descent round(5*40/25)=8 and ascent
        // 8-40=-32.
        fm.ascent = fm.descent - height;
    }
}
