/*
 * Reads the screen width and converts dp to px, both from the context's display metrics.
 */
package com.m3839.sdk.common.util;

import android.content.Context;

public class ScreenUtils {

    /**
     * 屏幕宽度，单位px
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the truncating cast rounds non-negative results to the nearest
        // integer: 15dp at density 1.5 gives 22.5, then 23.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
