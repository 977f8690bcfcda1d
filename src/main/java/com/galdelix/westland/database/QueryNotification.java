/*
 * Declares the Room data access calls for HarrodNotification rows: inserting and deleting
 * entities, deleting or counting the rows of one type, counting all rows, and listing the rows of
 * a type.
 */
package com.galdelix.westland.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface QueryNotification {

    @Insert
    void insertAll(NotificationDatabase... user);

    @Delete
    void delete (NotificationDatabase... user);

    @Query("DELETE from HarrodNotification where type = :mtype ")
    void deleteByUserId(String mtype);

    /**
     * A null mtype counts no rows.
     */
    @Query("SELECT COUNT(*) from HarrodNotification where type = :mtype ")
    int countNotifiationType(String mtype);

    @Query("SELECT COUNT(*) from HarrodNotification")
    int CountNotification();

    @Query("SELECT * FROM HarrodNotification WHERE type = :type")
    List<NotificationDatabase> getArrayNotification(String type);
}
