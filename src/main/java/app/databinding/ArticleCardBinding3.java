/*
 * Binds a like-sent notification and an ImageLoader to a card. setItem() and setViewModel() store
 * their value, OR a bit into dirtyFlags and ask for a rebind. executeBindings() later takes and
 * clears the flags under the lock, then updates only the views whose masks overlap the taken bits.
 * An item change recolours the card and sets the HTML title. Any change, including a loader-only
 * one, repeats the thumbnail call on the check icon.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.imageloading.ImageLoader;
import app.notification.Notification2;
import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.R;
import notification.ui.NotificationsAdapter;

/**
 * Binds a LikeSent notification item and an ImageLoader to a card. Dirty bits: 0x1 item, 0x2
 * loader, 0x4 set by invalidateAll() for the first full pass.
 */
public final class ArticleCardBinding3 extends SelectableItemBinding  {

    /**
     * Looks up three layout views by id into slots 3 to 5 of the bindings array. Slots 0 to 2 hold
     * the card, the icon and the title.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    static {
        VIEW_INDEX_MAP.put(R.id.image_container, 3);
        VIEW_INDEX_MAP.put(R.id.space_bottom, 4);
        VIEW_INDEX_MAP.put(R.id.space_side, 5);
    }
    /**
     * The card whose background colour follows the notification's read state.
     */
    public final CardView cardView;
    /**
     * Starts with every bit set, and the constructor's call to invalidateAll() replaces that with 4.
     */
    public long dirtyFlags = -1;


    /**
     * Public entry point. It maps the views into a six-slot array, then delegates so that the
     * array is built once and shared by the super call and the field setup.
     */
    public ArticleCardBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                null, VIEW_INDEX_MAP));
    }

    // Maps the views once and hands them to the super constructor.
    private ArticleCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the inherited checkIcon and slot 2 the inherited titleText. The private
        // constructor reads these afterwards.
        super(bindingComponent, root,
                ((ImageView) bindings[1]),
                ((TextView) bindings[2]));
        final CardView imageContainer = (CardView) bindings[3];
        final Space spaceBottom = (Space) bindings[4];
        final Space spaceSide = (Space) bindings[5];
        this.checkIcon.setTag(null);
        this.cardView = ((CardView) bindings[0]);
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view, so that code holding only the inflated view can
        // find the binding again.
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with the first-pass bit 4. Since 4 lies inside both the 0x7 and
        // the 0x5 masks, the first executeBindings() fills every view even if no variable was ever
        // set.
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        // Locked because the setters and change callbacks may write dirtyFlags from another
        // thread.
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observable, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 24 carries the item and id 8 the ImageLoader. Any other id returns false so the
        // caller knows the variable was not taken.
        boolean variableSet = true;
        if (24 == variableId) {
            setItem((NotificationsAdapter.UiModel.LikeSent) variable);
        }
        else if (8 == variableId) {
            setViewModel((ImageLoader) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel( ImageLoader ViewModel) {
        // The field is written before the bit is set, so a pass triggered by the bit always sees
        // the new loader.
        this.itemViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
    @Override
    public final void setItem(NotificationsAdapter.UiModel.LikeSent Item) {
        this.selectedItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
    /**
     * Copies and zeroes the flags in one locked step. A setter that runs during the pass then sets
     * fresh bits and schedules another pass, instead of being wiped by this one.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final NotificationsAdapter.UiModel.LikeSent item = this.selectedItem;
        final ImageLoader itemViewModel = this.itemViewModel;

        Notification2.LikeSent articleLikeData = null;
        boolean articleLikeDataReadValue = false;
        String articleLikeDataTitle = null;
        int articleLikePointerColor = 0;
        Uri articleLikeDataThumbnail = null;


        // 0x7 covers item, loader and first pass, so every non-empty flag set enters here. A null
        // item leaves all derived values at their defaults.
        if ((dirtyFlags & 0x7L) != 0) {


                if (item != null) {
                    // read item.data
                    articleLikeData = item.getData();
                }


            // Only item changes or the first pass re-read text and read state. Example: a
            // loader-only change gives flags 0x2, and 0x2 & 0x5 is 0, so the colour and title
            // blocks are skipped.
            if ((dirtyFlags & 0x5L) != 0) {


                    if (articleLikeData != null) {
                        // read articleLikeData.read
                        articleLikeDataReadValue = articleLikeData.isRead();
                        // read articleLikeData.message
                        articleLikeDataTitle = articleLikeData.getText();
                    }
                if((dirtyFlags & 0x5L) != 0) {
                    if(articleLikeDataReadValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read articleLikeDataReadValue ? @color/notification_read_color : @color/white
                    articleLikePointerColor = ViewDataBinding.getColorFromResource(this.cardView, articleLikeDataReadValue ? R.color.notification_read_color : R.color.white);
            }


                // The thumbnail is read outside the 0x5 block because the 0x7 call below also runs
                // when only the loader changed, and that call needs the current thumbnail.
                if (articleLikeData != null) {
                    // read articleLikeData.thumbnail
                    articleLikeDataThumbnail = articleLikeData.getThumbnail();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {


            // Runs for any of the three bits. It passes the check icon twice, the placeholder
            // drawable id, the thumbnail and the loader. With a null item or null data, the
            // thumbnail argument is null.
            androidx.activity.g_2.h(this.checkIcon,  R.drawable.bg_general_placeholder,  this.checkIcon, articleLikeDataThumbnail, itemViewModel);
        }
        if ((dirtyFlags & 0x5L) != 0) {


            // The colour is chosen from the read flag. A read item gives notification_read_color,
            // while an unread item, null item or null data leaves the flag false and gives white.
            this.cardView.setCardBackgroundColor(articleLikePointerColor);
            BindingAdapters.setHtmlText(this.titleText, articleLikeDataTitle);
        }
    }




}
