/*
 * Binds a notification card for pending friendship requests. The message goes to a text view, the
 * read state picks the card colour, and the avatar uri, icon resource and image loader go to an
 * included circular avatar binding. Setters and change reports from the included binding set bits
 * in dirtyFlags. executeBindings takes the bits, pushes values into the included binding and then
 * runs that binding's own pass, so the parent drives the child.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.imageloading.ImageLoader;
import app.notification.Notification2;
import app.ui.binding.BindingAdapters;
import notification.ui.NotificationsAdapter;

import com.alnolin.common.legolife.R;

public final class NotificationCardBinding2 extends TaggedTextBinding {
	public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);

	public static final SparseIntArray VIEW_IDS;

	static {
		String[] includedLayouts = {"view_circular_avatar"};
		// The view_circular_avatar layout is included at slot 3, inside the view at slot 1, within
		// the six slots that mapBindings fills.
		INCLUDES.setIncludes(1, includedLayouts, new int[] {3}, new int[] {R.layout.view_circular_avatar});
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.space_bottom, 4);
		VIEW_IDS.put(R.id.space_side, 5);
	}

	public long dirtyFlags = -1L;

	public final CardView card;

	public NotificationCardBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
	}

	private NotificationCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 3 holds the included avatar binding rather than a plain view, and the superclass
		// keeps it as actionButton.
		super(bindingComponent, root, (ImageBindingBase) bindings[3], (TextView) bindings[2]);
		// mark this binding as the one containing the included avatar binding
		ViewDataBinding includedBinding = this.actionButton;
		if (includedBinding != null) {
			// Registers the included binding as contained in this one, so it is treated as part of
			// this parent.
			setContainedBinding(includedBinding);
		}
		this.titleText.setTag(null);
		// The card is taken from slot 0 of the mapped array, which exists only inside this
		// constructor.
		this.card = (CardView) bindings[0];
		this.card.setTag(null);
		((ConstraintLayout) bindings[1]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Bit 0x8 means full invalidation; 0x1 marks a change in the included binding, 0x2 the
			// item and 0x4 the header.
			dirtyFlags = 0x8L;
		}
		// The included binding is invalidated as well, so its first pass, run from
		// executeBindings, refreshes all of its views.
		actionButton.invalidateAll();

		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included binding also counts as pending here.
		if (actionButton.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// 8: image loader, 24: item
		boolean variableSet = true;
		if (8 == variableId) {
			setHeader((ImageLoader) variable);
		} else if (24 == variableId) {
			setItem((NotificationsAdapter.UiModel.FriendshipMultipleRequestsPending) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setHeader(ImageLoader header) {
		this.mHeader = header;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(8);
		requestRebind();
	}

	@Override
	public final void setItem(NotificationsAdapter.UiModel.FriendshipMultipleRequestsPending item) {
		this.mItem = item;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(24);
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// Local field 0 is the included avatar binding.
				return onChangeIncludedBinding((ImageBindingBase) object, fieldId);
		}
		return false;
	}

	private boolean onChangeIncludedBinding(ImageBindingBase binding, int fieldId) {
		// Only fieldId 0 sets bit 0x1. Returning true tells the library that a rebind is needed.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwarded so the included binding observes data with the same lifecycle owner.
		this.actionButton.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		NotificationsAdapter.UiModel.FriendshipMultipleRequestsPending item = this.mItem;
		ImageLoader header = this.mHeader;
		// 0xa means item (0x2) or full invalidation (0x8).
		long itemDirtyFlags = dirtyFlags & 0xaL;
		boolean itemDataRead = false;
		int itemDataIconRes = 0;
		Uri itemDataUserAvatarUri = null;
		String itemDataMessage;
		int cardColor;

		if (itemDirtyFlags != 0) {
			// read item.data
			Notification2.FriendshipMultipleRequestsPending itemData;
			if (item != null) {
				itemData = item.getData();
			} else {
				itemData = null;
			}
			Integer itemDataIconResBoxed;
			// A null item or null data leaves read false, the uri null, the message null and the
			// icon box null.
			if (itemData != null) {
				// read item.data.read
				itemDataRead = itemData.isRead();
				// read item.data.userAvatarUri
				itemDataUserAvatarUri = itemData.getUserAvatarUri();
				// read item.data.iconRes
				itemDataIconResBoxed = itemData.getBackgroundColor();
				// read item.data.message
				itemDataMessage = itemData.getText();
			} else {
				itemDataMessage = null;
				itemDataIconResBoxed = null;
			}
			if (itemDirtyFlags != 0) {
				dirtyFlags |= itemDataRead ? 32L : 16L;
			}
			// Read notifications get notification_read_color; unread ones, and those with no data,
			// get white.
			cardColor = ViewDataBinding.getColorFromResource(this.card,
					itemDataRead ? R.color.notification_read_color : R.color.white);
			// safeUnbox turns a null box into 0, so missing data passes resource id 0.
			itemDataIconRes = ViewDataBinding.safeUnbox(itemDataIconResBoxed);
		} else {
			cardColor = 0;
			itemDataMessage = null;
		}
		// 0xc means header (0x4) or full invalidation (0x8).
		long headerDirtyFlags = dirtyFlags & 0xcL;
		if ((dirtyFlags & 0xaL) != 0) {
			this.actionButton.setImageUri(itemDataUserAvatarUri);
			this.actionButton.setImageResId(itemDataIconRes);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemDataMessage);
			this.card.setCardBackgroundColor(cardColor);
		}
		// The elevation is set only on full invalidation, as in the first pass after construction.
		if ((dirtyFlags & 0x8L) != 0) {
			ImageBindingBase includedBinding = this.actionButton;
			includedBinding.getRoot().setElevation(getRoot().getResources().getDimension(R.dimen.content_elevation));
		}
		if (headerDirtyFlags != 0) {
			this.actionButton.setImageModel(header);
		}
		// Runs after the setters above, so the included binding binds the values pushed in this
		// pass. It runs on every pass, including one caused only by bit 0x1.
		executeBindingsOn(this.actionButton);
	}
}
