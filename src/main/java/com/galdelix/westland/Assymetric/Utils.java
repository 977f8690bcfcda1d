package com.galdelix.westland.Assymetric;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class Utils {

    /**
     * @param dp the value in dp to convert to pixels
     * @return int representation of converted dp value in pixels
     */
    public static int dpToPx(Context context, float dp) {
        // Get the Display Metrics
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Convert the dps to pixels, based on density scale
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    /**
     * Returns the default display's width in pixels, or 0 when context is null.
     */
    static int getScreenWidth(Context context) {

        if (context == null) {
            return 0;
        }

        DisplayMetrics metrics = getDisplayMetrics(context);
        return metrics.widthPixels;
    }

    static DisplayMetrics getDisplayMetrics(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // Fills the supplied metrics from the default display, so the result reflects that display
        // only.
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
