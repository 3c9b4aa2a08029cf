/*
 * Copies a Builder's action id and optional callbacks into read-only fields; a null callback means
 * that outcome is skipped.
 */
package app.permission

class PermissionRequest(builder: PermissionRequest.Builder) {
    class Builder(val userActionId: Int) {
        var onGranted: Function0<Unit>? = null
        var onRationale: Function0<Unit>? = null
        var onDenied: Function0<Unit>? = null
    }

    val userActionId: Int = builder.userActionId
    val onGranted: Function0<Unit>? = builder.onGranted
    val onRationale: Function0<Unit>? = builder.onRationale
    val onDenied: Function0<Unit>? = builder.onDenied
}
