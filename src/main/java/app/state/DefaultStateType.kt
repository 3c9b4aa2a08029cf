package app.state

/** The state that DefaultStateProvider reports. */
enum class DefaultStateType {
    DEFAULT
}
