package events

/**
 * A dialog that a GlobalEvent.ShowDialog asks the app to show over the current screen.
 */
enum class GlobalDialog {
    Celebration
}
