package com.galdelix.westland.more

/**
 * One tile of the More grid: its icon, its title and the unread count shown as a badge
 * (MoreAdapter hides the badge when the count is 0 or less).
 */
class ItemModel {
    var count: Int = 0
    var icon: Int = 0
    var title: String = ""
}
