/*
 * Builds a bug report file name from "bugReport_" and the formatted timestamp.
 */
package app.logs

object BugReportFileName : Function1<Long, String> {
    override fun invoke(timestamp: Long): String =
        buildString {
            append("bugReport_")
            append(config.fileDateFormat().format(timestamp))
        }
}
