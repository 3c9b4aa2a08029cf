package app.eprivacy

import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * How long after the user's last activity the inactivity notification is shown. FAST is for the
 * QA ePrivacy flag.
 */
enum class NotificationDelays(val amount: Long, val unit: TimeUnit) {
    FAST(2, TimeUnit.MINUTES),
    SLOW(335, TimeUnit.DAYS)
}

/**
 * How long after the user's last activity the stored data is cleared; always later than the
 * notification of the same speed.
 */
enum class ClearDelays(val amount: Long, val unit: TimeUnit) {
    FAST(5, TimeUnit.MINUTES),
    SLOW(365, TimeUnit.DAYS)
}

object EprivacyPatterns {
    /** A public user id (a UUID) inside a shared-preferences key. */
    val userIdPattern: Pattern =
        Pattern.compile("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}")
}
