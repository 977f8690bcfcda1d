package com.galdelix.westland.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {NotificationDatabase.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase INSTANCE;

    public abstract QueryNotification queryNotification();

    /**
     * One database for the app; its queries run on the calling thread, the UI thread included.
     */
    public static synchronized AppDatabase getAppDatabase(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "harrod-notification")
                    .allowMainThreadQueries()
                    .build();
        }
        return INSTANCE;
    }
}
