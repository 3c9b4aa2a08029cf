/*
 * Consent kinds, each carrying the string value it maps to.
 */
package incentive

enum class ConsentType(val value: String) {
    UPGRADE("upgrade"),
    LINK("link"),
    NEW_CONSENT("newConsent"),
    DENIED_CONSENT("deniedConsent"),
    LOGIN("login")
}
