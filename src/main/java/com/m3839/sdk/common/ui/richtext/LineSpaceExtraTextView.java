/*
 * A TextView whose setCustomText shows the given text with one ExcludeInnerLineSpaceSpan covering
 * all of it, sized from the view's current text size.
 */
package com.m3839.sdk.common.ui.richtext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class LineSpaceExtraTextView extends TextView {

    public LineSpaceExtraTextView(Context context) {
        super(context);
    }

    public LineSpaceExtraTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineSpaceExtraTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置文字内容，并在整段文字上加上 ExcludeInnerLineSpaceSpan
     *
     * @param customText 需要设置的文字内容，支持html和富文本
     */
    public void setCustomText(CharSequence customText) {
        SpannableStringBuilder spannableString = null;
        // Null leaves the current text unchanged.
        if (customText == null) {
            return;
        }
        // getTextSize is in pixels; the cast drops the fraction, so 42.75 becomes 42.
        int textSize = (int) getTextSize();
        ExcludeInnerLineSpaceSpan excludeSpan = new ExcludeInnerLineSpaceSpan(textSize);
        // A SpannableStringBuilder passed in gets the span added to the caller's own object. Any
        // other text is copied into a new builder first.
        if (customText instanceof SpannableStringBuilder) {
            spannableString = (SpannableStringBuilder) customText;
            spannableString.setSpan(excludeSpan, 0, customText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString = new SpannableStringBuilder(customText);
            spannableString.setSpan(excludeSpan, 0, customText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannableString);
    }
}
