package android.support.v4.media

/**
 * Base of the events that LEGO ID hands to its listeners (see app.auth.UserEvent).
 */
abstract class AuthEvent
