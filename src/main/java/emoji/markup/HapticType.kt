package emoji.markup

/**
 * A vibration pattern: one timing and amplitude is a one-shot, more are a waveform (milliseconds,
 * amplitudes 0-255, 0 is a pause).
 */
enum class HapticType(@JvmField val timings: LongArray, @JvmField val amplitudes: IntArray) {
    ONESHOT_SELECTION(longArrayOf(10L), intArrayOf(60)),
    ONESHOT_MEDIUM(longArrayOf(20L), intArrayOf(120)),
    ONESHOT_HEAVY(longArrayOf(30L), intArrayOf(255)),
    REVEAL(longArrayOf(0L, 20L, 60L, 20L), intArrayOf(0, 80, 0, 160)),
    CELEBRATION(longArrayOf(0L, 30L, 80L, 30L, 80L, 60L), intArrayOf(0, 200, 0, 200, 0, 255)),
    SCAN_SUCCESS(longArrayOf(0L, 20L, 50L, 40L), intArrayOf(0, 120, 0, 255)),
    SCAN_FAILURE(longArrayOf(0L, 60L, 60L, 60L), intArrayOf(0, 180, 0, 180))
}
