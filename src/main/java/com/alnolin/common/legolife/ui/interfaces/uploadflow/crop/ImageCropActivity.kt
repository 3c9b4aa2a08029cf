/*
 * Opens a system image picker on a fresh start and shows the chosen image in the crop view. On
 * confirm, it saves the crop view's bitmap and returns the file URI to the caller as a string
 * extra. The chosen URI survives recreation through the saved state, so the picker is not
 * reopened. Callers start the activity with createIntent and read the result with parseImageUri,
 * which undoes the toString done in finishWithImageUri. A failed or rejected pick ends the
 * activity: with RESULT_OK but no data when the image is missing or of an unsupported type, and
 * with RESULT_CANCELED otherwise.
 */
package com.alnolin.common.legolife.ui.interfaces.uploadflow.crop

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.alnolin.common.legolife.ActivityImageCropBinding
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.interfaces.uploadflow.common.util.ImageFileHelper

/**
 * Activity that lets the user pick an image and crop it.
 */
class ImageCropActivity : AppCompatActivity() {

    companion object ImageCropCompanion {

        fun createIntent(context: Context): Intent = Intent(context, ImageCropActivity::class.java)

        private const val ACTIVITY_RESULT_KEY = "uriResultKey"
        private const val SELECT_FROM_GALLERY_REQUEST_CODE = 900
        private const val SELECTED_IMAGE_KEY = "selectedImageKey"

        /**
         * Returns null when the intent is null or has no result extra, as happens for the
         * RESULT_OK endings that carry no data.
         */
        fun parseImageUri(intent: Intent?): Uri? {
            return intent?.getStringExtra(ACTIVITY_RESULT_KEY)?.let { Uri.parse(it) }
        }

    }

    private lateinit var binding: ActivityImageCropBinding

    /**
     * Starts as a URI to a fresh temp file and is replaced by the saved bitmap's URI on confirm;
     * this is the value the caller receives.
     */
    private var imageUri: Uri? = null

    /**
     * Set only for an image with an accepted extension, so only such an image is restored after
     * recreation.
     */
    private var selectedImageUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_crop)

        val imageTempFile = ImageFileHelper.createTempFile(this)
        imageUri = Uri.fromFile(imageTempFile)

        binding.confirmButton.setOnClickListener {
            val bitmap = binding.cropView.a()
            // A null bitmap ends with RESULT_OK and no extra, so parseImageUri gives the caller
            // null.
            if (bitmap != null) {
                imageUri = ImageFileHelper.saveBitmap(this, bitmap)
                finishWithImageUri()
            } else {
                setOkAndFinish()
            }
        }
        binding.cancelButton.setOnClickListener { setCanceledAndFinish() }

        val getContentIntent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .addCategory(Intent.CATEGORY_OPENABLE)

        val chooserIntent = Intent.createChooser(getContentIntent, getString(R.string.select_photo))

        // The crop view gets its image from this picker's result, or after a recreation from the
        // saved state, so the picker opens only on a fresh start.
        if (savedInstanceState == null) {
            startActivityForResult(chooserIntent, SELECT_FROM_GALLERY_REQUEST_CODE)
        } else {
            selectedImageUri = savedInstanceState.getParcelable(SELECTED_IMAGE_KEY)
            selectedImageUri?.let { binding.cropView.setImageURI(it) }
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(SELECTED_IMAGE_KEY, selectedImageUri)
    }

    /**
     * Only the picker's request code is expected; any other request code, or a picker result other
     * than RESULT_OK, cancels.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            SELECT_FROM_GALLERY_REQUEST_CODE -> when (resultCode) {
                RESULT_OK -> {
                    val selectedImage = intent?.data

                    if (selectedImage == null) {
                        setOkAndFinish()
                        return
                    }

                    val fileExtension = ImageFileHelper.getFileExtension(this, selectedImage)

                    // Only these four lowercase extensions pass, compared exactly; for example
                    // "JPG" or "webp" ends the activity without a result URI.
                    if (TextUtils.equals(fileExtension, "bmp")
                        || TextUtils.equals(fileExtension, "jpg")
                        || TextUtils.equals(fileExtension, "jpeg")
                        || TextUtils.equals(fileExtension, "png")
                    ) {
                        selectedImageUri = selectedImage
                        binding.cropView.setImageURI(selectedImage)
                    } else {
                        setOkAndFinish()
                    }
                }
                else -> setCanceledAndFinish()
            }
            else -> setCanceledAndFinish()
        }

    }

    private fun setOkAndFinish() {
        setResult(RESULT_OK)
        finish()
    }

    private fun setCanceledAndFinish() {
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun finishWithImageUri() {
        setResult(RESULT_OK, Intent().putExtra(ACTIVITY_RESULT_KEY, imageUri.toString()))
        finish()
    }

}
