/*
 * Converts dp to pixels and reads the screen size from the system display metrics, so no Context
 * is needed.
 */
package com.example.jdtx.utils;

import android.content.res.Resources;

//屏幕尺寸
public class SizeUtil {

    public static int dp2px(float dpValue) {
        // Rounds to the nearest pixel by adding 0.5 before truncating, the same way as
        // BaseUtils.dip2px.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
