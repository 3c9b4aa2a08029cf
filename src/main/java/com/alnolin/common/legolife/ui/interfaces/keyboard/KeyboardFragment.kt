/*
 * Runs a custom in-app keyboard that combines a text input view, a horizontal category strip, a
 * grid of keys and a row of tab buttons, all bound to one KeyboardFragmentViewModel. onViewCreated
 * creates the adapters and layout managers and wires them to helper listener classes. It then
 * replays the view model's recent items into the input view and observes the view model's
 * LiveData, so events posted by the KeyboardListener callbacks come back to the UI through those
 * observers. animateBarsIn and animateBarsOut slide the button bar between two layouts and flip
 * keyboardHidden. switchCategory only changes category while keyboardHidden is true; otherwise it
 * first animates the bars out.
 */
package com.alnolin.common.legolife.ui.interfaces.keyboard

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.marginEnd
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import analytics.AnalyticsTracker as LegoTracking
import app.dialog.ClickDispatcher as DispatchClickListener
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.shared.LifecycleEventDispatcher
import com.alnolin.sdk.comments.model.CategoryType
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.KeyboardInputBinding as FragmentLegoKeyboardBinding
import androidx.databinding.DataBindingUtil
import feed.ui.MissingExtraArgumentException
import app.imageloading.ImageLoader
import app.permission.PermissionManager
import javax.inject.Inject
import keyboard.BaseHiltKeyboardFragment
import keyboard.CategoryAdapter
import keyboard.CategoryInsertAction
import keyboard.CategoryScrollAction
import keyboard.CategorySwitchTask
import keyboard.EmojiMentionTabClickListener
import keyboard.KeyboardAnimatorListener
import keyboard.KeyboardScrollListener
import keyboard.KeysAdapter
import keyboard.PremoderatedCommentHandler
import keyboard.ScrollStateListener
import keyboard.StickerTabClickListener
import livedata.ConsumableEvent
import app.lifecycle.EventObserver
import livedata.ViewModelFactory
import app.sdk.config.ConfigSource as LocaleProvider
import app.ui.isLandscape
import java.util.UUID

@AndroidEntryPoint
class KeyboardFragment :
    BaseHiltKeyboardFragment(),
    KeyboardListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<KeyboardFragmentViewModel>

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var legoTracking: LegoTracking

    @Inject
    lateinit var localeProvider: LocaleProvider

    @Inject
    lateinit var permissionManager: PermissionManager

    lateinit var categoryAdapter: CategoryAdapter
    lateinit var keysAdapter: KeysAdapter
    lateinit var gridLayoutManager: RecyclerView.LayoutManager

    /**
     * The view model is scoped to this fragment's own viewModelStore. The factory lambda reads the
     * injected viewModelFactory only on first access, so keyboardViewModel must not be read before
     * injection has happened, or the lateinit property throws.
     */
    private val viewModelLazy: Lazy<KeyboardFragmentViewModel> = createViewModelLazy(
        KeyboardFragmentViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { viewModelFactory },
    )
    val keyboardViewModel: KeyboardFragmentViewModel
        get() = viewModelLazy.value

    /**
     * Filled from the host context in onAttach, or from the activity in onViewCreated, and handed
     * to the input view. The view-lifecycle cleanup sets it back to null.
     */
    var sendListener: KeyboardAwareInputView.SendListener? = null
    var mentionListener: KeyboardAwareInputView.MentionListener? = null
    /**
     * Set from resources in onViewCreated before createLayoutManager runs. It is both the grid's
     * span count and the full-row width of an empty key.
     */
    @JvmField var spanCount: Int = 0
    @JvmField var isInitialized = false
    /**
     * Starts true, so the first switchCategory call switches directly instead of animating the
     * bars out.
     */
    @JvmField var keyboardHidden = true
    val animatorListener = KeyboardAnimatorListener(this)
    /**
     * Read by isKeyboardVisible, loadCurrentCategory, createLayoutManager's caller and
     * animateBarsIn to decide which category is active.
     */
    @JvmField var categoryType = CategoryType.EMOJI

    /**
     * Only listener interfaces that the attaching context actually implements are kept; any other
     * context leaves the fields as they were.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is KeyboardAwareInputView.SendListener) {
            sendListener = context
        }
        if (context is KeyboardAwareInputView.MentionListener) {
            mentionListener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before createLayoutManager below, because the grid is built with this value.
        spanCount = resources.getInteger(R.integer.span_count_emoji)
        if (sendListener == null) {
            (activity as? KeyboardAwareInputView.SendListener)?.let { sendListener = it }
        }

        val binding = DataBindingUtil.bind<FragmentLegoKeyboardBinding>(view)!!.apply {
            lifecycleOwner = viewLifecycleOwner
            setInputState(keyboardViewModel)
        }
        val keyboardGlobalLayoutListener = KeyboardScrollListener(binding, this)
        // Cleanup tied to the view lifecycle. It removes every listener installed further down so
        // the input view, adapters and view tree stop pointing at helpers that hold this binding.
        // keysAdapter and categoryAdapter are assigned later in this method, which works because
        // the lambda does not run during onViewCreated.
        LifecycleEventDispatcher(viewLifecycleOwner) {
            sendListener = null
            binding.inputView.sendListener = null
            binding.inputView.mentionListener = null
            binding.inputView.deleteListener = null
            binding.keysList.viewTreeObserver.removeOnScrollChangedListener(keyboardGlobalLayoutListener)
            keysAdapter.onItemClick = null
            keysAdapter.onCommentClick = null
            categoryAdapter.onCategorySelected = null
        }

        // A one-shot event here clears the input view; EventObserver delivers each
        // ConsumableEvent's content only once.
        keyboardViewModel.keyboardEventsView.observe(viewLifecycleOwner, EventObserver { event ->
            event?.let {
                binding.inputView.clear()
            }
        })

        keyboardViewModel.selectedItemEventsView.observe(viewLifecycleOwner, EventObserver { event ->
            event?.let {
                binding.inputView.enableInput()
            }
        })

        // Events posted through onEvent arrive here and are forwarded to the input view.
        keyboardViewModel.errorEvents.observe(viewLifecycleOwner, EventObserver { event ->
            event?.let {
                binding.inputView.onKeyboardEvent(it)
            }
        })

        categoryAdapter = CategoryAdapter(imageLoader)
        categoryAdapter.onCategorySelected = CategoryScrollAction(
            this,
            binding,
            keyboardGlobalLayoutListener
        )

        binding.suggestionList.apply {
            adapter = categoryAdapter
            layoutManager = LinearLayoutManager(this@KeyboardFragment.context, LinearLayoutManager.HORIZONTAL, false)
        }
        // The grid's span lookup reads keysAdapter, which is assigned two statements later. That
        // is fine as long as no layout pass happens in between.
        gridLayoutManager = createLayoutManager(categoryType)

        keysAdapter = KeysAdapter(imageLoader)
        keysAdapter.onItemClick = CategoryInsertAction(binding, this)
        keysAdapter.onCommentClick = PremoderatedCommentHandler(binding, this)
        binding.keysList.apply {
            layoutManager = gridLayoutManager
            adapter = keysAdapter
            addOnScrollListener(
                ScrollStateListener(
                    binding,
                    this@KeyboardFragment
                )
            )
            viewTreeObserver.addOnScrollChangedListener(keyboardGlobalLayoutListener)
        }

        // showKeyboard is applied only on a fresh creation, so after a configuration change the
        // view model's restored visibility is kept. A missing arguments bundle throws
        // MissingExtraArgumentException.
        if (savedInstanceState == null) {
            keyboardViewModel.setKeyboardVisible(
                (arguments ?: throw MissingExtraArgumentException("showKeyboard")).getBoolean("showKeyboard")
            )
        }
        // Unlike showKeyboard, hasTextInput is re-applied on every view creation, including
        // restores.
        keyboardViewModel.loading.value =
            (arguments ?: throw MissingExtraArgumentException("hasTextInput")).getBoolean("hasTextInput")

        // An empty list becomes null, so the replay loop below is skipped exactly as it would be
        // for an empty list.
        val items = keyboardViewModel.recentItems.takeIf { it.isNotEmpty() }
        val lastCategory = keyboardViewModel.category
        // Rebuilds the input view's content from the view model's recent items, in list order.
        binding.inputView.apply {
            items?.forEach { item ->
                when (item) {
                    is KeyboardFragmentViewModel.KeyboardItem.EmojiItem -> {
                        addImage(CategoryType.EMOJI, item.id, item.url)
                    }
                    is KeyboardFragmentViewModel.KeyboardItem.StickerItem -> {
                        addImage(CategoryType.STICKER, item.id, item.url)
                    }
                    is KeyboardFragmentViewModel.KeyboardItem.PremoderatedTextItem -> {
                        setPremoderatedComment(item.comment)
                    }
                }
            }

            // Posted to run after the current layout pass. forceLoad is true and isAsync is false,
            // so the restored category reloads without waiting on the bar animation, since
            // keyboardHidden is still true here.
            post {
                switchCategory(binding, lastCategory, false, true)
            }
            this@KeyboardFragment.sendListener?.let { sendListener = it }
            mentionListener = this@KeyboardFragment.mentionListener
            // Deleting one element of a type removes the most recent matching item from
            // recentItems. For example, with [Emoji a, Sticker b, Emoji c], deleting EMOJI removes
            // c and leaves [Emoji a, Sticker b]. MENTION and any other type change nothing, and so
            // does a type with no matching item.
            setDeleteListener { type ->
                val recentItems = keyboardViewModel.recentItems
                when (type) {
                    CategoryType.EMOJI -> {
                        recentItems.lastOrNull { item -> item is KeyboardFragmentViewModel.KeyboardItem.EmojiItem }
                            ?.let(recentItems::remove)
                    }
                    CategoryType.STICKER -> {
                        recentItems.lastOrNull { item -> item is KeyboardFragmentViewModel.KeyboardItem.StickerItem }
                            ?.let(recentItems::remove)
                    }
                    CategoryType.TEXT -> {
                        recentItems.lastOrNull { item -> item is KeyboardFragmentViewModel.KeyboardItem.PremoderatedTextItem }
                            ?.let(recentItems::remove)
                    }
                    else -> Unit
                }
            }
        }

        binding.apply {
            // Each tab button gets one of two listener classes together with a fixed index. The
            // same class with a different index tells the buttons apart.
            micButton.setOnClickListener(StickerTabClickListener(this@KeyboardFragment, binding, 0))
            emojiButton.setOnClickListener(EmojiMentionTabClickListener(this@KeyboardFragment, binding, 0))
            sendButton.setOnClickListener(StickerTabClickListener(this@KeyboardFragment, binding, 1))
            cameraButton.setOnClickListener(EmojiMentionTabClickListener(this@KeyboardFragment, binding, 1))
            inputView.setOnClickListener(DispatchClickListener(23, this@KeyboardFragment))
            attachButton.setOnClickListener(EmojiMentionTabClickListener(this@KeyboardFragment, binding, 2))
        }

        keyboardViewModel.apply {
            // Emoji data goes to the horizontal category strip. Sticker and mention data go to the
            // key grid as categories, and premoderated comments become key-grid rows wrapped as
            // PremoderatedComment.
            emojiItems.observe(viewLifecycleOwner) { unicodeEmojis ->
                categoryAdapter.submitList(unicodeEmojis)
            }
            stickerItems.observe(viewLifecycleOwner) { stickers ->
                keysAdapter.setCategories(stickers)
            }
            mentionItems.observe(viewLifecycleOwner) { mentions ->
                keysAdapter.setCategories(mentions)
            }
            premoderatedItems.observe(viewLifecycleOwner) { categories ->
                keysAdapter.submitList(categories.map { KeysAdapter.UiModel.PremoderatedComment(it) })
            }
            // A profile change reloads both the subcategories and the item list for whichever
            // category is current.
            userProfile.observe(viewLifecycleOwner) { _ ->
                refreshCategoryItems()
                loadCurrentCategory()
            }

            // Redraws the user image in the input view using the accent-light profile color.
            keyboardState.observe(viewLifecycleOwner) { userEditedProfile ->
                binding.inputView.setUserImage(userEditedProfile, colorHex = keyboardViewModel.userPreferenceManager.getProfileColors().accentLight)
            }
        }
    }

    override fun onDismiss() {
        keyboardViewModel.setKeyboardVisible(false)
    }

    /**
     * Empties the recent-item history and emits a one-shot event on keyboardEvents.
     */
    override fun onShow() {
        keyboardViewModel.recentItems.clear()
        keyboardViewModel.keyboardEvents.value = ConsumableEvent(Unit)
    }

    /**
     * Returns the view model's keyboardVisible flag; a null value counts as false.
     */
    override fun isEmojiSelected(): Boolean = keyboardViewModel.keyboardVisible.value == true

    override fun selectTab(type: Int) {
        keyboardViewModel.selectedTab.value = type
    }

    override fun onBackPressed() {
        keyboardViewModel.selectedItemEvents.value = ConsumableEvent(Unit)
    }

    /**
     * True for every category except TEXT.
     */
    override fun isKeyboardVisible(): Boolean {
        return categoryType != CategoryType.TEXT
    }

    /**
     * Wraps the event so the errorEvents observer delivers it once to the input view.
     */
    override fun onEvent(event: KeyboardListener.KeyboardListenerEvent) {
        keyboardViewModel.errorEvents.value = ConsumableEvent(event)
    }

    fun animateBarsIn(binding: FragmentLegoKeyboardBinding) {
        // Skips the animation when the fragment is detached or has no view, and keyboardHidden is
        // then left unchanged.
        if (!isAdded || view == null) {
            return
        }

        binding.apply {
            attachButton.visibility = View.VISIBLE
            val buttonParams = micButton.layoutParams as ConstraintLayout.LayoutParams
            // Padding is assumed symmetric, so the left padding is doubled. For example,
            // inputContainer width 1000 with paddingLeft 20 gives containerWidth 960. With
            // emojiButton 100 wide and mic margins 10 and 10, buttonsWidth is 840.
            val containerPadding = inputContainer.paddingLeft * 2
            val containerWidth = inputContainer.width - containerPadding
            val buttonsWidth =
                containerWidth -
                    emojiButton.width -
                    buttonParams.leftMargin -
                    buttonParams.rightMargin
            val suggestionsWidth = buttonsWidth
            // Continuing the example with micButton 100 wide: 840 − (20·2 + 200) = 600. With a
            // visible sendButton 100 wide and marginEnd 8, shiftedButtonsWidth is 600 − 100 − 8 =
            // 492. If sendButton is not visible, its margin is ignored and the result is 500.
            // suggestionsShiftedWidth is 840 − 120 = 720.
            val abcImageTranslation =
                buttonsWidth -
                    ((buttonParams.leftMargin + buttonParams.rightMargin) * 2 + (micButton.width + emojiButton.width))
            val shiftedButtonsWidth =
                abcImageTranslation -
                    sendButton.width -
                    if (sendButton.visibility == View.VISIBLE) sendButton.marginEnd else 0
            val suggestionsShiftedWidth =
                buttonsWidth -
                    (emojiButton.width + buttonParams.leftMargin + buttonParams.rightMargin)
            val suggestionsParams = suggestionList.layoutParams as ViewGroup.MarginLayoutParams
            // A negative right margin equal to the slide distance lets the suggestion list extend
            // past the container's edge while both slide left by the same amount.
            suggestionsParams.setMargins(0, 0, -suggestionsWidth, 0)
            suggestionList.layoutParams = suggestionsParams
            val isAttachSelected = sendButton.isSelected
            val isStickerEnabled = cameraButton.isSelected
            // Emoji and mic can only be the raised button when neither sendButton nor cameraButton
            // is selected, and then only for their matching category.
            val isEmojiEnabled = !isAttachSelected && !isStickerEnabled && categoryType == CategoryType.EMOJI
            val isMicEnabled = !isAttachSelected && !isStickerEnabled && categoryType == CategoryType.STICKER

            // Raise the active category button above the others while they slide
            ViewCompat.setZ(emojiButton, if (isEmojiEnabled) 1f else 0f)
            ViewCompat.setZ(micButton, if (isMicEnabled) 1f else 0f)
            ViewCompat.setZ(sendButton, if (isAttachSelected) 1f else 0f)
            ViewCompat.setZ(cameraButton, if (isStickerEnabled) 1f else 0f)

            // All seven animations run together for 200 ms. Only the emoji and mic animations
            // carry animatorListener.
            arrayOf(
                attachButton.animate().alpha(1f),
                inputContainer.animate().translationX(-suggestionsWidth.toFloat()),
                suggestionList.animate().translationX(-suggestionsWidth.toFloat()),
                sendButton.animate().translationX(abcImageTranslation.toFloat()),
                emojiButton.animate()
                    .translationX(suggestionsWidth.toFloat())
                    .setListener(animatorListener),
                micButton.animate()
                    .translationX(suggestionsShiftedWidth.toFloat())
                    .setListener(animatorListener),
                cameraButton.animate().translationX(shiftedButtonsWidth.toFloat())
            ).forEach { it.setDuration(200).start() }
        }
        // Set as soon as the animations start, not when they finish.
        keyboardHidden = false
    }

    /**
     * MENTION uses a 3-span staggered grid; other categories use a uniform grid of spanCount
     * spans. Both scroll vertically in landscape and horizontally otherwise, and in landscape
     * their layout is reversed.
     */
    fun createLayoutManager(type: CategoryType): RecyclerView.LayoutManager {
        return if (type == CategoryType.MENTION) {
            StaggeredGridLayoutManager(3, if (isLandscape()) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL).apply {
                reverseLayout = isLandscape()
            }
        } else {
            GridLayoutManager(context, spanCount, if (isLandscape()) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL, isLandscape()).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int =
                        if (keysAdapter.getItemViewType(position) == R.layout.item_keyboard_empty_key) this@KeyboardFragment.spanCount else 1
                }
            }
        }
    }

    fun animateBarsOut(binding: FragmentLegoKeyboardBinding) {
        // Unlike animateBarsIn, only the isAdded check is made here.
        if (!isAdded) return

        binding.apply {
            attachButton.visibility = View.GONE
            val suggestionsParams = suggestionList.layoutParams as ViewGroup.MarginLayoutParams
            // Removes the negative margin set by animateBarsIn before every view returns to
            // translation 0.
            suggestionsParams.setMargins(0, 0, 0, 0)
            suggestionList.layoutParams = suggestionsParams

            // Only the suggestion list's animation carries animatorListener on the way out.
            arrayOf(
                attachButton.animate().alpha(0f),
                inputContainer.animate().translationX(0f),
                sendButton.animate().translationX(0f),
                cameraButton.animate().translationX(0f),
                emojiButton.animate().translationX(0f),
                micButton.animate().translationX(0f),
                suggestionList.animate().translationX(0f).setListener(animatorListener)
            ).forEach { it.setDuration(200).start() }
        }
        keyboardHidden = true
    }

    fun switchCategory(binding: FragmentLegoKeyboardBinding, type: CategoryType, isAsync: Boolean, forceLoad: Boolean) {
        // While the bars are hidden, the input type is switched and the keys are cleared right
        // away. The actual category load is handed to CategorySwitchTask 100 ms later.
        if (keyboardHidden) {
            binding.inputView.setType(type)
            keysAdapter.submitList(mutableListOf())
            binding.root.postDelayed(
                CategorySwitchTask(
                    this,
                    forceLoad,
                    type,
                    binding,
                    isAsync
                ),
                100
            )
        } else {
            // When the bars are shown, no switch happens here and the requested type is not
            // stored; only the animation back to the hidden layout starts.
            animateBarsOut(binding)
        }
    }

    fun loadCurrentCategory() {
        // TEXT and any other category have no loader, so nothing is requested for them.
        when (categoryType) {
            CategoryType.EMOJI -> {
                keyboardViewModel.loadEmojis()
            }

            CategoryType.STICKER -> {
                keyboardViewModel.loadStickers()
            }

            CategoryType.MENTION -> {
                keyboardViewModel.loadMentions()
            }

            else -> Unit
        }
    }

    fun refreshCategoryItems() {
        val currentType = categoryType
        keyboardViewModel.loadSubcategories(currentType)
    }

    companion object {
        @JvmStatic
        fun trackKeyboardCategory(fragment: KeyboardFragment, uuid: UUID) {
            fragment.legoTracking.trackCustomData(
                hashMapOf<String, Any>(
                    "LegoLanguageAction" to "KeyboardCategory",
                    "LegoLanguageValue" to uuid
                )
            )
        }
    }
}
