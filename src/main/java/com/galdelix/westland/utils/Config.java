/*
 * Shared string constants used as preference, tag and broadcast keys.
 */
package com.galdelix.westland.utils;

public class Config {
    public static final String ONE_SIGNAL_TAG_KEY = "ParentID";
    public static final String SHARED_PREF = "ah_firebase";
    public static final String TO_STUDENT_SELECT = "TO_STUDENT_SELECT";
    public static final String TO_STUDENT_SCHEDUL = "TO_STUDENT_SCHEDUL";
    public static final String TO_STUDENT_SCORE = "TO_STUDENT_SCORE";
    /**
     * Local broadcast action that HarodNotificationExtender sends for pushes that arrive while the
     * app is in focus.
     */
    public static final String PUSH_NOTIFICATION = "pushNotification";
}
