/*
 * Holds one day in milliseconds, 86,400,000, for shared use.
 */
package app.work2

import java.util.concurrent.TimeUnit

object TimeConstants {
    val ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1)
}
