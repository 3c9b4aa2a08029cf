/*
 * Binds a profile header made of an included circular-avatar layout, a media view, a username, a
 * title and a bottom section. The parent owns the avatar's binding: it links it as a contained
 * binding, forwards invalidation and the lifecycle owner to it, counts its pending work as its own
 * and runs its bindings at the end of each pass. The parent's only view update of its own is the
 * avatar's elevation on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.feed.view.RotatableMediaView;

public final class ProfileHeaderBinding8 extends ProfileHeaderBaseBinding {
	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	public static final SparseIntArray viewIdMap;
	public long dirtyFlags;

	static {
		// Six binding slots in total; slot 0, the root, includes one view_circular_avatar layout
		// at slot 1.
		includedLayouts = new ViewDataBinding.IncludedLayouts(6);
		String[] layouts = new String[1];
		layouts[0] = "view_circular_avatar";
		includedLayouts.setIncludes(0, layouts, new int[] { 1 }, new int[] { R.layout.view_circular_avatar });
		// Views with these ids are placed in slots 2 to 5 even though they carry no binding tags.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.image, 2);
		viewIdMap.put(R.id.username, 3);
		viewIdMap.put(R.id.bottom_section, 4);
		viewIdMap.put(R.id.title, 5);
	}

	public ProfileHeaderBinding8(DataBindingComponent component, View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 6, includedLayouts, viewIdMap));
	}

	// Views are mapped once and shared between the base constructor and the tagging below
	private ProfileHeaderBinding8(DataBindingComponent component, View root, Object[] views) {
		super(component, root,
				(ImageBindingBase) views[1],
				(ConstraintLayout) views[4],
				(RotatableMediaView) views[2],
				(TextView) views[5],
				(TextView) views[3]);
		// Stays -1 until invalidateAll sets the full-rebind bit 2 at the end of construction.
		this.dirtyFlags = -1;
		ViewDataBinding included = this.avatar;
		if (included != null) {
			// Makes the avatar binding report to this one as its container; this is skipped when
			// the include was not found.
			setContainedBinding(included);
		}
		((ConstraintLayout) views[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the avatar counts as pending here, so executePendingBindings is not
		// skipped while only the child is dirty.
		if (this.avatar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2;
		}
		// Invalidates the child first so the rebind requested next covers both bindings.
		this.avatar.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int id, Object object, int fieldId) {
		// Local id 0 is the only one handled; a field 0 change sets bit 1, which leaves bindings
		// pending.
		if (id != 0) {
			return false;
		}
		ImageBindingBase imageBindingBase = (ImageBindingBase) object;
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		return true;
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwarded so the avatar's lifecycle-aware bindings follow the same owner.
		this.avatar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public final boolean setVariable(int id, Object variable) {
		// No variables are declared, and every id is reported as handled.
		return true;
	}

	@Override
	public final void executeBindings() {
		long flags;
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Bit 2 is set only by invalidateAll, so the high_elevation dimension from the root's
		// resources is applied on the first pass and after each full invalidation.
		if ((flags & 2) != 0) {
			this.avatar.getRoot().setElevation(getRoot().getResources().getDimension(R.dimen.high_elevation));
		}
		// The avatar's executePendingBindings() runs on every pass, whatever the flags.
		executeBindingsOn(this.avatar);
	}
}
