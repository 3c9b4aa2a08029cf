package com.alnolin.common.legolife.feature.upload.camera

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alnolin.common.legolife.feature.upload.UploadFlowViewModel
import util.replaceWhere

class CameraUploadViewModel(val sharedViewModel: UploadFlowViewModel) : ViewModel() {
    private val shutterDisabledState = MutableLiveData<Boolean>(false)
    /**
     * Same object as shutterDisabledState.
     */
    val shutterDisabled: MutableLiveData<Boolean> = shutterDisabledState
    /**
     * Starts with a single enabled shutter.
     */
    val items: MutableLiveData<List<CameraUploadAdapter.UiModel>> = MutableLiveData<List<CameraUploadAdapter.UiModel>>(listOf(CameraUploadAdapter.UiModel.Shutter(false)))
    val selectedUris = arrayListOf<Uri>()
    /**
     * Every shutter item is swapped for a disabled one; when items has no value only the flag
     * below changes. Repeat calls leave the same state.
     */
    fun disableShutter() {
        // Swap the shutter item for a disabled one
        items.value = items.value?.replaceWhere(CameraUploadAdapter.UiModel.Shutter(true)) { item ->
            item is CameraUploadAdapter.UiModel.Shutter
        }
        shutterDisabledState.value = true
    }

    /**
     * Hands the captured images to the shared upload view model before the next step.
     */
    fun importImages() {
        sharedViewModel.setOriginalPhotoUris(selectedUris)
    }

    /**
     * A captured image joins the selection and shows before the shutter, which stays last. The
     * upload takes at most 12 photos, so the 12th disables the shutter.
     */
    fun addImage(uri: Uri) {
        selectedUris.add(uri)
        // A taken photo lets the flow go on, as a picked one does on the gallery step.
        sharedViewModel.mutableIsUploadEnabled.value = true
        val shutter = items.value?.filterIsInstance<CameraUploadAdapter.UiModel.Shutter>() ?: listOf(CameraUploadAdapter.UiModel.Shutter(false))
        items.value = selectedUris.map { CameraUploadAdapter.UiModel.Image(it) } + shutter
        if (selectedUris.size >= MAX_PHOTOS) {
            disableShutter()
        }
    }

    companion object {
        const val MAX_PHOTOS = 12
    }
}
