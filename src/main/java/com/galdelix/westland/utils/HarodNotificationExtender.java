/*
 * Processes each OneSignal push as it arrives. Every push is shown with default sound, vibration
 * and lights, and gets high priority when the app is in the background. When the launcher supports
 * badges, the badge is set from the stored notification count. Only when the app is in focus does
 * the payload's "type" field pick a branch; that branch inserts a NotificationDatabase row and
 * sends a Config.PUSH_NOTIFICATION local broadcast. After the branch, a second broadcast with the
 * same action carries the Android notification id under "message", so listeners may receive two
 * broadcasts per push.
 */
package com.galdelix.westland.utils;

import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galdelix.westland.chat.ChatRequestModel;
import com.galdelix.westland.database.AppDatabase;
import com.galdelix.westland.database.DatabaseInitializer;
import com.galdelix.westland.database.NotificationDatabase;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationDisplayedResult;
import com.onesignal.OSNotificationReceivedResult;
import com.onesignal.shortcutbadger.ShortcutBadger;

import org.json.JSONException;
import org.json.JSONObject;

public class HarodNotificationExtender extends NotificationExtenderService {

    /**
     * Payload "type" values "1" to "10", matched by the switch below and stored in each inserted
     * row.
     */
    public static final String NotificationAnnouncement = "1";
    public static final String NotificationAttendence = "2";
    public static final String NotificationAttendence_absent = "3";
    /**
     * Set inside the extender callback to the builder that OneSignal passes in; nothing else in
     * this class reads it.
     */
    private NotificationCompat.Builder mBuilder = null;
    /**
     * Used only for the type log line; the id log below uses the canonical class name instead.
     */
    private String TAG = HarodNotificationExtender.class.getSimpleName();
    public static final String NotificationPayment = "4";
    public static final String NotificationBalance_Transaction = "5";
    public static final String NotificationHomework = "6";
    public static final String NotificationChat = "7";
    public static final String NotificationLearningGoal = "8";
    public static final String NotificationTimelineType = "9";
    public static final String NotificationLeaveType = "10";

    /**
     * Both return paths give false, whether or not the app is in focus and whether or not the
     * payload was handled.
     */
    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {

        // The extender lets this code adjust OneSignal's notification builder before the
        // notification is shown.
        OverrideSettings overrideSettings = new OverrideSettings();
        overrideSettings.extender = new NotificationCompat.Extender() {
            @Override
            public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
                mBuilder = builder;
                // Background pushes get PRIORITY_HIGH; pushes that arrive in focus keep the
                // builder's existing priority.
                if (!receivedResult.isAppInFocus)
                    mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);


                // DEFAULT_ALL turns on default sound, vibration and lights.
                mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
                return mBuilder;

            }
        };

        if (ShortcutBadger.isBadgeCounterSupported(getApplicationContext())) {
            // The count is read before this push's row is inserted further down, so it covers only
            // rows already stored.
            int notificationSize = AppDatabase.getAppDatabase(HarodNotificationExtender.this).queryNotification().CountNotification();
            ShortcutBadger.applyCount(getApplicationContext(), notificationSize);
        }

        // Shown for every push, in focus or not, before the payload is inspected; its
        // androidNotificationId is stored in each row and sent in the final broadcast.
        OSNotificationDisplayedResult osNotificationDisplayedResult = displayNotification(overrideSettings);
        // Pushes that arrive while the app is in the background skip storage and broadcasts
        // entirely.
        if (receivedResult.isAppInFocus) {

            JSONObject data = receivedResult.payload.additionalData;
            // Logs the Android id of the displayed notification; the + "" turns the int into a
            // String for Log.d.
            Log.d(HarodNotificationExtender.class.getCanonicalName(), osNotificationDisplayedResult.androidNotificationId + "");
            // isNull is true both for a missing "type" key and for a JSON null, so such payloads
            // are shown but neither stored nor broadcast.
            if (data != null && !data.isNull("type")) {


                try {

                    // Android's getString converts non-string values, so a numeric 7 in the
                    // payload still matches case "7".
                    String notificationType = data.getString("type");
                    Log.d(TAG, "notification " + notificationType);


                    // A type outside "1" to "10" matches no case, so it gets no row and no typed
                    // broadcast, but the "message" broadcast after the try still goes out.
                    switch (notificationType) {
                        case NotificationAnnouncement: {
                            //insert notification
                            NotificationDatabase notificationDatabase = new NotificationDatabase();
                            // Each case follows the same order: build a row with the type, the
                            // Android id and a label, insert it, then broadcast the type.
                            notificationDatabase.setType(NotificationAnnouncement);
                            notificationDatabase.setAndroidNotificationId(osNotificationDisplayedResult.androidNotificationId);
                            notificationDatabase.setTypeName("Notification announcement");
                            AppDatabase.getAppDatabase(this).queryNotification().insertAll(notificationDatabase);

                            // Cases "1" to "5" also pass their type to
                            // DatabaseInitializer.GetCountNotification after inserting; the later
                            // cases do not.
                            DatabaseInitializer.GetCountNotification(AppDatabase.getAppDatabase(this), NotificationAnnouncement);
                            // notify activity

                            Intent intent = new Intent(Config.PUSH_NOTIFICATION);
                            // Every broadcast shares one action, so listeners must read the "type"
                            // extra to tell which kind arrived.
                            intent.putExtra("type", NotificationAnnouncement);
                            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                            break;
                        }
                        case NotificationAttendence: {

                            //insert notification
                            NotificationDatabase notificationDatabase = new NotificationDatabase();
                            notificationDatabase.setType(NotificationAttendence);
                            notificationDatabase.setAndroidNotificationId(osNotificationDisplayedResult.androidNotificationId);
                            notificationDatabase.setTypeName("Notification Attd");
                            AppDatabase.getAppDatabase(this).queryNotification().insertAll(notificationDatabase);
                            DatabaseInitializer.GetCountNotification(AppDatabase.getAppDatabase(this), NotificationAttendence);
                            // notify activity

                            Intent intent = new Intent(Config.PUSH_NOTIFICATION);
                            intent.putExtra("type", NotificationAttendence);
                            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);


                            break;
                        }
                        // Type "3" is stored and broadcast as "2", with its own label
                        // "Notification Absence", so listeners and the count see it under the
                        // attendance type.
                        case NotificationAttendence_absent: {

                            //insert notification
                            NotificationDatabase notificationDatabase = new NotificationDatabase();
                            notificationDatabase.setType(NotificationAttendence);
                            notificationDatabase.setAndroidNotificationId(osNotificationDisplayedResult.androidNotificationId);
                            notificationDatabase.setTypeName("Notification Absence");
                            AppDatabase.getAppDatabase(this).queryNotification().insertAll(notificationDatabase);

                            DatabaseInitializer.GetCountNotification(AppDatabase.getAppDatabase(this), NotificationAttendence);
                            // notify activity

                            Intent intent = new Intent(Config.PUSH_NOTIFICATION);
                            intent.putExtra("type", NotificationAttendence);
                            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);


                            break;
                        }

                        case NotificationPayment: {
                            //insert notification
                            NotificationDatabase notificationDatabase = new NotificationDatabase();
                            notificationDatabase.setType(NotificationPayment);
                            notificationDatabase.setAndroidNotificationId(osNotificationDisplayedResult.androidNotificationId);
                            notificationDatabase.setTypeName("Notification Balance");
                            AppDatabase.getAppDatabase(this).queryNotification().insertAll(notificationDatabase);

                            DatabaseInitializer.GetCountNotification(AppDatabase.getAppDatabase(this), NotificationPayment);
                            // notify activity

                            Intent intent = new Intent(Config.PUSH_NOTIFICATION);
                            intent.putExtra("type", NotificationPayment);
                            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);


                            break;
                        }

                        // Stored and broadcast under its own type "5", unlike the absence case.
                        case NotificationBalance_Transaction: {

                            //insert notification
                            NotificationDatabase notificationDatabase = new NotificationDatabase();
                            notificationDatabase.setType(NotificationBalance_Transaction);
                            notificationDatabase.setAndroidNotificationId(osNotificationDisplayedResult.androidNotificationId);
                            notificationDatabase.setTypeName("Balance Transaction");
                            AppDatabase.getAppDatabase(this).queryNotification().insertAll(notificationDatabase);


                            DatabaseInitializer.GetCountNotification(AppDatabase.getAppDatabase(this), NotificationBalance_Transaction);
                            // notify activity

                            Intent intent = new Intent(Config.PUSH_NOTIFICATION);
                            intent.putExtra("type", NotificationBalance_Transaction);
                            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);


                            break;
                        }

                        case NotificationHomework: {

                            //insert notification
                            NotificationDatabase notificationDatabase = new NotificationDatabase();
                            notificationDatabase.setType(NotificationHomework);
                            notificationDatabase.setAndroidNotificationId(osNotificationDisplayedResult.androidNotificationId);
                            notificationDatabase.setTypeName("Homework Notification");
                            AppDatabase.getAppDatabase(this).queryNotification().insertAll(notificationDatabase);


                            // For homework and chat, the "data" field is a JSON string that is
                            // parsed into ChatRequestModel.ChatData and sent as the "data" extra.
                            // If "data" is missing, getString throws JSONException after the row
                            // has already been inserted. The typed broadcast is then skipped, but
                            // the catch lets the "message" broadcast run.
                            Gson gson = new GsonBuilder().create();
                            ChatRequestModel.ChatData message = gson.fromJson(data.getString("data"), ChatRequestModel.ChatData.class);

                            // notify activity

                            Intent intent = new Intent(Config.PUSH_NOTIFICATION);
                            intent.putExtra("type", NotificationHomework);
                            intent.putExtra("data", message);
                            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);


                            break;
                        }

                        case NotificationChat: {

                            //insert notification
                            NotificationDatabase notificationDatabase = new NotificationDatabase();
                            notificationDatabase.setType(NotificationChat);
                            notificationDatabase.setAndroidNotificationId(osNotificationDisplayedResult.androidNotificationId);
                            notificationDatabase.setTypeName("Chat Notification");
                            AppDatabase.getAppDatabase(this).queryNotification().insertAll(notificationDatabase);


                            Gson gson = new GsonBuilder().create();
                            // Same parsing as the homework case; only the stored type, the label
                            // and the broadcast type differ.
                            ChatRequestModel.ChatData message = gson.fromJson(data.getString("data"), ChatRequestModel.ChatData.class);

                            // notify activity

                            Intent intent = new Intent(Config.PUSH_NOTIFICATION);
                            intent.putExtra("type", NotificationChat);
                            intent.putExtra("data", message);
                            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);


                            break;
                        }

                        case NotificationLearningGoal: {

                            //insert notification
                            NotificationDatabase notificationDatabase = new NotificationDatabase();
                            notificationDatabase.setType(NotificationLearningGoal);
                            notificationDatabase.setAndroidNotificationId(osNotificationDisplayedResult.androidNotificationId);
                            notificationDatabase.setTypeName("LearningGoal Notification");
                            AppDatabase.getAppDatabase(this).queryNotification().insertAll(notificationDatabase);


                            // notify activity

                            Intent intent = new Intent(Config.PUSH_NOTIFICATION);
                            intent.putExtra("type", NotificationLearningGoal);
                            // Unlike homework and chat, the raw "data" string is forwarded without
                            // parsing; a missing key throws JSONException here, after the insert
                            // and before the broadcast.
                            intent.putExtra("data", data.getString("data"));
                            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                            // getString is called again only for logging; by this point it has
                            // already succeeded once.
                            Log.i("DDDD++:", data.getString("data"));


                            break;
                        }

                        // The timeline and leave cases insert and broadcast without calling
                        // GetCountNotification.
                        case NotificationTimelineType: {

                            //insert notification
                            NotificationDatabase notificationDatabase = new NotificationDatabase();
                            notificationDatabase.setType(NotificationTimelineType);
                            notificationDatabase.setAndroidNotificationId(osNotificationDisplayedResult.androidNotificationId);
                            notificationDatabase.setTypeName("Timeline Notification");
                            AppDatabase.getAppDatabase(this).queryNotification().insertAll(notificationDatabase);



                            Intent intent = new Intent(Config.PUSH_NOTIFICATION);
                            intent.putExtra("type", NotificationTimelineType);
                            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                            break;
                        }


                        case NotificationLeaveType: {

                            //insert notification
                            NotificationDatabase notificationDatabase = new NotificationDatabase();
                            notificationDatabase.setType(NotificationLeaveType);
                            notificationDatabase.setAndroidNotificationId(osNotificationDisplayedResult.androidNotificationId);
                            notificationDatabase.setTypeName("Leave Notification");
                            AppDatabase.getAppDatabase(this).queryNotification().insertAll(notificationDatabase);



                            Intent intent = new Intent(Config.PUSH_NOTIFICATION);
                            intent.putExtra("type", NotificationLeaveType);
                            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);


                            break;
                        }

                    }

                } catch (JSONException e) {
                    // Any JSONException ends the switch early; whatever was inserted before it
                    // stays stored.
                    e.printStackTrace();
                }

                // Sent for every in-focus push that has a type, whatever the switch did. Example:
                // a type "7" payload first yields a broadcast with "type" "7" and a ChatData under
                // "data", then this one with "message" set to the int notification id.
                Intent intent = new Intent(Config.PUSH_NOTIFICATION);
                intent.putExtra("message", osNotificationDisplayedResult.androidNotificationId);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
            return false;
        }

        return false;
    }
}
