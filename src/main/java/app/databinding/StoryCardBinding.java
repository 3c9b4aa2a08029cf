/*
 * Binds a popular-creation notification card. The item's thumbnail goes to the avatar image, and
 * its text and read state go to the name text and the card background. Each setter ORs in a dirty
 * bit and schedules a rebind, and executeBindings recomputes only the parts whose bits are set.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.activity.g_2;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import app.notification.Notification2;
import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.R;
import notification.ui.NotificationsAdapter.UiModel.PopularCreation;

public final class StoryCardBinding extends ProfileSummaryBinding {
    public static final SparseIntArray sViewsWithIds;
    public final CardView cardView;
    /**
     * Bits are 1 for summaryState, 2 for viewModel and 4 for a full rebind. The constructor's
     * invalidateAll replaces the initial all-ones value with 4.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 3 to 5 hold views that have ids but no bound values; slots 0 to 2 are the card,
        // the avatar and the name text.
        sparseIntArray.put(R.id.image_container, 3);
        sparseIntArray.put(R.id.space_bottom, 4);
        sparseIntArray.put(R.id.space_side, 5);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, which masks 5 and 7 both include.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no outside change is reported here.
        return false;
    }

    public StoryCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private StoryCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[1], (TextView) bindings[2]);
        // Views that are only laid out, never bound
        CardView imageContainer = (CardView) bindings[3];
        Space spaceBottom = (Space) bindings[4];
        Space spaceSide = (Space) bindings[5];
        this.avatarView.setTag(null);
        CardView cardView = (CardView) bindings[0];
        this.cardView = cardView;
        cardView.setTag(null);
        this.nameText.setTag(null);
        // Lets DataBindingUtil find this instance from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 24 sets the summary state and id 8 sets the image loader; any other id returns false.
        if (24 == variableId) {
            setSummaryState((PopularCreation) value);
        } else if (8 != variableId) {
            return false;
        } else {
            setViewModel((ImageLoader) value);
        }
        return true;
    }

    @Override
    public void setViewModel(ImageLoader imageLoader) {
        this.viewModel = imageLoader;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void setSummaryState(PopularCreation popularCreation) {
        this.summaryState = popularCreation;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Uri uri;
        int colorRes;
        String message;
        synchronized (this) {
            // The flags are read and cleared under the lock, so bits set while binding runs wait
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PopularCreation popularCreation = this.summaryState;
        ImageLoader imageLoader = this.viewModel;
        int cardColor = 0;
        // Mask 7 covers every bit. The thumbnail is read on any change, because the image call
        // depends on both summaryState and viewModel.
        if ((dirtyFlags & 7) != 0) {
            Notification2.PopularCreation data = popularCreation != null ? popularCreation.getData() : null;
            // Mask 5 means summaryState changed or a full rebind is due, so a change to the loader
            // alone skips the text and colour work.
            if ((dirtyFlags & 5) != 0) {
                boolean read = false;
                if (data != null) {
                    read = data.isRead();
                    message = data.getText();
                } else {
                    message = null;
                }
                if ((dirtyFlags & 5) != 0) {
                    dirtyFlags |= read ? 16 : 8;
                }
                // Read items get notification_read_color and unread ones get white. A null item
                // counts as unread, so the card turns white and shows null text.
                if (read) {
                    colorRes = R.color.notification_read_color;
                } else {
                    colorRes = R.color.white;
                }
                cardColor = ViewDataBinding.getColorFromResource(this.cardView, colorRes);
            } else {
                message = null;
            }
            if (data != null) {
                uri = data.getThumbnail();
            } else {
                uri = null;
            }
        } else {
            uri = null;
            message = null;
        }
        if ((dirtyFlags & 7) != 0) {
            ImageView imageView = this.avatarView;
            // Runs for any dirty bit and passes the placeholder resource, the view, the thumbnail
            // uri and the loader.
            g_2.h(imageView, R.drawable.bg_general_placeholder, imageView, uri, imageLoader);
        }
        // Example: calling setSummaryState alone gives dirtyFlags 1, which passes both masks, so
        // the image, colour and text are all refreshed.
        if ((dirtyFlags & 5) != 0) {
            this.cardView.setCardBackgroundColor(cardColor);
            BindingAdapters.setHtmlText(this.nameText, message);
        }
    }
}
