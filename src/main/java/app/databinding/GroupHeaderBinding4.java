/*
 * Passes a group header card's views to FeedCardBaseBinding2 and binds no data. The view tree is
 * mapped into twelve slots, the views are cast and handed to the superclass, and executeBindings
 * only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

public final class GroupHeaderBinding4 extends FeedCardBaseBinding2 {

	/** The Constant VIEW_IDS. */
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();
	static {
		// Views without a binding tag fill slots 2 to 11 by id; slots 0 and 1 hold the root layout
		// and the tagged layout.
		VIEW_IDS.put(R.id.color_decoration, 2);
		VIEW_IDS.put(R.id.header, 3);
		VIEW_IDS.put(R.id.group_banner, 4);
		VIEW_IDS.put(R.id.avatar, 5);
		VIEW_IDS.put(R.id.name, 6);
		VIEW_IDS.put(R.id.header_space, 7);
		VIEW_IDS.put(R.id.video_thumbnail_container, 8);
		VIEW_IDS.put(R.id.video_thumbnail, 9);
		VIEW_IDS.put(R.id.hub_campaign_indicator, 10);
		VIEW_IDS.put(R.id.title, 11);
	}

	/** The dirty flags. */
	public long dirtyFlags = -1L;

	/**
	 * Creates a new group header binding 4 instance.
	 *
	 * @param bindingComponent the binding component
	 * @param root the root
	 */
	public GroupHeaderBinding4(DataBindingComponent bindingComponent, View root) {
		// mapBindings fills 12 slots, one for each view the private constructor reads.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
	}

	private GroupHeaderBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (ImageView) bindings[5], (CardView) bindings[2], (ImageView) bindings[4],
				(ConstraintLayout) bindings[3], (ConstraintLayout) bindings[1], (Space) bindings[7],
				(ImageView) bindings[10], (TextView) bindings[6], (TextView) bindings[11], (ImageView) bindings[9]);
		// Clears the binding tags of the two tagged views now that they are held directly.
		this.actionsLayout.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		// Sets bit 0x1 and requests a rebind; the pass that follows only clears it again.
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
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
		// Returns true for any id and stores nothing, because no view here depends on a variable.
		return true;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void executeBindings() {
		// Clearing the flags is all a pass does, and it is what makes hasPendingBindings return
		// false afterwards.
		synchronized (this) {
			dirtyFlags = 0;
		}
	}
}
