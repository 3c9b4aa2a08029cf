/*
 * Shows and uploads an image that arrives as a Base64 text file in the app's private files
 * directory, with the file named by an intent extra. onCreate reads and decodes that file, loads
 * the bytes into the image view, gives the resulting bitmap to the view model, and deletes the
 * file. The positive button runs a permission check. On grant, the bitmap is saved resized and
 * uploaded either with the avatar XML payload or as an AR image. The view model's success and
 * error LiveData then drive navigation or an error dialog.
 */
package com.alnolin.unity.feature

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.feed.ContentFeedActivity
import com.alnolin.common.legolife.feature.upload.successfulupload.SuccessfulUploadActivity
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.UploadFromUnityBinding
import app.dialog.DialogFactory
import app.ui.deleteQuietly
import fragments.ensureFragmentAdded as ensureAdded
import app.image.saveResizedImage
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.LoadResult
import incentive.EngagementType
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Random
import javax.inject.Inject
import javax.inject.Provider
import okio.buffer
import okio.source
import app.permission.PermissionManager
import app.permission.PermissionRequest
import app.permission.SHARE_PHOTOS

/**
 * Activity that uploads an image received from Unity.
 */
@AndroidEntryPoint
internal class UploadFromUnityActivity : Hilt_UploadFromUnityActivity() {
    /**
     * Created lazily on first access through the injected factory builder, so injection must
     * already have run. The album title and the payload flag are fixed at that moment, and a
     * recreated activity gets the retained view model rather than a newly picked title.
     */
    private val viewModel: UploadFromUnityViewModel by viewModels {
        viewModelFactoryProvider.get().build(randomAlbumTitle, avatarXmlPayload != null)
    }

    /**
     * Recomputed on every read: a fresh Random picks one of five string resources, so nextInt(5)
     * returning 2 gives shareAvatar_title3.
     */
    private val randomAlbumTitle: String
        get() {
            val defaultTitles = resources.run {
                arrayOf(
                    getString(R.string.shareAvatar_title1),
                    getString(R.string.shareAvatar_title2),
                    getString(R.string.shareAvatar_title3),
                    getString(R.string.shareAvatar_title4),
                    getString(R.string.shareAvatar_title5),
                )
            }
            return defaultTitles[Random().nextInt(defaultTitles.size)]
        }

    /**
     * Null when the launcher passed no payload. Its presence selects the avatar upload path here
     * and sets fromArStudio on the success screen.
     */
    private val avatarXmlPayload: String?
        get() = intent.getStringExtra(AVATAR_XML_PAYLOAD)

    private val encodedImageFilename: String?
        get() = intent.getStringExtra(ENCODED_IMAGE_FILENAME)

    /**
     * Reads the whole private file as UTF-8, and use closes the stream even when reading fails.
     * Any IOException, including FileNotFoundException for a missing file, yields null, so
     * onCreate loads nothing.
     */
    private fun readFile(context: Context, filename: String): String? {
        return try {
            context.openFileInput(filename).source().buffer().use { it.readUtf8() }
        } catch (e: IOException) {
            e.message
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent and then set as the content view. Giving the binding a
        // lifecycle owner lets layout expressions observe the view model's LiveData.
        val binding: UploadFromUnityBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_upload_from_unity, null, false)
        setContentView(binding.root)
        binding.apply {
            viewModel = this@UploadFromUnityActivity.viewModel
            lifecycleOwner = this@UploadFromUnityActivity
        }

        // Encoded image comes from Unity as a file that must be read as a string
        encodedImageFilename?.let { filename ->
            readFile(this, filename)?.let { encodedImage ->
                imageLoader.loadBytes(
                    view = binding.imageView,
                    byteArray = Base64.decode(encodedImage, Base64.DEFAULT),
                    options = ImageOptions(),
                ) { imageLoadStatus ->
                    if (imageLoadStatus is LoadResult.Success) {
                        // Only a successful load stores the bitmap. Otherwise decodedBitmap keeps
                        // its previous value, and if that is null the grant handler does nothing.
                        viewModel.decodedBitmap = imageLoadStatus.bitmap
                    }
                }

                // Cleanup temporary file
                filesDir.toString()
                    .run { "$this/$filename" }
                    .run { File(this).deleteQuietly() }
            }
        }

        // The back icon and the negative button both just finish the activity.
        binding.iconView.setOnClickListener { onBackClick() }
        binding.negativeButton.setOnClickListener { onCancelClick() }
        binding.positiveButton.setOnClickListener { onSharePermissionClick() }

        // Navigation happens only on a true value and only when the view model holds an image URI.
        // Both intents are started together as one stack, so the success screen sits above a feed
        // page whose intent clears the back stack.
        viewModel.didUploadSucceed.observe(this) { didUploadSucceed ->
            if (!didUploadSucceed) {
                return@observe
            }
            viewModel.imageUri?.let { imageUri ->
                startActivities(
                    arrayOf(
                        ContentFeedActivity.IntentFactory.createPageIntent(
                            context = this,
                            page = 3,
                            clearBackStack = true,
                        ),
                        SuccessfulUploadActivity.IntentFactory.newIntent(
                            context = this,
                            imageUri = listOf(imageUri),
                            isAudioEnabled = false,
                            fromArStudio = avatarXmlPayload != null,
                            engagementTypeCode = 4,
                        ),
                    ),
                )
            }
        }

        // Each true value adds the same error dialog that the grant handler shows for a missing
        // file.
        viewModel.isError.observe(this) { isError ->
            if (isError) {
                DialogFactory.createErrorDialog(resources).ensureAdded(supportFragmentManager)
            }
        }
    }

    /**
     * The upload starts only from onGranted. Denial and the rationale state go to the shared
     * handlers, and the rationale state is tagged with the share-avatar engagement type.
     */
    private fun onSharePermissionClick() {
        permissionManager.handleAction(
            PermissionRequest(PermissionRequest.Builder(SHARE_PHOTOS).apply {
                onGranted = {
                    // A missing image file shows the screen's error dialog
                    try {
                        // A null bitmap, left by an image load that did not succeed, makes the
                        // click a no-op.
                        viewModel.decodedBitmap?.let { bitmap ->

                            val imageUri = saveResizedImage(context = this@UploadFromUnityActivity, bitmap = bitmap)

                            // Avatar payload present: regular Avatar upload, otherwise an AR image
                            avatarXmlPayload?.let { xmlPayload ->
                                viewModel.uploadRegularAvatar(xmlPayload, imageUri)
                            } ?: viewModel.uploadArImage(imageUri)
                        }
                    } catch (e: FileNotFoundException) {
                        DialogFactory.createErrorDialog(resources).ensureAdded(supportFragmentManager)
                    }
                }
                onDenied = {
                    handlePermissionDenied()
                }
                onRationale = {
                    handlePermissionUndecided(EngagementType.SHARE_AVATAR)
                }
            }),
        )
    }

    private fun onBackClick() {
        finish()
    }

    /** The back icon's click, as the shared click dispatcher delivers it. */
    internal fun handleClick(view: View?) = onBackClick()

    private fun onCancelClick() {
        finish()
    }

    companion object {
        private const val AVATAR_XML_PAYLOAD = "avatarXmlPayload"
        private const val ENCODED_IMAGE_FILENAME = "encodedImageFilename"

        /**
         * The filename must name a file in the app's files directory that holds Base64 text.
         * Leaving the payload null selects the AR image upload.
         */
        fun getStartIntent(context: Context, encodedImageFilename: String, avatarXmlPayload: String? = null): Intent {
            return Intent(context, UploadFromUnityActivity::class.java)
                .putExtra(ENCODED_IMAGE_FILENAME, encodedImageFilename)
                .putExtra(AVATAR_XML_PAYLOAD, avatarXmlPayload)
        }

        /**
         * Static forms of the private handlers, for layout click bindings that pass the activity
         * and the clicked view.
         */
        @JvmStatic
        fun onCancelClick(activity: UploadFromUnityActivity, view: View) = activity.onCancelClick()

        @JvmStatic
        fun onSharePermissionClick(activity: UploadFromUnityActivity, view: View) = activity.onSharePermissionClick()
    }

    /**
     * The Provider defers getting the factory builder until the view model is first requested.
     */
    @Inject
    lateinit var viewModelFactoryProvider: Provider<UploadFromUnityViewModelFactoryBuilder>

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var permissionManager: PermissionManager
}
