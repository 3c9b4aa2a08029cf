/*
 * Shows an image that arrives as a Base64 text file in the app's private storage, lets the user
 * share it, and uploads it through the view model. Callers build the launch intent with
 * getStartIntent, which carries the file name and an optional avatar XML payload. onCreate assigns
 * dependencies, reads and decodes the file, loads the bitmap into the view and into the view
 * model, then deletes the file. The share button asks for the media permission, saves the bitmap
 * to a Uri and picks the upload kind from whether the payload is present. Two observers react to
 * the upload result by opening the feed and success screens or by showing an error dialog.
 */
package com.alnolin.unity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.helpers.android.DeviceUtils
import com.alnolin.common.legolife.OldUploadFromUnityBinding
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.core.di.AppComponent
import com.alnolin.common.legolife.core.di.AppComponentLocator
import com.alnolin.common.legolife.core.image.ImageLoadStatus
import com.alnolin.common.legolife.core.image.ImageLoader
import com.alnolin.common.legolife.core.image.load
import com.alnolin.common.legolife.feature.upload.successfulupload.SuccessfulUploadActivity
import com.alnolin.common.legolife.ui.dialog.CommonErrorDialog
import com.alnolin.common.legolife.ui.dialog.DialogButtonConfig
import com.alnolin.common.legolife.ui.dialog.DialogOptions
import com.alnolin.common.legolife.ui.dialog.PopupDialog
import com.alnolin.common.legolife.ui.interfaces.BaseAuthActivity
import com.alnolin.common.legolife.ui.interfaces.ContentFeedActivity
import com.alnolin.common.legolife.util.permission.PermissionManager
import com.alnolin.common.legolife.util.permission.PermissionRequest
import com.alnolin.common.legolife.util.permission.PermissionType
import com.alnolin.features.Feature
import com.alnolin.features.toggles.local.FeatureToggles
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.Random
import javax.inject.Inject
import javax.inject.Provider
import okio.Buffer
import okio.buffer
import okio.source

class OldUploadFromUnityActivity : BaseAuthActivity() {

    @Inject lateinit var imageLoader: ImageLoader

    @Inject lateinit var permissionManager: PermissionManager

    @Inject lateinit var viewModelFactoryProvider: Provider<UploadFromUnityViewModelFactoryBuilder>
    /**
     * The factory is built only when the view model store has no instance yet, so the random title
     * and avatar flag are fixed on creation and survive configuration changes. It reads
     * viewModelFactoryProvider, so the first access must come after onCreate assigns it.
     */
    private val viewModel: UploadFromUnityViewModel by viewModels {
        viewModelFactoryProvider
            .get()
            .build(albumTitle = getRandomAlbumTitle(), isRegularAvatar = intent.getAvatarXmlPayload() != null)
    }

    private fun getRandomAlbumTitle(): String {
        return with(resources) {
            val titleArray = arrayOf(
                getString(R.string.shareAvatar_title1), getString(R.string.shareAvatar_title2),
                getString(R.string.shareAvatar_title3), getString(R.string.shareAvatar_title4),
                getString(R.string.shareAvatar_title5)
            )
            // nextInt(5) yields 0 to 4, so each of the five titles has the same chance.
            titleArray[Random().nextInt(titleArray.size)]
        }
    }

    /**
     * Reads the whole file from the app's private files directory as UTF-8. `use` closes the
     * source. A missing file raises FileNotFoundException, which is an IOException, so it also
     * gives null.
     */
    private fun readFile(context: Context, filename: String): String? {
        return try {
            val input: InputStream = context.openFileInput(filename)
            input.source().buffer().use { source ->
                val string = Buffer().apply { writeAll(source) }.readUtf8()
                string
            }
        } catch (e: IOException) {
            e.message
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Every dependency is assigned here, before super.onCreate and before the viewModel
        // delegate is first read in the binding block, because the view model factory depends on
        // viewModelFactoryProvider.
        val appComponent: AppComponent = AppComponentLocator.locate(this) as AppComponent
        legoTracking = appComponent.legoTrackingProvider.get()
        newUserRepository = appComponent.newUserRepositoryProvider.get()
        baseViewModelFactory = appComponent.baseViewModelFactory()
        accountVerificationManager = appComponent.accountVerificationManagerProvider.get()
        OldUploadFromUnityActivity_MembersInjector.injectImageLoader(this, appComponent.imageLoaderProvider.get())
        OldUploadFromUnityActivity_MembersInjector.injectPermissionManager(this, appComponent.permissionManagerProvider.get())
        OldUploadFromUnityActivity_MembersInjector.injectViewModelFactoryProvider(this, appComponent.viewModelFactoryProvider)

        super.onCreate(savedInstanceState)

        val binding: OldUploadFromUnityBinding = OldUploadFromUnityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.run {
            // This is the first read of viewModel, which creates it through the factory above.
            viewModel = this@OldUploadFromUnityActivity.viewModel
            activity = this@OldUploadFromUnityActivity
        }

        // If the extra is absent or the file cannot be read, no image is loaded and decodedBitmap
        // stays null, so the share button later does nothing.
        intent.getEncodedImageFilename()?.let { encodedImageFilename ->
            readFile(this, encodedImageFilename)?.let { encodedImage ->
                val imageView: ImageView = binding.image
                val decodedImage = Base64.decode(encodedImage, Base64.DEFAULT)
                imageLoader.load(imageView, decodedImage) { imageLoadStatus ->
                    if (imageLoadStatus is ImageLoadStatus.Success) {
                        // The bitmap is stored only on a successful load, and sharing uses only
                        // this stored copy.
                        viewModel.decodedBitmap = imageLoadStatus.bitmap
                    }
                }
                // The file is deleted as soon as its decoded bytes are handed to the loader,
                // whatever the load outcome, so a second read of the same name finds nothing.
                DeviceUtils.deleteFile(File("$filesDir/$encodedImageFilename"))
            }
        }

        binding.cancelButton.setOnClickListener { finish() }
        binding.closeButton.setOnClickListener { finish() }
        binding.shareButton.setOnClickListener {
            val request = PermissionRequest.Builder(PermissionType.SHARE_MEDIA).apply {
                onGranted {
                    // With no bitmap yet, a granted permission leads to no save and no upload.
                    viewModel.decodedBitmap?.let { bitmap ->
                        val imageUri: Uri
                        // If the bitmap cannot be saved, nothing is uploaded and the error dialog
                        // is shown.
                        try {
                            imageUri = DeviceUtils.saveBitmapToUri(this@OldUploadFromUnityActivity, bitmap)
                        } catch (e: FileNotFoundException) {
                            CommonErrorDialog().show(supportFragmentManager)
                            return@onGranted
                        }
                        // A present avatar payload selects the regular avatar upload. Otherwise,
                        // for example when getStartIntent was called without a payload, the image
                        // goes through the AR upload.
                        intent.getAvatarXmlPayload()?.let { avatarXmlPayload ->
                            viewModel.uploadRegularAvatar(avatarXmlPayload, imageUri)
                        } ?: viewModel.uploadArImage(imageUri)
                    }
                }
                onDenied {
                    handlePermissionDenied()
                }
                onUndecided {
                    handlePermissionUndecided()
                }
            }.build()
            permissionManager.request(request)
        }

        // Only a resource whose data is true, together with a non-null viewModel.imageUri, leads
        // to navigation. startActivities puts the last intent on top, so SuccessfulUploadActivity
        // shows first and the feed lies beneath it.
        viewModel.didUploadSucceed.observe(this, Observer { resource ->
            resource?.data?.let { didUploadSucceed ->
                if (didUploadSucceed) {
                    viewModel.imageUri?.let { imageUri ->
                        startActivities(
                            arrayOf(
                                ContentFeedActivity.getStartIntent(this, filter = 3, isFromUnity = true),
                                SuccessfulUploadActivity.createIntent(this, listOf(imageUri), isRegularAvatar = intent.getAvatarXmlPayload() != null)
                            )
                        )
                    }
                }
            }
        })
        viewModel.isError.observe(this, Observer { resource ->
            resource?.data?.let { isError ->
                if (isError) {
                    // The toggle selects the redesigned popup, which cannot be cancelled and needs
                    // its button pressed. If the toggle is off, the older common error dialog is
                    // shown.
                    if (FeatureToggles.isEnabled(Feature.PopupDialogRedesign)) {
                        val title = resources.getString(R.string.errorDialog_commonErrorTitle_redesigned)
                        val description = resources.getString(R.string.errorDialog_commonErrorDescription_redesigned)
                        val confirmButtonText = resources.getString(R.string.errorDialog_commonErrorButton_redesigned)
                        DeviceUtils.showPopupDialog(
                            PopupDialog.Builder(
                                title = title,
                                description = description,
                                imageResId = R.drawable.img_something_went_wrong,
                                primaryButtonConfig = DialogButtonConfig(
                                    primaryButtonText = confirmButtonText,
                                    primaryButtonColorRes = R.color.button_default_text,
                                    primaryButtonPressedColorRes = R.color.button_default_text_pressed,
                                    secondaryButtonTextColorRes = R.color.button_default_text,
                                    secondaryButtonPressedColorRes = R.color.button_default_text_pressed
                                ),
                                dialogOptions = DialogOptions(isCancelable = false)
                            ).build(),
                            supportFragmentManager
                        )
                    } else {
                        CommonErrorDialog().show(supportFragmentManager)
                    }
                }
            }
        })
    }

    companion object {
        /**
         * These extra keys are written by getStartIntent and read back only by the two private
         * Intent extensions below.
         */
        private const val ENCODED_IMAGE_FILENAME = "encodedImageFilename"
        private const val AVATAR_XML_PAYLOAD = "avatarXmlPayload"

        /**
         * A null avatarXmlPayload is still written as an extra, and getStringExtra then returns
         * null, so the launched screen treats it as a non-avatar image.
         */
        fun getStartIntent(context: Context, encodedImageFilename: String, avatarXmlPayload: String? = null) =
            Intent(context, OldUploadFromUnityActivity::class.java)
                .putExtra(ENCODED_IMAGE_FILENAME, encodedImageFilename)
                .putExtra(AVATAR_XML_PAYLOAD, avatarXmlPayload)

        private fun Intent.getEncodedImageFilename() = getStringExtra(ENCODED_IMAGE_FILENAME)
        private fun Intent.getAvatarXmlPayload() = getStringExtra(AVATAR_XML_PAYLOAD)
    }
}
