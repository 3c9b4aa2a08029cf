/*
 * Handles deleting one picked item by id: it writes back the upload view model's album list
 * without that id, then detaches the given preview view from its parent.
 */
package com.alnolin.common.legolife.feature.upload.preview

import app.databinding.UploadSettingsBinding
import android.view.ViewGroup
import app.mirevik.UserMentionItemView
import java.util.UUID

class PreviewDeleteHandler(
    private val fragment: PreviewFragment,
    private val container: UploadSettingsBinding,
    private val previewView: UserMentionItemView,
) : (UUID) -> Unit {

    override fun invoke(deletedId: UUID) {
        // With a null album list nothing is written, but the view is still removed.
        fragment.uploadViewModel.albums.value?.let { pickedList ->
            val remaining = pickedList.filter { it.id != deletedId }
            fragment.uploadViewModel.mutableAlbums.value = remaining
        }
        (previewView.parent as? ViewGroup)?.removeView(previewView)
    }
}
