/*
 * Builds a crash log file name: "crashLog_", the formatted timestamp, an underscore, then the id.
 */
package app.logs

object CrashLogFileName : Function2<Long, String, String> {
    override fun invoke(timestamp: Long, id: String): String =
        buildString {
            append("crashLog_")
            append(config.fileDateFormat().format(timestamp))
            append("_").append(id)
        }
}
