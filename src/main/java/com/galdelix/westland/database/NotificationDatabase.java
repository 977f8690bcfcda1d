/*
 * Room entity for the HarrodNotification table, and the only entity AppDatabase lists; Room reads
 * and fills its four columns through the getter and setter pairs below.
 */
package com.galdelix.westland.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One unread push, kept by type until its screen is opened.
 */
@Entity(tableName = "HarrodNotification")
public class NotificationDatabase {

    /**
     * Room assigns uid on insert when it is 0, so new rows should leave it unset.
     */
    @PrimaryKey(autoGenerate = true)
    private int uid;

    private String type;

    @ColumnInfo(name = "type_name")
    private String typeName;

    private int androidNotificationId;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getAndroidNotificationId() {
        return androidNotificationId;
    }

    public void setAndroidNotificationId(int androidNotificationId) {
        this.androidNotificationId = androidNotificationId;
    }
}
