/*
 * Date helpers: one turns today's weekday name into an index from 0 to 6, and the other formats a
 * given year, month and day as yyyy-MM-dd.
 */
package com.galdelix.westland.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

// Index of today with Monday as 0; accepts English and Khmer day names
fun dayOfWeek(): Int {
    // EEEE gives the full day name in the default locale, so which branch matches depends on that
    // locale.
    val sdf = SimpleDateFormat("EEEE")
    val d = Date()
    val dayOfTheWeek = sdf.format(d)
    println("day:: $dayOfTheWeek")
    return when (dayOfTheWeek) {
        "Monday" -> 0
        "Tuesday" -> 1
        "Wednesday" -> 2
        "Thursday" -> 3
        "Friday" -> 4
        "Saturday" -> 5
        "Sunday" -> 6
        "\u1785\u1793\u17d2\u1791" -> 0
        "\u17a2\u1784\u17d2\u1782\u17b6\u179a" -> 1
        "\u1796\u17bb\u1792" -> 2
        "\u1796\u17d2\u179a\u17a0\u179f\u17d2\u1794\u178f\u17b7\u17cd" -> 3
        "\u179f\u17bb\u1780\u17d2\u179a" -> 4
        "\u179f\u17c5\u179a\u17cd" -> 5
        "\u17a2\u17b6\u1791\u17b7\u178f\u17d2\u1799" -> 6
        else -> {
            // A name in any other language falls back to 0, the same index as Monday.
            0
        }
    }
}

fun getCurrentDateTime(year: Int, monthOfYear: Int, dayOfMonth: Int): String {
    val c = Calendar.getInstance()
    c[Calendar.YEAR] = year
    // Calendar months count from 0, so a monthOfYear of 0 prints as 01.
    c[Calendar.MONTH] = monthOfYear
    c[Calendar.DAY_OF_MONTH] = dayOfMonth
    val formatter =
        SimpleDateFormat("yyyy-MM-dd")
    return formatter.format(c.time)
}
