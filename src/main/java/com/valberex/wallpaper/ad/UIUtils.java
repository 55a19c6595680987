/*
 * Screen size helpers that read the display metrics of the given context.
 */
package com.valberex.wallpaper.ad;

import android.content.Context;
import android.util.DisplayMetrics;

public class UIUtils {
    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixels divided by density, e.g. 1080 px at density 3.0 gives 360 dp.
        return dm.widthPixels / dm.density;
    }

    public static int px2dip(Context context, float px) {
        // Adding 0.5 before truncating rounds: 100 px at 3.0 gives 33.83, which truncates to 33.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
