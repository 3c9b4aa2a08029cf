/*
 * Binds a profile group item and an ImageLoader to a tagged card. setItem() and setViewModel()
 * mark bits 0x1 and 0x2 and request a rebind. executeBindings() reads the group's title and image
 * URL from the item, reloads the icon with a placeholder for any change, and sets the hashtag
 * title only for item changes or the first pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.group.GroupModel;
import app.imageloading.ImageLoader;
import app.ui.binding.BindingAdapters;
import app.ui.binding.ImageBindingAdapters;
import com.alnolin.common.legolife.R;
import profile.groups.ProfileGroupsAdapter;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binds a group item from ProfileGroupsAdapter and an ImageLoader to a tagged card. Bits: 0x1
 * item, 0x2 loader, 0x4 first pass from invalidateAll().
 */
public final class TaggedImageBinding extends ListItemBinding  {

    /**
     * The tag shadow image is found by id into slot 3. Slots 0 to 2 are the card, the icon and the
     * title.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tag_shadow, 3);
    }
    // variables
    public long dirtyFlags = -1;

    public TaggedImageBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, built once and handed to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4
         , null, sViewsWithIds));
    }

    // Maps the views once and hands them to the super constructor.
    private TaggedImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This base constructor takes the root first and the binding component last. The icon is
        // slot 1 and the title slot 2.
        super(root, ((ImageView) bindings[1])
        , ((TextView) bindings[2]), bindingComponent);
        final ImageView tagShadow = (ImageView) bindings[3];
        this.iconView.setTag(null);
        final CardView boundCardView0 = (CardView) bindings[0];
        boundCardView0.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root so it can be found from the inflated view.
        root.setTag(R.id.dataBinding, this);
        // Sets the first-pass bit 4, which is inside both the 0x7 and the 0x5 masks.
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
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
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 24 is the group item and id 8 the ImageLoader. Any other id returns false.
        if (24 == variableId) {
            setItem((ProfileGroupsAdapter.UiModel.Group) variable);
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
        this.viewModel = ViewModel;
        synchronized(this) {
            // A loader-only change sets 0x2, which reaches the image block but not the title
            // block.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
    @Override
    public final void setItem(ProfileGroupsAdapter.UiModel.Group Item) {
        this.itemModel = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        // Copies and zeroes the flags under the lock, so later setter calls schedule a fresh pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ProfileGroupsAdapter.UiModel.Group itemModel = this.itemModel;
        final ImageLoader viewModel = this.viewModel;

        GroupModel itemModelGroup = null;
        String itemModelGroupTitle = null;
        String itemModelGroupImageUrl = null;
        Drawable iconViewAndroidDrawablePlaceholder0AndroidDrawableBgGeneralPlaceholder = null;


        if ((dirtyFlags & 0x7L) != 0) {


                // A null item leaves the group null, and then both the title and the URL stay
                // null.
                if (itemModel != null) {
                    // read itemModel.group
                    itemModelGroup = itemModel.getGroup();
                }


            if ((dirtyFlags & 0x5L) != 0) {

                    if (itemModelGroup != null) {
                        // read itemModelGroup.title
                        itemModelGroupTitle = itemModelGroup.getTitle();
                    }
            }


                // The URL is read for any bit. Example: setViewModel() alone gives flags 0x2. 0x2
                // & 0x7 is nonzero, so the icon reloads with the current URL, while 0x2 & 0x5 is 0
                // and the title is untouched.
                if (itemModelGroup != null) {
                    // read itemModelGroup.imageUrl
                    itemModelGroupImageUrl = itemModelGroup.getImageUrl();
                }
                {
                    // read @drawable/bg_general_placeholder
                    iconViewAndroidDrawablePlaceholder0AndroidDrawableBgGeneralPlaceholder = AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.bg_general_placeholder);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {


            // The placeholder drawable is fetched fresh from resources on every pass with a bit
            // set.
            ImageBindingAdapters.loadImageUrlWithPlaceholder(this.iconView, itemModelGroupImageUrl, viewModel, iconViewAndroidDrawablePlaceholder0AndroidDrawableBgGeneralPlaceholder);
        }
        if ((dirtyFlags & 0x5L) != 0) {


            // The title goes through the hashtag text adapter. A null group passes a null title.
            BindingAdapters.setHashtagText(this.titleText, itemModelGroupTitle);
        }
    }




}
