/*
 * Binds one poll answer row, in which a poll item state and an image loader drive the background
 * color, index indicator, card enabled state, answer section, divider and answer image.
 * setVariable or setItem stores a variable, sets its dirty bit and requests a rebind.
 * executeBindings then snapshots the bits and recomputes only the groups they touch. State-driven
 * views update when the state or invalidate-all bit is set, and the image is passed on when any of
 * the three bits is set.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.detail.adapter.FeedItem;
import app.group.GroupColor;
import app.imageloading.ImageLoader;
import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.feature.shared.IndexIndicatorView;

public final class PollAnswerBinding extends IndexedCardBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        // These three ids take slots 6 to 8; slots 0 to 5 hold the views that executeBindings
        // updates, and the constructor clears their tags.
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.poll_answer_button, 6);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.poll_answer_progress_bar, 7);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.poll_answer_percent_counter_text, 8);
    }
    public final View answerDivider;
    public final ConstraintLayout answerContainer;
    public final ConstraintLayout rootLayout;

    public PollAnswerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private PollAnswerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[6]
                , (ImageView) bindings[2]
                , (IndexIndicatorView) bindings[5]
                , (TextView) bindings[8]
                , (ProgressBar) bindings[7]
                , (CardView) bindings[1]
                );

        // Each of the six bound views has its tag cleared after mapping; slots 6 to 8 go to the
        // superclass but are never touched by executeBindings.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.answerDivider = (View) bindings[3];
        this.answerDivider.setTag(null);
        this.answerContainer = (ConstraintLayout) bindings[4];
        this.answerContainer.setTag(null);
        this.imageView.setTag(null);
        this.indicator.setTag(null);
        this.card.setTag(null);
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is invalidate-all and lies inside both masks 0x5 and 0x7, so it recomputes
                // the state-driven views and the image.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            // The state variable is stored directly rather than through a setter, marking bit 0x1.
            this.mState = (FeedItem.PollItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(24);
            requestRebind();
        }
        else if (8 == variableId) {
            // Variable id 8 goes through setItem, which marks bit 0x2; any other id returns false.
            setItem((ImageLoader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(ImageLoader item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a variable set during this pass leaves its bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedItem.PollItem state = this.mState;
        ImageLoader item = this.mItem;
        Uri stateImageUrl;
        boolean stateIsPollAnswered;
        int stateNumber;
        String stateGroupColorPrimary;
        boolean cardEnabled;

        // The image URL is read whenever state, item or invalidate-all is dirty, because the image
        // call needs both the URL and the loader.
        if ((dirtyFlags & 0x7L) != 0) {
            // read state.imageUrl
            stateImageUrl = state != null ? state.getImageUrl() : null;
            // When only bit 0x2 is set, this block is skipped and the state-driven views keep
            // their current values.
            if ((dirtyFlags & 0x5L) != 0) {
                GroupColor stateGroupColor;
                if (state != null) {
                    // read state.groupColor
                    stateGroupColor = state.getGroupColor();
                    // read state.isPollAnswered
                    stateIsPollAnswered = state.isPollAnswered();
                    // read state.number
                    stateNumber = state.getNumber();
                }
                else {
                    // With no state the row gets number 0, no group color and an unanswered poll,
                    // so cardEnabled works out to true.
                    stateNumber = 0;
                    stateGroupColor = null;
                    stateIsPollAnswered = false;
                }

                if ((dirtyFlags & 0x5L) != 0) {
                    if (stateIsPollAnswered) {
                            // These branch bits exist only in the local copy and record which side
                            // of isPollAnswered was taken, so isAnswerSelected is read only for an
                            // answered poll.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if (stateGroupColor != null) {
                    // read state.groupColor.primary
                    stateGroupColorPrimary = stateGroupColor.getPrimary();
                }
                else {
                    stateGroupColorPrimary = null;
                }
                // A card is enabled only while the poll is unanswered.
                cardEnabled = !stateIsPollAnswered;
            }
            else {
                cardEnabled = false;
                stateNumber = 0;
                stateGroupColorPrimary = null;
                stateIsPollAnswered = false;
            }
        }
        else {
            stateNumber = 0;
            stateImageUrl = null;
            cardEnabled = false;
            stateGroupColorPrimary = null;
            stateIsPollAnswered = false;
        }
        // the divider shows only for an answered poll whose answer is not the selected one
        boolean dividerVisible = (dirtyFlags & 0x10L) != 0 ? !(state != null ? state.isAnswerSelected() : false) : false;
        // Example: answered with this answer not selected sets 0x10 and gives a visible divider;
        // answered and selected gives false, and an unanswered poll or a pass without 0x5 forces
        // false.
        if ((dirtyFlags & 0x5L) == 0 || !stateIsPollAnswered) {
            dividerVisible = false;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All state-driven views update together only when 0x1 or 0x4 is set, so an item-only
            // change cannot reset them.
            BindingAdapters.setBackgroundColorHex(this.rootLayout, stateGroupColorPrimary);
            BindingAdapters.setVisibleOrGone(this.answerDivider, dividerVisible);
            BindingAdapters.setVisibleOrGone(this.answerContainer, stateIsPollAnswered);
            this.indicator.setIndex(stateNumber);
            this.indicator.setIndexBackgroundColor(stateGroupColorPrimary);
            this.card.setEnabled(cardEnabled);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageView imageView = this.imageView;
            // The placeholder drawable, the image view, the state's image URL (null without state)
            // and the loader are passed here on any state, item or invalidate-all change.
            androidx.activity.g_2.h(imageView, com.alnolin.common.legolife.R.drawable.bg_general_placeholder, imageView, stateImageUrl, item);
        }
    }

    // dirty flags: 0x1L state, 0x2L item, 0x4L invalidateAll, 0x8L/0x10L state.isPollAnswered false/true
    public long mDirtyFlags = 0xffffffffffffffffL;
}
