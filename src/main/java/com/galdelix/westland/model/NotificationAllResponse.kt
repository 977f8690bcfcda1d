package com.galdelix.westland.model

import java.io.Serializable

/**
 * Reply of family/get_notification: the family's notifications, newest first as the server sends
 * them.
 */
data class NotificationAllResponse(
    var notifications: ArrayList<Notification>? = ArrayList()
) : Serializable {

    /**
     * notificationType tells which screen opens it ("1" announcement, "7" message, "9" timeline,
     * "6" homework, "2" attendance); notificationItemId is the id of that item. isRead is 1 once
     * the family opened it.
     */
    data class Notification(
        var id: String = "",
        var notificationType: String = "",
        var notificationItemId: String = "",
        var title: String = "",
        var description: String = "",
        var date: String = "",
        var isRead: Int = 0
    ) : Serializable
}
