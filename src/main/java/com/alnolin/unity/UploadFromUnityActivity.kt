/*
 * Shows an image that arrives as base64 text in an app-private file, then uploads it when the user
 * taps Share. The start intent carries the file name and an optional avatar XML payload. onCreate
 * reads and decodes the file, then calls deleteFile on it, and a successful image load stores the
 * bitmap on the view model. Share asks for the media permission, saves that bitmap to a Uri and
 * calls the regular-avatar upload when a payload exists, or the AR image upload when it does not.
 * The view model's success and error LiveData then open the feed and success screens or show an
 * error dialog.
 */
package com.alnolin.unity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import com.alnolin.common.extensions.deleteFile
import com.alnolin.common.extensions.saveToUri
import com.alnolin.common.extensions.showDialog
import com.alnolin.common.featuretoggle.Features
import com.alnolin.common.featuretoggle.toggles.FeatureToggles
import com.alnolin.common.imageloader.ImageLoadStatus
import com.alnolin.common.imageloader.ImageLoader
import com.alnolin.common.imageloader.load
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.databinding.UploadFromUnityBinding
import com.alnolin.common.legolife.di.AppComponentLocator
import com.alnolin.common.legolife.feature.upload.successfulupload.SuccessfulUploadActivity
import com.alnolin.common.legolife.ui.dialog.ButtonConfig
import com.alnolin.common.legolife.ui.dialog.Dialog
import com.alnolin.common.legolife.ui.dialog.ErrorDialogFragment
import com.alnolin.common.legolife.ui.dialog.ViewConfig
import com.alnolin.common.legolife.ui.interfaces.BaseAuthActivity
import com.alnolin.common.legolife.ui.interfaces.ContentFeedActivity
import com.alnolin.common.legolife.ui.resource.Resource
import com.alnolin.common.legolife.util.permissions.Permission
import com.alnolin.common.legolife.util.permissions.PermissionManager
import com.alnolin.common.legolife.util.permissions.PermissionRequest
import okio.Buffer
import okio.buffer
import okio.source
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Random
import javax.inject.Inject
import javax.inject.Provider

class UploadFromUnityActivity : BaseAuthActivity() {

    @Inject lateinit var imageLoader: ImageLoader

    @Inject lateinit var permissionManager: PermissionManager

    @Inject lateinit var viewModelFactoryProvider: Provider<UploadFromUnityViewModelFactoryBuilder>

    /**
     * Built lazily on first access, which is the binding assignment in onCreate. The title is
     * picked once at that point, and the flow flag is true only when the intent carries an avatar
     * payload.
     */
    private val viewModel: UploadFromUnityViewModel by viewModels {
        viewModelFactoryProvider.get().build(
            randomAlbumTitle = getRandomAlbumTitle(),
            isRegularAvatarFlow = getAvatarXmlPayload(intent) != null
        )
    }

    /**
     * Returns one of five string resources at random.
     */
    private fun getRandomAlbumTitle(): String {
        val albumTitles = arrayOf(
            getString(R.string.shareAvatar_title1),
            getString(R.string.shareAvatar_title2),
            getString(R.string.shareAvatar_title3),
            getString(R.string.shareAvatar_title4),
            getString(R.string.shareAvatar_title5)
        )

        // nextInt(5) returns 0 to 4, so the index always stays inside the array.
        val index = Random().nextInt(albumTitles.size)
        return albumTitles[index]
    }

    /**
     * Reads the whole file as UTF-8 text from the app's files directory. It returns null when
     * opening or reading throws IOException, for example when the file is missing, and the caller
     * then skips loading. use closes the source on both paths.
     */
    private fun readFile(context: Context, filename: String): String? {
        return try {
            context.openFileInput(filename).source().buffer().use { source ->
                Buffer().run {
                    writeAll(source)
                    readUtf8()
                }
            }
        } catch (ioException: IOException) {
            ioException.message
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come first because the injected factory provider is needed when the
        // lazy view model is first touched at the binding below.
        AppComponentLocator.getFromContext(this).inject(this)
        super.onCreate(savedInstanceState)

        val binding = UploadFromUnityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewModel = viewModel
        // With a lifecycle owner set, layout expressions can follow the view model's LiveData.
        binding.lifecycleOwner = this

        // If the extra is absent or the read fails, no image is shown and decodedBitmap stays
        // null, so Share later does nothing even after permission is granted.
        getEncodedImageFilename(intent)?.also { encodedImageFilename ->
            readFile(this, encodedImageFilename)?.also { encodedImage ->
                imageLoader.load(
                    target = binding.image,
                    source = Base64.decode(encodedImage, Base64.DEFAULT)
                ) { imageLoadStatus ->
                    if (imageLoadStatus is ImageLoadStatus.Success) {
                        // This is the only place the bitmap is set, so the share path depends on a
                        // successful load.
                        viewModel.decodedBitmap = imageLoadStatus.bitmap
                    }
                }

                // The decoded bytes are already in memory, so deleting the file does not affect
                // the load. A recreated activity, though, will find no file and show no image.
                File("$filesDir/$encodedImageFilename").deleteFile()
            }
        }

        binding.closeButton.setOnClickListener { finish() }
        binding.backButton.setOnClickListener { finish() }
        // The permission flow runs on each tap, and the upload only happens in the granted branch.
        binding.shareButton.setOnClickListener {
            permissionManager.requestPermission(
                PermissionRequest.Builder(Permission.SHARE_MEDIA).apply {
                    onGranted {
                        // If no bitmap has loaded, a granted permission does nothing.
                        viewModel.decodedBitmap?.also { decodedBitmap ->
                            try {
                                // A FileNotFoundException from saving skips the upload and shows
                                // the generic error dialog.
                                val imageUri = this@UploadFromUnityActivity.saveToUri(decodedBitmap)

                                // The payload is read from the intent again each time, so the
                                // upload choice here matches the flag passed to the view model
                                // factory.
                                getAvatarXmlPayload(intent)?.also { avatarXmlPayload ->
                                    viewModel.uploadRegularAvatar(avatarXmlPayload, imageUri)
                                } ?: run {
                                    viewModel.uploadArImage(imageUri)
                                }
                            } catch (fileNotFoundException: FileNotFoundException) {
                                fileNotFoundException.message
                                ErrorDialogFragment().show(supportFragmentManager)
                            }
                        }
                    }
                    onDenied { handlePermissionDenied() }
                    onUndecided { handlePermissionUndecided() }
                }.build()
            )
        }

        // On success the activity starts two screens in one call. startActivities puts the last
        // intent on top, so the success screen shows over the feed opened at tab 3. If imageUri is
        // null, nothing happens.
        viewModel.didUploadSucceed.consume { didUploadSucceed ->
            if (didUploadSucceed) {
                val imageUri = viewModel.imageUri

                if (imageUri != null) {
                    startActivities(
                        arrayOf(
                            ContentFeedActivity.getStartIntent(
                                activity = this,
                                tabIndex = 3,
                                isFromUnityActivity = true
                            ),
                            SuccessfulUploadActivity.getStartIntent(
                                activity = this@UploadFromUnityActivity,
                                imageUris = listOf(imageUri),
                                hasAvatarXmlPayload = getAvatarXmlPayload(intent) != null
                            )
                        )
                    )
                }
            }
        }

        // The redesigned dialog is built only when the PopupDialogRedesign toggle is on; otherwise
        // the older error fragment is shown.
        viewModel.isError.consume { isError ->
            if (isError) {
                if (FeatureToggles.isEnabled(Features.PopupDialogRedesign)) {
                    val title = resources.getString(R.string.errorDialog_commonErrorTitle_redesigned)
                    val description = resources.getString(R.string.errorDialog_commonErrorDescription_redesigned)
                    val buttonText = resources.getString(R.string.errorDialog_commonErrorButton_redesigned)
                    val buttonConfig = ButtonConfig(
                        buttonText = buttonText,
                        buttonTextColor = R.color.button_default_text,
                        buttonTextPressedColor = R.color.button_default_text_pressed,
                        buttonTextWhiteColor = R.color.button_default_text,
                        buttonTextWhitePressedColor = R.color.button_default_text_pressed
                    )
                    val viewConfig = ViewConfig(
                        isWhiteBackground = false
                    )
                    val dialog = Dialog.Builder(
                        titleText = title,
                        bodyText = description,
                        imageResource = R.drawable.img_something_went_wrong,
                        buttonConfig = buttonConfig,
                        viewConfig = viewConfig
                    ).build()
                    dialog.showDialog(supportFragmentManager)
                } else {
                    ErrorDialogFragment().show(supportFragmentManager)
                }
            }
        }
    }

    // Passes the resource's data to the action whenever it is present.
    private fun <T> LiveData<Resource<T>>.consume(action: (T) -> Unit) {
        // Observes with this activity as the lifecycle owner, so updates stop once it is
        // destroyed. Emissions with a null resource or null data are ignored.
        observe(this@UploadFromUnityActivity) { resource ->
            resource?.data?.let(action)
        }
    }

    /**
     * These extra keys are shared by getStartIntent and the two readers below, so callers never
     * spell them out.
     */
    companion object {

        private const val ENCODED_IMAGE_FILENAME = "encodedImageFilename"
        private const val AVATAR_XML_PAYLOAD = "avatarXmlPayload"

        private fun getEncodedImageFilename(intent: Intent): String? {
            return intent.getStringExtra(ENCODED_IMAGE_FILENAME)
        }

        /**
         * Public, and read several times in this class. A null result selects the AR image flow.
         */
        fun getAvatarXmlPayload(intent: Intent): String? {
            return intent.getStringExtra(AVATAR_XML_PAYLOAD)
        }

        /**
         * Builds the launch intent. When avatarXmlPayload is left null, getStringExtra later
         * returns null for that key, so the screen runs the AR flow.
         */
        fun getStartIntent(
            context: Context,
            encodedImageFilename: String,
            avatarXmlPayload: String? = null
        ): Intent {

            return Intent(context, UploadFromUnityActivity::class.java)
                .putExtra(ENCODED_IMAGE_FILENAME, encodedImageFilename)
                .putExtra(AVATAR_XML_PAYLOAD, avatarXmlPayload)
        }
    }
}
