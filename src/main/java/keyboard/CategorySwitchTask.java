/*
 * Deferred step that switches the keyboard fragment to a new category and rebuilds the key grid
 * for it. When it runs, and only if the fragment is still added, it stores the flag and category
 * and marks the matching tab button. It then shows the bars now or after a delay and reloads
 * category items. Finally it picks a span count and layout manager, resets the category adapter's
 * selection to the first entry, loads that category and sets list padding.
 */
package keyboard;

import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragment;
import com.alnolin.sdk.comments.model.CategoryType;

import app.databinding.KeyboardInputBinding;

import app.font.ActionRunnable;

import app.ui.FragmentUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class CategorySwitchTask implements Runnable {

    public final KeyboardFragment keyboardFragment;
    /**
     * Passed straight to the view model's setFlag.
     */
    public final boolean flag;
    public final CategoryType categoryType;
    public final KeyboardInputBinding binding;
    /**
     * When true the bars are shown by a task posted one second later; when false they are shown at
     * once.
     */
    public final boolean animated;

    public CategorySwitchTask(KeyboardFragment keyboardFragment, boolean flag, CategoryType categoryType, KeyboardInputBinding keyboardInputBinding, boolean animated) {
        this.keyboardFragment = keyboardFragment;
        this.flag = flag;
        this.categoryType = categoryType;
        this.binding = keyboardInputBinding;
        this.animated = animated;
    }

    @Override
    public final void run() {
        KeyboardFragment keyboardFragment = this.keyboardFragment;
        Intrinsics.checkNotNullParameter(keyboardFragment, "this$0");
        CategoryType categoryType = this.categoryType;
        Intrinsics.checkNotNullParameter(categoryType, "$categoryType");
        KeyboardInputBinding keyboardInputBinding = this.binding;
        Intrinsics.checkNotNullParameter(keyboardInputBinding, "$binding");
        // The task may run after the fragment is detached, and the isAdded check then skips all
        // work, since getResources and the view model need an attached fragment.
        if (keyboardFragment.isAdded()) {
            keyboardFragment.getKeyboardViewModel().setFlag(this.flag);
            keyboardFragment.categoryType = categoryType;
            // Each button's selected state mirrors one category, so exactly one of the four is
            // selected when the category is one of these four.
            keyboardInputBinding.emojiButton.setSelected(categoryType == CategoryType.EMOJI);
            keyboardInputBinding.micButton.setSelected(keyboardFragment.categoryType == CategoryType.STICKER);
            keyboardInputBinding.cameraButton.setSelected(keyboardFragment.categoryType == CategoryType.MENTION);
            keyboardInputBinding.sendButton.setSelected(keyboardFragment.categoryType == CategoryType.TEXT);
            if (this.animated) {
                keyboardInputBinding.getRoot().postDelayed(new ActionRunnable(keyboardFragment, 14, keyboardInputBinding), 1000L);
            } else {
                keyboardFragment.animateBarsIn(keyboardInputBinding);
            }
            keyboardFragment.refreshCategoryItems();
            CategoryType currentType = keyboardFragment.categoryType;
            switch (currentType) {
                case EMOJI:
                    // EMOJI reads its span count from resources, MENTION uses a fixed 3 columns,
                    // and every other type, STICKER and TEXT included, uses the sticker span
                    // count.
                    keyboardFragment.spanCount = keyboardFragment.getResources().getInteger(R.integer.span_count_emoji);
                    break;
                case MENTION:
                    keyboardFragment.spanCount = 3;
                    break;
                default:
                    keyboardFragment.spanCount = keyboardFragment.getResources().getInteger(R.integer.span_count_sticker);
                    break;
            }
            // The layout manager is kept on the fragment as well as installed on the list.
            RecyclerView.LayoutManager layoutManager = keyboardFragment.createLayoutManager(currentType);
            keyboardFragment.gridLayoutManager = layoutManager;
            RecyclerView recyclerView = keyboardInputBinding.keysList;
            recyclerView.setLayoutManager(layoutManager);
            CategoryAdapter categoryAdapter = keyboardFragment.categoryAdapter;
            // A missing adapter throws UninitializedPropertyAccessException, so it must be set
            // before any category switch runs.
            if (categoryAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                throw null;
            }
            int previousIndex = categoryAdapter.selectedIndex;
            categoryAdapter.previousIndex = previousIndex;
            categoryAdapter.selectedIndex = 0;
            // Both the old and the new rows are rebound: if entry 4 was selected, the selection
            // moves to 0 and rows 4 and 0 are notified.
            categoryAdapter.notifyItemRangeChanged(previousIndex, 1, null);
            categoryAdapter.notifyItemRangeChanged(categoryAdapter.selectedIndex, 1, null);
            keyboardFragment.loadCurrentCategory();
            // Top padding uses the fixed content padding for MENTION and the small padding
            // otherwise; bottom padding is added only for MENTION in portrait and is 0 in
            // landscape or for any other category.
            int dimensionPixelSize = keyboardFragment.getResources().getDimensionPixelSize(keyboardFragment.categoryType == CategoryType.MENTION ? R.dimen.content_padding_fixed : R.dimen.small_padding);
            int bottomPadding;
            if (keyboardFragment.categoryType == CategoryType.MENTION && !FragmentUtilsKt.isLandscape(keyboardFragment)) {
                bottomPadding = keyboardFragment.getResources().getDimensionPixelSize(R.dimen.content_padding_fixed);
            } else {
                bottomPadding = 0;
            }
            recyclerView.setPadding(0, dimensionPixelSize, 0, bottomPadding);
        }
    }
}
