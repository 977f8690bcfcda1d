package com.galdelix.westland.database;

import com.galdelix.westland.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NotificationTableTest {

    @Rule
    public ServerRule appRule = new ServerRule();

    private static NotificationDatabase row(String type, int androidNotificationId) {
        NotificationDatabase row = new NotificationDatabase();
        row.setType(type);
        row.setTypeName("Notification " + type);
        row.setAndroidNotificationId(androidNotificationId);
        return row;
    }

    @Test
    public void rowsAreCountedAndDeletedByType() {
        AppDatabase db = AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication());
        QueryNotification query = db.queryNotification();
        query.insertAll(row("1", 11), row("1", 12), row("7", 13));

        assertEquals("2", DatabaseInitializer.GetCountNotification(db, "1"));
        assertEquals("1", DatabaseInitializer.GetCountNotification(db, "7"));
        assertEquals("0", DatabaseInitializer.GetCountNotification(db, "4"));
        assertEquals(3, query.CountNotification());
        assertEquals(12, query.getArrayNotification("1").get(1).getAndroidNotificationId());

        query.deleteByUserId("1");
        assertEquals("0", DatabaseInitializer.GetCountNotification(db, "1"));
        assertEquals("1", DatabaseInitializer.GetCountNotification(db, "7"));
    }
}
