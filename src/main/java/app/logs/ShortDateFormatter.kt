/*
 * Formats a millisecond timestamp with DEFAULT_LOG_SHORT_DATE_FORMAT.
 */
package app.logs

object ShortDateFormatter : Function1<Long, String> {
    override fun invoke(millis: Long): String {
        return DEFAULT_LOG_SHORT_DATE_FORMAT.format(millis)
    }
}
