/*
 * Converts dp to whole pixels by screen density: 10 dp at density 1.5 gives 15.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.content.Context;

public class Util {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
