/*
 * Preference key names; the fields are not final, so any code can reassign them at runtime.
 */
package com.galdelix.westland.utils;

public class Constance {
    public static String KEY_LOGIN = "IS_LOGIN";
    public static String KEY_LOGIN_DATA = "LOGIN_DATA";
}
