package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Parses [text] with [format] read in [timeZone]; a text that does not match throws ParseException.
 */
fun parseDate(text: String, format: SimpleDateFormat, timeZone: TimeZone): Date? {
    format.timeZone = timeZone
    return format.parse(text)
}
