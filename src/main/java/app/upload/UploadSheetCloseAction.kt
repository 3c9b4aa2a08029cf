package app.upload

import app.dialog.LifeDialogFragment

class UploadSheetCloseAction(
    private val host: LifeDialogFragment
) : () -> Unit {
    /**
     * Forwards to the host fragment's l0 with both arguments false.
     */
    override fun invoke() {
        host.l0(false, false)
    }
}
