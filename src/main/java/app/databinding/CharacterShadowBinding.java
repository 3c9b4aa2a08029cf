/*
 * Binds one character entry to a layout with two thumbnails and a shadow image. setSlideItem() and
 * invalidateAll() set bits in dirtyFlags and call requestRebind(). When the data binding runtime
 * then runs executeBindings(), it takes and clears the bits. If bit 1 or 2 is present, it loads
 * the mugshot with a circle crop, picks the on or off shadow drawable from the selected flag and
 * tints the other thumbnail with a group accent color. No observable fields are registered, so
 * only setSlideItem(), called directly or through setVariable(), and invalidateAll() set bits.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.feed.model.FeedItem;
import app.group.GroupColor;
import app.groupdetail.CircleCropTransformation;
import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.R;

public final class CharacterShadowBinding extends ThumbnailPairBinding {

    /**
     * Bit 1 means a new slide item and bit 2 a full refresh; bits 4 to 32 are added only inside
     * executeBindings() to choose which accent color is read.
     */
    public long dirtyFlags;

    public final ImageView shadow;

    public CharacterShadowBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings() fills a 4-slot array from the layout's binding tags; there are no includes
        // and no id-only views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    // The views are mapped once and shared by all the casts below.
    private CharacterShadowBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[3], (ImageView) bindings[1]);
        // The -1 is replaced by 2 when invalidateAll() runs at the end of the constructor, so the
        // first pass binds everything.
        this.dirtyFlags = -1L;
        this.leftImage.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        ImageView imageView = (ImageView) bindings[2];
        this.shadow = imageView;
        imageView.setTag(null);
        this.rightImage.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 24 is accepted; a value of another type for that id fails the cast.
        if (24 != variableId) {
            return false;
        }
        setSlideItem((FeedItem.GroupCharacterList.CharacterUiModel) variable);
        return true;
    }

    @Override
    public final void setSlideItem(FeedItem.GroupCharacterList.CharacterUiModel characterUiModel) {
        this.slideItem = characterUiModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a setter call during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FeedItem.GroupCharacterList.CharacterUiModel characterUiModel = this.slideItem;
        long modelDirty = dirty & 3;
        boolean selected = false;
        Uri uri;
        Drawable drawable;
        if (modelDirty != 0) {
            if (characterUiModel != null) {
                selected = characterUiModel.isSelected();
                uri = characterUiModel.getMugShot();
            } else {
                uri = null;
            }
            if (modelDirty != 0) {
                // Example: a selected item adds 8 and 32, so only getAccentDark() is read below;
                // an unselected one adds 4 and 16, so only getAccentLight() is read.
                if (selected) {
                    dirty |= 8 | 32;
                } else {
                    dirty |= 4 | 16;
                }
            }
            drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.shadow.getContext(), selected ? R.drawable.ic_character_shadow_on : R.drawable.ic_character_shadow_off);
        } else {
            drawable = null;
            uri = null;
        }
        String accentDark;
        String accentLight;
        if ((dirty & 48) != 0) {
            // A null item or a null group color leaves both accents null, so the tint passed to
            // rightImage is null.
            GroupColor groupColor = characterUiModel != null ? characterUiModel.getGroupColor() : null;
            if ((dirty & 32) == 0 || groupColor == null) {
                accentDark = null;
            } else {
                accentDark = groupColor.getAccentDark();
            }
            if ((dirty & 16) == 0 || groupColor == null) {
                accentLight = null;
            } else {
                accentLight = groupColor.getAccentLight();
            }
        } else {
            accentDark = null;
            accentLight = null;
        }
        long bindDirty = dirty & 3;
        String tint;
        if (bindDirty != 0) {
            // The tint ends up as the dark accent when the item is selected and as the light
            // accent otherwise.
            if (!selected) {
                accentDark = accentLight;
            }
            tint = accentDark;
        } else {
            tint = null;
        }
        if (bindDirty != 0) {
            ImageView imageView = this.leftImage;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "<this>");
            // A missing item or mugshot loads a null URI; the circle crop transformation is
            // applied before the result is set into leftImage.
            com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(imageView).asDrawable().load(uri);
            Resources resources = imageView.getContext().getResources();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "this.context.resources");
            request.transform(new CircleCropTransformation(resources)).into(imageView);
            this.shadow.setImageDrawable(drawable);
            BindingAdapters.setColorFilterHex(this.rightImage, tint);
        }
    }
}
