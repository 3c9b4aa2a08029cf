/*
 * Runs the multi-step photo upload flow. On create it inflates the upload navigation graph and
 * picks the start step from the launching intent: the share action, a preselected photo, the start
 * point and whether a camera can be used. Any incoming photo is prepared first. A destination
 * listener then keeps the toolbar, hint, step tabs, close button and cameraStep in line with the
 * current screen. View-model events drive the rest: finalizing through a result launcher, the
 * keep-private dialog, error sheets and a fullscreen overlay. Extras written by IntentFactory are
 * read back in onCreate under the same private keys.
 */
package com.alnolin.common.legolife.feature.upload

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.webkit.URLUtil
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.feed.ContentFeedActivity
import com.alnolin.common.legolife.feature.upload.finalize.FinalizeUploadActivity
import com.alnolin.common.legolife.feature.upload.successfulupload.SuccessfulUploadActivity
import com.alnolin.common.legolife.ui.interfaces.startscreen.StartScreenActivity
import app.databinding.ChildSafetyReminderBinding as ActivityUploadFlowBinding
import app.dialog.DialogAction
import app.dialog.DialogOptions
import app.dialog.LifeDialogFragment as LifeDialog
import app.dialog.DialogFactory
import app.ui.hideKeyboard
import app.ui.isLandscape
import app.ui.launchThrottled
import app.ui.startActivityThrottled
import app.upload.UploadThumbnailAction
import fragments.ensureFragmentAdded
import app.gallery.FullScreenGalleryFragment
import app.imageloading.ImageLoader
import app.imageloading.Dimension
import app.imageloading.ImageLoadException
import app.imageloading.ImageOptions
import app.image.saveResizedImage
import java.io.FileNotFoundException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.ConsumableEvent as Event
import app.lifecycle.EventObserver
import nav.findNavController as findNavHostController
import app.fullscreen.FullScreenSlideShowFragment
import app.util.toArrayList
import javax.inject.Inject
import javax.inject.Provider

class UploadFlowActivity : UploadFlowActivityBase() {

    /**
     * With no photo, the StartPoint extra decides the step. CAMERA falls back to the gallery when
     * the camera can't be used, PRESET_BACKGROUND gets its own step, and anything else or a
     * missing extra goes to the gallery. With a photo, the photo is prepared and the flow starts
     * at the decorate step. If preparing fails, this throws, and onCreate catches the exception.
     */
    private suspend fun resolveStartDestination(): Int {
        // The camera counts as usable only outside a share, when the extra is not false, when the
        // device reports any camera and when at least one activity resolves ACTION_IMAGE_CAPTURE.
        // createIntent writes false by default, so StartPoint.CAMERA with default arguments lands
        // on the gallery. The true default applies only to intents built elsewhere.
        val shouldOpenCamera = !isShareIntent() &&
            intent.getBooleanExtra(PARAM_SHOULD_OPEN_CAMERA, true) &&
            packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) &&
            packageManager.queryIntentActivities(
                Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                PackageManager.GET_RESOLVED_FILTER,
            ).isNotEmpty()

        // A shared photo arrives in EXTRA_STREAM; otherwise the extra written by createIntent is
        // used.
        val preSelectedPhoto: Uri? =
            when {
                isShareIntent() -> intent.getParcelableExtra<Uri?>(Intent.EXTRA_STREAM)
                else -> intent.getParcelableExtra(PARAM_PRESELECTED_PHOTO)
            }

        if (preSelectedPhoto == null) {
            // The safe cast yields null when the extra is absent, which falls into the else
            // branch.
            return when (intent.getSerializableExtra(PARAM_START_POINT) as? StartPoint) {
                StartPoint.CAMERA -> if (shouldOpenCamera) R.id.CameraUploadFragment else R.id.galleryUploadFragment
                StartPoint.PRESET_BACKGROUND -> R.id.presetBackgroundUploadFragment
                else -> R.id.galleryUploadFragment
            }
        }

        // Preparation runs on the main dispatcher because it updates the view model and may show
        // the error sheet. Its bitmap work moves to IO on its own.
        val photosPrepared = withContext(Dispatchers.Main) {
            prepareExternalPhotos(listOf(preSelectedPhoto))
        }
        if (!photosPrepared) {
            // The exception carries no message; onCreate catches IllegalStateException and shows
            // the error sheet that finishes the activity.
            throw IllegalStateException()
        }
        return R.id.decorateOrderFragment
    }

    /**
     * Loads each photo at most 2048 px a side and saves a resized copy; the view model receives
     * the copies in input order. Returns true only when every photo was prepared: an invalid uri
     * shows the error sheet and stops the batch, a photo that can't be read gives false.
     */
    suspend fun prepareExternalPhotos(externalUris: List<Uri>): Boolean {
        // Loading is turned on before the loop and off in finally. The early return for an invalid
        // uri and the caught exceptions therefore all clear it too.
        viewModel.setLoadingState(true)
        return try {
            // The list reaches the view model only after every photo has been saved, so a failed
            // batch never replaces the stored uris.
            val resizedUris = ArrayList<Uri>(externalUris.size)
            for (uri in externalUris) {
                // The check runs on the uri's string form. The first uri that URLUtil rejects ends
                // the batch, and no later photo is loaded.
                if (!URLUtil.isValidUrl(uri.toString())) {
                    showUploadSheet(false)
                    return false
                }
                // Loading and saving run on IO. Each saved copy is appended in turn, so position n
                // in the result comes from input n.
                resizedUris += withContext(Dispatchers.IO) {
                    val bitmap = imageLoader.loadBitmap(uri, ImageOptions(dimension = Dimension(2048, 2048)))
                    saveResizedImage(this@UploadFlowActivity, bitmap)
                }
            }
            // Exceptions other than the two caught below propagate to the caller.
            viewModel.setOriginalPhotoUris(resizedUris)
            true
        } catch (e: FileNotFoundException) {
            false
        } catch (e: ImageLoadException) {
            false
        } finally {
            viewModel.setLoadingState(false)
        }
    }

    /**
     * Switches to the main dispatcher and sets the loading state from the given flag. The error
     * sheet's top action calls it.
     */
    private suspend fun ensureUploadReady(shouldFinish: Boolean) {
        withContext(Dispatchers.Main) {
            viewModel.setLoadingState(shouldFinish)
        }
    }

    /**
     * shouldFinish decides whether dismissing or the bottom action closes the activity; the top
     * action passes the same flag on. An invalid uri and ShowUploadErrorEvent pass false.
     * ShowShareErrorEvent and a failed start destination pass true.
     */
    private fun showUploadSheet(shouldFinish: Boolean) {
        DialogFactory.createErrorDialog(resources).apply {
            onDismissAction = { if (shouldFinish) finish() }
            onBottomAction = { if (shouldFinish) finish() }
            onTopAction = { lifecycleScope.launch { ensureUploadReady(shouldFinish) } }
        }.ensureFragmentAdded(supportFragmentManager)
    }

    /**
     * Holds the extra keys. onCreate and resolveStartDestination read intent data under these
     * names.
     */
    companion object IntentFactory {

        private const val PARAM_PRESELECTED_GROUP_IDS = "preSelectedGroupIds"
        private const val PARAM_UPLOAD_TARGET = "uploadTarget"
        private const val PARAM_SYSTEM_TAGS = "systemTags"
        private const val PARAM_SHOULD_OPEN_CAMERA = "shouldOpenCamera"
        private const val PARAM_PRESELECTED_PHOTO = "preselectedPhotoUri"
        private const val PARAM_START_POINT = "flowStartingPoint"

        /**
         * Every extra except the start point is written even when null. The start point is written
         * only when given, so an absent one reads as null and resolves to the gallery step.
         */
        fun createIntent(
            context: Context,
            preSelectedGroupIds: List<String>? = null,
            uploadTarget: UploadTarget? = null,
            systemTags: List<String>? = null,
            preSelectedPhotoUri: Uri? = null,
            shouldOpenCamera: Boolean = false,
            startPoint: StartPoint? = null,
        ): Intent = Intent(context, UploadFlowActivity::class.java)
            .putExtra(PARAM_SHOULD_OPEN_CAMERA, shouldOpenCamera)
            .putStringArrayListExtra(PARAM_PRESELECTED_GROUP_IDS, preSelectedGroupIds?.toArrayList())
            .putExtra(PARAM_UPLOAD_TARGET, uploadTarget)
            .putExtra(PARAM_SYSTEM_TAGS, systemTags?.toArrayList())
            .putExtra(PARAM_PRESELECTED_PHOTO, preSelectedPhotoUri)
            .apply {
                startPoint?.let { putExtra(PARAM_START_POINT, it) }
            }
    }

    enum class StartPoint {
        CAMERA,
        GALLERY,
        PRESET_BACKGROUND,
    }

    @Inject
    lateinit var viewModelFactoryProvider: Provider<UploadViewModelModule>
    /**
     * The factory is taken from the injected provider on first access. That happens in onCreate,
     * so the provider must be injected by then.
     */
    internal val viewModel: UploadFlowViewModel by viewModels { viewModelFactoryProvider.get().createFactory(this) }

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Tracks whether the camera step is current. The destination listener sets it and onKeyDown
     * reads it.
     */
    private var cameraStep: Boolean = false

    /**
     * Registered while the activity is being constructed, which the activity-result API requires
     * before the activity starts. Any result other than RESULT_OK leaves the flow open on its
     * current step.
     */
    private val resultLauncher = registerForActivityResult(StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            if (isShareIntent()) {
                // For a share, the feed page and the success screen are started together as one
                // stack. The success screen is on top, and going back from it lands on the feed.
                startActivities(
                    arrayOf(
                        ContentFeedActivity.createPageIntent(this, 1, true),
                        SuccessfulUploadActivity.newIntent(
                            this,
                            viewModel.editedUris,
                            viewModel.isGifPreferred,
                            false
                        )
                    )
                )
            } else {
                startActivityThrottled(
                    SuccessfulUploadActivity.newIntent(
                        this,
                        viewModel.editedUris,
                        viewModel.isGifPreferred,
                        false
                    )
                )
            }
            // The flow finishes in both branches, so it doesn't stay behind the success screen.
            finish()
        }
    }

    /**
     * Only ACTION_SEND counts as a share; any other action behaves like an in-app launch.
     */
    fun isShareIntent(): Boolean = intent.action == Intent.ACTION_SEND

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityUploadFlowBinding.inflate(layoutInflater).apply {
            viewModel = this@UploadFlowActivity.viewModel
            imageLoader = this@UploadFlowActivity.imageLoader
            lifecycleOwner = this@UploadFlowActivity
        }
        setContentView(binding.root)

        // The graph is set inside a coroutine because resolving the start step may suspend while a
        // photo is prepared. The graph is assigned only after resolution succeeds.
        lifecycleScope.launch {
            val navController = findNavHostController()
            val graph = navController.navInflater.inflate(R.navigation.nav_upload_flow)
            try {
                graph.setStartDestination(resolveStartDestination())
                navController.graph = graph
            } catch (e: IllegalStateException) {
                // The start destination could not be resolved, so the error sheet is shown instead
                showUploadSheet(true)
            }

            // Every change recomputes all chrome flags from the destination id, so nothing carries
            // over from the previous step. On galleryUploadFragment, for example, the close
            // button, title bar and step tabs show, isGalleryStep is true, cameraStep is false and
            // isNotOnGalleryStep is false.
            navController.addOnDestinationChangedListener { _, destination, _ ->
                binding.showCloseButton = listOf(
                    R.id.CameraUploadFragment,
                    R.id.galleryUploadFragment,
                    R.id.presetBackgroundUploadFragment,
                    R.id.groupSelectionFragment,
                    R.id.mentioningFragment
                ).contains(destination.id)
                cameraStep = destination.id == R.id.CameraUploadFragment
                binding.showTitleBar = !listOf(
                    R.id.previewFragment,
                    R.id.groupSelectionFragment,
                    R.id.mentioningFragment
                ).contains(destination.id)
                binding.showStepTabs = listOf(
                    R.id.CameraUploadFragment,
                    R.id.galleryUploadFragment,
                    R.id.presetBackgroundUploadFragment
                ).contains(destination.id)
                binding.isCameraStep = destination.id == R.id.CameraUploadFragment
                binding.isGalleryStep = destination.id == R.id.galleryUploadFragment
                binding.isPresetBackgroundStep = destination.id == R.id.presetBackgroundUploadFragment

                val titleRes = when (destination.id) {
                    R.id.CameraUploadFragment -> R.string.upload_flow_camera_title
                    R.id.decorateOrderFragment -> R.string.uploadFlowScreen_decorate_title
                    R.id.galleryUploadFragment -> R.string.uploadFlowScreen_cameraRollStep_title
                    R.id.groupSelectionFragment -> R.string.tagSelectionScreen_title
                    R.id.mentioningFragment -> R.string.uploadFlow_mentioning_title
                    R.id.presetBackgroundUploadFragment -> R.string.upload_flow_preset_background_title
                    R.id.previewFragment -> R.string.shareScreen_title_album
                    else -> null
                }
                // Destinations without a listed title get an empty string instead of keeping the
                // previous title.
                binding.toolbarTitle.text = titleRes?.let { getString(it) } ?: ""

                // The three capture steps format their hint string with the argument 12. Other
                // steps get null, and the hint is hidden below.
                binding.hint.text = when (destination.id) {
                    R.id.CameraUploadFragment ->
                        String.format(getString(R.string.upload_flow_camera_hint), 12)
                    R.id.galleryUploadFragment ->
                        String.format(getString(R.string.uploadFlowScreen_cameraRoll_hint), 12)
                    R.id.presetBackgroundUploadFragment ->
                        String.format(getString(R.string.upload_flow_preset_background_hint), 12)
                    else -> null
                }
                // Visibility follows the text, so an empty hint takes up no space.
                binding.hint.visibility =
                    if (binding.hint.text.isNullOrEmpty()) View.GONE else View.VISIBLE

                viewModel.isNotOnGalleryStep.value = destination.id != R.id.galleryUploadFragment
                // Any keyboard left open from the previous step is hidden on every change.
                currentFocus?.hideKeyboard()
            }
        }

        // The type is set before the reveal, so the bubble shows the tip just received.
        viewModel.moderationTip.observe(this, EventObserver { type ->
            binding.childSafetyReminder.setType(type)
            binding.childSafetyReminder.revealBubble()
        })

        // The payload is ignored; any gallery-visibility event hides the bubble.
        viewModel.isGalleryVisible.observe(this, EventObserver {
            binding.childSafetyReminder.hideBubble()
        })

        // In landscape the window pans for the soft keyboard instead of using the default mode.
        if (isLandscape()) {
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            )
        }

        viewModel.uiEvents.observe(this, EventObserver { event ->
            when (event) {
                // prepareFinalize runs before the intent is built, so the fields read right after
                // it reflect its work. A null title throws here. The description falls back to
                // empty. Text decorations are joined with the default ", " separator, so "Hi" and
                // "Yo" become "Hi, Yo".
                UploadFlowViewModel.UiEvent.ShowTagsSheetEvent -> {
                    viewModel.prepareFinalize()

                    resultLauncher.launchThrottled(
                        FinalizeUploadActivity.createIntent(
                            context = this,
                            galleryItems = viewModel.editedUris,
                            title = viewModel.title.value ?: throw IllegalStateException("Title can't be null"),
                            description = viewModel.description.value.orEmpty(),
                            uploadTarget = viewModel.uploadTarget,
                            groupIds = viewModel.selectedGroupIds as ArrayList<UUID>,
                            systemTags = viewModel.systemTags,
                            mentions = viewModel.mentions,
                            textDecorations = viewModel.textDecorations.joinToString(transform = { it.text }),
                        ),
                        null
                    )
                }
                // Runs the thumbnail action with this activity.
                UploadFlowViewModel.UiEvent.ReloadTitleEvent -> UploadThumbnailAction(this).invoke()
                // The album kept on the device (ShowDiscardDialogEvent) is told of by the keep-private dialog.
                UploadFlowViewModel.UiEvent.ResetFlowEvent, UploadFlowViewModel.UiEvent.ShowDiscardDialogEvent -> {
                    // The mentioning variant of the description is used as soon as the view model
                    // holds at least one mention.
                    val descriptionRes = if (viewModel.mentions.isNotEmpty()) {
                        R.string.uploadFlow_preview_keepPrivateDialogDescriptionWithMentioning
                    } else {
                        R.string.uploadFlow_preview_keepPrivateDialogDescription
                    }
                    val res = resources
                    val dialog = LifeDialog.newInstance(
                        title = res.getString(R.string.uploadFlow_preview_keepPrivateDialogTitle),
                        description = res.getString(descriptionRes),
                        image = LifeDialog.DialogImage.Local(R.drawable.img_girl_with_phone),
                        topAction = DialogAction(
                            res.getString(R.string.uploadFlow_preview_keepPrivateDialogCancelButton),
                            R.color.core_grey_10,
                            R.color.core_grey_20,
                            R.color.core_grey_10,
                            R.color.core_grey_20
                        ),
                        bottomAction = DialogAction(
                            res.getString(R.string.uploadFlow_preview_keepPrivateDialogConfirmButton),
                            R.color.button_default_text,
                            R.color.button_default_text_pressed,
                            R.color.button_default_text,
                            R.color.button_default_text_pressed
                        ),
                        options = DialogOptions(true)
                    )
                    // Dismissing closes only the dialog, and the bottom (confirm) action finishes
                    // the whole flow.
                    dialog.onDismissAction = { dialog.dismiss() }
                    dialog.onBottomAction = { finish() }
                    dialog.ensureFragmentAdded(supportFragmentManager)
                }
                UploadFlowViewModel.UiEvent.CloseEvent -> finish()
                // Upload errors keep the flow open, because the sheet gets shouldFinish false.
                UploadFlowViewModel.UiEvent.ShowUploadErrorEvent -> showUploadSheet(false)
                // Share errors pass true, so dismissing the sheet or its bottom action closes the
                // flow.
                UploadFlowViewModel.UiEvent.ShowShareErrorEvent -> showUploadSheet(true)
                is UploadFlowViewModel.UiEvent.ShowFullscreenGalleryEvent -> {
                    // The overlay container and close button become visible. The replace swaps out
                    // any fragment already there, so only one fullscreen view is shown at a time.
                    binding.fullscreenContent.visibility = View.VISIBLE
                    binding.closeButton.visibility = View.VISIBLE
                    supportFragmentManager.commit {
                        replace(
                            R.id.fullscreen_content,
                            FullScreenGalleryFragment.newInstance(event.item),
                            FullScreenSlideShowFragment::class.java.simpleName
                        )
                    }
                }
                is UploadFlowViewModel.UiEvent.ShowFullscreenSlideShowEvent -> {
                    // Same overlay handling as the gallery event, with the slide-show fragment.
                    binding.fullscreenContent.visibility = View.VISIBLE
                    binding.closeButton.visibility = View.VISIBLE
                    supportFragmentManager.commit {
                        replace(
                            R.id.fullscreen_content,
                            FullScreenSlideShowFragment.newInstance(event.item),
                            FullScreenSlideShowFragment::class.java.simpleName
                        )
                    }
                }
                else -> {}
            }
        })

        // Undoes the fullscreen events: it removes whatever fragment the container holds, if any,
        // then hides the container and the button.
        binding.closeButton.setOnClickListener {
            supportFragmentManager.findFragmentById(R.id.fullscreen_content)?.let { fragment ->
                supportFragmentManager.commit { remove(fragment) }
            }
            binding.fullscreenContent.visibility = View.GONE
            binding.closeButton.visibility = View.GONE
        }

        // The check runs only for share launches and only once the presenter data is non-null.
        legoIdPresenterData.observe(this) {
            if (it != null && isShareIntent()) {
                if (!it.appAuthManager.authStateManager.current.isAuthorized) {
                    // Without an authorized account the flow is closed and the start screen opens in a fresh task
                    finish()
                    startActivityThrottled(
                        Intent(this, StartScreenActivity::class.java).setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                    )
                }
            }
        }

        // Runs once per onCreate; missing extras reach the view model as null.
        viewModel.updateUploadState(
            preSelectedGroups = intent.getStringArrayListExtra(PARAM_PRESELECTED_GROUP_IDS),
            uploadTarget = intent.getParcelableExtra(PARAM_UPLOAD_TARGET),
            systemTags = intent.getStringArrayListExtra(PARAM_SYSTEM_TAGS)
        )

        // Back doesn't pop or finish here. It posts ModerationReminderTipState to the dialogs
        // stream, and whatever observes that stream handles the response.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.mutableDialogs.value = Event(UploadFlowViewModel.ModerationTip.ModerationReminderTipState)
        }
    }

    /**
     * On the camera step, both volume keys post a save-draft event and are consumed, so the system
     * volume doesn't change. On every other step and for every other key, default handling
     * applies.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (cameraStep &&
            (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)
        ) {
            viewModel.mutableSaveDraft.value = Event(Unit)
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

}
