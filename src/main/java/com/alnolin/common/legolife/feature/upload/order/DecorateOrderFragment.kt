/*
 * Lets the user place sticker and text decorations over one or more upload images and keeps those
 * decorations in the shared upload state. onCreate copies each original image into its edited-file
 * path if that file does not exist yet. loadImage then shows the image at a pager position and
 * rebuilds its decoration views from the stored models. User actions arrive through the two
 * activity-result launchers and the DecorationActionListener callbacks. saveDecorationState writes
 * the live views back as models, with positions stored relative to expectedCropSize. When the
 * discard-tip event arrives, the fragment saves, burns and re-exports the images before navigating
 * to the preview.
 */
package com.alnolin.common.legolife.feature.upload.order

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.viewpager2.widget.ViewPager2
import com.github.chrisbanes.photoview.PhotoView
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.shared.LifecycleEventDispatcher
import com.alnolin.common.legolife.feature.upload.UploadFlowViewModel
import com.alnolin.common.legolife.feature.upload.UploadViewModelModule
import com.alnolin.common.legolife.feature.upload.order.stickers.StickerPickerActivity
import com.alnolin.common.legolife.feature.upload.order.textdecoration.TextDecorationActivity
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView
import com.alnolin.common.legolife.ui.util.architecture.BindingHolder
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.MediaPagerBinding as FragmentDecorateOrderBinding
import app.order.decorate.BaseHiltFragment
import app.order.decorate.CarouselImageAdapter
import app.order.decorate.DecorateOrderTask
import app.order.decorate.DiscardChangesHandler
import app.order.decorate.RetakeImageHandler
import app.order.decorate.burnDecorations
import decoratedtext.DecoratedText
import decoration.ModificationTracked
import decoration.StickerImageView
import decoration.TextDecorationView
import app.dialog.DialogAction
import app.dialog.DialogOptions
import app.dialog.LifeDialogFragment
import editing.DecorationActionListener
import fragments.ensureFragmentAdded as display
import app.upload2.DecoratedImage
import app.upload2.DecoratedImageUiModel
import app.upload2.DecorationLastModifiedComparator
import app.upload2.ImageDecoration
import app.upload2.ImageEditViewModel
import app.upload2.ImageUriMatchFilter
import app.upload2.UploadViewModelProviders
import app.imageloading.CachingPolicy
import app.imageloading.Dimension
import app.imageloading.ImageCrop
import app.imageloading.ImageLoadException
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.LoadResult
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import javax.inject.Provider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import livedata.ConsumableEvent
import livedata.FunctionObserver
import upload.PagerConfigurator
import app.safety.AwarenessType
import app.sound.SoundEffectPlayer
import wf.StickerModel
import analytics.AnalyticsTracker
import app.ui.SoftInputModeRestorer
import app.ui.SoftInputModeSetter
import app.ui.isLandscape
import app.ui.launchThrottled
import app.ui.saveBitmapAsJpeg
import util.replaceItems
import util.replaceWhere

/**
 * Index loaded directly when there is a single image and no pager is set up.
 */
private const val DEFAULT_POSITION = 0

/**
 * Every sticker and text view created here gets this fragment as its DecorationActionListener, so
 * selection, busy, edit and removal events from any decoration come back to the callbacks below.
 */
@AndroidEntryPoint
class DecorateOrderFragment : BaseHiltFragment(), DecorationActionListener {
    @Inject
    lateinit var uploadFlowViewModelFactoryProvider: Provider<UploadViewModelModule>

    @Inject
    lateinit var viewModelFactoryProvider: Provider<UploadViewModelProviders>

    /**
     * Scoped to the activity, so the upload flow's fragments share one instance; the factory casts
     * the host activity to SavedStateRegistryOwner.
     */
    val uploadViewModel: UploadFlowViewModel by activityViewModels {
        uploadFlowViewModelFactoryProvider.get().createFactory(activity as SavedStateRegistryOwner)
    }

    /**
     * Scoped to this fragment and built from the shared upload view model; it holds the currently
     * shown image, its uri and its sorted decorations.
     */
    val decorationViewModel: ImageEditViewModel by viewModels {
        UploadViewModelProviders.UploadViewModelFactory(uploadViewModel)
    }

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var soundService: SoundEffectPlayer

    @Inject
    lateinit var legoTracking: AnalyticsTracker

    /**
     * Assigned in onCreateView; anything that reads the binding before that point throws, which is
     * why onSaveInstanceState checks for a view first.
     */
    lateinit var bindingHolder: BindingHolder<FragmentDecorateOrderBinding>

    /**
     * Pixel unit for decoration offsets: saveDecorationState divides by it and
     * applyDecorationState multiplies by it. For example, with 1080 a view at x = 540 is stored as
     * 0.5 and restored to 540. Save and restore must therefore see the same value. It is also the
     * threshold the matrix listener uses to decide clipping.
     */
    var expectedCropSize: Int = 0
    /**
     * Reused buffers for the PhotoView matrices; saveDecorationState copies them into new Matrix
     * objects before storing, so later set() calls don't alter saved models.
     */
    private val initialMatrix = Matrix()
    private val currentMatrix = Matrix()

    /**
     * Rebuilt on every read from the layout's current children, keeping only ModificationTracked
     * views, oldest modification first; sortedBy is stable, so equal timestamps keep their child
     * order.
     */
    val decorationViews: List<ModificationTracked>
        get() {
            return bindingHolder.binding.decorationLayout.children
                .filterIsInstance<ModificationTracked>()
                .toList()
                .sortedBy { it.lastModification }
        }

    /**
     * Handles TextDecorationActivity results. A non-null identity means an existing view was
     * edited: it is matched by the System.identityHashCode that editText stored. A null identity
     * means a new text, which gets a new view. A cancel makes every text view visible again, since
     * the launch paths hid them.
     */
    val textDecorationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val decoratedText: DecoratedText? =
                    result.data?.getParcelableExtra("decorated_text_result")

                if (decoratedText != null) {
                    val hashCode = decoratedText.identity
                    // An identity that matches no current view, for example because that view was
                    // removed, leaves the layout unchanged.
                    if (hashCode != null) {
                        val text =
                            decorationViews.filterIsInstance<TextDecorationView>().firstOrNull {
                                System.identityHashCode(it) == hashCode
                            }
                        text?.apply {
                            visibility = View.VISIBLE
                            bind(decoratedText)
                            legoTracking.trackCustomEvent(
                                "imageupload:decoration:changetext", null
                            )
                        }
                    } else {
                        val decorationLayout = bindingHolder.binding.decorationLayout
                        // Posting defers creating and adding the view until the layout's queued
                        // work runs, after this result callback has returned.
                        decorationLayout.post {
                            val textView = TextDecorationView(requireContext()).apply {
                                bind(decoratedText)
                                setDecorationActionListener(this@DecorateOrderFragment)
                            }
                            decorationLayout.addView(textView)
                        }
                        // Set after every decoration change in this class: add, selection change
                        // and removal.
                        decorationViewModel.isLoading = true
                    }
                }
            } else if (result.resultCode == Activity.RESULT_CANCELED) {
                decorationViews.filterIsInstance<TextDecorationView>().forEach {
                    it.visibility = View.VISIBLE
                }
            }
        }

    /**
     * Handles StickerPickerActivity results; a missing or null sticker extra adds nothing and
     * plays no sound.
     */
    private val stickerPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val stickerModel: StickerModel? =
                    result.data?.getParcelableExtra("selected_sticker_result_key")
                stickerModel?.let {
                    bindingHolder.binding.decorationLayout.run {
                        // The sticker is a square one third of the layout width, offset to the
                        // centre. With width 900: stickerWidth = 300 and diff = 450 − 150 = 300,
                        // so the sticker spans 300 to 600. The y offset also comes from width, so
                        // vertical centring holds only when the layout is square.
                        val stickerWidth = width / 3
                        val diff = (width / 2) - (stickerWidth / 2)
                        val drawable = StickerImageView(
                            context = requireContext(),
                            imageLoader = imageLoader,
                            soundService = soundService,
                            uri = it.image
                        ).apply {
                            setDecorationActionListener(this@DecorateOrderFragment)
                        }
                        addView(drawable, stickerWidth, stickerWidth)
                        drawable.x = drawable.x + diff
                        drawable.y = drawable.y + diff
                    }
                    decorationViewModel.isLoading = true
                    soundService.play(SoundEffectPlayer.Sound.ADD_STICKER_CLICK, soundService.context)
                    legoTracking.trackCustomEvent(
                        "imageupload:decoration:addsticker", null
                    )
                }
            }
        }

    /**
     * Puts a soft-input mode in place for this fragment's lifetime and restores the earlier one on
     * destroy, then prepares the edited files for each selected image.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Shared box: the setter stores the window's previous mode in it and the restorer reads it
        // back on destroy.
        val mode = Ref.ObjectRef<Int?>()
        val modeSetter = SoftInputModeSetter(this, mode, 48)
        val modeRestorer = SoftInputModeRestorer(mode, this)
        LifecycleEventDispatcher(
            lifecycleOwner = this,
            onCreate = modeSetter,
            onDestroy = modeRestorer
        )

        // The return inside this inline map leaves onCreate itself. One uri without a path posts
        // the upload error event and skips the copying below for all images.
        val destinationsUri = uploadViewModel.editedUris.map {
            val path = it.path
            if (path != null) {
                File(path)
            } else {
                // error getting path
                uploadViewModel.mutableUiEvents.value =
                    ConsumableEvent(UploadFlowViewModel.UiEvent.ShowUploadErrorEvent)
                return
            }
        }

        // zip pairs edited files and selected images by index and stops at the shorter list. A
        // file that already exists keeps its content, and a null input stream skips that image.
        destinationsUri.zip(uploadViewModel.selectedImages).forEach { (destination, image) ->
            if (!destination.exists()) {
                requireContext().contentResolver.openInputStream(image.originalImage)?.use { input ->
                    FileOutputStream(
                        destination
                    ).use { output ->
                        input.copyTo(output)
                    }
                }
            }
        }
    }

    /**
     * Inflates through DataBindingUtil so the binding variables, such as media, can be set in
     * onViewCreated; the holder is tied to the view lifecycle.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingHolder = BindingHolder(
            DataBindingUtil.inflate<FragmentDecorateOrderBinding>(inflater, R.layout.fragment_decorate_order, container, false),
            viewLifecycleOwner
        )
        return bindingHolder.binding.root
    }

    /**
     * Without a view the binding is absent or stale, so decorations are only saved while the view
     * exists.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        view?.let {
            saveDecorationState()
        }
    }

    /**
     * Wires the preview, the moderation dialogs, the pager for multiple images, the add buttons
     * and the safety reminder, then marks the gallery visible.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        legoTracking.messageHandler.trackPage("imageupload:decoration:sticker")
        with(bindingHolder.binding) {
            // Binds the decoration view model into the layout as its media variable.
            media = decorationViewModel

            val reminderType = AwarenessType.UPLOAD_FLOW_STICKERS
            decorationSafetyReminderView.run {
                setType(reminderType)
                onBubbleHideListener = { legoTracking.trackCustomEvent("cybie:close", null) }
            }

            // Zoom is capped at 2×. The posted task runs on a later pass of the main loop, once
            // this method has returned.
            photoPreview.run {
                maximumScale = 2F
                post(DecorateOrderTask(this@DecorateOrderFragment, this@with))
                // matrix is the displayed image rect. With expectedCropSize 1000, zooming to
                // 1500×1500 turns off clipping on imageGroup so the image and its children can
                // draw outside it; at 1000×1000 or smaller, clipping is on. The background square
                // is resized and moved to follow the rect on every change.
                setOnMatrixChangeListener { matrix ->
                    if (matrix.width() > expectedCropSize || matrix.height() > expectedCropSize) {
                        backgroundSquare.run { invalidate() }
                        imageGroup.clipChildren = false
                    } else {
                        imageGroup.clipChildren = true
                    }

                    // keep the background square on the shown image
                    with(this@with.backgroundSquare) {
                        layoutParams = layoutParams.apply {
                            width = matrix.width().toInt()
                            height = matrix.height().toInt()
                        }
                        x = matrix.left
                        y = matrix.top
                    }
                }
            }

            // Each event is consumed once through getContentIfNotHandled, so a re-delivered
            // LiveData value is not handled twice.
            uploadViewModel.dialogs.observe(viewLifecycleOwner, FunctionObserver { event ->
                event?.getContentIfNotHandled()?.let { event ->
                    when (event) {
                        // Runs in one coroutine, so the steps happen strictly in order: the
                        // current views are saved into selectedImages, decorations are burned,
                        // images are exported at the preview size if needed, and only then does
                        // navigation to the preview happen.
                        UploadFlowViewModel.ModerationTip.DiscardPublishTipState -> {
                            lifecycleScope.launch {
                                saveDecorationState()
                                burnDecorations()

                                // Export image of new size if necessary
                                exportDecoratedImages(
                                    this@DecorateOrderFragment,
                                    Dimension(photoPreview.width, photoPreview.height)
                                )

                                findNavController().navigate(
                                    ActionOnlyNavDirections(
                                        R.id.toPreview
                                    )
                                )
                            }
                        }

                        // Back or cancel request. If any image has decorations, the discard dialog
                        // opens; otherwise, if a draft was loaded, the retake dialog opens;
                        // otherwise the fragment simply leaves.
                        UploadFlowViewModel.ModerationTip.ModerationReminderTipState -> {
                            saveDecorationState()
                            // Checked after saving, so decorations added to the shown image but
                            // not yet stored still count.
                            if (decorationViewModel.sharedViewModel.selectedImages.any { it.decorations.isNotEmpty() }) {
                                val res = resources
                                val dialog = LifeDialogFragment()
                                dialog.arguments = bundleOf(
                                    "TITLE" to res.getString(R.string.uploadFlowScreen_deleteDecorationDialogTitle),
                                    "TITLE_DRAWABLE" to -1
                                ).apply {
                                    putCharSequence(
                                        "DESCRIPTION",
                                        res.getString(
                                            R.string.uploadFlowScreen_deleteDecorationDialogDescription
                                        )
                                    )
                                    putParcelable(
                                        "DIALOG_IMAGE",
                                        LifeDialogFragment.DialogImage.Local(
                                            res = R.drawable.img_painter_guy
                                        )
                                    )
                                    putParcelable(
                                        "TOP_ACTION_DATA",
                                        DialogAction(
                                            label =
                                                res.getString(
                                                    R.string.uploadFlowScreen_cancelDialogActionLeft
                                                ),
                                            colorPrimary = R.color.core_grey_10,
                                            colorPrimaryPressed = R.color.core_grey_20,
                                            colorSecondary = R.color.core_grey_10,
                                            colorSecondaryPressed = R.color.core_grey_20
                                        )
                                    )
                                    putParcelable(
                                        "BOTTOM_ACTION_DATA",
                                        DialogAction(
                                            label =
                                                res.getString(
                                                    R.string.uploadFlowScreen_cancelDialogActionRight
                                                ),
                                            colorPrimary = R.color.core_red,
                                            colorPrimaryPressed = R.color.dark_red,
                                            colorSecondary = R.color.light_red,
                                            colorSecondaryPressed = R.color.core_red,
                                            icon = R.drawable.ic_btn_delete
                                        )
                                    )
                                    putParcelable(
                                        "OPTIONS",
                                        DialogOptions(
                                            autoFocus = true
                                        )
                                    )
                                }
                                // Only the bottom action gets a handler here; the top action is
                                // given labels and colours only.
                                dialog.onBottomAction = DiscardChangesHandler(this@DecorateOrderFragment)
                                dialog.display(parentFragmentManager)
                            } else if (uploadViewModel.hasLoadedDraft) {
                                val res = resources
                                val dialog = LifeDialogFragment()
                                dialog.arguments = bundleOf(
                                    "TITLE" to res.getString(R.string.uploadFlowScreen_retakeImageDialogTitle),
                                    "TITLE_DRAWABLE" to -1
                                ).apply {
                                    putCharSequence(
                                        "DESCRIPTION",
                                        res.getString(
                                            R.string.uploadFlowScreen_retakeImageDialogDescriptionTop
                                        )
                                    )
                                    putParcelable(
                                        "DIALOG_IMAGE",
                                        LifeDialogFragment.DialogImage.Local(
                                            res = R.drawable.img_photographer_gal
                                        )
                                    )
                                    putParcelable(
                                        "TOP_ACTION_DATA",
                                        DialogAction(
                                            label =
                                                res.getString(
                                                    R.string.uploadFlowScreen_cancelDialogActionLeft
                                                ),
                                            colorPrimary = R.color.core_grey_10,
                                            colorPrimaryPressed = R.color.core_grey_20,
                                            colorSecondary = R.color.core_grey_10,
                                            colorSecondaryPressed = R.color.core_grey_20
                                        )
                                    )
                                    putParcelable(
                                        "BOTTOM_ACTION_DATA",
                                        DialogAction(
                                            label =
                                                res.getString(
                                                    R.string.uploadFlowScreen_retakeImageDialogActionRight
                                                ),
                                            colorPrimary = R.color.core_red,
                                            colorPrimaryPressed = R.color.dark_red,
                                            colorSecondary = R.color.light_red,
                                            colorSecondaryPressed = R.color.core_red,
                                            icon = R.drawable.ic_btn_delete
                                        )
                                    )
                                    putParcelable(
                                        "OPTIONS",
                                        DialogOptions(
                                            autoFocus = true
                                        )
                                    )
                                }
                                dialog.onBottomAction = RetakeImageHandler(this@DecorateOrderFragment)
                                dialog.display(parentFragmentManager)
                            } else {
                                // popBackStack returns false when there is nothing to pop, in
                                // which case the whole activity finishes.
                                if (!findNavController().popBackStack()) {
                                    requireActivity().finish()
                                }
                            }
                        }
                        else -> Unit
                    }
                }
            })

            // Multiple images get a carousel pager; tapping a carousel item scrolls to it unless
            // it is already current.
            if (decorationViewModel.hasMultipleImages) {
                val carouselAdapter =
                    CarouselImageAdapter(imageLoader) { position ->
                        if (viewPager.currentItem != position) {
                            viewPager.setCurrentItem(position, true)
                        }
                    }

                // The offscreen page limit is requested only in landscape.
                PagerConfigurator.configurePager(
                    pager = viewPager,
                    adapter = carouselAdapter,
                    withOffscreenPageLimit = isLandscape(),
                    fragment = this@DecorateOrderFragment,
                    offsetRes = R.dimen.upload_order_image_padding
                )
                viewPager.registerOnPageChangeCallback(
                    object : ViewPager2.OnPageChangeCallback() {
                        // Each selected page replaces the shown image and rebuilds its
                        // decorations.
                        override fun onPageSelected(position: Int) {
                            loadImage(position, photoPreview)
                        }

                        // saveDecorationState writes to the entry of the current decoratedImage,
                        // so the save must run before onPageSelected's loadImage replaces it. A
                        // drag start reports a state change before a new page is selected. The
                        // drawable check skips saving before any image is shown.
                        override fun onPageScrollStateChanged(state: Int) {
                            if (photoPreview.drawable != null) {
                                saveDecorationState()
                                lifecycleScope.launch {
                                    burnDecorations()
                                }
                            }
                        }
                    }
                )

                // Carousel items are the edited uris, in the same order as selectedImages, so
                // pager positions index both lists.
                carouselAdapter.submitList(uploadViewModel.editedUris)
                viewPager.post(DecorateOrderTask(this@with, this@DecorateOrderFragment))
            } else {
                // With one image there is no pager, so the image at index 0 is loaded straight
                // away.
                loadImage(DEFAULT_POSITION, photoPreview)
            }

            // The chosen sticker comes back through stickerPickerLauncher.
            addStickerButton.setOnClickListener {
                val intent = Intent(requireContext(), StickerPickerActivity::class.java)
                stickerPickerLauncher.launchThrottled(intent = intent, options = null)
            }

            // Existing text views are hidden while the editor is open; a cancelled result shows
            // them again.
            addTextButton.setOnClickListener {
                val intent = Intent(requireContext(), TextDecorationActivity::class.java)
                textDecorationLauncher.launchThrottled(intent = intent, options = null)
                decorationViews.filterIsInstance<TextDecorationView>().forEach {
                    it.visibility = View.GONE
                }
            }

            // A true value reveals the reminder bubble; false, or a null inside the event, hides
            // the whole reminder view.
            uploadViewModel.showStickersTip.observe(
                viewLifecycleOwner,
                FunctionObserver { event ->
                    event?.getContentIfNotHandled()?.let { stubIsVisible ->
                        if (stubIsVisible == true) {
                            decorationSafetyReminderView.revealBubble()
                        } else {
                            decorationSafetyReminderView.visibility = View.GONE
                        }
                    }
                }
            )
        }
        // Wrapped in a ConsumableEvent so observers act on it once.
        uploadViewModel.mutableIsGalleryVisible.value = ConsumableEvent(true)
    }

    /**
     * position must be valid in both editedUris and selectedImages. The view model's current uri,
     * image and sorted decorations are set before the load starts, so a later save targets this
     * image even if loading fails.
     */
    private fun loadImage(
        position: Int,
        photoView: PhotoView
    ) {
        decorationViewModel.originalUri = decorationViewModel.sharedViewModel.editedUris[position]
        decorationViewModel.decoratedImage = decorationViewModel.sharedViewModel.selectedImages[position]
        decorationViewModel.decorations =
            decorationViewModel.decoratedImage.decorations.sortedWith(
                DecorationLastModifiedComparator<Any?>()
            )

        imageLoader.loadWithListener(
            photoView,
            decorationViewModel.decoratedImage.originalImage,
            ImageOptions(null, ImageCrop.CenterCrop, null, CachingPolicy.CacheResource)
        ) { loadResult ->
            if (loadResult is LoadResult.Success) {
                // Runs only after a successful load. The old image's decoration views are removed,
                // then each stored model is recreated as a view; unknown decoration types are
                // skipped by return@forEach.
                photoView.post {
                    // show the saved decorations of the loaded image
                    val decorationLayout = bindingHolder.binding.decorationLayout
                    decorationLayout.removeAllViews()
                    decorationViewModel.decorations.forEach { decoration ->
                        val decorationView: View = when (decoration) {
                            is ImageDecoration.ImageDecorationUiModel ->
                                StickerImageView(
                                    context = requireContext(),
                                    imageLoader = imageLoader,
                                    soundService = soundService,
                                    uri = decoration.image
                                ).apply {
                                    setDecorationActionListener(this@DecorateOrderFragment)
                                }

                            is ImageDecoration.TextDecorationUiModel ->
                                TextDecorationView(requireContext()).apply {
                                    // Restored text gets a null identity; a later edit through
                                    // editText assigns it one.
                                    bind(
                                        DecoratedText(
                                            text = decoration.text.toString(),
                                            color = decoration.color,
                                            font = decoration.font,
                                            identity = null
                                        )
                                    )
                                    setDecorationActionListener(this@DecorateOrderFragment)
                                }

                            else -> null
                        } ?: return@forEach
                        decorationLayout.addView(decorationView)
                        // Each view is added first and then placed from its stored model, in
                        // comparator order, so later-added views draw above earlier ones.
                        applyDecorationState(decorationView, decoration)
                    }
                }
            }
        }
    }

    /**
     * A selected view is drawn opaque and others at half alpha, and hasChanges is set to the
     * opposite of selected. removeDecoration calls this with a null view and true, which only sets
     * hasChanges to false and raises isLoading.
     */
    override fun onSelectionChanged(view: View?, selected: Boolean) {
        view?.alpha = if (selected) 1F else .5F
        decorationViewModel.hasChanges.value = !selected
        decorationViewModel.isLoading = true
    }

    /**
     * Forwards a decoration's busy state to the view model.
     */
    override fun onBusyChanged(busy: Boolean) {
        decorationViewModel.isBusy.value = busy
    }

    /**
     * Only text views can be edited. The view's identityHashCode travels as the identity so the
     * result can find this exact view. The view stays hidden until the result or a cancel shows it
     * again.
     */
    override fun editText(view: View) {
        if (view is TextDecorationView) {
            val initialDecorationText = DecoratedText(
                text = view.text.toString(),
                color = view.currentTextColor,
                font = view.decorationFont,
                identity = System.identityHashCode(view)
            )
            val intent = Intent(requireContext(), TextDecorationActivity::class.java)
            intent.putExtra("default_text", initialDecorationText)
            textDecorationLauncher.launchThrottled(intent = intent, options = null)
            view.visibility = View.GONE
        }
    }

    /**
     * Stickers and texts each log their own delete event, and other views log none. The removal
     * reaches stored state only at the next saveDecorationState.
     */
    override fun removeDecoration(view: View) {
        with(view) {
            when (this) {
                is StickerImageView -> {
                    legoTracking.trackCustomEvent(
                        "imageupload:decoration:deletesticker", null
                    )
                }
                is TextDecorationView -> {
                    legoTracking.trackCustomEvent(
                        "imageupload:decoration:deletetext", null
                    )
                }
            }
        }
        onSelectionChanged(view = null, selected = true)
        bindingHolder.binding.decorationLayout.removeView(view)
        decorationViewModel.isLoading = true
    }

    /**
     * Snapshots the PhotoView's display and support matrices and turns every decoration view into
     * a model. Position and translation are stored as fractions of expectedCropSize, for example x
     * = 270 with size 1080 gives 0.25. Pivot stays in pixels, and only scaleX is stored. The
     * result replaces the stored entry of the shown image.
     */
    private fun saveDecorationState() {
        val matrix = bindingHolder.binding.photoPreview.attacher.displayMatrix
        val decorations = mutableListOf<ImageDecoration>()
        initialMatrix.set(matrix)
        currentMatrix.set(bindingHolder.binding.photoPreview.attacher.suppMatrix)

        // Views that are neither stickers nor texts are left out of the saved list.
        decorationViews.forEach { view ->
            when (view) {
                is StickerImageView -> {
                    decorations.add(
                        ImageDecoration.ImageDecorationUiModel(
                            lastModification = view.lastModification,
                            coordinate = (view.x / expectedCropSize) to (view.y / expectedCropSize),
                            translation =
                                (view.translationX / expectedCropSize) to (view.translationY /
                                    expectedCropSize),
                            pivot = view.pivotX to view.pivotY,
                            scale = view.scaleX,
                            rotation = view.rotation,
                            image = view.image.toImageSource()
                        )
                    )
                }

                is TextDecorationView -> {
                    decorations.add(
                        ImageDecoration.TextDecorationUiModel(
                            lastModification = view.lastModification,
                            coordinate = (view.x / expectedCropSize) to (view.y / expectedCropSize),
                            translation =
                                (view.translationX / expectedCropSize) to (view.translationY /
                                    expectedCropSize),
                            pivot = view.pivotX to view.pivotY,
                            scale = view.scaleX,
                            rotation = view.rotation,
                            color = view.currentTextColor,
                            font = view.decorationFont,
                            text = view.text
                        )
                    )
                }
            }
        }

        // replace the stored entry of the shown image with its current state
        val images = decorationViewModel.sharedViewModel.selectedImages
        // The stored matrices are fresh copies, so the reused initialMatrix and currentMatrix
        // buffers can change later without affecting the saved image.
        images.replaceItems(
            images.replaceWhere(
                DecoratedImageUiModel(
                    imageDisplayMatrix = Matrix(initialMatrix),
                    imageSupportMatrix = Matrix(currentMatrix),
                    originalImage = decorationViewModel.decoratedImage.originalImage,
                    decorations = decorations
                ),
                ImageUriMatchFilter(decorationViewModel)
            )
        )
    }

    /**
     * Inverse of saveDecorationState: a stored coordinate of 0.25 with expectedCropSize 1080
     * becomes x = 270. The single stored scale is applied to both axes.
     */
    fun applyDecorationState(
        view: View,
        decoration: ImageDecoration
    ) {
        view.x = decoration.coordinate.first * expectedCropSize
        view.y = decoration.coordinate.second * expectedCropSize

        view.translationX = decoration.translation.first * expectedCropSize
        view.translationY = decoration.translation.second * expectedCropSize

        view.pivotX = decoration.pivot.first
        view.pivotY = decoration.pivot.second

        view.rotation = decoration.rotation
        view.scaleX = decoration.scale
        view.scaleY = decoration.scale
    }

    /**
     * coroutineScope suspends until every coroutine started by the imported scope extension has
     * finished, so callers resume only after the burn completes.
     */
    private suspend fun burnDecorations() = coroutineScope {
        this.burnDecorations(this@DecorateOrderFragment)
    }

    companion object {
        /**
         * Re-exports every edited file at the target size unless all of them already have its
         * aspect ratio. The check reads only bounds. For example, a 1080×1080 target has ratio
         * 1.0, so a 4000×3000 photo (ratio 1.333) triggers export. The ratios are compared as
         * exact floats, and an empty uri list returns early.
         */
        private suspend fun exportDecoratedImages(
            fragment: DecorateOrderFragment,
            dimension: Dimension
        ) {
            val uploadViewModel = fragment.uploadViewModel

            if (
                uploadViewModel.editedUris.all {
                    val file = File(it.path!!)
                    val options = BitmapFactory.Options()
                    // inJustDecodeBounds fills outWidth and outHeight from the header without
                    // allocating the bitmap.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(file.absolutePath, options)
                    dimension.width.toFloat() / dimension.height ==
                        options.outWidth.toFloat() / options.outHeight
                }
            ) {
                // if all the photos have the same proportions as the target
                // one, we don't need to re-export them
                return
            }

            // at least one photo has other proportions than the target one
            uploadViewModel.setPublishing(true)

            // Each image is reloaded centre-cropped at the target size and overwritten in place as
            // JPEG. The publishing flag covers the whole loop.
            try {
                uploadViewModel.editedUris.forEach { editedUri ->
                    val bitmap =
                        fragment.imageLoader.loadBitmap(
                            uri = editedUri,
                            options =
                                ImageOptions(
                                    imageCropOption = ImageCrop.CenterCrop,
                                    dimension = dimension,
                                    cachingPolicy = CachingPolicy.CacheResource
                                )
                        )
                    // This return leaves the function and skips the remaining images, but the
                    // finally block still clears the publishing flag.
                    val path = editedUri.path ?: return
                    bitmap.saveBitmapAsJpeg(File(path))
                }
            } catch (e: ImageLoadException) {
                // A load failure stops the loop at that image and posts the upload error event;
                // files written before it keep their new size.
                uploadViewModel.mutableUiEvents.value =
                    ConsumableEvent(UploadFlowViewModel.UiEvent.ShowUploadErrorEvent)
            } finally {
                uploadViewModel.setPublishing(false)
            }
        }
    }
}
