package app.order.decorate

import android.net.Uri
import app.upload2.ImageEditViewModel

/** Set whenever a decoration is added, changed or removed; cleared once they are burned in. */
var ImageEditViewModel.needsBurn: Boolean
    get() = isLoading
    set(value) {
        isLoading = value
    }

/** The file of the shown image, which the burned image overwrites. */
val ImageEditViewModel.imageUri: Uri get() = originalUri
