/*
 * Returns how many stored notifications have the given type, as a decimal string; for example, a
 * count of 3 gives "3".
 */
package com.galdelix.westland.database;

public class DatabaseInitializer {
    private static final String TAG = DatabaseInitializer.class.getName();

    public static String GetCountNotification(final AppDatabase db, String mtype) {
        int icount = db.queryNotification().countNotifiationType(mtype);
        String strData = String.valueOf(icount);
        if (strData.isEmpty() || strData.equals("null")) {
            return "";
        } else {
            return strData;
        }
    }
}
