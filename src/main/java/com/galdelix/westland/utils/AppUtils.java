/*
 * Shows a Toast from either a string resource id or a literal string; the resource overload looks
 * up the text and passes it to the string overload.
 */
package com.galdelix.westland.utils;

import android.content.Context;
import android.widget.Toast;

public class AppUtils {

    public  static void showToast(Context context,int messageResourceId, boolean useLongDuration) {
        String message = context.getString(messageResourceId);
        showToast(context,message, useLongDuration);
    }

    public static void showToast(Context context,String message, boolean useLongDuration) {
        // true selects LENGTH_LONG, false selects LENGTH_SHORT.
        Toast.makeText(context, message, useLongDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
