/*
 * Passes a repost button bar's views to ButtonBarBinding and binds no variables. Its only pass
 * gives the primary button the text-only button colours.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;


public final class RepostBinding2 extends ButtonBarBinding {

	/** The Constant VIEW_IDS. */
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();
	static {
		// Views without a binding tag fill slots 2 to 5 by id; slot 0 is the container and slot 1
		// the primary button.
		VIEW_IDS.put(R.id.fake_elevation, 2);
		VIEW_IDS.put(R.id.title, 3);
		VIEW_IDS.put(R.id.description, 4);
		VIEW_IDS.put(R.id.repost, 5);
	}

	/** The dirty flags. */
	public long dirtyFlags = -1L;

	/**
	 * Creates a new repost binding 2 instance.
	 *
	 * @param bindingComponent the binding component
	 * @param root the root
	 */
	public RepostBinding2(DataBindingComponent bindingComponent, View root) {
		// mapBindings fills 6 slots, one for each view passed to the superclass.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
	}

	private RepostBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 5 is the repost button and slot 3 the title, following VIEW_IDS.
		super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[4],
				(LegoLifeButton) bindings[1], (LegoLifeButton) bindings[5], (TextView) bindings[3]);
		this.buttonContainer.setTag(null);
		this.primaryButton.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// Sets bit 0x1, which is the only bit this class uses.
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
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Only invalidateAll sets 0x1, so the colours are applied on the first pass and again
		// after each invalidateAll.
		if ((dirtyFlags & 0x1L) != 0) {
			this.primaryButton.setLabelColors(ViewDataBinding.getColorFromResource(this.primaryButton, R.color.text_only_button_default), ViewDataBinding.getColorFromResource(this.primaryButton, R.color.text_only_button_default_pressed));
			// The default colour is looked up again for the icon, so label and icon use the same
			// two colours.
			Integer defaultTextColor = ViewDataBinding.getColorFromResource(this.primaryButton, R.color.text_only_button_default);
			this.primaryButton.setIconColors(defaultTextColor, ViewDataBinding.getColorFromResource(this.primaryButton, R.color.text_only_button_default_pressed));
		}
	}
}
