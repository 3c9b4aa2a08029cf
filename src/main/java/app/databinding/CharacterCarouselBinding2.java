/*
 * Binds a character item and an image loader into a carousel header layout. setItem() raises bit 0
 * of dirtyFlags, setHeader() raises bit 1 and invalidateAll() raises bit 2. executeBindings()
 * takes and clears the flags under the lock. Title and description are written when bit 0 or bit 2
 * is set (mask 5), and the image call runs when any bit is set (mask 7), so a new loader alone
 * refreshes only the image.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.imageloading.ImageLoader;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.feed.model.FeedItem.GroupCharacterList.CharacterUiModel;

import com.alnolin.common.legolife.R;

public final class CharacterCarouselBinding2 extends ExpandableListBinding {
    /**
     * Maps ids to slots 4 to 9; slots 0 to 3 hold the four tagged views whose tags the constructor
     * clears.
     */
    public static final SparseIntArray VIEW_INDEXES;
    /**
     * Starts with every bit set until the constructor's invalidateAll() call replaces it with 4.
     */
    public long dirtyFlags = -1;

    public CharacterCarouselBinding2(DataBindingComponent bindingComponent, View root) {
        // The 10 is the array length, covering slots 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_INDEXES));
    }

    private CharacterCarouselBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[5]
            , (LinearLayout) bindings[4]
            , (FrameLayout) bindings[0]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        final ImageView charBg = (ImageView) bindings[7];
        final ConstraintLayout containerLayout = (ConstraintLayout) bindings[6];
        final Guideline guidelineEnd = (Guideline) bindings[9];
        final Guideline guidelineStart = (Guideline) bindings[8];
        this.frame.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns bit 2 (value 4) rather than OR-ing, since that bit already makes executeBindings()
                // rebind every view.
                dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // The ids 24 and 8 match the ones the setters pass to notifyPropertyChanged(); any other
        // id returns false.
        if (24 == variableId) {
            {
                setItem((CharacterUiModel) variable);
            }
        }
        else if (8 == variableId) {
            {
                setHeader((ImageLoader) variable);
            }
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(CharacterUiModel Item) {
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void setHeader(ImageLoader Header) {
        this.mHeader = Header;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemDescription = null;
        String itemTitle = null;
        CharacterUiModel item = this.mItem;
        Uri itemFullBodyImage = null;
        ImageLoader header = this.mHeader;

        // bit 0: item, bit 1: image loader, bit 2: full rebind
        final boolean dirty_7 = ((dirtyFlags & 7) != 0);
        final boolean dirty_5 = ((dirtyFlags & 5) != 0);

        if ((dirty_7)) {
            // With no item the image URI stays null and is still passed on below.
            if (item != null) {
                itemFullBodyImage = item.getFullBodyImage();
            }
            // Text values are read only when they are written below, that is, when bit 0 or bit 2
            // is set.
            if (dirty_5 && item != null) {
                itemTitle = item.getTitle();
                itemDescription = item.getDescription();
            }
        }
        if ((dirty_5)) {
            {
                // A null item writes null text to both views.
                TextViewBindingAdapter.setText(this.titleView, itemTitle);
                TextViewBindingAdapter.setText(this.subtitleView, itemDescription);
            }
        }
        if ((dirty_7)) {
            {
                // Receives the icon view twice, the placeholder drawable id, the item's image URI
                // and the loader.
                androidx.activity.g_2.h(this.iconView, R.drawable.img_character_placeholder, this.iconView, itemFullBodyImage, header);
            }
        }
    }

    static {
        // Slots 4 and 5 go to the parent as its LinearLayout and RecyclerView; slots 6 to 9 stay
        // local to the constructor.
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.character_list, 4);
        VIEW_INDEXES.put(R.id.character_carousel, 5);
        VIEW_INDEXES.put(R.id.container, 6);
        VIEW_INDEXES.put(R.id.char_bg, 7);
        VIEW_INDEXES.put(R.id.guideline_start, 8);
        VIEW_INDEXES.put(R.id.guideline_end, 9);
    }
}
