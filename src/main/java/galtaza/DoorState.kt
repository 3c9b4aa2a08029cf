package galtaza

/**
 * The state of one door of the calendar; stateValue is the number the server sends for it.
 */
enum class DoorState(val stateValue: Int) {
    LOCKED(0),
    AVAILABLE(1),
    OPENED(2)
}
