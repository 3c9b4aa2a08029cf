package app.databinding;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.alnolin.common.legolife.R;

import app.ui.binding.ImageBindingAdapters;
import app.imageloading.ImageLoader;
import app.data.model.ImageSource;
import wf.StickerModel;

/**
 * Shows a StickerModel's image, from a local resource or through the ImageLoader for remote URLs.
 */
public final class EmojiImageBinding extends ImageBaseBinding {
	public long dirtyFlags;

	public EmojiImageBinding(f_2 component, View root) {
		super(component, root, (ImageView) ViewDataBinding.P(component, root, 1, null, null)[0]);
		this.dirtyFlags = -1L;
		this.image.setTag(null);
		root.setTag(R.ViewIds.dataBinding, this);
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
			// Bits are 1 for viewModel, 2 for imageLoader and 4 for full rebind; mask 7 in
			// executeBindings covers all three.
			this.dirtyFlags = 4;
		}
		T();
	}

	@Override
	public final boolean R(int i, int fieldId, Object obj) {
		return false;
	}

	@Override
	public final boolean setVariable(int i, Object obj) {
		// Id 24 takes the sticker model and id 8 the image loader; other ids are rejected.
		if (24 == i) {
			setViewModel((StickerModel) obj);
			return true;
		} else if (8 != i) {
			return false;
		} else {
			setImageModel((ImageLoader) obj);
			return true;
		}
	}

	@Override
	public final void setImageModel(ImageLoader imageLoader) {
		this.imageLoader = imageLoader;
		synchronized (this) {
			this.dirtyFlags |= 2;
		}
		e(8);
		T();
	}

	@Override
	public final void setViewModel(StickerModel stickerModel) {
		this.viewModel = stickerModel;
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		e(24);
		T();
	}

	@Override
	public final void executeBindings() {
		long flags;
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		StickerModel stickerModel = this.viewModel;
		ImageLoader imageLoader = this.imageLoader;
		long changed = flags & 7;
		ImageSource imageSource = null;
		// With a null model the source stays null, so neither branch below runs and the view keeps
		// its current image.
		if (!(changed == 0 || stickerModel == null))
			imageSource = stickerModel.image;
		if (changed != 0) {
			// The placeholder is resolved on every rebind but used only by the remote path.
			Drawable placeholder = j.a_2.a(this.image.getContext(), R.drawable.ic_emoji_placeholder);
			ImageView imageView = this.image;
			hr.j_2.f("imageSource", imageSource);
			hr.j_2.f("imageLoader", imageLoader);
			hr.j_2.f("placeholder", placeholder);
			// An ImageSource that is neither LocalImage nor RemoteImage is ignored.
			if (imageSource instanceof ImageSource.LocalImage) {
				imageView.setImageResource(((ImageSource.LocalImage) imageSource).localImage);
			} else if (imageSource instanceof ImageSource.RemoteImage) {
				ImageBindingAdapters.loadImage(imageView, Uri.parse(((ImageSource.RemoteImage) imageSource).imgUrl),
						imageLoader, placeholder, null, null, null, null, null, 496);
			}
		}
	}
}
