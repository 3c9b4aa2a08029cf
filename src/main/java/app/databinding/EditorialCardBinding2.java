/*
 * Binds an editorial card for a related product. The product's group colour tints the card
 * background and the type indicator, its title fills the description text, and its image URI is
 * loaded into the product image with the image loader and a placeholder. Dirty bits: 0x1 means a
 * product model, 0x2 an image loader, and 0x4 a full refresh. Colour and text are rebound under
 * mask 0x5 and the image under 0x7, so a new loader reloads the image without touching the colour
 * or the text. The header, banner, avatar, name, space, image container and campaign indicator are
 * mapped and handed to the superclass, but nothing is bound to them.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.detail.related.RelatedItem;
import app.group.GroupColor;
import app.imageloading.ImageLoader;
import app.ui.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

final public class EditorialCardBinding2 extends EditorialCardBinding
{

    /**
     * Maps view ids to slots 6 to 12 of the 13-slot array. mapBindings fills slots 0 to 5 without
     * this map.
     */
    public static final SparseIntArray viewIdIndexMap;

    static
    {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.header, 6);
        viewIdIndexMap.put(R.id.group_banner, 7);
        viewIdIndexMap.put(R.id.avatar, 8);
        viewIdIndexMap.put(R.id.name, 9);
        viewIdIndexMap.put(R.id.header_space, 10);
        viewIdIndexMap.put(R.id.product_image_container, 11);
        viewIdIndexMap.put(R.id.hub_campaign_indicator, 12);
    }

    public long dirtyFlags;

    public EditorialCardBinding2(DataBindingComponent bindingComponent, View v)
    {
        // The layout's views are looked up once and handed on to the constructor below.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 13, null, viewIdIndexMap));
    }

    private EditorialCardBinding2(DataBindingComponent bindingComponent, View v, Object[] bindings)
    {
        // The parameter order differs from the slot order. For example, slot 3 is the product
        // image, slot 1 the card container and slot 2 the second card layout.
        super(v, (ImageView) bindings[8], (ImageView) bindings[7], (ImageView) bindings[12], (ImageView) bindings[3], (Space) bindings[10], (TextView) bindings[9], (TextView) bindings[4], (CardView) bindings[1], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[2], (EditorialTypeIndicatorView) bindings[5], bindingComponent);
        this.dirtyFlags = -1L;
        this.cardContainer.setTag(null);
        this.cardLayoutTwo.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.cardImageFour.setTag(null);
        this.editorialTypeIndicator.setTag(null);
        this.cardDescriptionText.setTag(null);
        v.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)
    {
        if (24 == variableId)
        {
            // Id 24 stores the product model directly under bit 0x1 without calling a setter. Id 8
            // goes through setEditorialViewState under bit 0x2.
            this.editorialCardState = (RelatedItem.RelatedProductItem) variable;
            synchronized (this)
            {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(24);
            this.requestRebind();
        }
        else if (8 == variableId)
        {
            this.setEditorialViewState((ImageLoader) variable);
        }
        else return false;
        return true;
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.dirtyFlags != 0L) return true;
            else return false;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            // 4 is the full-refresh bit, and it lies inside both the 0x5 and 0x7 masks.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void setEditorialViewState(final ImageLoader editorialViewState)
    {
        this.editorialViewState = editorialViewState;
        synchronized (this)
        {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(8);
        this.requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        long dirtyFlags;
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final RelatedItem.RelatedProductItem editorialCardState = this.editorialCardState;
        final ImageLoader editorialViewState = this.editorialViewState;
        // 0x7 includes all three bits. For example, flags of 0x2 (a new loader only) are non-zero
        // here, so the image is reloaded. But 0x2 & 0x5 = 0, so the colour and text are not
        // rebound.
        final long imageChanged = dirtyFlags & 0x7L;
        String primary = null;
        Uri uri;
        String s;
        if (imageChanged != 0L)
        {
            // The URI is read whenever any bit is set, and it is null when there is no product
            // model.
            uri = editorialCardState != null ? editorialCardState.getImage() : null;
            // The title and colour are read only for a model change or a full refresh. Otherwise s
            // stays null, but it is then unused, because the text binding below is guarded by the
            // same mask.
            if ((dirtyFlags & 0x5L) != 0x0L)
            {
                GroupColor groupColor;
                if (editorialCardState != null)
                {
                    groupColor = editorialCardState.getGroupColor();
                    s = editorialCardState.getTitle();
                }
                else
                {
                    s = null;
                    groupColor = null;
                }
                // A null group colour leaves primary null, and both colour adapters then receive
                // null.
                if (groupColor != null)
                {
                    primary = groupColor.getPrimary();
                }
            }
            else
            {
                s = null;
            }
        }
        else
        {
            s = null;
            uri = null;
        }
        if ((dirtyFlags & 0x5L) != 0x0L)
        {
            BindingAdapters.setCardBackgroundColorHex(this.cardContainer, primary);
            BindingAdapters.setIndicatorBackgroundColor(this.editorialTypeIndicator, primary);
            TextViewBindingAdapter.setText(this.cardDescriptionText, s);
        }
        if (imageChanged != 0L)
        {
            final ImageView productImage = this.cardImageFour;
            // The placeholder drawable is resolved from the image view's context on every image
            // rebind.
            app.ui.binding.ImageBindingAdapters.loadImageWithPlaceholder(productImage, uri, editorialViewState, androidx.appcompat.content.res.AppCompatResources.getDrawable(productImage.getContext(), R.drawable.bg_general_placeholder));
        }
    }
}
