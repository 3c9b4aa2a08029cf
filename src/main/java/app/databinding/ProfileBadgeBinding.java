/*
 * Binds a badge detail view to a BadgeDetailViewModel: the badge title, description, action title
 * resource and unlocked state go to views held by ActionButtonBinding2. setViewModel marks bit 0x1
 * and invalidateAll marks bit 0x2. executeBindings refreshes the model-driven views on either bit,
 * but applies the action button's fixed width and colours only on bit 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import badge.BadgeDetailViewModel;
import app.ui.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public final class ProfileBadgeBinding extends ActionButtonBinding2 {

	/** The Constant VIEW_IDS. */
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();
	static {
		// Views without a binding tag fill slots 5 to 9 by id; slots 0 to 4 come from the tagged
		// views.
		VIEW_IDS.put(R.id.guideline_start, 5);
		VIEW_IDS.put(R.id.guideline_end, 6);
		VIEW_IDS.put(R.id.close, 7);
		VIEW_IDS.put(R.id.badge_icon, 8);
		VIEW_IDS.put(R.id.button_guideline, 9);
	}

	/** The dirty flags. */
	public long dirtyFlags = -1L;

	/**
	 * Creates a new profile badge binding instance.
	 *
	 * @param bindingComponent the binding component
	 * @param root the root
	 */
	public ProfileBadgeBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings fills 10 slots, covering both the tagged views and the views mapped by id.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
	}

	private ProfileBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 8 is badge_icon and slot 7 is close, following VIEW_IDS.
		super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[3], (LegoLifeButton) bindings[4],
				(ConstraintLayout) bindings[0], (ImageView) bindings[8], (TextView) bindings[2],
				(ImageView) bindings[7]);
		this.lockIcon.setTag(null);
		this.descriptionText.setTag(null);
		this.actionButton.setTag(null);
		this.container.setTag(null);
		this.titleText.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// Sets bit 0x2, so the first pass binds the model values and also applies the button
		// styling.
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2L;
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
		// 26: view model
		boolean variableSet = true;
		// 26 is the only id handled; any other id returns false.
		if (26 == variableId) {
			setViewModel((BadgeDetailViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Sets the view model.
	 *
	 * @param viewModel the new view model
	 */
	@Override
	public final void setViewModel(BadgeDetailViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			// Only bit 0x1 is set, so a new model rebinds the texts and the lock icon but skips
			// the styling block.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(26);
		requestRebind();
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
			// Copies and clears the flags under the lock, so changes made during the pass are kept
			// for the next pass.
			this.dirtyFlags = 0;
		}
		int viewModelActionTitleRes = 0;
		String viewModelBadgeTitle = null;
		String viewModelDescription = null;
		boolean viewModelUnlocked = false;
		BadgeDetailViewModel viewModel = this.mViewModel;

		if ((dirtyFlags & 0x3L) != 0) {
			// With a null model the defaults 0, null, null and false are passed to the views.
			if (viewModel != null) {
				// read viewModel.actionTitleRes
				viewModelActionTitleRes = viewModel.getActionTitleRes();
				// read viewModel.badgeTitle
				viewModelBadgeTitle = viewModel.getBadgeTitle();
				// read viewModel.description
				viewModelDescription = viewModel.getDescription();
				// read viewModel.unlocked
				viewModelUnlocked = viewModel.getUnlocked();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			BindingAdapters.setVisibleOrInvisible(this.lockIcon, viewModelUnlocked);
			TextViewBindingAdapter.setText(this.descriptionText, viewModelDescription);
			// The action button receives the resource id from the model, which is 0 when the model
			// is null.
			this.actionButton.setText(viewModelActionTitleRes);
			TextViewBindingAdapter.setText(this.titleText, viewModelBadgeTitle);
		}
		// Example: after only setViewModel the flags are 0x1, so this block is skipped; after
		// invalidateAll they are 0x2, so it runs.
		if ((dirtyFlags & 0x2L) != 0) {
			this.actionButton.setMinWidth(this.actionButton.getResources().getDimension(R.dimen.profile_badge_detail_button_min_width));
			this.actionButton.setLabelColors(ViewDataBinding.getColorFromResource(this.actionButton, R.color.button_default_text), ViewDataBinding.getColorFromResource(this.actionButton, R.color.button_default_text_pressed));
			// The same default and pressed colours used for the label are looked up again for the
			// icon, so label and icon share them.
			Integer defaultTextColor = ViewDataBinding.getColorFromResource(this.actionButton, R.color.button_default_text);
			this.actionButton.setIconColors(defaultTextColor, ViewDataBinding.getColorFromResource(this.actionButton, R.color.button_default_text_pressed));
		}
	}
}
