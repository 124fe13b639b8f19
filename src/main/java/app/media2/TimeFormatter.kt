/*
 * Formats millisecond durations as zero-padded clock strings and drops any sub-second remainder.
 * formatSmart leaves out the hours field when it is zero.
 */
package app.media2

import java.util.Locale

// 单位均为毫秒
fun formatHms(duration: Long): String {
    val dur = duration / 1000
    var hours = 0
    var minutes = 0
    var seconds = 0

    // For 3725000 ms, dur is 3725, hours is 1, temp is 125, minutes is 2 and seconds is 5, giving
    // 01:02:05.
    hours = (dur / 3600).toInt()
    val temp = dur - 3600 * hours
    minutes = (temp / 60).toInt()
    seconds = (temp % 60).toInt()

    return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
}

// 单位均为毫秒
fun formatSmart(duration: Long): String {
    val dur = duration / 1000
    val hours = (dur / 3600).toInt()
    val temp = dur - 3600 * hours
    val minutes = (temp / 60).toInt()
    val seconds = (temp % 60).toInt()

    // For 125000 ms, hours is 0, so the result is 02:05.
    return if (hours <= 0) {
        String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    } else {
        String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
    }
}
