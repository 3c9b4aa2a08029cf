/*
 * Binds a group header item view model to a card with a thumbnail, a divider, a placeholder-backed
 * image and a title. Setting the item, or a change in one of its three observables, sets a dirty
 * bit. executeBindings takes and clears the bits under the lock, re-registers each observable it
 * reads and updates only the views whose bits are set. The bits are 1 visibility, 2 hashtag text,
 * 4 group description, 8 the item itself and 16 full invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.alnolin.common.legolife.R;

import app.ui.binding.BindingAdapters;
import app.ui.binding.ImageBindingAdapters;
import app.group2.GroupHeaderViewModel;
import app.imageloading.ImageLoader;

public final class CardItemBinding2 extends ImagePairBaseBinding {

	/**
	 * Dirty bits are guarded by synchronizing on this and are read and reset together in
	 * executeBindings.
	 */
	public long dirtyFlags;

	public CardItemBinding2(DataBindingComponent component, View root) {
		// Five binding slots are mapped from the layout; the private constructor picks the views
		// out by index.
		this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, null));
	}

	// Views are mapped once and shared between the base constructor and the tagging below
	private CardItemBinding2(DataBindingComponent component, View root, Object[] views) {
		super(root, (View) views[3], (ImageView) views[4], (ImageView) views[1], (TextView) views[2], component);
		this.dirtyFlags = -1L;
		this.thumbnail.setTag(null);
		this.thumbnailDce.setTag(null);
		((CardView) views[0]).setTag(null);
		this.title.setTag(null);
		this.divider.setTag(null);
		// Registers this binding on the root view so it can be looked up from the view later.
		root.setTag(R.id.dataBinding, this);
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
			// 16 is the full-invalidation bit, and every mask in executeBindings includes it, so
			// the next pass rebinds all three views.
			this.dirtyFlags = 16;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local ids 0 to 2 match the updateRegistration calls in executeBindings; only field id 0 of each
		// sets its dirty bit.
		if (localFieldId == 0) {
			ObservableBoolean isVisible = (ObservableBoolean) object;
			if (fieldId != 0)
				return false;
			synchronized (this) {
				this.dirtyFlags |= 1;
			}
			return true;
		} else if (localFieldId == 1) {
			ObservableField hashtagText = (ObservableField) object;
			if (fieldId != 0)
				return false;
			synchronized (this) {
				this.dirtyFlags |= 2;
			}
			return true;
		} else if (localFieldId != 2) {
			return false;
		} else {
			ObservableField groupDescription = (ObservableField) object;
			if (fieldId != 0)
				return false;
			synchronized (this) {
				this.dirtyFlags |= 4;
			}
			return true;
		}
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// Only variable id 26, the same id setItem announces, is accepted; any other id returns
		// false so the caller knows it was not handled.
		if (26 != variableId)
			return false;
		setItem((GroupHeaderViewModel) variable);
		return true;
	}

	@Override
	public final void setItem(GroupHeaderViewModel groupHeaderViewModel) {
		this.item = groupHeaderViewModel;
		synchronized (this) {
			// Bit 8 is in every mask below, so a new item refreshes the visibility, the image and
			// the title.
			this.dirtyFlags |= 8;
		}
		notifyPropertyChanged(26);
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		String hashtag;
		boolean visible;
		String description;
		ImageLoader imageLoader;
		long flags;
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		GroupHeaderViewModel groupHeaderViewModel = this.item;
		// 31 covers bits 1 through 16. After setItem, flags is 8, and 8 & 25, 8 & 26 and 8 & 28
		// are all nonzero, so every block runs. If only the hashtag field changed, flags is 2 and
		// only the title is set.
		long changed = flags & 31;
		if (changed != 0) {
			hashtag = null;
			if ((flags & 25) != 0) {
				ObservableBoolean isVisible = groupHeaderViewModel != null ? groupHeaderViewModel.isVisible() : null;
				// updateRegistration with local id 0 moves the listener to the current observable,
				// or drops it when the item or its field is null, so onFieldChange hears only the
				// live one.
				updateRegistration(0, isVisible);
				// A null item or a null field reads as not visible.
				visible = isVisible != null ? isVisible.get() : false;
			} else {
				visible = false;
			}
			if ((flags & 26) != 0) {
				ObservableField hashtagText = groupHeaderViewModel != null ? groupHeaderViewModel.getHashtagText() : null;
				updateRegistration(1, hashtagText);
				if (hashtagText != null)
					hashtag = (String) hashtagText.get();
			}
			if ((flags & 28) != 0) {
				ObservableField groupDescription = groupHeaderViewModel != null ? groupHeaderViewModel.getGroupDescription() : null;
				// The image loader is read in the same branch as the description because both feed
				// the one image call.
				imageLoader = groupHeaderViewModel != null ? groupHeaderViewModel.getImageLoader() : null;
				updateRegistration(2, groupDescription);
				if (groupDescription != null) {
					description = (String) groupDescription.get();
				} else {
					description = null;
				}
			} else {
				imageLoader = null;
				description = null;
			}
		} else {
			hashtag = null;
			visible = false;
			imageLoader = null;
			description = null;
		}
		// 25 is bits 16, 8 and 1: a full rebind, a new item or a visibility change.
		if ((flags & 25) != 0) {
			BindingAdapters.setVisibleOrGone(this.thumbnail, visible);
			BindingAdapters.setVisibleOrGone(this.divider, visible);
		}
		// 28 is bits 16, 8 and 4; the description string is passed as the image URL, together with
		// the loader and a general placeholder drawable.
		if ((flags & 28) != 0) {
			ImageView imageView = this.thumbnailDce;
			ImageBindingAdapters.loadImageUrlWithPlaceholder(imageView, description, imageLoader,
					androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), R.drawable.bg_general_placeholder));
		}
		// 26 is bits 16, 8 and 2; a null hashtag is passed through to setText as null.
		if ((flags & 26) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, hashtag);
		}
	}
}
