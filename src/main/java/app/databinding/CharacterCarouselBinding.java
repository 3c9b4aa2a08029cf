/*
 * Binds a character carousel row: a character UI model's title and description go to two text
 * views, and its full-body image, together with the image loader, goes to the icon view. Setters
 * record which input changed as a bit in dirtyFlags and request a rebind. executeBindings later
 * takes the bits under the instance lock and updates only the views whose inputs are marked.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.model.FeedItem;
import app.imageloading.ImageLoader;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alnolin.common.legolife.R;

public final class CharacterCarouselBinding extends ExpandableListBinding {

	/** The Constant VIEW_IDS. */
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();
	static {
		// Views without a binding tag are mapped by id to fixed slots 4 to 7 of the array that
		// mapBindings returns; slots 0 to 3 come from the tagged views.
		VIEW_IDS.put(R.id.character_list, 4);
		VIEW_IDS.put(R.id.character_carousel, 5);
		VIEW_IDS.put(R.id.container, 6);
		VIEW_IDS.put(R.id.char_bg, 7);
	}

	/** The dirty flags. */
	public long dirtyFlags = -1L;

	/**
	 * Creates a new character carousel binding instance.
	 *
	 * @param bindingComponent the binding component
	 * @param root the root
	 */
	public CharacterCarouselBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks the root view tree into an array of 8 slots, which the private
		// constructor casts and hands to the superclass.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
	}

	private CharacterCarouselBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (RecyclerView) bindings[5], (LinearLayout) bindings[4],
				(FrameLayout) bindings[0], (TextView) bindings[3], (ImageView) bindings[2], (TextView) bindings[1]);
		// Clears the binding tags that mapBindings read, now that each of these views is held in a
		// field.
		this.frame.setTag(null);
		this.subtitleView.setTag(null);
		this.iconView.setTag(null);
		this.titleView.setTag(null);
		// Registers this binding on the root view so the library can find it from the view.
		root.setTag(R.id.dataBinding, this);
		// Sets bit 0x4 so the first executeBindings fills every view, even before any variable is
		// set.
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Replaces the flags rather than adding to them, because 0x4 alone already passes
			// every test in executeBindings.
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// 8: image loader, 24: item
		boolean variableSet = true;
		// Any other id returns false, which tells the caller that the variable was not applied.
		if (8 == variableId) {
			setHeader((ImageLoader) variable);
		} else if (24 == variableId) {
			setItem((FeedItem.GroupCharacterList.CharacterUiModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Sets the header.
	 *
	 * @param header the new header
	 */
	@Override
	public final void setHeader(ImageLoader header) {
		this.mHeader = header;
		synchronized (this) {
			// Bit 0x2 marks the header. A setItem call before the next pass adds 0x1, so a single
			// pass handles both (flags 0x3).
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(8);
		requestRebind();
	}

	/**
	 * Sets the item.
	 *
	 * @param item the new item
	 */
	@Override
	public final void setItem(FeedItem.GroupCharacterList.CharacterUiModel item) {
		this.mItem = item;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(24);
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are watched, so outside changes never mark this binding dirty.
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Copies and clears the flags under the lock, so a setter called during the pass sets
			// bits for the next pass and is not lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String itemDescription = null;
		Uri itemFullBodyImage = null;
		FeedItem.GroupCharacterList.CharacterUiModel item = this.mItem;
		ImageLoader header = this.mHeader;
		String itemTitle = null;

		if ((dirtyFlags & 0x7L) != 0) {
			// With a null item the three values stay null and are passed to the views as null.
			if (item != null) {
				// read item.description
				itemDescription = item.getDescription();
				// read item.fullBodyImage
				itemFullBodyImage = item.getFullBodyImage();
				// read item.title
				itemTitle = item.getTitle();
			}
		}
		// 0x5 means item or full invalidation, so a header-only change (0x2) leaves both texts
		// untouched.
		if ((dirtyFlags & 0x5L) != 0) {
			TextViewBindingAdapter.setText(this.subtitleView, itemDescription);
			TextViewBindingAdapter.setText(this.titleView, itemTitle);
		}
		// Any of the three bits reaches this call, so a new header alone also re-sends the item's
		// image uri.
		if ((dirtyFlags & 0x7L) != 0) {
			androidx.activity.g_2.h(this.iconView, R.drawable.img_character_placeholder, this.iconView,
					itemFullBodyImage, header);
		}
	}
}
