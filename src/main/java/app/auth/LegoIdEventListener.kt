package app.auth

/**
 * Interface for responding to login/logout events
 */
public interface LegoIdEventListener {
    /**
     * Summary: Invoked whenever the current user changes, including on logout.
     *
     * @param userEvent Contains the current user, or null if the user signed out.
     */
    fun onEvent(userEvent: UserEvent)
}
