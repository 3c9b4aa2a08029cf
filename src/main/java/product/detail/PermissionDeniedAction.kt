/*
 * Callable that passes a denied permission on to the hosting activity's handler.
 */
package product.detail

import app.auth2.BaseAuthActivity

class PermissionDeniedAction(
    private val fragment: ProductDetailFragment,
) : () -> Unit {

    override fun invoke() {
        (fragment.requireActivity() as BaseAuthActivity).handlePermissionDenied()
    }
}
