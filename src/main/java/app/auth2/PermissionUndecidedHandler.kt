/*
 * Rationale callback that forwards to the hosting BaseAuthActivity and tags the case as a photo
 * upload engagement.
 */
package app.auth2

import android.content.Context
import incentive.EngagementType

class PermissionUndecidedHandler(private val context: Context) : () -> Unit {

    override fun invoke() {
        (context as BaseAuthActivity).handlePermissionUndecided(
            EngagementType.UPLOAD_PHOTO
        )
    }
}
