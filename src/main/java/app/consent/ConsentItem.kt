package app.consent

/**
 * One consent of the signed-in user: its name (the consent URI's last path segment) and its state
 * (1 granted, 2 rationale needed, 3 denied).
 */
data class ConsentItem(val name: String, val state: Int)
