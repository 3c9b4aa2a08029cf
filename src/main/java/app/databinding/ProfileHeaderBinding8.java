package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.lifecycle.LifecycleOwner;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.feed.view.RotatableMediaView;

/**
 * Profile header with an included circular avatar layout; its own dirty bits track only the avatar
 * and a full rebind.
 */
public final class ProfileHeaderBinding8 extends ProfileHeaderBaseBinding {
	public static final ViewDataBinding.e_2 includedLayouts;
	public static final SparseIntArray viewIdMap;
	public long dirtyFlags;

	static {
		includedLayouts = new ViewDataBinding.e_2(6);
		String[] layouts = new String[1];
		layouts[0] = "view_circular_avatar";
		// The avatar layout is included into view slot 1 and the mapped ids fill slots 2 to 5, six
		// slots in all, matching the count given to P.
		includedLayouts.a(0, new int[] { 1 }, new int[] { R.layout.view_circular_avatar }, layouts);
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.ViewIds.image, 2);
		viewIdMap.put(R.ViewIds.username, 3);
		viewIdMap.put(R.ViewIds.bottom_section, 4);
		viewIdMap.put(R.ViewIds.title, 5);
	}

	public ProfileHeaderBinding8(f_2 component, View root) {
		this(component, root, ViewDataBinding.P(component, root, 6, includedLayouts, viewIdMap));
	}

	// Views are mapped once and shared between the base constructor and the tagging below
	private ProfileHeaderBinding8(f_2 component, View root, Object[] views) {
		super(component, root,
				(ImageBindingBase) views[1],
				(ConstraintLayout) views[4],
				(RotatableMediaView) views[2],
				(TextView) views[5],
				(TextView) views[3]);
		this.dirtyFlags = -1;
		ViewDataBinding included = this.avatar;
		if (included != null) {
			included.k = this;
		}
		((ConstraintLayout) views[0]).setTag(null);
		root.setTag(R.ViewIds.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included avatar counts as pending for the header.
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
		// Invalidating the header also resets the avatar, so both rebind on the same pass.
		this.avatar.invalidateAll();
		T();
	}

	@Override
	public final boolean R(int id, int fieldId, Object obj) {
		if (id != 0) {
			return false;
		}
		ImageBindingBase imageBindingBase = (ImageBindingBase) obj;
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
		// The included avatar receives the same lifecycle owner as the header.
		this.avatar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public final boolean setVariable(int id, Object obj) {
		return true;
	}

	@Override
	public final void executeBindings() {
		long flags;
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Elevation is applied only on a full rebind (bit 2); an avatar change (bit 1) does not
		// redo it.
		if ((flags & 2) != 0) {
			androidx.compose.material3.a_2.i(this.e, R.dimen.high_elevation, this.avatar);
		}
		// The avatar's A() runs on every pass, whatever the flags.
		this.avatar.A();
	}
}
