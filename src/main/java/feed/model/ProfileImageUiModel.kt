/*
 * A profile image URI with a last-modified string; either may be null.
 */
package feed.model

import android.net.Uri

data class ProfileImageUiModel(val uri: Uri?, val lastModified: String?)
