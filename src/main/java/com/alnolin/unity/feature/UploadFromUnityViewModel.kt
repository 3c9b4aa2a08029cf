/*
 * Uploads an image as an album or an avatar and reports progress through three boolean LiveData
 * streams derived from one state flow. Each upload method records the uri, sets Loading, runs its
 * use case in viewModelScope, then sets UploadSucceeded or Error. The state starts as Loading, so
 * isLoading is true before any upload begins.
 */
package com.alnolin.unity.feature

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import album.upload.UploadAlbumUseCase
import app.sdk.config.ConfigSource
import emoji.markup.EmojiConstants
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import livedata.Result
import java.util.UUID

class UploadFromUnityViewModel(
    private val albumTitle: String,
    val moderationBypassed: Boolean,
    private val uploadAlbum: UploadAlbumUseCase,
    private val uploadAvatar: UploadAvatarUseCase,
    private val appConfiguration: ConfigSource
) : ViewModel() {

  var imageUri: Uri? = null
    private set
  var decodedBitmap: Bitmap? = null
  private val _state = MutableStateFlow<State>(State.Loading)
  /**
   * All three streams map the same state, so exactly one of them is true at any moment.
   */
  val isLoading: LiveData<Boolean> = _state.map { it is State.Loading }.asLiveData()
  val didUploadSucceed: LiveData<Boolean> = _state.map { it is State.UploadSucceeded }.asLiveData()
  val isError: LiveData<Boolean> = _state.map { it is State.Error }.asLiveData()

  /**
   * Reads the shared avatar tag from the app configuration, falling back to the empty UUID
   * when none is configured.
   */
  private fun getSharedAvatarTag(): UUID {
    val idStringFromConfig = appConfiguration.getValue(SHARED_AVATAR_TAG)
    // A configured value that is not a valid UUID makes fromString throw; uploadArImage catches
    // that and moves to Error.
    return idStringFromConfig?.let { UUID.fromString(it) } ?: EmojiConstants.emptyUuid
  }

  fun uploadArImage(uri: Uri) {
    viewModelScope.launch {
      try {
        imageUri = uri
        _state.value = State.Loading
        // The empty collect drains the flow, so success is set only after the flow completes;
        // anything thrown while it runs leads to Error.
        uploadAlbum(
          uris = listOf(uri),
          title = albumTitle,
          uploadIds = listOf(getSharedAvatarTag())
        ).collect {}
        _state.value = State.UploadSucceeded
      } catch (e: Exception) {
        _state.value = State.Error
      }
    }
  }

  fun uploadRegularAvatar(avatarXmlPayload: String, uri: Uri) {
    viewModelScope.launch {
      imageUri = uri
      _state.value = State.Loading
      val albumUpload = uploadAvatar(avatarXmlPayload)
      // Only Success and Failure results change the state here.
      if (albumUpload is Result.Success) {
        _state.value = State.UploadSucceeded
      } else if (albumUpload is Result.Failure) {
        _state.value = State.Error
      }
    }
  }

  sealed class State {
    object Loading : State()
    object UploadSucceeded : State()
    object Error : State()
  }

  companion object {
    /**
     * Config key used to look up the tag attached to AR album uploads.
     */
    const val SHARED_AVATAR_TAG = "sharedavatartag"
  }
}
