/*
 * Holds one process-wide flag saying whether the main activity is visible; it starts false, and
 * callers set and read it through the static accessors.
 */
package com.galdelix.westland.utils;

public class CheckActivityUtils {
    static boolean isMainActivityVisible = false;

    public static boolean isIsMainActivityVisible() {
        return isMainActivityVisible;
    }

    public static void setIsMainActivityVisible(boolean isMainActivityVisible) {
        CheckActivityUtils.isMainActivityVisible = isMainActivityVisible;
    }
}
