/*
 * Binds a related-album feed tile. The author's avatar loads into the image view, and the album's
 * title, author name and colour fill the divider and text views. Two variables feed it, handler
 * (an album) and item (an image loader), each with its own dirty bit. executeBindings reads only
 * the properties the set bits need and calls the matching binding adapters.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.detail.related.RelatedItem;
import app.imageloading.ImageLoader;
import app.model.AuthorModel;
import app.profile.color.ProfileColor;
import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.feed.view.RotatableMediaView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FeedImageBinding extends RotatableMediaBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slots 5 to 7 are found by id. Slots 1 to 4 are the tagged views whose tags the
        // constructor clears, and slot 0 is the root.
        viewIdMap.put(R.id.image, 5);
        viewIdMap.put(R.id.space, 6);
        viewIdMap.put(R.id.bottom_section, 7);
    }

    /**
     * Bit 0x1 marks handler, 0x2 marks item and 0x4 marks a full rebind. The constructor replaces
     * the initial all-ones value with 0x4.
     */
    public long dirtyFlags = -1;

    public FeedImageBinding(@NonNull final DataBindingComponent component, @NonNull final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, viewIdMap));
    }

    private FeedImageBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        super(component, root, (ImageView) bindings[2],
                (ConstraintLayout) bindings[7],
                (View) bindings[1],
                (RotatableMediaView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[3]);
        // Cast only; the spacer is not kept.
        final Space space = (Space) bindings[6];
        this.imageView.setTag(null);
        this.divider.setTag(null);
        final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.captionView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 24 goes to setHandler and id 8 to setItem. Any other id returns false, reporting the
        // variable as unknown here.
        if (24 == variableId) {
            setHandler((RelatedItem.RelatedNpcAlbum) variable);
        }
        else if (8 == variableId) {
            setItem((ImageLoader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHandler(@Nullable final RelatedItem.RelatedNpcAlbum Handler) {
        // The setter stores the value, marks bit 0x1, notifies observers of property 24 on this
        // binding, then schedules a rebind. setItem follows the same order with bit 0x2 and
        // property 8.
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void setItem(@Nullable final ImageLoader Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final RelatedItem.RelatedNpcAlbum handler = this.handler;
        final ImageLoader item = this.item;
        Uri handlerAuthorAvatarUri = null;
        java.lang.String handlerNpcColorPrimary = null;
        java.lang.String handlerTitle = null;
        java.lang.String handlerAuthorDisplayName = null;
        ProfileColor handlerNpcColor = null;
        AuthorModel handlerAuthor = null;

        // 0x7 means any change at all. 0x5 means a new handler or a full rebind, the only cases
        // where the colour, title and name can differ. Example: setItem alone leaves flags at 0x2,
        // so only the author and avatar URI are read and only the image is reloaded.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (handler != null) {
                    // read handler.npcColor
                    handlerNpcColor = handler.getNpcColor();
                    // read handler.title
                    handlerTitle = handler.getTitle();
                }
                if (handlerNpcColor != null) {
                    // read handler.npcColor.primary
                    handlerNpcColorPrimary = handlerNpcColor.primary;
                }
            }
                // The author is read for any change, not just under 0x5, because the image call
                // below needs its avatar URI even when only the loader changed.
                if (handler != null) {
                    // read handler.author
                    handlerAuthor = handler.getAuthor();
                }
                if (handlerAuthor != null) {
                    // read handler.author.avatarUri
                    handlerAuthorAvatarUri = handlerAuthor.getAvatarUri();
                    // The display name only feeds the caption, so it is skipped when only the
                    // loader changed.
                    if ((dirtyFlags & 0x5L) != 0) {
                        // read handler.author.displayName
                        handlerAuthorDisplayName = handlerAuthor.getDisplayName();
                    }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                    // A null handler or author passes a null URI, so the adapter gets only the
                    // loader and the placeholder drawable.
                    app.ui.binding.ImageBindingAdapters.loadImageWithPlaceholder(this.imageView, handlerAuthorAvatarUri, item, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_avatarplaceholder));
        }
        // All four views depend on handler alone. With a null handler they receive null text and a
        // null colour string.
        if ((dirtyFlags & 0x5L) != 0) {
                    BindingAdapters.setBackgroundColorHex(this.divider, handlerNpcColorPrimary);

                    TextViewBindingAdapter.setText(this.titleView, handlerTitle);

                    TextViewBindingAdapter.setText(this.captionView, handlerAuthorDisplayName);

                    BindingAdapters.setTextColorForBackground(this.captionView, handlerNpcColorPrimary);
        }
    }
}
