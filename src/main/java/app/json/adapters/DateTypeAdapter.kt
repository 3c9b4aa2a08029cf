/*
 * Converts Date values to and from JSON strings in a UTC ISO-like form with a literal Z and whole
 * seconds. Reading cuts off fractional seconds before parsing, and a parse failure yields null.
 */
package app.json.adapters

import app.util.parseDate
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateTypeAdapter : TypeAdapter<Date>() {
    override fun read(input: JsonReader): Date? {
        val dateString = input.nextString()
        dateString?.let {
            // drop the fractional seconds before parsing
            val pattern = "."
            // Splitting on the first dot keeps only the date and whole seconds, so a time such as
            // 10:15:30.250Z becomes 10:15:30 here.
            val arrDateString = dateString.split(pattern)
            val formatStr = "yyyy-MM-dd'T'HH:mm:ss'Z'"
            // The Z cut off with the fraction is put back so the string fits the literal 'Z' in
            // the pattern.
            val finalDateString = arrDateString[0] + "Z"
            try {
                return parseDate(
                    finalDateString,
                    SimpleDateFormat(formatStr, Locale.getDefault()),
                    TimeZone.getTimeZone("UTC")
                )
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return null
    }

    override fun write(out: JsonWriter, date: Date) {
        // Writing uses Locale.US while reading uses the device locale; both apply UTC.
        val dateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            Locale.US
        )
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val formatted: String = dateFormat.format(date)
        out.value(formatted)
    }
}
