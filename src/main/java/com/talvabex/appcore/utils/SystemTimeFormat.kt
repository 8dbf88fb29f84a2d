package com.talvabex.appcore.utils

import android.content.Context
import android.text.format.DateFormat as AndroidDateFormat
import java.text.DateFormat
import java.util.Date

/**
 * A helper class used for formatting time (read: date) according to the system format.
 * Provides a lightweight wrapper around [AndroidDateFormat.getDateFormat] and [AndroidDateFormat.getTimeFormat].
 */
class SystemTimeFormat private constructor(context: Context) {
  /**
   * Formats are read once here, so system locale or 12/24-hour changes apply only to instances
   * created afterwards.
   */
  private val shortDateFormat: DateFormat = AndroidDateFormat.getDateFormat(context)
  private val mediumDateFormat: DateFormat = AndroidDateFormat.getMediumDateFormat(context)
  private val timeFormat: DateFormat = AndroidDateFormat.getTimeFormat(context)

  /**
   * Formats [date] according to the system format.
   *
   * @param date Date to format.
   * @param dateFirst Whether the date or time should be the first element.
   */
  @JvmOverloads
  fun formatDateTime(date: Date, dateFirst: Boolean = false): String {
    val shortDate = shortDateFormat.format(date)
    val time = timeFormat.format(date)
    // Date and time are joined by a single space. The default gives "<time> <date>", and dateFirst
    // gives "<date> <time>".
    return when (dateFirst) {
      true -> "$shortDate $time"
      else -> "$time $shortDate"
    }
  }

  fun formatDate(date: Date): String =
    shortDateFormat.format(date)

  fun formatMediumDate(date: Date): String =
    mediumDateFormat.format(date)

  fun formatTime(date: Date): String =
    timeFormat.format(date)

  companion object {
    /**
     * Creates a new instance of [SystemTimeFormat].
     */
    @JvmStatic
    fun newInstance(context: Context): SystemTimeFormat =
      SystemTimeFormat(context)
  }
}
