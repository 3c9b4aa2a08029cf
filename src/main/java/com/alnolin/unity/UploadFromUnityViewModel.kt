/*
 * Runs two kinds of upload for images coming from Unity and reports their progress through one
 * private state LiveData. Three mapped LiveData turn that state into loading, success and error
 * flags. An AR image goes through the album uploader, tagged with a shared avatar tag taken from
 * configuration. A regular avatar goes through the avatar use case with an XML payload. Both paths
 * store the image Uri, then set Loading, then set the outcome.
 */
package com.alnolin.unity

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.shared.lib.presentation.common.model.AvatarUploadResult
import app.core.shared.lib.presentation.common.model.Resource
import app.core.shared.lib.data.config.AppConfiguration
import app.core.shared.lib.data.avatar.AvatarTagDefaults
import app.core.shared.lib.features.album.upload.AlbumUploader
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.UUID

class UploadFromUnityViewModel(
    private val albumTitle: String,
    val moderationBypassed: Boolean,
    private val uploadAlbum: AlbumUploader,
    private val uploadAvatar: UploadAvatarUseCase,
    private val appConfiguration: AppConfiguration
) : ViewModel() {

    /**
     * Source for the three mapped LiveData below; it has no value until an upload starts, so they
     * emit nothing before then.
     */
    private val _state = MutableLiveData<State>()
    val isLoading = Transformations.map(_state) { state ->
        state == State.Loading
    }
    /**
     * Carries true only for UploadSucceeded, so observers also receive false while loading and
     * after an error.
     */
    val didUploadSucceed = Transformations.map(_state) { state ->
        Resource(state == State.UploadSucceeded)
    }
    val isError = Transformations.map(_state) { state ->
        Resource(state == State.Error)
    }

    /**
     * Set inside the coroutine before Loading, so it holds the Uri of the most recently started
     * upload.
     */
    var imageUri: Uri? = null
        private set
    var decodedBitmap: Bitmap? = null

    // Falls back to the default tag when the configuration has none
    private fun getSharedAvatarTag(): UUID {
        val stagString = appConfiguration.get(SHARED_AVATAR_TAG)
        stagString?.let { stagString ->
            val stag = UUID.fromString(stagString)
            return stag
        } ?: kotlin.run {
            return AvatarTagDefaults.DEFAULT_TAG
        }
    }

    fun uploadArImage(imageUri: Uri) {
        viewModelScope.launch {
            try {
                this@UploadFromUnityViewModel.imageUri = imageUri
                _state.value = State.Loading
                // The stage and progress pairs are ignored; collect only suspends until the flow
                // completes, and any exception from the flow is caught below as Error.
                uploadAlbum.upload(
                    images = listOf(imageUri),
                    albumTitle = albumTitle,
                    albumDescription = "",
                    avatarTags = listOf(getSharedAvatarTag()),
                    taggedFriends = emptyList()
                ).collect { (stage, progress) -> }
                _state.value = State.UploadSucceeded
            } catch(e: Exception) {
                _state.value = State.Error
            }
        }
    }

    fun uploadRegularAvatar(avatarXmlPayload: String, imageUri: Uri) {
        viewModelScope.launch {
            this@UploadFromUnityViewModel.imageUri = imageUri
            _state.value = State.Loading
            // A result that is neither Success nor Failure leaves the state at Loading.
            val result = uploadAvatar(avatarXmlPayload)
            if (result is AvatarUploadResult.Success) {
                _state.value = State.UploadSucceeded
            } else if (result is AvatarUploadResult.Failure) {
                _state.value = State.Error
            }
        }
    }

    companion object {
        /**
         * Configuration key read by getSharedAvatarTag.
         */
        const val SHARED_AVATAR_TAG = "sharedavatartag"
    }

    /**
     * Each state is an object, so the == checks in the mapped LiveData compare against a single
     * instance.
     */
    sealed class State {
        object Loading : State()
        object UploadSucceeded : State()
        object Error : State()
    }
}
