/*
 * Provides a comment input bar that switches between four kinds of content: free text, a row of
 * emoji images, a single sticker, or a premoderated comment picked elsewhere. The current
 * CategoryType decides which child view is shown and active, what getContentString returns and
 * which limit the remaining-count label counts down from. Emoji and sticker entries are kept
 * twice, as image views for display and as code lists for sending, and addImage and clear change
 * both together. Sending disables input until the owner calls enableInput, and setType must come
 * before adding content of a new kind, since addImage checks fullness on the active view.
 */
package com.alnolin.common.legolife.ui.interfaces.keyboard

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.text.InputFilter
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.databinding.NumberInputBinding
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import app.sound.SoundEffectPlayer
import app.comments3.StringPair
import feed.model.ProfileImageUiModel
import app.ui.focusAndPost
import app.ui.getColorCompat
import app.ui.hideKeyboard
import app.extensions.layoutInflater
import app.view.ViewFocusRunnable
import analytics.AnalyticsTracker
import com.alnolin.common.legolife.R
import com.alnolin.sdk.comments.model.CategoryType
import keyboard.BackspaceClickListener
import keyboard.BackspaceLongClickListener
import keyboard.BaseHiltKeyboardInputView
import keyboard.KeyboardEdgeTreatment
import keyboard.KeyboardFocusListener
import keyboard.MaxLengthKeyListener
import keyboard.MaxLengthTextWatcher
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import java.util.Locale
import javax.inject.Inject

class KeyboardAwareInputView(context: Context, attrs: AttributeSet?) :
    BaseHiltKeyboardInputView(context, attrs, 0) {

    companion object {
        /**
         * Limits per type: characters for text and premoderated comments, number of images for
         * emoji and stickers, so a sticker input holds exactly one; updateCounter subtracts the
         * current length from this.
         */
        fun getMaxLength(type: CategoryType) = when (type) {
            CategoryType.TEXT -> 500
            CategoryType.EMOJI -> 10
            CategoryType.STICKER -> 1
            CategoryType.MENTION -> 500
        }

        /**
         * Dims a disabled button to half opacity so its state is visible as well as blocking taps.
         */
        private fun setViewEnabledWithAlpha(imageView: ImageView, enabled: Boolean) {
            imageView.isEnabled = enabled
            imageView.alpha = if (enabled) 1f else 0.5f
        }
    }

    @Inject
    lateinit var soundService: SoundEffectPlayer

    @Inject
    lateinit var legoTracking: AnalyticsTracker

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Set by the owner; while it is null, onSendClicked does nothing.
     */
    var sendListener: SendListener? = null
    @JvmField var mentionListener: MentionListener? = null
    @JvmField var deleteListener: ((CategoryType) -> Unit)? = null

    /**
     * Pair of shown text (first) and sent text (second) for the MENTION type; the static label
     * shows first, getContentString returns second.
     */
    @JvmField var premoderatedComment: StringPair? = null

    /**
     * Inflated and attached in the field initializer, which runs before the init block below, so
     * init can already use its views.
     */
    @JvmField val binding: NumberInputBinding =
        NumberInputBinding.inflate(layoutInflater, this, true)

    @JvmField var currentType = CategoryType.TEXT
    /**
     * Codes in the order their images were added; they are joined with no separator to form the
     * content that is sent.
     */
    @JvmField val emojiCodes = arrayListOf<String>()
    @JvmField val stickerCodes = arrayListOf<String>()

    /**
     * The view that send and enableInput toggle and whose child count addImage checks; for MENTION
     * it is the static label.
     */
    private val currentlyActiveView
        get() = when (currentType) {
            CategoryType.EMOJI -> binding.inputFieldEmoji
            CategoryType.STICKER -> binding.inputFieldSticker
            CategoryType.MENTION -> binding.staticText
            CategoryType.TEXT -> binding.inputFieldText
        }

    /**
     * Image count of the emoji row for EMOJI, of the sticker row for any other type; updateCounter
     * reads it only for those two types.
     */
    private val imageSpanCount
        get() = when (currentType) {
            CategoryType.EMOJI -> binding.inputFieldEmoji
            else -> binding.inputFieldSticker
        }.childCount

    init {
        binding.apply {
            inputFieldText.apply {
                onFocusChangeListener = KeyboardFocusListener()
                addTextChangedListener(MaxLengthTextWatcher(this, this@KeyboardAwareInputView))
                setOnKeyListener(MaxLengthKeyListener(this))
                // Appends a hard 500-character filter to the filters already set, matching
                // getMaxLength(TEXT).
                filters = filters + InputFilter.LengthFilter(500)
                // Runs once so the view starts in its empty state: with TEXT and no input the
                // label shows 500 and delete and send are dimmed.
                updateCounter()
            }
            sendButton.setOnClickListener { onSendClicked() }
            // 0: delete button action, 1: mention button action
            val listener = BackspaceClickListener(this@KeyboardAwareInputView, 0)
            deleteButton.apply {
                setOnClickListener(listener)
                setOnLongClickListener(BackspaceLongClickListener(this@KeyboardAwareInputView))
            }
            numberButton.setOnClickListener(BackspaceClickListener(this@KeyboardAwareInputView, 1))
        }

        // Turns clipping off so children, including the elevated background set below, may draw
        // outside their bounds.
        clipChildren = false
        clipToPadding = false

        setShapeAppearance()
    }

    /**
     * Builds a white, elevated Material background whose two top corners are rounded and whose top
     * edge uses KeyboardEdgeTreatment; the bottom corners and edges keep the builder defaults.
     */
    private fun setShapeAppearance() {
        val cornerSize = resources.getDimensionPixelSize(R.dimen.default_corner_radius).toFloat()

        val shapeDrawable = MaterialShapeDrawable()

        shapeDrawable.setElevation(resources.getDimensionPixelSize(R.dimen.high_elevation).toFloat())

        shapeDrawable.setFillColor(ColorStateList.valueOf(context.getColorCompat(R.color.white)))

        val builder = ShapeAppearanceModel.Builder()
        builder.setTopLeftCornerSize(cornerSize)
        builder.setTopLeftCorner(RoundedCornerTreatment())
        builder.setTopRightCornerSize(cornerSize)
        builder.setTopRightCorner(RoundedCornerTreatment())
        builder.setTopEdge(KeyboardEdgeTreatment())
        shapeDrawable.shapeAppearanceModel = builder.build()

        binding.rootLayout.background = shapeDrawable
    }

    /**
     * Undoes the disabling done in onSendClicked; only the text field is focused again.
     */
    fun enableInput() {
        currentlyActiveView.apply {
            isEnabled = true
        }
        binding.sendButton.isEnabled = true
        if (currentType == CategoryType.TEXT) {
            binding.inputFieldText.focusAndPost()
        }
    }

    fun onSendClicked() {
        sendListener?.let {
            // Trimmed, so text of spaces alone counts as empty and nothing is sent.
            val currentString = getContentString().trim()
            if (currentString.isNotEmpty()) {
                soundService.play(SoundEffectPlayer.Sound.ADD_COMMENT, soundService.context)
                // The active view and send button are disabled before the listener is told, so a
                // second tap cannot send again until enableInput runs.
                currentlyActiveView.apply {
                    isEnabled = false
                }
                binding.sendButton.isEnabled = false
                it.onSend(this)
            }
        }
    }

    /**
     * Switches the bar to another content kind, logs text and premoderated modes, shows only that
     * type's view and refreshes the counter for the new limit.
     */
    fun setType(type: CategoryType) {
        currentType = type
        when (type) {
            CategoryType.TEXT -> {
                legoTracking.trackCustomData(
                    hashMapOf<String, Any?>(
                        "LegoLanguageAction" to "SystemKeyboard",
                        "LegoLanguageValue" to null,
                    )
                )
                // The focus is posted, so it runs after this method returns and the text field has
                // already been made visible below.
                binding.inputFieldText.postDelayed({
                    ViewFocusRunnable(binding.inputFieldText).run()
                }, 10L)
            }

            CategoryType.MENTION -> {
                legoTracking.trackCustomData(
                    hashMapOf<String, Any?>(
                        "LegoLanguageAction" to "PremoderatedKeyboard",
                        "LegoLanguageValue" to null,
                    )
                )
            }

            else -> Unit
        }
        binding.inputFieldText.isVisible = type == CategoryType.TEXT
        binding.inputFieldEmoji.isVisible = type == CategoryType.EMOJI
        binding.inputFieldSticker.isVisible = type == CategoryType.STICKER
        // Invisible rather than gone keeps the label's space in the layout; it is hidden for
        // stickers and premoderated comments.
        binding.characterCount.isInvisible =
            type == CategoryType.STICKER || type == CategoryType.MENTION
        binding.staticText.isVisible = type == CategoryType.MENTION
        binding.hintText.movementMethod = ScrollingMovementMethod()
        binding.counterText.movementMethod = ScrollingMovementMethod()
        if (type != CategoryType.TEXT) {
            binding.inputFieldText.hideKeyboard()
        }
        // Recomputes for the new type, e.g. switching to EMOJI with three emoji already added
        // shows 10 - 3 = 7.
        updateCounter()
    }

    /**
     * Appends one emoji or sticker image and its code; for any other type only the counter is
     * refreshed.
     */
    fun addImage(categoryType: CategoryType, code: String, imageUrl: String) {
        // Full means the active view already holds the type's limit; when the active view isn't a
        // ViewGroup, as for TEXT, the comparison is false.
        val isFull = (currentlyActiveView as? ViewGroup)?.childCount == getMaxLength(categoryType)
        if (isFull) {
            // A new sticker replaces the one already present (limit 1), while a full emoji row of
            // 10 ignores the new emoji.
            if (getMaxLength(categoryType) == 1 && categoryType == CategoryType.STICKER) {
                binding.inputFieldSticker.removeAllViews()
                stickerCodes.clear()
            } else {
                return
            }
        }

        // Emoji use their own height; every other type uses the sticker height.
        val size = binding.root.context.resources.getDimensionPixelSize(
            when (categoryType) {
                CategoryType.STICKER -> R.dimen.input_field_sticker_height
                CategoryType.MENTION -> R.dimen.input_field_sticker_height
                CategoryType.EMOJI -> R.dimen.comments_emoji_height
                else -> R.dimen.input_field_sticker_height
            }
        )
        when (categoryType) {
            CategoryType.EMOJI -> {
                emojiCodes.add(code)
                val imageView = ImageView(binding.root.context)
                imageView.layoutParams = ViewGroup.LayoutParams(size, size)
                // GIF URLs are loaded through loadThumbnail and others with the default loading;
                // both show missing_emoji as placeholder.
                if (GifUrlChecker.isGifUrl(imageUrl)) {
                    imageLoader.loadThumbnail(
                        imageView,
                        Uri.parse(imageUrl),
                        ImageOptions(
                            Placeholder.ResourcePlaceholder(R.drawable.missing_emoji)
                        ),
                        null
                    )
                } else {
                    imageLoader.loadWithDefaults(
                        imageView,
                        Uri.parse(imageUrl),
                        ImageOptions(
                            Placeholder.ResourcePlaceholder(R.drawable.missing_emoji)
                        )
                    )
                }
                binding.inputFieldEmoji.addView(imageView)
            }

            CategoryType.STICKER -> {
                stickerCodes.add(code)
                val imageView = ImageView(binding.root.context)
                imageView.layoutParams = ViewGroup.LayoutParams(size, size)
                // Same loading rule as for emoji.
                if (GifUrlChecker.isGifUrl(imageUrl)) {
                    imageLoader.loadThumbnail(
                        imageView,
                        Uri.parse(imageUrl),
                        ImageOptions(
                            Placeholder.ResourcePlaceholder(R.drawable.missing_emoji)
                        ),
                        null
                    )
                } else {
                    imageLoader.loadWithDefaults(
                        imageView,
                        Uri.parse(imageUrl),
                        ImageOptions(
                            Placeholder.ResourcePlaceholder(R.drawable.missing_emoji)
                        )
                    )
                }
                binding.inputFieldSticker.addView(imageView)
            }

            else -> Unit
        }
        updateCounter()
    }

    /**
     * Shows how much room is left and enables delete and send only when there is content. Text
     * counts the characters of the trimmed string, a premoderated comment those of its sent text,
     * emoji and stickers their image views; e.g. text "hi  " leaves 500 - 2 = 498.
     */
    fun updateCounter() {
        val countLength = getContentString().length
        val length = when (currentType) {
            CategoryType.EMOJI, CategoryType.STICKER -> imageSpanCount
            else -> countLength
        }
        binding.characterCount.text =
            (getMaxLength(currentType) - length).toString()

        // Zero content disables and dims both delete and send.
        val enabled = length != 0
        setViewEnabledWithAlpha(binding.deleteButton, enabled)
        setViewEnabledWithAlpha(binding.sendButton, enabled)
    }

    /**
     * The value handed over on send: joined codes for images, the sent string of the premoderated
     * pair, or the trimmed text; it is empty when nothing has been entered.
     */
    fun getContentString(): String =
        when (currentType) {
            CategoryType.EMOJI -> emojiCodes.joinToString("")
            CategoryType.STICKER -> stickerCodes.joinToString("")
            CategoryType.MENTION -> premoderatedComment?.second ?: ""
            CategoryType.TEXT -> binding.inputFieldText.text.toString().trim()
        }

    fun setDeleteListener(deleteListener: (CategoryType) -> Unit) {
        this.deleteListener = deleteListener
    }

    /**
     * Empties every input field and its codes, so the next comment starts blank.
     */
    fun clear() {
        binding.inputFieldText.text.clear()
        binding.inputFieldEmoji.removeAllViews()
        emojiCodes.clear()
        binding.inputFieldSticker.removeAllViews()
        stickerCodes.clear()
        premoderatedComment = null
        binding.staticText.setText("")
        // Shows the full limit of the current type again and dims delete and send.
        updateCounter()
    }

    fun onKeyboardEvent(event: KeyboardListener.KeyboardListenerEvent) {
        when (event) {
            KeyboardListener.KeyboardListenerEvent.KeyboardCloseEvent -> binding.inputFieldText.hideKeyboard()
            // Backspace is routed through the delete button's click, so it reaches the same
            // listener as a tap.
            KeyboardListener.KeyboardListenerEvent.KeyboardBackspaceEvent -> binding.deleteButton.performClick()
        }
    }

    /**
     * Shows the user's avatar in the input row on the profile's accent colour.
     */
    fun setUserImage(userImage: ProfileImageUiModel, colorHex: String) {
        binding.inputView.setImageUri(userImage.uri)
        binding.inputView.setImageModel(imageLoader)
        // Color.parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException
        // on a malformed one.
        binding.inputView.setImageResId(Color.parseColor(colorHex))
    }

    fun setNumberOfMentionedFriends(count: Int) {
        binding.numberButton.setNumber(count)
    }

    /**
     * The label shows the first string, while counting and sending use the second.
     */
    fun setPremoderatedComment(comment: StringPair) {
        premoderatedComment = comment
        binding.staticText.setText(comment.first)
        updateCounter()
    }

    object GifUrlChecker {
        /**
         * Case-insensitive suffix check, so ".GIF" matches, but a URL with a query after the
         * extension does not.
         */
        fun isGifUrl(imageUrl: String): Boolean {
            val lowerCaseImageUrl = imageUrl.lowercase(Locale.ROOT)
            return lowerCaseImageUrl.endsWith(".gif")
        }
    }

    /**
     * Receives this view, so the receiver can read getContentString and currentType.
     */
    interface SendListener {
        fun onSend(view: KeyboardAwareInputView)
    }

    interface MentionListener {
        fun onMentionClick()
    }
}
