/*
 * Binds an avatar layout of two images inside a ConstraintLayout to five values: an int, a float,
 * a Uri, an ImageLoader and a Drawable. Each setter stores its value, ORs in its own dirty bit
 * (0x1 imageResId, 0x2 aspectRatio, 0x4 imageUri, 0x8 imageModel, 0x10 placeholder) and asks for a
 * rebind. invalidateAll sets only 0x20, which every executeBindings mask contains. executeBindings
 * takes and clears the bits under the lock, then updates only the views whose mask matches.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ImageBindingAdapters;
import app.ui.ContextExtensionsKt;
import app.imageloading.ImageCrop;
import app.imageloading.ImageLoader;

import com.alnolin.common.legolife.R;

public final class AvatarBinding2 extends ImageBindingBase {
    public final ConstraintLayout container;
    public long dirtyFlags;
    public AvatarBinding2(DataBindingComponent bindingComponent, View view) {
        // The base class receives bindings[2] as the primary image and bindings[1] as the
        // secondary image from a three-slot map of the view tree, and slot 0 is the root
        // container.
        super(bindingComponent, view, (ImageView)ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null)[2], (ImageView)ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null)[1]);
        // invalidateAll at the end of the constructor overwrites this with 0x20, so the first pass
        // still applies every value.
        this.dirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null);
        // Clearing the tags drops the markers mapBindings used to find these views.
        this.primaryImage.setTag(null);
        this.secondaryImage.setTag(null);
        this.container = (ConstraintLayout)bindings[0];
        this.container.setTag(null);
        // Storing the binding on the root view under R.id.dataBinding lets it be found again from
        // that view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int imageResId = this.imageResId;
        float aspectRatio = this.aspectRatio;
        Uri imageUri = this.imageUri;
        ImageLoader imageModel = this.imageModel;
        Drawable placeholder = this.placeholder;
        // Mask 0x21 matches a change to imageResId or a full invalidate. The int is used directly
        // as the tint color, and the call is skipped below API 21.
        if ((dirtyFlags & 0x21L) != 0x0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.primaryImage.setBackgroundTintList(ColorStateList.valueOf(imageResId));
        }
        // One float sets the elevation of both images and the container, so all three stay at the
        // same elevation.
        if ((dirtyFlags & 0x22L) != 0x0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.primaryImage.setElevation(aspectRatio);
            this.secondaryImage.setElevation(aspectRatio);
            this.container.setElevation(aspectRatio);
        }
        // Mask 0x2C matches a change to imageUri (0x4) or imageModel (0x8), or a full invalidate.
        // The primary image is then reloaded with the fixed avatar placeholder drawable, no crop
        // and FALSE for the boolean flag. For example, flags 0x4 & 0x2C give 0x4, so a new Uri
        // alone triggers a reload.
        if ((dirtyFlags & 0x2CL) != 0x0L) {
            ImageBindingAdapters.loadImage(this.primaryImage, imageUri, imageModel, ContextExtensionsKt.getDrawableResource(this.primaryImage.getContext(), R.drawable.ic_avatarplaceholder), Boolean.FALSE, ImageCrop.NoCrop.INSTANCE, null, null, null);
        }
        // The placeholder variable becomes the container's foreground; setForeground needs API 23.
        if ((dirtyFlags & 0x30L) != 0x0L && ViewDataBinding.getBuildSdkInt() >= 23) {
            this.container.setForeground(placeholder);
        }
    }
    
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 3, 7, 2, 8 and 20 match the ids each setter passes to notifyPropertyChanged, and an
        // unknown id returns false. A null Integer or Float fails on unboxing.
        boolean b = true;
        if (3 == variableId) {
            this.setImageResId((Integer)variable);
        }
        else if (7 == variableId) {
            this.setAspectRatio((Float)variable);
        }
        else if (2 == variableId) {
            this.setImageUri((Uri)variable);
        }
        else if (8 == variableId) {
            this.setImageModel((ImageLoader)variable);
        }
        else if (20 == variableId) {
            this.setPlaceholder((Drawable)variable);
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public final void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        this.requestRebind();
    }
    
    @Override
    public final void setImageResId(int imageResId) {
        this.imageResId = imageResId;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        this.requestRebind();
    }
    
    @Override
    public final void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        this.requestRebind();
    }
    
    @Override
    public final void setImageModel(ImageLoader imageModel) {
        this.imageModel = imageModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        this.requestRebind();
    }
    
    @Override
    public final void setPlaceholder(Drawable placeholder) {
        this.placeholder = placeholder;
        synchronized (this) {
            this.dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(20);
        this.requestRebind();
    }
}
