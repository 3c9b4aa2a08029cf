/*
 * Formats a millisecond timestamp with DEFAULT_LOG_LONG_DATE_FORMAT.
 */
package app.logs

object LongDateFormatter : Function1<Long, String> {
    override fun invoke(millis: Long): String {
        return DEFAULT_LOG_LONG_DATE_FORMAT.format(millis)
    }
}
