/*
 * Binds a sticker model and an image loader to one image view, choosing between a bundled resource
 * and a remote URL. Each setter stores its value, sets a dirty bit and requests a rebind;
 * executeBindings then takes the bits and draws the sticker's image. The bits are 1 sticker model,
 * 2 image loader and 4 full invalidation.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.alnolin.common.legolife.R;

import app.ui.binding.ImageBindingAdapters;
import app.imageloading.ImageLoader;
import app.data.model.ImageSource;
import wf.StickerModel;

public final class EmojiImageBinding extends ImageBaseBinding {
	public long dirtyFlags;

	public EmojiImageBinding(DataBindingComponent component, View root) {
		super(component, root, (ImageView) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]);
		this.dirtyFlags = -1L;
		this.image.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// Ends with a full invalidation so the first pass binds whatever has been set by then.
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
			this.dirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so field changes never mark this binding dirty.
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// Variable ids 24 and 8 match the ids each setter announces; any other id returns false.
		if (24 == variableId) {
			setViewModel((StickerModel) variable);
			return true;
		} else if (8 != variableId) {
			return false;
		} else {
			setImageModel((ImageLoader) variable);
			return true;
		}
	}

	@Override
	public final void setImageModel(ImageLoader imageLoader) {
		this.imageModel = imageLoader;
		synchronized (this) {
			this.dirtyFlags |= 2;
		}
		notifyPropertyChanged(8);
		requestRebind();
	}

	@Override
	public final void setViewModel(StickerModel stickerModel) {
		this.viewModel = stickerModel;
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		notifyPropertyChanged(24);
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		long flags;
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		StickerModel stickerModel = this.viewModel;
		ImageLoader imageLoader = this.imageModel;
		// 7 covers all three bits, so any setter call or invalidateAll leads to a redraw check.
		long changed = flags & 7;
		ImageSource imageSource = null;
		// imageSource stays null when nothing is dirty or no sticker model is set.
		if (!(changed == 0 || stickerModel == null))
			imageSource = stickerModel.getImage();
		// Both the source and the loader must be present; otherwise the view keeps whatever it
		// showed before.
		if (changed != 0 && imageSource != null && imageLoader != null) {
			Drawable placeholder = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.image.getContext(), R.drawable.ic_emoji_placeholder);
			ImageView imageView = this.image;
			// These Kotlin checks throw if their argument is null; the first two are already known
			// non-null here, and the third covers the placeholder lookup.
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageSource, "imageSource");
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placeholder, "placeholder");
			// A local image is a resource id, set directly without the loader.
			if (imageSource instanceof ImageSource.LocalImage) {
				imageView.setImageResource(((ImageSource.LocalImage) imageSource).getLocalImage());
			} else if (imageSource instanceof ImageSource.RemoteImage) {
				ImageBindingAdapters.loadImage(imageView, Uri.parse(((ImageSource.RemoteImage) imageSource).getImgUrl()),
						imageLoader, placeholder, null, null, null, null, null);
			}
		}
	}
}
