/*
 * Binds a section header model's title, which is a string resource id, to one text view.
 * setVariable stores the model, sets bit 1 and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings takes the bits and sets the text when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.detail.set.SetDetailUiModel;

public final class PageCountBinding extends DetailSetBaseBinding {
	public long dirtyFlags;

	public PageCountBinding(DataBindingComponent component, View root) {
		// Two slots are mapped: slot 0 is the root constraint layout and slot 1 is the title
		// passed to the base class.
		this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
	}

	// Views are mapped once and shared between the base constructor and the tagging below
	private PageCountBinding(DataBindingComponent component, View root, Object[] views) {
		super(component, root, (TextView) views[1]);
		this.dirtyFlags = -1L;
		((ConstraintLayout) views[0]).setTag(null);
		this.title.setTag(null);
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
			this.dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// Only id 24 is accepted, and it is handled inline without a setter; any other id returns
		// false.
		if (24 == variableId) {
			this.viewModel = (SetDetailUiModel.SectionHeaderUiModel) variable;
			synchronized (this) {
				this.dirtyFlags |= 1;
			}
			notifyPropertyChanged(24);
			requestRebind();
			return true;
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		long flags;
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		SetDetailUiModel.SectionHeaderUiModel sectionHeaderUiModel = this.viewModel;
		long changed = flags & 3;
		// 3 covers both bits. After setVariable, flags is 1, so the title's resource id is read
		// and set; with no model the id falls back to 0.
		int i = (changed == 0 || sectionHeaderUiModel == null) ? 0 : sectionHeaderUiModel.getTitle();
		if (changed != 0)
			this.title.setText(i);
	}
}
