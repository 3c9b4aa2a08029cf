package media

/**
 * When a video counts as long (its position is kept) and when as watched to the end (it starts
 * over next time).
 */
class SettingsSource(
    val longVideoThresholdSeconds: Long = LONG_VIDEO_THRESHOLD_SECONDS,
    val completedThresholdPercent: Int = COMPLETED_THRESHOLD_PERCENT
) {
    companion object {
        const val LONG_VIDEO_THRESHOLD_SECONDS = 600L
        const val COMPLETED_THRESHOLD_PERCENT = 90
    }
}
