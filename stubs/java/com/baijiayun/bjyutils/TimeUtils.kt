// Stand-in for the maker's utils library (com.baijiayun.bjyutils), which can't be had: time formatting.
package com.baijiayun.bjyutils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** A time in seconds since the epoch, as "yyyy-MM-dd HH:mm" in local time. */
fun formatDataFromSecond(seconds: Long): String =
    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(seconds * 1000))

/** Seconds from now until [time] ("yyyy-MM-dd HH:mm:ss", local time); negative when past, 0 if unreadable. */
fun getSecondsBetweenCurrent(time: String?): Long {
    val date = try {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time ?: return 0)
    } catch (e: java.text.ParseException) {
        null
    } ?: return 0
    return (date.time - System.currentTimeMillis()) / 1000
}

/** A duration of [seconds] in [pattern], e.g. 3725 with "HH:mm:ss" gives "01:02:05". */
fun getDateFromSecond(pattern: String, seconds: Long): String {
    val format = SimpleDateFormat(pattern, Locale.getDefault())
    format.timeZone = TimeZone.getTimeZone("UTC")
    return format.format(Date(seconds * 1000))
}
