/*
 * Drives an in-app keyboard panel made of three parts: a row of input type buttons (emoji,
 * sticker, ABC), a horizontal category strip and a grid of keys, with a KeyboardAwareInputView
 * that receives the grid's key taps. Category and key data arrive as cursors from loaders built in
 * c_, using id 0 for categories, 1 for emoji keys and 2 for sticker keys. Each result is diffed
 * against the adapter's current cursor before being swapped in. The category bar slides between
 * collapsed and expanded states tracked by isCollapsed and isAnimating. Scrolling the key grid
 * selects the matching category, while scrollToCategory moves the grid when a category is chosen.
 * Loading starts only after onProfileLoaded supplies the profile whose id every query needs.
 */
package com.alnolin.common.legolife.ui.interfaces.keyboard;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.g.q;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.account.AccountLinkStatus;
import com.alnolin.common.legolife.infrastructure.analytics.AnalyticsTracker;
import com.alnolin.common.legolife.infrastructure.di.AppComponent;
import com.alnolin.common.legolife.infrastructure.services.AvatarService;
import com.alnolin.common.legolife.ui.interfaces.BaseFragment;
import com.alnolin.common.legolife.ui.interfaces.keyboard.diff.CategoryList;
import com.alnolin.common.legolife.ui.interfaces.keyboard.diff.KeyList;
import com.alnolin.common.legolife.ui.interfaces.keyboard.viewholders.KeyViewHolder;
import com.alnolin.sdk.comments.model.KeyType;
import com.alnolin.sdk.comments.query.CategoryQuery;
import com.alnolin.sdk.comments.query.KeyQuery;
import com.alnolin.sdk.core.config.AppConfig;

import java.util.HashMap;
import java.util.UUID;

import javax.inject.Inject;

public class KeyboardFragment extends BaseFragment
        implements androidx.j.a.a_2.a_3, CategoryAdapter.CategoryListener {

    private KeyAdapter keyAdapter;
    @BindView(R.id.keyboard_view)
    LinearLayout _keyboardView;
    @BindView(R.id.keyboard_keys_recyclerview)
    RecyclerView _keysRecyclerView;
    @BindView(R.id.keyboard_input_type_layout)
    LinearLayout _inputTypeLayout;
    @BindView(R.id.keyboard_category_arrow)
    ImageView _categoryBarArrowImage;
    @BindView(R.id.keyboard_category_emoji)
    ImageButton _categoryBarEmojiImage;
    @BindView(R.id.keyboard_category_sticker)
    ImageButton _categoryBarStickerImage;
    @BindView(R.id.keyboard_category_abc)
    ImageButton _categoryBarABCImage;
    @BindView(R.id.keyboard_input_field)
    public KeyboardAwareInputView _keyboardAwareInputView;
    @BindView(R.id.keyboard_categories_recyclerview)
    RecyclerView _categoriesRecyclerView;
    CategoryAdapter categoryAdapter;
    /**
     * Starts true; showCategoryBar clears it and hideCategoryBar sets it again. While it is false,
     * a tap on an input type button only collapses the bar instead of switching type.
     */
    boolean isCollapsed = true;
    /**
     * Set by animatorListener, which each show or hide batch attaches to just one of its
     * animators. Input type taps are ignored while it is true.
     */
    boolean isAnimating;
    GridLayoutManager keyLayoutManager;
    private Animator.AnimatorListener animatorListener;
    private LayoutTransition.TransitionListener transitionListener;
    private KeyboardAwareInputView.SendListener sendListener;
    /**
     * The type used for category and key queries. A key loader result is applied only when its
     * loader id maps to this type.
     */
    private KeyType currentCategory = KeyType.EMOJI;
    /**
     * showNativeKeyboard comes from the creation flag. showKeyboardOnResume starts as its inverse
     * and gates both the delayed expand in y() and whether handleABCInputTypeSelected expands the
     * bar.
     */
    private boolean showNativeKeyboard;
    private boolean showKeyboardOnResume;
    private Runnable showKeyboardRunnable;
    private Handler handler;
    /**
     * Grid span count: 4 for emoji and 2 for stickers. It is also passed to KeyCursorLoader, so
     * the grid and the loader must change together, as onCategorySelected does.
     */
    private int keyColumnCount = 4;
    /**
     * Set only by onProfileLoaded. c_ dereferences its profileId, so no loader can be created
     * before that call.
     */
    private AccountLinkStatus currentUser;
    @Inject
    public AppConfig config;
    @Inject
    public AnalyticsTracker analytics;
    @Inject
    public AvatarService avatarService;
    private Unbinder unbinder;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    /**
     * The flag is stored under the same key that b(Bundle) reads back.
     */
    public static KeyboardFragment newInstance(boolean shouldShowNativeKeyboard) {
        Bundle localBundle = new Bundle();

        localBundle.putBoolean("shouldShowNativeKeyboard", shouldShowNativeKeyboard);
        KeyboardFragment keyboardFragment = new KeyboardFragment();
        keyboardFragment.f(localBundle);
        return keyboardFragment;
    }

    @Override
    public final void a(Context paramContext) {
        // Fields marked @Inject are filled here. The context becomes the send listener only if it
        // implements SendListener; otherwise sendListener stays null and the input view is given
        // none.
        AppComponent.from(paramContext).inject(this);
        super.a(paramContext);
        if ((paramContext instanceof KeyboardAwareInputView.SendListener)) {
            sendListener = ((KeyboardAwareInputView.SendListener) paramContext);
        }
    }

    @Override
    public final void b(Bundle paramBundle) {
        super.b(paramBundle);
        // Built once so that y() can post it and h() can remove the same instance.
        showKeyboardRunnable = () -> {
            showNativeKeyboardIfVisible();
        };
        showNativeKeyboard = q_2.getBoolean("shouldShowNativeKeyboard");
    }

    private void showNativeKeyboardIfVisible() {
        // Expands only when v() holds and the bar is collapsed. A delayed run after the panel is
        // gone or already open therefore does nothing.
        if (v()) {
            if (isCollapsed) {
                showCategoryBar(true);
            }
        }
    }

    @Override
    public final View a(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle savedInstanceState) {
        ViewGroup keyboardView = (ViewGroup) paramLayoutInflater.inflate(R.layout.keyboard_view, paramViewGroup, false);
        // Binding must come before all the setup below, which uses the bound views; A() undoes it.
        unbinder = ButterKnife.bind(this, keyboardView);

        // Both onAnimationEnd and onAnimationCancel clear the flag, so a cancelled slide does not
        // leave input type taps blocked.
        animatorListener = new Animator.AnimatorListener() {
            @Override
            public final void onAnimationStart(Animator paramAnonymousAnimator) {
                isAnimating = true;
            }

            @Override
            public final void onAnimationEnd(Animator paramAnonymousAnimator) {
                isAnimating = false;
            }

            @Override
            public final void onAnimationCancel(Animator paramAnonymousAnimator) {
                isAnimating = false;
            }

            @Override
            public final void onAnimationRepeat(Animator paramAnonymousAnimator) {
                isAnimating = true;
            }
        };
        categoryAdapter = new CategoryAdapter();
        _categoriesRecyclerView.setAdapter(categoryAdapter);
        // Taps in the category strip reach scrollToCategory through this listener.
        categoryAdapter.listener = this;
        _categoriesRecyclerView.setLayoutManager(new LinearLayoutManager(0, false));
        keyLayoutManager = createKeyLayoutManager();
        keyAdapter = new KeyAdapter();
        _keysRecyclerView.setLayoutManager(keyLayoutManager);
        _keysRecyclerView.setAdapter(keyAdapter);
        _keysRecyclerView.a(new KeyItemDecoration());
        _keysRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView paramAnonymousRecyclerView, int paramAnonymousInt) {
                super.onScrollStateChanged(paramAnonymousRecyclerView, paramAnonymousInt);
                // State 1 is the dragging state, so a drag on the keys while the bar is collapsed
                // expands the category bar.
                if ((isCollapsed) && (paramAnonymousInt == 1)) {
                    showCategoryBar(true);
                }
            }
        });

        // Keeps the category strip in step with the key grid. It reads the category id of the key
        // view returned for keyLayoutManager.m(), maps it through categoryPositions, and selects
        // and scrolls to that category when it differs from the current selection.
        scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            UUID lastCategoryUuid;

            @Override
            public final void onScrollChanged() {
                if (v()) {
                    int firstVisible = keyLayoutManager.l();
                    if (firstVisible != -1) {
                        View localView = keyLayoutManager.a(keyLayoutManager.m());
                        if (null != localView && _keysRecyclerView.a(localView) instanceof KeyViewHolder) {
                            KeyViewHolder vh = (KeyViewHolder) _keysRecyclerView.a(localView);
                            UUID newCategoryUuid = vh.keyItem.getCategoryId();
                            // lastCategoryUuid changes only after a successful selection, so a
                            // category id with no known position is tried again on the next scroll
                            // event.
                            if (!newCategoryUuid.equals(lastCategoryUuid)) {
                                int position = -1;
                                if (categoryAdapter.categoryPositions != null && categoryAdapter.categoryPositions.containsKey(newCategoryUuid)) {
                                    position = categoryAdapter.categoryPositions.get(newCategoryUuid);
                                }
                                // Example: if the key belongs to a category at position 3 while
                                // position 1 is selected, the category is logged, position 3 is
                                // selected and the strip moves there. If 3 is already selected,
                                // nothing happens.
                                if ((position >= 0) && (categoryAdapter.selectedPosition != position)) {
                                    logKeyboardCategory(newCategoryUuid);
                                    categoryAdapter.setSelectedPosition(position);
                                    _categoriesRecyclerView.c(position);
                                    lastCategoryUuid = newCategoryUuid;
                                }
                            }
                        }
                    }
                }
            }
        };
        _keysRecyclerView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);


        // Focus changes on the text field show or hide the soft keyboard through
        // onInputFocusChanged.
        _keyboardAwareInputView.findViewById(R.id.input_field_edittext_text).setOnFocusChangeListener((View.OnFocusChangeListener) (view, hasFocus) -> {
            onInputFocusChanged(view, hasFocus);
        });
        if (_keyboardView.getLayoutTransition() != null) {
            // When a layout transition ends with nothing still running and ABC selected, the input
            // view is switched to TEXT.
            transitionListener = new LayoutTransition.TransitionListener() {
                @Override
                public final void endTransition(LayoutTransition paramAnonymousLayoutTransition, ViewGroup paramAnonymousViewGroup, View paramAnonymousView, int paramAnonymousInt) {
                    if ((!paramAnonymousLayoutTransition.isRunning()) && (_categoryBarABCImage.isSelected())) {
                        _keyboardAwareInputView.setKeyType(KeyType.TEXT);
                    }
                }

                @Override
                public final void startTransition(LayoutTransition paramAnonymousLayoutTransition, ViewGroup paramAnonymousViewGroup, View paramAnonymousView, int paramAnonymousInt) {
                }
            };
            _keyboardView.getLayoutTransition().addTransitionListener(transitionListener);
        }
        // Emoji starts selected, matching currentCategory's initial EMOJI.
        _categoryBarEmojiImage.setSelected(true);

        // In native keyboard mode the ABC button is shown and ABC is selected once the input view
        // runs its posted task. Because showKeyboardOnResume is false then, that first selection
        // only sets the flag and leaves the bar collapsed.
        showKeyboardOnResume = (!showNativeKeyboard);
        _categoryBarABCImage.setVisibility(showNativeKeyboard ? View.VISIBLE : View.GONE);
        if (showNativeKeyboard) {
            _keyboardAwareInputView.post(() -> {
                selectAbcInputTypeIfVisible();
            });
        }

        if (sendListener != null) {
            _keyboardAwareInputView.setSendListener(sendListener);
        }

        // Key taps from the grid go straight to the input view; A() clears this link.
        keyAdapter.keyListener = _keyboardAwareInputView;
        // Created here; y() and h() both use it and assume this has run.
        handler = new Handler();

        return keyboardView;
    }

    private void selectAbcInputTypeIfVisible() {
        if (v()) {
            handleABCInputTypeSelected();
        }
    }

    @Override
    public final void y() {
        super.y();
        if (showKeyboardOnResume) {
            // Posted with a one-second delay. h() removes it, so leaving before it fires cancels
            // the expand.
            handler.postDelayed(showKeyboardRunnable, 1000L);
        }
    }

    @Override
    public final void g() {
        super.g();
        // The soft keyboard is hidden only when ABC is the active type.
        if (_categoryBarABCImage.isSelected()) {
            ((InputMethodManager) _keyboardAwareInputView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(_keyboardAwareInputView.findViewById(R.id.input_field_edittext_text).getWindowToken(), 0);
        }
    }

    @Override
    public final void h() {
        super.h();
        sendListener = null;
        _keyboardAwareInputView.sendListener = null;
        // Removing the pending runnable stops a delayed expand from running after this point.
        handler.removeCallbacks(showKeyboardRunnable);
    }

    @Override
    public final void A() {
        super.A();

        // Listeners registered during view creation are removed here, before unbind clears the
        // bound view fields they use.
        _keysRecyclerView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        if (_keyboardView.getLayoutTransition() != null) {
            _keyboardView.getLayoutTransition().removeTransitionListener(transitionListener);
        }
        keyAdapter.keyListener = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Each input type handler drops taps while a bar animation is running.
     */
    @OnClick({R.id.keyboard_category_sticker})
    public void handleStickerInputTypeSelected() {
        if (isAnimating) {
            return;
        }
        changeInputType(KeyType.STICKER);
    }

    @OnClick({R.id.keyboard_category_emoji})
    public void handleEmojiInputTypeSelected() {
        if (isAnimating) {
            return;
        }
        changeInputType(KeyType.EMOJI);
    }

    @OnClick({R.id.keyboard_category_abc})
    public void handleABCInputTypeSelected() {
        if (isAnimating) {
            return;
        }
        // When collapsed, ABC switches to text entry: the category cursor is cleared and the key
        // grid is hidden. When expanded, the tap only collapses the bar.
        if (isCollapsed) {
            _keyboardAwareInputView.setKeyType(KeyType.TEXT);
            categoryAdapter.swapCursor((Cursor) null);
            categoryAdapter.a.b();

            _keysRecyclerView.setVisibility(View.INVISIBLE);
            _categoryBarABCImage.setSelected(true);
            _categoryBarEmojiImage.setSelected(false);
            _categoryBarStickerImage.setSelected(false);

            // While showKeyboardOnResume is false, as in native keyboard mode at start, the call
            // only sets the flag and the bar stays collapsed. Later calls expand the bar without
            // animation.
            if (showKeyboardOnResume) {
                showCategoryBar(false);
            } else {
                showKeyboardOnResume = true;
            }
            // The grid is set INVISIBLE and then GONE within the same call, so it ends up GONE.
            _keysRecyclerView.setVisibility(View.GONE);
        } else {
            hideCategoryBar();
        }
    }

    @Override
    public final void scrollToCategory(UUID categoryUuid) {
        logKeyboardCategory(categoryUuid);
        _keysRecyclerView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        int position;
        if (keyAdapter.categoryPositions.containsKey(categoryUuid)) {
            position = keyAdapter.categoryPositions.get(categoryUuid);
        } else {
            position = -1;
        }

        if (position >= 0) {
            // When the strip's previousPosition is below its selectedPosition, the grid is
            // corrected further. If the target item is below o() and a view is found for it, the
            // grid is shifted by that view's x minus the key margin. Otherwise a one-shot listener
            // applies an offset once scrolling comes to rest.
            if (categoryAdapter.previousPosition < categoryAdapter.selectedPosition) {

                final View decorView = q().getWindow().getDecorView();

                if (position < keyLayoutManager.o() && keyLayoutManager.a(position) != null) {
                    int keyboardPadding = p().getResources().getDimensionPixelSize(R.dimen.keyboard_key_margin);
                    _keysRecyclerView.a((int) keyLayoutManager.a(position).getX() - keyboardPadding, 0);
                } else {
                    _keysRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public final void onScrollStateChanged(RecyclerView paramAnonymousRecyclerView, int paramAnonymousInt) {
                            if (paramAnonymousInt == 0) {
                                int dw = decorView.getWidth();
                                int w = _keysRecyclerView.getChildAt(0).getWidth();
                                int keyboardPadding = p().getResources().getDimensionPixelSize(R.dimen.keyboard_key_margin);
                                // Example: a decor width of 1080, a first child width of 300 and a
                                // margin of 16 give an offset of 1080 - 316 = 764 pixels.
                                int offset = dw - (w + keyboardPadding);
                                _keysRecyclerView.a(offset, 0);
                                // The listener removes itself, so it acts on only one idle state.
                                _keysRecyclerView.removeOnScrollListener(this);
                            }
                        }
                    });
                    _keysRecyclerView.c(position);
                }
            } else {
                _keysRecyclerView.c(position);
            }
        }

        // A new Handler is used here, so h() does not cancel this re-attach; the v() check guards
        // it instead.
        new Handler().postDelayed(() -> {
            addScrollListenerIfVisible();
        }, 500L);
    }

    private void addScrollListenerIfVisible() {
        if (v()) {
            _keysRecyclerView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }
    }

    @Override
    public final androidx.j.b.c_2<Cursor> c_(int id) {
        switch (id) {
            case 0:
                CategoryQuery.CategoryQueryParser query = (CategoryQuery.CategoryQueryParser) CategoryQuery.CategoryQueryParser.create().baseUrl(this.config.comments.getBaseUrl());
                query.profileId = this.currentUser.profileId;
                query.keyType = this.currentCategory;
                CategoryQuery categoryQuery = query.build();
                return new androidx.j.b.b_2(this.o(), categoryQuery.getUri());
            case 1:
            case 2:
                KeyQuery.KeyQueryParser keyQueryParser = (KeyQuery.KeyQueryParser) KeyQuery.KeyQueryParser.create().baseUrl(this.config.comments.getBaseUrl());
                keyQueryParser.profileId = this.currentUser.profileId;
                keyQueryParser.keyType = KeyboardFragment.categoryForLoaderId(id);
                KeyQuery keyQuery = keyQueryParser.build();
                return new KeyCursorLoader(this.o(), keyQuery, this.keyColumnCount);
            default:
                return null;
        }
    }

    @Override
    public final void a(androidx.j.b.c_2 cursorLoader, Object data) {
        Cursor cursor = (Cursor) data;
        switch (cursorLoader.n_2) {
            case 0: {
                // The diff reads the adapter's old cursor, so it is computed before the swap.
                // Updates are dispatched after the swap so the adapter already holds the new data.
                CategoryList newItems = new CategoryList(categoryAdapter.cursor, cursor);
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(newItems);
                categoryAdapter.swapCursor(cursor);
                diffResult.dispatchUpdatesTo(categoryAdapter);
                return;
            }

            case 1:
            case 2:
                // A result for a type other than currentCategory is dropped, which discards loads
                // that finish after the type has changed.
                if (KeyboardFragment.categoryForLoaderId(cursorLoader.n_2).equals(currentCategory)) {
                    KeyList newItems = new KeyList(keyAdapter.cursor, cursor);
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(newItems);
                    keyAdapter.swapCursor(cursor);
                    diffResult.dispatchUpdatesTo(keyAdapter);
                }
                return;
        }
    }

    @Override
    public final void a(androidx.j.b.c_2 cursorLoader) {
        switch (cursorLoader.n_2) {
            case 0:
                categoryAdapter.swapCursor((Cursor) null);
                return;
            case 1:
            case 2:
                keyAdapter.swapCursor((Cursor) null);
                return;
        }
    }

    private void restartCategoryLoader() {
        // Restarts loader 0 so the category query runs again with the current currentCategory.
        androidx.j.a.a_2.a(this).b(0, this);
    }


    private void initKeyLoader() {
        // TEXT has no case, so no key loader is started for it.
        switch (currentCategory) {
            case EMOJI:
                androidx.j.a.a_2.a(this).a(1, this);
                return;
            case STICKER:
                androidx.j.a.a_2.a(this).a(2, this);
                return;
        }
    }

    private void logKeyboardCategory(UUID newCategoryUuid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("LegoLanguageAction", "KeyboardCategory");
        params.put("LegoLanguageValue", newCategoryUuid);
        analytics.client.logEvent(params);
    }

    private static KeyType categoryForLoaderId(int loaderId) {
        switch (loaderId) {
            case 1:
                return KeyType.EMOJI;
            case 2:
                return KeyType.STICKER;
        }
        // Only ids 1 and 2 map to a key type; c_ and the load callback call this only for those
        // ids.
        throw new UnsupportedOperationException("Loader id " + loaderId + " does not match any supported category type!");
    }

    private GridLayoutManager createKeyLayoutManager() {
        return new GridLayoutManager(keyColumnCount, 0);
    }

    private void changeInputType(KeyType newType) {
        // The new type is applied to the input view at once, while the grid update is posted 100
        // ms later through onCategorySelected. When the bar is expanded, the tap only collapses it
        // and the type stays.
        if (isCollapsed) {
            _keyboardAwareInputView.setKeyType(newType);
            new Handler().postDelayed(() -> {
                onCategorySelected(newType);
            }, 100L);
        } else {
            hideCategoryBar();
        }
    }

    private void onCategorySelected(KeyType categorySelected) {
        // The category loader is restarted and the key cursor cleared. A new grid layout manager
        // is built because the span count changes with the type, and then the key loader for the
        // new type starts.
        if (v()) {
            _keysRecyclerView.setVisibility(View.VISIBLE);

            currentCategory = categorySelected;

            _categoryBarABCImage.setSelected(false);
            _categoryBarEmojiImage.setSelected(currentCategory.equals(KeyType.EMOJI));
            _categoryBarStickerImage.setSelected(currentCategory.equals(KeyType.STICKER));
            showCategoryBar(true);

            restartCategoryLoader();
            keyAdapter.swapCursor((Cursor) null);
            keyAdapter.a.b();

            keyColumnCount = currentCategory.equals(KeyType.EMOJI) ? 4 : 2;
            keyLayoutManager = createKeyLayoutManager();
            _keysRecyclerView.setLayoutManager(this.keyLayoutManager);
            // Category selection resets to the first entry for the new type.
            categoryAdapter.setSelectedPosition(0);

            initKeyLoader();
        }
    }

    private void hideCategoryBar() {
        // Collapsing resets the strip's margin and the translations to 0 over 200 ms. Only the
        // strip's animator carries animatorListener, so isAnimating follows that one animation.
        _categoryBarArrowImage.setVisibility(View.GONE);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) _categoriesRecyclerView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        _categoriesRecyclerView.setLayoutParams(layoutParams);

        int animationDuration = 200;
        for (ViewPropertyAnimator animator : new ViewPropertyAnimator[]{
                _categoryBarArrowImage.animate().alpha(0.0F),
                _inputTypeLayout.animate().translationX(0.0F),
                _categoryBarABCImage.animate().translationX(0.0F),
                _categoryBarEmojiImage.animate().translationX(0.0F),
                _categoriesRecyclerView.animate().translationX(0.0F).setListener(this.animatorListener)
        }) {
            animator.setDuration(animationDuration).start();
        }

        // isCollapsed flips at once, not when the animation ends.
        isCollapsed = true;
    }

    private void showCategoryBar(boolean shouldAnimate) {
        _categoryBarArrowImage.setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams arrowLayoutParams = (LinearLayout.LayoutParams) _categoryBarEmojiImage.getLayoutParams();
        // rightOffset is the room left in _inputTypeLayout after twice its left padding and one
        // emoji button with its margins; rightOffsetEval removes one more button. Example: a width
        // of 400, padding of 10, a 48 button and 8 per margin give 400 - 20 - 48 - 16 = 316 and
        // 316 - 64 = 252.
        int rightOffset = _inputTypeLayout.getWidth() - _inputTypeLayout.getPaddingLeft() * 2 - _categoryBarEmojiImage.getWidth() - arrowLayoutParams.leftMargin - arrowLayoutParams.rightMargin;
        int rightOffsetEval = rightOffset - (this._categoryBarEmojiImage.getWidth() + arrowLayoutParams.leftMargin + arrowLayoutParams.rightMargin);

        ViewGroup.MarginLayoutParams stickerBtnLayoutParams = (ViewGroup.MarginLayoutParams) this._categoriesRecyclerView.getLayoutParams();
        // The strip's right margin becomes -rightOffset, and the strip slides left by rightOffset
        // together with the input type row.
        stickerBtnLayoutParams.setMargins(0, 0, -rightOffset, 0);
        this._categoriesRecyclerView.setLayoutParams(stickerBtnLayoutParams);

        if (this._categoryBarABCImage.getVisibility() == View.VISIBLE) {
            q.c(this._categoryBarABCImage, shouldAnimate ? 0.0F : 1.0F);
        }
        q.c(this._categoryBarStickerImage, shouldAnimate && currentCategory.equals(KeyType.STICKER) ? 1.0F : 0.0F);
        q.c(this._categoryBarEmojiImage, shouldAnimate && currentCategory.equals(KeyType.EMOJI) ? 1.0F : 0.0F);

        int animationDuration = 200;

        for (ViewPropertyAnimator animator : new ViewPropertyAnimator[]{
                this._categoryBarArrowImage.animate().alpha(1.0F),
                this._inputTypeLayout.animate().translationX(-rightOffset),
                this._categoriesRecyclerView.animate().translationX(-rightOffset),
                this._categoryBarABCImage.animate().translationX(this._categoryBarABCImage.getVisibility() == View.VISIBLE ? rightOffset : 0.0F),
                this._categoryBarEmojiImage.animate().translationX(this._categoryBarABCImage.getVisibility() == View.VISIBLE ? rightOffsetEval : rightOffset).setListener(this.animatorListener)
        }) {
            animator.setDuration(animationDuration).start();
        }
        isCollapsed = false;
    }

    private void onInputFocusChanged(View paramView, boolean paramBoolean) {
        if (v()) {
            if (paramBoolean)
                ((InputMethodManager) _keyboardAwareInputView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(_keyboardAwareInputView.findViewById(R.id.input_field_edittext_text), 2);
            else
                ((InputMethodManager) _keyboardAwareInputView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(_keyboardAwareInputView.findViewById(R.id.input_field_edittext_text).getWindowToken(), 0);
        }
    }

    @Override
    public final void onProfileLoaded(AccountLinkStatus userProfile) {
        this.currentUser = userProfile;
        if (!this.showNativeKeyboard) {
            androidx.j.a.a_2.a(this).a(0, this);
            restartCategoryLoader();
        }

        initKeyLoader();
        _keyboardAwareInputView.setAvatarImage(avatarService.getAvatar(currentUser.profileId));
    }
}
