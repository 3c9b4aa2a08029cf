/*
 * Shows a promotional dialog built entirely from its arguments Bundle: newInstance packs a title,
 * an optional description, a DialogImage, up to two DialogAction buttons and DialogOptions, and
 * onViewCreated reads each one back to fill and reveal the matching views. Callers react through
 * the five lambda fields, which are plain properties and are not saved in the arguments, so a
 * recreated fragment starts with the empty defaults. The button, logo and Back paths run their
 * lambda and then dismiss; a touch outside goes through onCancel; onDismissAction runs only while
 * the fragment is at least started.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import app.databinding.PromoBannerBinding
import app.imageloading.ImageLoader
import app.ui.binding.loadImage
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton
import feed.ui.MissingExtraArgumentException
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class LifeDialogFragment : InjectableFragment() {

    @Inject
    lateinit var imageLoader: ImageLoader

    private lateinit var binding: PromoBannerBinding

    /**
     * The no-op defaults let every invoke() run even when the caller set nothing.
     */
    var onDismissAction: () -> Unit = {}

    var onCloseAction: () -> Unit = {}

    var onTopAction: () -> Unit = {}

    var onBottomAction: () -> Unit = {}

    var onCancelAction: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // attachToRoot is false because the fragment attaches the returned root itself; the
        // container only supplies layout params.
        binding = PromoBannerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            attributes?.windowAnimations = R.style.LegoLifeDialogAnimation
            val displayWidth = resources.displayMetrics.widthPixels
            val dialogWidth = resources.getDimensionPixelSize(R.dimen.dialog_width)
            // Keep a margin on both sides on narrow screens
            val calculatedWidth =
                displayWidth - (resources.getDimensionPixelSize(R.dimen.dialog_margin) * 2)
            // The width is the smaller of dialog_width and the screen minus two margins. For
            // example, a 1080px screen with 32px margins gives 1016, so a 900px dialog_width is
            // used; on a 600px screen, 536 is used. The height wraps the content.
            val dialogWidthVal = if (calculatedWidth > dialogWidth) dialogWidth else calculatedWidth
            setLayout(
                dialogWidthVal,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner

        // The logo image acts as the close control and takes the same path as Back.
        binding.logoImage.setOnClickListener {
            onCloseAction.invoke()
            dismiss()
        }

        val title = binding.bodyText
        // The title is required. If arguments exist without a title, view setup throws; if there
        // are no arguments at all, the text is left unchanged.
        arguments?.let {
            title.text = it.getCharSequence(KEY_TITLE)
                ?: throw MissingExtraArgumentException(KEY_TITLE)
        }

        // A value of -1 means no drawable. A value of 0 also shows nothing, since 0 clears that
        // slot. Any other id is drawn below the text, in the bottom slot, spaced by small_padding.
        arguments?.getInt(KEY_TITLE_DRAWABLE)?.takeIf { it != -1 }?.run {
            title.compoundDrawablePadding =
                resources.getDimensionPixelSize(R.dimen.small_padding)
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, this)
        }

        // The description view keeps its layout visibility unless a description is present. Here
        // this@run is the CharSequence, not the view.
        arguments?.getCharSequence(KEY_DESCRIPTION)?.run {
            binding.titleText.apply {
                visibility = View.VISIBLE
                text = this@run
            }
        }

        // An image is required. Each DialogImage variant reveals a different view, and the views
        // of the other variants keep their layout visibility.
        arguments?.let {
            (it.getParcelable<DialogImage>(KEY_DIALOG_IMAGE)
                ?: throw MissingExtraArgumentException(KEY_DIALOG_IMAGE)).apply {
                when (this) {
                    is DialogImage.Remote -> {
                        binding.simpleImage.apply {
                            visibility = View.VISIBLE
                            loadImage(image, imageLoader)
                        }
                    }
                    is DialogImage.Local -> {
                        binding.simpleImage.apply {
                            visibility = View.VISIBLE
                            setImageResource(res)
                        }
                    }
                    is DialogImage.Avatar -> {
                        // Avatar shows the container, puts the decor drawable behind, and hands
                        // the uri and loader to the header; backgroundColor is applied only when
                        // it is set.
                        binding.avatarContainer.visibility = View.VISIBLE

                        binding.backgroundImage.setImageResource(imageDecor)

                        binding.header.apply {
                            setImageUri(image)
                            setImageModel(imageLoader)
                            backgroundColor?.let { setImageResId(it) }
                        }
                    }
                }
            }
        }

        // Each button is shown only if its DialogAction is in the arguments. Colors resolve from
        // resource ids through the context: the primary pair goes to the label and the secondary
        // pair to the icon, each as normal then pressed.
        arguments?.getParcelable<DialogAction>(KEY_TOP_ACTION_DATA)?.run {
            binding.topButton.apply {
                visibility = View.VISIBLE
                setText(label)

                setLabelColors(
                    ContextCompat.getColor(requireContext(), colorPrimary),
                    ContextCompat.getColor(requireContext(), colorPrimaryPressed)
                )

                setIconColors(
                    ContextCompat.getColor(requireContext(), colorSecondary),
                    ContextCompat.getColor(requireContext(), colorSecondaryPressed)
                )

                icon?.let { setIcon(it) }

                // The action runs first, then dismiss(), which in turn reaches onDismiss and
                // onDismissAction if the fragment is started.
                setOnClickListener {
                    onTopAction.invoke()
                    dismiss()
                }
            }
        }

        // The same setup as the top button, wired to onBottomAction.
        arguments?.getParcelable<DialogAction>(KEY_BOTTOM_ACTION_DATA)?.run {
            binding.bottomButton.apply {
                visibility = View.VISIBLE
                setText(label)

                setLabelColors(
                    ContextCompat.getColor(requireContext(), colorPrimary),
                    ContextCompat.getColor(requireContext(), colorPrimaryPressed)
                )

                setIconColors(
                    ContextCompat.getColor(requireContext(), colorSecondary),
                    ContextCompat.getColor(requireContext(), colorSecondaryPressed)
                )

                icon?.let { setIcon(it) }

                setOnClickListener {
                    onBottomAction.invoke()
                    dismiss()
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Back is consumed here and treated as close, so it runs onCloseAction instead of the
        // cancel path and onCancelAction.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onCloseAction.invoke()
                dismiss()
                true
            } else {
                false
            }
        }

        val options = arguments?.getParcelable<DialogOptions>(KEY_OPTIONS)

        // Without options, or with the flag left true, touching outside cancels the dialog, which
        // runs onCancel and then onDismiss.
        dialog.setCanceledOnTouchOutside(options?.canceledOnTouchOutside ?: true)

        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        // This is reached by outside touches and other cancels, but not by Back, since the key
        // listener consumes that key.
        onCancelAction.invoke()
    }

    /**
     * The dialog has gone while its screen shows: after a button, the logo or Back, or a touch outside. A dialog that
     * only goes with its screen's view (the screen left or stopped) runs nothing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            onDismissAction.invoke()
        }
    }

    /**
     * The three image sources are Parcelable so they can travel in the arguments Bundle; the when
     * in onViewCreated handles each one.
     */
    sealed class DialogImage : Parcelable {

        @Parcelize
        data class Local(
            @DrawableRes val res: Int
        ) : DialogImage()

        @Parcelize
        data class Remote(
            val image: Uri
        ) : DialogImage()

        @Parcelize
        data class Avatar(
            val image: Uri,
            val imageDecor: Int,
            @ColorRes val backgroundColor: Int? = null
        ) : DialogImage()
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        /**
         * These Bundle keys are shared by newInstance and the readers above, and each must match
         * on both sides.
         */
        private const val KEY_OPTIONS = "OPTIONS"
        private const val KEY_TITLE = "TITLE"
        private const val KEY_TITLE_DRAWABLE = "TITLE_DRAWABLE"
        private const val KEY_DESCRIPTION = "DESCRIPTION"
        private const val KEY_DIALOG_IMAGE = "DIALOG_IMAGE"
        private const val KEY_TOP_ACTION_DATA = "TOP_ACTION_DATA"
        private const val KEY_BOTTOM_ACTION_DATA = "BOTTOM_ACTION_DATA"

        /**
         * Absent actions and options are left out of the arguments, so their buttons stay hidden
         * and touching outside cancels.
         */
        fun newInstance(
            title: CharSequence,
            description: CharSequence?,
            image: DialogImage,
            topAction: DialogAction?,
            bottomAction: DialogAction?,
            options: DialogOptions?,
        ): LifeDialogFragment = LifeDialogFragment().apply {
            // The description is put even when null; the reader's ?.run then skips it.
            arguments = Bundle().apply {
                putCharSequence(KEY_TITLE, title)
                putCharSequence(KEY_DESCRIPTION, description)
                putParcelable(KEY_DIALOG_IMAGE, image)
                topAction?.let { putParcelable(KEY_TOP_ACTION_DATA, it) }
                bottomAction?.let { putParcelable(KEY_BOTTOM_ACTION_DATA, it) }
                options?.let { putParcelable(KEY_OPTIONS, it) }
            }
        }
    }
}

// dialog_lego_life's views under the names this dialog uses: the first button in the layout is the
// top one, and the content layout holds the avatar include
private val PromoBannerBinding.topButton get() = secondaryButton
private val PromoBannerBinding.bottomButton get() = primaryButton
private val PromoBannerBinding.avatarContainer get() = contentLayout
