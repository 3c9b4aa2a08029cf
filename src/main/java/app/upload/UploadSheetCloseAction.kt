package app.upload

import app.dialog.LifeDialogFragment

class UploadSheetCloseAction(
    private val host: LifeDialogFragment
) : () -> Unit {
    /**
     * Dismisses the host dialog fragment.
     */
    override fun invoke() {
        host.dismiss()
    }
}
