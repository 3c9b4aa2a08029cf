/*
 * Callable that tells the hosting activity a permission is still undecided, and marks the request
 * as a share engagement.
 */
package product.detail

import app.auth2.BaseAuthActivity
import incentive.EngagementType

class PermissionUndecidedAction(
    private val fragment: ProductDetailFragment,
) : () -> Unit {

    override fun invoke() {
        (fragment.requireActivity() as BaseAuthActivity).handlePermissionUndecided(
            engagementType = EngagementType.SHARE,
        )
    }
}
