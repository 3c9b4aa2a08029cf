/*
 * Binds a comment section: four comment views, a container background and a date view's colours.
 * The values come from a comment-section item, an image loader and a user name. Each setter stores
 * its value, ORs in its dirty bit, notifies its property id and requests a rebind; setVariable()
 * sends ids 24, 8 and 17 to these. executeBindings() reads and clears the flags and reads the
 * three fields. It rebinds all four comments through CommentViewBindingAdapter when any bit is
 * set, and reapplies the item's GroupColor colours only on bits 1 or 8.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import comments.CommentModel;
import app.detail.adapter.FeedItem;
import app.group.GroupColor;
import app.imageloading.ImageLoader;
import app.ui.binding.BindingAdapters;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.detail.common.view.CommentView;

/**
 * Binds up to four comments plus group colours. Dirty bits: 1 commentData, 2 viewModel, 4
 * userName, 8 set by invalidateAll().
 */
public final class CommentsBinding extends CommentBinding {
    /**
     * Maps view ids to binding slots for views that mapBindings finds by id rather than by layout
     * tag.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // Indices 6 and 7 come from view ids. mapBindings is given 8, one more than the highest index used,
        // 7.
        viewIdMap.put(R.id.comments_header, 6);
        viewIdMap.put(R.id.footer, 7);
    }

    public CommentsBinding(DataBindingComponent bindingComponent, View view) {
        // Eight slots: slot 0 is the container, slot 1 the date view, slots 2 to 5 the four
        // comments in order, and slot 7 the footer.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIdMap));
    }

    private CommentsBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (CommentView) objArr[2], (CommentView) objArr[3], (CommentView) objArr[4],
                (CommentView) objArr[5], (ConstraintLayout) objArr[0], (TextView) objArr[7], (TextView) objArr[1]);
        this.firstComment.setTag(null);
        this.secondComment.setTag(null);
        this.thirdComment.setTag(null);
        this.fourthComment.setTag(null);
        this.commentContainer.setTag(null);
        this.dateView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set, yet it is enough: 8 & 15 and 8 & 9 are both non-zero, so executeBindings() runs
            // every block.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids other than 24, 8 and 17 return false and change nothing.
        if (24 == variableId) {
            this.commentData = (FeedItem.CommentSectionItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(24);
            requestRebind();
            return true;
        } else if (8 == variableId) {
            // Id 8 goes through setViewModel(), so it sets bit 2 exactly as a direct call would.
            setViewModel((ImageLoader) variable);
            return true;
        } else if (17 != variableId) {
            return false;
        } else {
            setUserName((String) variable);
            return true;
        }
    }

    @Override
    public final void setViewModel(ImageLoader imageLoader) {
        this.viewModel = imageLoader;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setUserName(String userName) {
        this.userName = userName;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedItem.CommentSectionItem commentSectionItem = this.commentData;
        ImageLoader imageLoader = this.viewModel;
        String userName = this.userName;
        // 15 = 1|2|4|8, so any change to the item, loader or user name, or a call to invalidateAll(), rebinds
        // the four comment views.
        long j2 = j & 15;
        // comment0 starts as null because the no-change branch below does not assign it, while the
        // other three are assigned on every path.
        CommentModel comment0 = null;
        CommentModel comment3;
        CommentModel comment1;
        CommentModel comment2;
        String accentLightColor;
        String primaryColor;
        if (j2 != 0) {
            // A null item leaves all four comments null, and they are still passed to bindComment().
            if (commentSectionItem != null) {
                comment3 = commentSectionItem.getComment3();
                comment1 = commentSectionItem.getComment1();
                comment2 = commentSectionItem.getComment2();
                comment0 = commentSectionItem.getComment0();
            } else {
                comment1 = null;
                comment3 = null;
                comment2 = null;
                comment0 = null;
            }
            // 9 = 1|8, so colours change only with commentData or after invalidateAll(), not on loader or user
            // name changes.
            if ((j & 9) != 0) {
                // With a null item or a null GroupColor, both colour strings stay null and are
                // still passed to the colour adapters below.
                GroupColor groupColor = commentSectionItem != null ? commentSectionItem.getGroupColor() : null;
                if (groupColor != null) {
                    primaryColor = groupColor.getPrimary();
                    accentLightColor = groupColor.getAccentLight();
                } else {
                    accentLightColor = null;
                    primaryColor = null;
                }
            } else {
                accentLightColor = null;
                primaryColor = null;
            }
        } else {
            accentLightColor = null;
            comment3 = null;
            comment1 = null;
            comment2 = null;
            primaryColor = null;
        }
        // Example: after setUserName() alone j is 4, so 4 & 15 is 4 and all four comments rebind
        // with the new name, but 4 & 9 is 0 and the colours are left as they were.
        if (j2 != 0) {
            CommentViewBindingAdapter.bindComment(this.firstComment, comment0, imageLoader, userName);
            CommentViewBindingAdapter.bindComment(this.secondComment, comment1, imageLoader, userName);
            CommentViewBindingAdapter.bindComment(this.thirdComment, comment2, imageLoader, userName);
            CommentViewBindingAdapter.bindComment(this.fourthComment, comment3, imageLoader, userName);
        }
        // The container takes the light accent, and the date view takes the primary colour as its
        // background with a text colour picked for that background.
        if ((j & 9) != 0) {
            BindingAdapters.setBackgroundColorHex(this.commentContainer, accentLightColor);
            BindingAdapters.setTextColorForBackground(this.dateView, primaryColor);
            BindingAdapters.setBackgroundColorHex(this.dateView, primaryColor);
        }
    }
}
