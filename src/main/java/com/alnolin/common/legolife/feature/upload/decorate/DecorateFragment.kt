/*
 * Lets the user place stickers and text over one photo of the upload flow, pan and zoom that
 * photo, and then render the result into a 2048 by 2048 image file. DecorateViewModel's categories
 * and items feed the picker. Tapping a sticker posts an AddStickerRunnable to the decoration
 * layout, while text goes through TextDecoratorActivity and comes back in onActivityResult.
 * Touches on the decoration layout go both to the scale detector and to a pan handler that
 * rewrites the preview's image matrix, with the view model keeping the touch start, pointer id and
 * saved translation between events. The hasChanges flag decides whether a Next event saves the
 * image and whether a Back event asks before discarding.
 */
package com.alnolin.common.legolife.feature.upload.decorate

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.graphics.scale
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistryOwner
import app.DecorateBinding
import app.core.di.appComponent
import app.core.image.ImageLoadStatus
import app.core.image.ImageLoader
import app.core.image.ImageOptions
import app.core.image.ImageScale
import app.core.image.ImageSize
import app.core.sound.SoundService
import app.feature.upload.UploadFlowViewModel
import app.feature.upload.UploadFlowViewModelFactory
import app.feature.upload.decorate.AddStickerRunnable
import app.feature.upload.decorate.AddTextDecorationRunnable
import app.feature.upload.decorate.CategoryScrollListener
import app.feature.upload.decorate.DecorateFragmentArgs
import app.feature.upload.decorate.DecorateViewModel
import app.feature.upload.decorate.DecorateViewModelFactory
import app.feature.upload.decorate.DecorationUiModel
import app.feature.upload.decorate.DiscardChangesListener
import app.feature.upload.decorate.ErrorDialogAction
import app.feature.upload.decorate.PhotoLoadedRunnable
import app.feature.upload.decorate.SpanSizeLookup
import app.feature.upload.decorate.decoration.DecorationView
import app.feature.upload.decorate.decoration.StickerDecorationView
import app.feature.upload.decorate.decoration.TextDecorationView
import app.feature.upload.decorate.picker.category.DecorationCategory
import app.feature.upload.decorate.picker.gesture.CategorySmoothScroller
import app.feature.upload.decorate.picker.gesture.Listener
import app.feature.upload.decorate.picker.gesture.ScaleGestureDetector
import app.feature.upload.decorate.picker.item.DecorationItem
import app.feature.upload.decorate.text.DecoratedText
import app.feature.upload.decorate.text.DecoratedTextConfig
import app.ui.bubble.BubbleType
import app.ui.dialog.DialogButton
import app.ui.dialog.DialogOptions
import app.ui.dialog.MessageDialog
import app.ui.dialog.createErrorDialog
import app.ui.util.display.screenAspectRatio
import app.ui.util.event.Event
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.upload.UploadFlowActivity
import com.alnolin.common.legolife.feature.upload.decorate.text.TextDecoratorActivity
import com.alnolin.common.legolife.feature.upload.decorate.view.DecorationPickerView
import com.alnolin.common.legolife.ui.util.architecture.BindingHolder
import extensions.dividedBy
import extensions.isTablet
import extensions.showDialog
import extensions.subtract
import extensions.writeBitmap
import kotlinx.coroutines.launch
import platform.tracking.AnalyticsTracker
import java.io.File
import javax.inject.Inject
import javax.inject.Provider

/**
 * Screen to add decorations to photos
 */
class DecorateFragment : Fragment(), Listener {

    /**
     * Assigned in onCreateView, so every member that reaches the views through it needs the view
     * to exist; reading it earlier throws because it is lateinit.
     */
    private lateinit var bindingHolder: BindingHolder<DecorateBinding>

    /**
     * Like the other injected fields, filled by appComponent().inject in onAttach, before
     * super.onAttach, so all of them are ready by onCreate.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var soundService: SoundService

    @Inject
    lateinit var legoTracking: AnalyticsTracker

    /**
     * A Provider, so the factory is only obtained when the activity-scoped view model is first
     * created.
     */
    @Inject
    lateinit var uploadFlowViewModelFactoryProvider: Provider<UploadFlowViewModelFactory>

    @Inject
    lateinit var viewModelFactoryProvider: Provider<DecorateViewModelFactory>

    /**
     * Scoped to the activity, so it is the same instance for every fragment the activity hosts;
     * its factory needs the activity to be a SavedStateRegistryOwner.
     */
    private val sharedViewModel: UploadFlowViewModel by activityViewModels {
        uploadFlowViewModelFactoryProvider
            .get()
            .create(activity as SavedStateRegistryOwner, null)
    }

    private val navArgs: DecorateFragmentArgs by navArgs()

    /**
     * Created on first access from the image index in the navigation arguments and the shared view
     * model, so that first access also resolves navArgs and sharedViewModel.
     */
    internal val viewModel: DecorateViewModel by viewModels {
        viewModelFactoryProvider
            .get()
            .create(
                navArgs.imageIndex,
                sharedViewModel
            )
    }

    /**
     * Fed from the decoration layout's touch listener. Zoom is computed relative to the scale at
     * the start of the gesture, not compounded on each event.
     */
    internal val scaleGestureDetector = ScaleGestureDetector(
        object : ScaleGestureDetector.ScaleGestureListener {

            // Image matrix scale captured when the gesture begins. For example, with a start scale
            // of 0.5, minScale 0.5 and a detector factor of 3, the product 1.5 is clamped to 1.0.
            private var scale = 1.0f

            override fun onScaleBegin(view: View, detector: ScaleGestureDetector): Boolean {
                scale = currentScale
                return true
            }

            override fun onScale(view: View, detector: ScaleGestureDetector): Boolean {
                // the photo may be zoomed between its minimum scale and twice that value
                val finalScale = (detector.scaleFactor * scale)
                    .coerceAtMost(viewModel.minScale * 2.0f)
                    .coerceAtLeast(viewModel.minScale)

                // Skips rewriting the matrix, and redrawing, when the clamped value is already in
                // place, for example while pinching past a limit.
                if (currentScale != finalScale) {
                    applyScale(finalScale)
                }

                return false
            }

            override fun onScaleEnd(view: View, detector: ScaleGestureDetector) {
                super.onScaleEnd(view, detector)
                // The change is recorded once the pinch ends, not on every step.
                hasChanges = true
            }
        }
    )

    /**
     * The window's mode before onCreate changed it, put back in onDestroy; it stays null when
     * there was no activity window, and then nothing is restored.
     */
    private var savedSoftInputMode: Int? = null

    /**
     * Set by edits, pans and zooms, and read when the shared view model sends Next or Back, and
     * when the decorated image is saved.
     */
    var hasChanges = false

    /**
     * The photo at its original size, loaded asynchronously in onCreate; only its aspect ratio is
     * used, and panning does nothing until it is loaded.
     */
    private var originalImageBitmap: Bitmap? = null

    /**
     * Set to true when a sticker category is tapped, just before the item list smooth-scrolls to
     * that category.
     */
    var isCategorySelected = false

    /**
     * Reads MTRANS_X and MTRANS_Y of the preview's image matrix as an (x, y) pair in view pixels;
     * a new array is filled on every read.
     */
    private val currentTranslation
        get() = bindingHolder.binding
            .photoPreview
            .imageMatrix
            .run {
                val values = FloatArray(9)
                getValues(values)
                values[Matrix.MTRANS_X] to values[Matrix.MTRANS_Y]
            }

    /**
     * Only MSCALE_X is read, because every matrix written in this class uses the same scale for X
     * and Y.
     */
    private val currentScale
        get() = bindingHolder.binding
            .photoPreview
            .imageMatrix
            .run {
                val values = FloatArray(9)
                getValues(values)
                values[Matrix.MSCALE_X]
            }

    /**
     * Decoration views on the photo, oldest modification first
     */
    val decorationViews: List<DecorationView>
        get() = bindingHolder.binding
            .decorationLayout
            .children
            .filterIsInstance<DecorationView>()
            .toList()
            .sortedBy { it.lastModification }

    /**
     * Injection comes before super.onAttach, so the injected fields are set before any later
     * callback uses them.
     */
    override fun onAttach(context: Context) {
        context.appComponent().inject(this)

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // keep the layout unchanged while the keyboard is shown on this screen
        activity?.window?.let { window ->
            savedSoftInputMode = window.attributes.softInputMode
            // The previous mode is stored first, so onDestroy can restore it for the rest of the
            // activity.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }

        // Uses the host activity's image loader, so the fragment must be hosted by
        // UploadFlowActivity or the cast throws. The coroutine is tied to the fragment's
        // lifecycle.
        lifecycleScope.launch {
            originalImageBitmap =
                (requireActivity() as UploadFlowActivity).imageLoader.loadBitmap(
                    viewModel.photo.uri,
                    ImageOptions(size = ImageSize.Original)
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The holder is given viewLifecycleOwner, so it follows the view's lifecycle rather than
        // the fragment's.
        bindingHolder = BindingHolder(
            DecorateBinding.inflate(inflater, container, false),
            viewLifecycleOwner
        )

        return bindingHolder.binding.root
    }

    /**
     * Grid manager for the picker's item list that replaces the default smooth scroll with a
     * CategorySmoothScroller. The scroller is built from the stored list's context, not from the
     * recyclerView parameter, and is aimed at the requested position.
     */
    private class SetupItemLayoutManager(
        private val recyclerView: RecyclerView,
        context: Context,
        spanCount: Int,
        orientation: Int,
        reverseLayout: Boolean
    ) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

        override fun smoothScrollToPosition(
            recyclerView: RecyclerView,
            state: RecyclerView.State,
            position: Int
        ) =
            startSmoothScroll(
                CategorySmoothScroller(this.recyclerView.context)
                    .apply { targetPosition = position }
            )
    }

    /**
     * The touch listener below consumes events itself without calling performClick, hence the lint
     * suppression.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Records the page view for the sticker decoration screen with the analytics tracker.
        legoTracking
            .pageTracker()
            .trackPage("imageupload:decoration:sticker")

        val binding: DecorateBinding = bindingHolder.binding
        val dPickerView: DecorationPickerView = binding.decorationPicker

        // Hands the view model to the layout binding.
        binding.viewModel = viewModel

        // setup layout for the decoration item list
        dPickerView.itemList.layoutManager = SetupItemLayoutManager(
            dPickerView.itemList,
            dPickerView.itemList.context,
            when {
                // The list scrolls horizontally, so the span count is the number of rows. Tablets
                // get 1 row above an aspect ratio of 1.7 and 2 otherwise; phones get 2 rows below
                // 1.8 and 3 otherwise. For example, a phone at 2.0 gets 3 rows and one at 1.6 gets
                // 2.
                isTablet() -> {
                    when {
                        requireContext().screenAspectRatio() > 1.7 -> 1
                        else -> 2
                    }
                }
                requireContext().screenAspectRatio() < 1.8 -> 2
                else -> 3
            },
            GridLayoutManager.HORIZONTAL,
            false
        )
            .apply {
                // The lookup receives the manager, this fragment and the picker, so span sizes can
                // depend on the picker's contents.
                spanSizeLookup = SpanSizeLookup(
                    this,
                    this@DecorateFragment,
                    dPickerView
                )
            }

        // The scroll listener also receives this fragment and the picker.
        dPickerView.itemList.addOnScrollListener(
            CategoryScrollListener(dPickerView.itemList, this, dPickerView)
        )

        dPickerView.setImageLoader(imageLoader)

        // Only sticker items react to clicks. Adding the sticker is posted to the decoration
        // layout's queue instead of running inside the click callback.
        dPickerView.setOnItemClickListener { item ->
            if (item is DecorationItem.Sticker) {
                val decorationLayout = bindingHolder.binding.decorationLayout
                decorationLayout.post(
                    AddStickerRunnable(
                        decorationLayout,
                        this,
                        item
                    )
                )

                hasChanges = true
            }
        }

        // Every tapped category goes to the view model, but only sticker categories scroll the
        // item list, through SetupItemLayoutManager's smooth scroller.
        dPickerView.setOnCategoryClickListener { item ->
            viewModel.selectCategory(item)

            if (item is DecorationCategory.Stickers) {
                isCategorySelected = true
                dPickerView.itemList.smoothScrollToPosition(item.position)
            }
        }

        dPickerView.setOnDecorationTypeClickListener { decoType ->
            if (decoType == DecorationPickerView.DecorationType.TEXT) {
                // Starts the text editor with no existing text, so the result comes back without
                // an id and onActivityResult adds a new text decoration. The request code 4632 is
                // the one onActivityResult checks.
                startActivityForResult(
                    TextDecoratorActivity.createIntent(
                        requireContext(),
                        null,
                        DecoratedTextConfig(
                            bindingHolder.binding.photoPreview.width
                        )
                    ),
                    4632
                )
            }
        }

        // Clears the picker's error state and reloads; fresh data arrives through the categories
        // and items observers below.
        dPickerView.setTryAgainListener {
            dPickerView.setError(false)
            viewModel.reload()
        }

        // dragging on the decoration layout pans the photo, pinching zooms it
        binding.decorationLayout.setOnTouchListener { _, event ->
            scaleGestureDetector.onTouchEvent(
                bindingHolder.binding.photoPreview,
                event
            )

            when (event.action and event.actionMasked) {
                // A first or an additional finger down resets the pan base: the current
                // translation is saved, the touch point is stored, and the pointer at index 0
                // becomes the one tracked.
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_POINTER_DOWN -> {
                    viewModel.saveTranslation(currentTranslation)

                    viewModel.touchStart = event.x to event.y

                    viewModel.activePointerId = event.getPointerId(0)

                    true
                }

                // Panning runs only while no pinch is in progress. The move is measured from the
                // stored touch start, and setupCurrentTranslation adds it to the saved
                // translation.
                MotionEvent.ACTION_MOVE -> {
                    if (!scaleGestureDetector.isInProgress) {
                        val pointerIndex = event.findPointerIndex(viewModel.activePointerId)

                        // If the tracked pointer is not in this event, the photo is left where it
                        // is, but the event is still consumed.
                        if (pointerIndex != MotionEvent.INVALID_POINTER_ID) {
                            val x = event.getX(pointerIndex)
                            val y = event.getY(pointerIndex)

                            setupCurrentTranslation(
                                (x to y).subtract(viewModel.touchStart)
                            )
                        }

                        true
                    } else {
                        false
                    }
                }

                // Stops tracking the pointer. Every touch sequence that ends or is cancelled sets
                // hasChanges, whether or not the photo moved.
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    viewModel.activePointerId = MotionEvent.INVALID_POINTER_ID
                    hasChanges = true

                    true
                }

                else -> false
            }
        }

        // Sets up the stickers hint bubble and records when the user closes it.
        binding.bubble.setType(BubbleType.UPLOAD_FLOW_STICKERS)
        binding.bubble.setOnBubbleHideListener {
            legoTracking.trackAction("cybie:close", null)
        }

        // The preview is fitted to the view at target size. Once it has loaded,
        // PhotoLoadedRunnable is posted to the preview so it runs after the image is set.
        imageLoader.load(
            binding.photoPreview,
            viewModel.photo.uri,
            ImageOptions(
                placeholder = null,
                scale = ImageScale.Fit,
                error = null,
                size = ImageSize.Target
            )
        ) { status ->
            if (status is ImageLoadStatus.Loaded) {
                binding.photoPreview.post(PhotoLoadedRunnable(binding, this))
            }
        }

        // Next saves the rendering, only when something changed, and always goes back. Back with
        // changes opens the discard dialog, whose right button runs DiscardChangesListener; Back
        // without changes goes back directly.
        sharedViewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { navigationEvent ->
                if (navigationEvent == UploadFlowViewModel.NavigationEvent.Next) {
                    if (hasChanges) {
                        saveDecoratedImage()
                    }

                    findNavController().navigateUp()
                } else if (navigationEvent == UploadFlowViewModel.NavigationEvent.Back) {
                    if (hasChanges) {
                        val dialog = createDeleteDecorationDialog(resources)
                        dialog.setOnRightButtonClickListener(DiscardChangesListener(this))
                        dialog.showDialog(parentFragmentManager)
                    } else {
                        findNavController().navigateUp()
                    }
                }
            }
        }

        // The picker's category strip and item list follow the view model's LiveData.
        viewModel.categories.observe(viewLifecycleOwner) {
            bindingHolder.binding.decorationPicker.setCategories(it)
        }

        viewModel.items.observe(viewLifecycleOwner) {
            bindingHolder.binding.decorationPicker.setItems(it)
        }

        // One-off view events from the view model. The error dialog's primary, secondary and close
        // callbacks all use ErrorDialogAction, told apart by the index passed to it.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { viewEvent ->
                when (viewEvent) {
                    DecorateViewModel.ViewEvent.SHOW_ERROR_DIALOG -> {
                        val dialog = createErrorDialog(resources)
                        dialog.setOnPrimaryActionListener(ErrorDialogAction(0, this))
                        dialog.setOnSecondaryActionListener(ErrorDialogAction(1, this))
                        dialog.setOnCloseListener(ErrorDialogAction(2, this))
                        dialog.showDialog(parentFragmentManager)
                    }

                    // Puts the picker into its error state; the try-again listener above clears it
                    // and reloads.
                    DecorateViewModel.ViewEvent.SHOW_PICKER_ERROR ->
                        bindingHolder.binding.decorationPicker.setError(true)

                    else -> Unit
                }
            }
        }

        // A second observer on the shared navigation events that only handles Back.
        sharedViewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
            if (event?.getContentIfNotHandled() == UploadFlowViewModel.NavigationEvent.Back) {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Snapshots each decoration's transform into a DecorationUiModel, oldest modification first,
     * and stores them with the photo's pan and zoom in the view model. It then renders the photo
     * and the decorations into the output file. Views that are neither stickers nor text are
     * dropped by mapNotNull.
     */
    private fun saveDecoratedImage() {
        val decorations = decorationViews.mapNotNull { decorationView ->
            when (decorationView) {
                is StickerDecorationView -> {
                    val lastModification = decorationView.lastModification

                    DecorationUiModel.Image(
                        decorationView.x to decorationView.y,
                        decorationView.translationX to decorationView.translationY,
                        decorationView.pivotX to decorationView.pivotY,
                        decorationView.scaleX,
                        decorationView.rotation,
                        lastModification,
                        decorationView.image
                    )
                }

                is TextDecorationView -> {
                    val lastModification = decorationView.lastModification

                    DecorationUiModel.Text(
                        decorationView.x to decorationView.y,
                        decorationView.translationX to decorationView.translationY,
                        decorationView.pivotX to decorationView.pivotY,
                        decorationView.scaleX,
                        decorationView.rotation,
                        lastModification,
                        decorationView.currentTextColor,
                        decorationView.decorationFont,
                        decorationView.text
                    )
                }

                else -> null
            }
        }

        // Called before outputUri is read.
        viewModel.saveDecorations(decorations, currentTranslation, currentScale)

        val path = viewModel.outputUri.path

        // A null path means nothing is rendered or written; a SaveFailed error is sent to the
        // shared view model, and hasDecorationChanges is left as it was.
        if (path != null) {
            val file = File(path)

            // render the photo and all decorations into a 2048x2048 bitmap
            val photoPreview = bindingHolder.binding.photoPreview
            // Captures the preview as currently shown, including pan and zoom, at its view size in
            // pixels.
            val photoBitmap = Bitmap.createBitmap(
                photoPreview.width,
                photoPreview.height,
                Bitmap.Config.ARGB_8888
            )
            photoPreview.draw(Canvas(photoBitmap))

            // Resized to exactly 2048 by 2048 whatever the preview's aspect ratio.
            val scaledBitmap = photoBitmap.scale(2048, 2048)

            val canvasBitmap = Bitmap.createBitmap(2048, 2048, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(canvasBitmap)
            // Draws the photo with an identity matrix, that is, at the canvas origin, between a
            // save and a restore of the canvas state.
            canvas.save()
            canvas.drawBitmap(scaledBitmap, Matrix(), null)
            canvas.restore()

            // Maps layout pixels to output pixels; a layout 1024 pixels wide gives a factor of
            // 2.0.
            val scaleFactor = 2048f / bindingHolder.binding.decorationLayout.measuredWidth

            for (decorationView in decorationViews) {
                if (decorationView is StickerDecorationView) {
                    if (decorationView.drawable == null) {
                        continue
                    }

                    // The sticker's own matrix, which holds its rotation and scale around the
                    // pivot, is moved by the view's left and top and then scaled to output size.
                    // With left 100 and a factor of 2, the sticker's origin lands at x 200 in the
                    // output. Stickers without a drawable are skipped, and the drawable is
                    // expected to be a BitmapDrawable.
                    val stickerBitmap = (decorationView.drawable as BitmapDrawable).bitmap
                    val matrix = decorationView.matrix
                    matrix.postTranslate(decorationView.left.toFloat(), decorationView.top.toFloat())
                    matrix.postScale(scaleFactor, scaleFactor)
                    canvas.drawBitmap(stickerBitmap, matrix, null)
                } else if (decorationView is TextDecorationView) {
                    // Empty or whitespace-only text draws nothing and is skipped.
                    if (decorationView.text.isNullOrBlank()) {
                        continue
                    }

                    // Text is placed by centring the view's size on the preview's centre, and half
                    // the preview width is used for both axes. For a preview 1000 wide and text
                    // 200 by 50, the offset is (400, 475) before scaling.
                    val halfPhotoWidth = bindingHolder.binding.photoPreview.width / 2.0f
                    val halfTextSize = (decorationView.width.toFloat() to decorationView.height.toFloat())
                        .dividedBy(2.0f)

                    val matrix = decorationView.matrix
                    matrix.postTranslate(
                        halfPhotoWidth - halfTextSize.first,
                        halfPhotoWidth - halfTextSize.second
                    )
                    matrix.postScale(scaleFactor, scaleFactor)

                    // The canvas matrix is swapped for the decoration's matrix only for this
                    // drawText and then put back, so each decoration starts from the canvas's own
                    // transform. The baseline is placed at the text size, so the glyphs hang down
                    // from the view's top.
                    val canvasMatrix = canvas.matrix
                    canvas.setMatrix(matrix)
                    canvas.drawText(
                        decorationView.text.toString(),
                        0.0f,
                        decorationView.paint.textSize,
                        decorationView.paint
                    )
                    canvas.setMatrix(canvasMatrix)
                }
            }

            // The output is written first, then the shared view model learns whether anything
            // changed, and then the resized photo bitmap is released.
            file.writeBitmap(canvasBitmap)
            sharedViewModel.hasDecorationChanges = hasChanges
            scaledBitmap.recycle()
        } else {
            sharedViewModel.errors.value = Event(UploadFlowViewModel.UploadError.SaveFailed)
        }
    }

    /**
     * Builds the confirmation dialog for discarding decorations: a grey cancel button on the left
     * and a red delete button with an icon on the right, using four colour resources each.
     */
    private fun createDeleteDecorationDialog(res: Resources): MessageDialog {
        val title = res.getString(R.string.uploadFlowScreen_deleteDecorationDialogTitle)
        val description = res.getString(R.string.uploadFlowScreen_deleteDecorationDialogDescription)

        val leftButton = DialogButton(
            res.getString(R.string.uploadFlowScreen_cancelDialogActionLeft),
            R.color.core_grey_10,
            R.color.core_grey_20,
            R.color.core_grey_10,
            R.color.core_grey_20
        )

        val rightButton = DialogButton(
            res.getString(R.string.uploadFlowScreen_cancelDialogActionRight),
            R.color.core_red,
            R.color.dark_red,
            R.color.light_red,
            R.color.core_red,
            R.drawable.ic_btn_delete
        )

        return MessageDialog.Builder(
            title = title,
            description = description,
            imageRes = R.drawable.img_painter_guy,
            leftButton = leftButton,
            rightButton = rightButton,
            options = DialogOptions(true)
        ).build()
    }

    /**
     * Restores the soft input mode saved in onCreate, so it stays changed while the fragment
     * exists, not just while its view does.
     */
    override fun onDestroy() {
        super.onDestroy()

        savedSoftInputMode?.let {
            activity?.window?.setSoftInputMode(it)
        }
    }

    /**
     * Dims a disabled view to half opacity and reports the inverted state to the view model. A
     * null view only updates the view model, which onViewDeleted uses to clear the disabled state.
     * Each call sets hasChanges.
     */
    override fun setViewEnabled(view: View?, enabled: Boolean) {
        view?.alpha = if (enabled) 1f else 0.5f
        viewModel.viewDisabled.value = !enabled
        hasChanges = true
    }

    /**
     * Records which kind of decoration was deleted, re-enables the view state and removes the view
     * from the layout.
     */
    override fun onViewDeleted(view: View) {
        when (view) {
            is StickerDecorationView -> legoTracking.trackAction("imageupload:decoration:deletesticker", null)
            is TextDecorationView -> legoTracking.trackAction("imageupload:decoration:deletetext", null)
        }

        setViewEnabled(null, true)
        bindingHolder.binding.decorationLayout.removeView(view)

        hasChanges = true
    }

    /**
     * Only forwards the flag to the view model's controlsEnabled.
     */
    override fun setControlsEnabled(enabled: Boolean) {
        viewModel.controlsEnabled.value = enabled
    }

    /**
     * Opens the text editor on an existing text decoration. The view's identity hash code is the
     * id that onActivityResult uses to find this view again. The view is hidden while it is being
     * edited.
     */
    override fun onTextDecorationClick(view: View) {
        val context = requireContext()

        (view as TextDecorationView)
            .run {
                startActivityForResult(
                    TextDecoratorActivity.createIntent(
                        context,
                        DecoratedText(
                            text.toString(),
                            currentTextColor,
                            decorationFont,
                            System.identityHashCode(this)
                        ),
                        DecoratedTextConfig(
                            bindingHolder.binding.photoPreview.width
                        )
                    ),
                    4632
                )
            }

        view.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancel, whatever the request code, makes every text decoration visible again, which
        // brings back the one hidden for editing.
        if (resultCode == Activity.RESULT_CANCELED) {
            decorationViews
                .filterIsInstance<TextDecorationView>()
                .forEach { it.visibility = View.VISIBLE }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 4632 && data != null) {
            // Returns without changes when the result extra is missing.
            val result = data.getParcelableExtra<DecoratedText>("decorated_text_result") ?: return

            // An id means an existing view was edited: it is found by its identity hash code,
            // shown again and updated, and if no view matches, nothing happens. With no id, a new
            // text decoration is posted to the layout.
            if (result.id != null) {
                val textView = decorationViews
                    .filterIsInstance<TextDecorationView>()
                    .firstOrNull { v -> System.identityHashCode(v) == result.id }

                if (textView != null) {
                    textView.visibility = View.VISIBLE
                    textView.setDecoratedText(result)
                    legoTracking.trackAction("imageupload:decoration:changetext", null)
                }
            } else {
                val decorationLayout = bindingHolder.binding.decorationLayout
                decorationLayout.post(AddTextDecorationRunnable(decorationLayout, this, result))

                hasChanges = true
            }
        }
    }

    /**
     * Applies a stored transform to a view, the reverse of the snapshot in saveDecoratedImage. The
     * single stored scale is applied to both X and Y.
     */
    internal fun applyTransformation(view: View, decoration: DecorationUiModel) {
        view.x = decoration.position.first
        view.y = decoration.position.second
        view.translationX = decoration.translation.first
        view.translationY = decoration.translation.second
        view.pivotX = decoration.pivot.first
        view.pivotY = decoration.pivot.second
        view.rotation = decoration.rotation
        view.scaleX = decoration.scale
        view.scaleY = decoration.scale
    }

    /**
     * The scale type is switched to MATRIX so the image matrix takes effect. setScale replaces the
     * whole matrix, so any pan translation is cleared and the image is anchored at the view's top
     * left until the next pan.
     */
    internal fun applyScale(scale: Float) {
        bindingHolder.binding.photoPreview.apply {
            scaleType = ImageView.ScaleType.MATRIX

            val matrix = imageMatrix
            matrix.setScale(scale, scale)
            imageMatrix = matrix

            invalidateDrawable(drawable)
        }
    }

    /**
     * Pans the photo by the finger's move since the touch started, in view pixels, and clamps it
     * so the photo edges cannot move inside the view. The translation is kept in unscaled units
     * and scaled afterwards. For example, with a 2000 by 1000 bitmap at minScale and a 2000 by
     * 1000 drawable: the factors are (2, 1), the image size (4000, 1000), the oversize (2000, 0)
     * and the maximum offset (1000, 0). So X ranges from -1000 to 0 and Y stays at 0.
     */
    fun setupCurrentTranslation(dXdYTranslation: Pair<Float, Float>) {
        val bitmap = originalImageBitmap ?: return

        bindingHolder.binding.photoPreview.apply {
            scaleType = ImageView.ScaleType.MATRIX

            val backgroundTranslation = viewModel.translation
            val imageScale = currentScale
            val minScale = viewModel.minScale
            val photoDrawable = drawable

            // Zoom relative to the minimum, 1.0 when fully zoomed out.
            val relativeScale = imageScale / minScale

            val drawableSize = photoDrawable.intrinsicWidth.toFloat() to
                photoDrawable.intrinsicHeight.toFloat()

            val bitmapRatio = bitmap.width.toFloat() / bitmap.height

            val bitmapRatioYFactor = relativeScale *
                if (bitmapRatio < 1) {
                    1.0f / bitmapRatio
                } else {
                    1.0f
                }

            val bitmapRatioXFactor =
                (if (bitmapRatio > 1) {
                    bitmapRatio
                } else {
                    1.0f
                }) * relativeScale

            val imageSize = bitmapRatioXFactor * drawableSize.first to
                bitmapRatioYFactor * drawableSize.second

            // Saved translation plus the move, divided by the scale. With a saved translation of
            // (-100, 0), a move of (-300, 50) and a scale of 0.5, this gives (-800, 100), which is
            // clamped below to (-800, 0).
            val newCoords = (backgroundTranslation.first + dXdYTranslation.first to
                backgroundTranslation.second + dXdYTranslation.second)
                .dividedBy(imageScale)

            val oversize = imageSize.subtract(drawableSize)

            // the photo edges must not move inside the visible area
            val maxOffset = oversize.first / bitmapRatioXFactor to
                oversize.second / bitmapRatioYFactor

            val tX =
                when {
                    newCoords.first > 0 -> 0f
                    newCoords.first < -maxOffset.first -> -maxOffset.first
                    else -> newCoords.first
                }

            val tY =
                when {
                    newCoords.second > 0 -> 0f
                    newCoords.second < -maxOffset.second -> -maxOffset.second
                    else -> newCoords.second
                }

            // setTranslate followed by postScale multiplies the clamped translation by the scale,
            // so (-800, 0) at a scale of 0.5 shows as (-400, 0) in view pixels, which matches the
            // saved translation plus the move on the X axis.
            val matrix = imageMatrix
            val finalScale = currentScale
            matrix.setTranslate(tX, tY)
            matrix.postScale(finalScale, finalScale)
            imageMatrix = matrix

            invalidateDrawable(drawable)
        }
    }
}
