package app.debugmenu

/**
 * Holds the name that the debug menu shows for this app.
 */
object DebugMenu {
    var appName: String? = null
        private set

    fun initialize(appName: String) {
        this.appName = appName
    }
}
