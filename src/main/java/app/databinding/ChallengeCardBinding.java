/*
 * Fills a challenge card from a FeedItem.LeafAlbumSubmission and an ImageLoader. setVariable or
 * setListener stores a value, sets a dirty bit and asks for a rebind, and executeBindings later
 * reads and clears the bits in one locked step. Bit 1 marks the item, bit 2 the loader and bit 4 a
 * full invalidation. executeBindings adds bits 8 or 16 for the active state and 32 or 64 for own
 * content, so it builds only the countdown or joined-user text that will be shown. The image is
 * reloaded when any of the first three bits is set, while the name, status, body and background
 * colour are rewritten only for the item or a full invalidation.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

import app.detail.adapter.FeedItem;
import app.group.GroupColor;
import app.imageloading.ImageLoader;
import app.ui.TextFormatKtKt;
import app.ui.binding.BindingAdapters;
import app.ui.binding.ImageBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ChallengeCardBinding extends CommentItemBinding2 {
    /**
     * Maps the challenge_card view id to slot 5 of the six-slot array that mapBindings fills;
     * slots 0 to 4 are read by index in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-change bits, read and written only inside synchronized (this); zero means the views
     * already show the current item and loader.
     */
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.challenge_card, 5);
    }

    public ChallengeCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    // Maps the layout's views once and hands them to the super constructor.
    private ChallengeCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);
        // All ones at first; the invalidateAll call at the end of the constructor replaces this
        // with the full-rebind bit 4.
        mDirtyFlags = -1;
        CardView challengeCard = (CardView) bindings[5];
        imageView.setTag(null);
        nameView.setTag(null);
        dateView.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        bodyView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be looked up from
        // the inflated view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside both masks 7 and 5 in executeBindings, so a full rebind reloads
            // the image and rewrites every text view.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields or LiveData are registered, so there is no field change to react
        // to.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 24 is the feed item, and a value of another type makes the cast throw
        // ClassCastException; id 8 goes through setListener, and any other id returns false as
        // unhandled.
        if (24 == variableId) {
            mItem = (FeedItem.LeafAlbumSubmission) variable;
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            notifyPropertyChanged(24);
            requestRebind();
        } else {
            if (8 != variableId) {
                return false;
            }
            setListener((ImageLoader) variable);
        }
        return true;
    }

    @Override
    public final void setListener(ImageLoader imageloader) {
        // Bit 2 alone makes executeBindings reload only the image, since the text block needs bit
        // 1 or 4.
        mListener = imageloader;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock, so a change arriving while views are being
        // set marks a new bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedItem.LeafAlbumSubmission submission = (FeedItem.LeafAlbumSubmission) mItem;
        ImageLoader imageLoader = mListener;
        String challengeName;
        boolean isActive;
        boolean isOwnContent;
        String groupColorPrimary;
        Uri imageUrl;
        // Mask 7 is item, loader or full rebind; each of these needs the image URL, which is why
        // imageUrl is read outside the item-only block.
        if ((dirtyFlags & 7) != 0) {
            long submissionDirty = dirtyFlags & 5;
            if (submissionDirty != 0) {
                GroupColor groupColor;
                if (submission != null) {
                    challengeName = submission.getChallengeName();
                    isActive = submission.isActive();
                    isOwnContent = submission.isOwnContent();
                    groupColor = submission.getGroupColor();
                } else {
                    isActive = false;
                    isOwnContent = false;
                    challengeName = null;
                    groupColor = null;
                }
                if (submissionDirty != 0) {
                    // Derived bits choose the status text: 16 means active, so the countdown is
                    // formatted, and 8 means expired, so a fixed string is used instead.
                    if (isActive) {
                        dirtyFlags |= 16;
                    } else {
                        dirtyFlags |= 8;
                    }
                }
                if ((dirtyFlags & 5) != 0) {
                    // Likewise 64 means own content with a fixed description, and 32 means another
                    // author's, which needs the author name formatted in.
                    if (isOwnContent) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                // A missing group colour gives a null hex string, passed as is to
                // setBackgroundColorHex.
                groupColorPrimary = groupColor != null ? groupColor.getPrimary() : null;
            } else {
                isActive = false;
                isOwnContent = false;
                challengeName = null;
                groupColorPrimary = null;
            }
            imageUrl = submission != null ? submission.getImageUrl() : null;
        } else {
            isActive = false;
            isOwnContent = false;
            challengeName = null;
            groupColorPrimary = null;
            imageUrl = null;
        }
        String joinedUserDescription;
        // Example: an item with isActive true and isOwnContent false leaves dirtyFlags 1|16|32 =
        // 49, so both this text and the countdown below are built.
        if ((dirtyFlags & 0x20) != 0) {
            String authorName = submission != null ? submission.getAuthorName() : null;
            joinedUserDescription = String.format(bodyView.getResources().getString(R.string.leaf_challengeJoinedUser_description), authorName);
        } else {
            joinedUserDescription = null;
        }
        String countdown;
        if ((dirtyFlags & 0x10) != 0) {
            int timeLeft = submission != null ? submission.getTimeLeft() : 0;
            countdown = TextFormatKtKt.formatCountdown(getRoot().getContext(), timeLeft);
        } else {
            countdown = null;
        }
        long textDirty = dirtyFlags & 5;
        String status;
        String description;
        if (textDirty != 0) {
            // An expired challenge shows the expired-status string; an active one shows the
            // countdown built above.
            status = !isActive ? dateView.getResources().getString(R.string.leaf_uploadDetail_articleExpired_status) : countdown;
            description = isOwnContent ? bodyView.getResources().getString(R.string.leaf_challengeJoined_description) : joinedUserDescription;
        } else {
            status = null;
            description = null;
        }
        if ((dirtyFlags & 7) != 0) {
            ImageBindingAdapters.loadImage(imageView, imageUrl, imageLoader, null, null, null, null, null, null);
        }
        // When only the loader changed (flags 2) these setters are skipped, so the null locals
        // above never overwrite text already on screen.
        if (textDirty != 0) {
            TextViewBindingAdapter.setText(nameView, challengeName);
            TextViewBindingAdapter.setText(dateView, status);
            BindingAdapters.setBackgroundColorHex(mboundView0, groupColorPrimary);
            TextViewBindingAdapter.setText(bodyView, description);
        }
    }
}
