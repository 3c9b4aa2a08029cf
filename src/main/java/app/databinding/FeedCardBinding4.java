/*
 * Binds a challenge-instructions item to a coloured card made of one title, three step texts and
 * four tinted icons. setVariable stores the item under bit 0x1, invalidateAll sets the full-rebind
 * bit 0x2, and both only request a rebind. executeBindings clears the bits under the lock, reads
 * the item's title id, its three step ids and its group's primary colour hex. It then applies that
 * colour to the background, every text and every icon, so one new item repaints the whole card.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.detail.adapter.FeedItem;
import app.ui.binding.BindingAdapters;
import app.ui.InstructionSteps;
import app.group.GroupColor;

import com.alnolin.common.legolife.R;

public final class FeedCardBinding4 extends GenericItemBinding {

  /**
   * The root ConstraintLayout, kept here because its background colour is bound.
   */
  public final ConstraintLayout mboundView0;

  public FeedCardBinding4(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    // Nine slots, each found by a layout tag, since no id table is passed.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
  }
  private FeedCardBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[7]
        );
    this.logoImage.setTag(null);
    this.headingText.setTag(null);
    // Assigned after super() because the superclass constructor does not take the root layout.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.bodyText.setTag(null);
    this.statusImage.setTag(null);
    this.infoText.setTag(null);
    this.arrowImage.setTag(null);
    this.chevronImage.setTag(null);
    this.imageView.setTag(null);
    // Stores this binding on the root so the library can find it from the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x2. The 0x3 mask in executeBindings covers it, so every
        // view is rebound.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
}

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 24 stores the item directly and marks bit 0x1. Every other id returns false.
    if (24 == variableId) {
        this.item = (FeedItem.ChallengeInstructionsItem) variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
    else {
        variableSet = false;
    }
        return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Taking the bits and zeroing them in one locked step means a setVariable call during
        // binding queues a further pass instead of being dropped.
        mDirtyFlags = 0;
    }
    int itemTitleRes = 0;
    int itemStepsFirst = 0;
    int itemStepsSecond = 0;
    int itemStepsThird = 0;
    InstructionSteps itemSteps = null;
    GroupColor itemGroup = null;
    java.lang.String itemGroupColorHex = null;

    FeedItem.ChallengeInstructionsItem item = this.item;

    if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, steps and group stay null, so all text ids stay 0 and the
                // colour hex stays null.
                if (item != null) {
                    // read item.steps
                    itemSteps = item.getChallengeSteps();
                    // read item.titleRes
                    itemTitleRes = item.getInstructionTitle();
                    // read item.group
                    itemGroup = item.getGroupColor();
                }
                // Steps are checked separately from the item. An item whose steps are null still
                // binds its title but passes 0 for all three step texts.
                if (itemSteps != null) {
                    // read item.steps texts
                    itemStepsSecond = itemSteps.getSecond();
                    itemStepsFirst = itemSteps.getFirst();
                    itemStepsThird = itemSteps.getThird();
                }
                // Only the primary colour is read. The same hex drives the background, the text
                // colours and the icon tints below.
                if (itemGroup != null) {
                    // read item.group.colorHex
                    itemGroupColorHex = itemGroup.getPrimary();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Each icon gets the colour hex plus the dark grey resolved from resources. That grey is
        // looked up again on every pass, for each of the four icons.
        BindingAdapters.setIconTintForBackground(this.logoImage, itemGroupColorHex, ViewDataBinding.getColorFromResource(this.logoImage, R.color.font_color_dark_grey), null);
        BindingAdapters.setTextColorForBackground(this.headingText, itemGroupColorHex);
        BindingAdapters.setTextResource(this.headingText, itemTitleRes);
        // The same hex sets the root background. A null group passes null here.
        BindingAdapters.setBackgroundColorHex(this.mboundView0, itemGroupColorHex);
        BindingAdapters.setTextColorForBackground(this.bodyText, itemGroupColorHex);
        BindingAdapters.setTextResource(this.bodyText, itemStepsFirst);
        BindingAdapters.setIconTintForBackground(this.statusImage, itemGroupColorHex, ViewDataBinding.getColorFromResource(this.statusImage, R.color.font_color_dark_grey), null);
        BindingAdapters.setTextColorForBackground(this.infoText, itemGroupColorHex);
        BindingAdapters.setTextResource(this.infoText, itemStepsSecond);
        BindingAdapters.setIconTintForBackground(this.arrowImage, itemGroupColorHex, ViewDataBinding.getColorFromResource(this.arrowImage, R.color.font_color_dark_grey), null);
        BindingAdapters.setTextColorForBackground(this.chevronImage, itemGroupColorHex);
        BindingAdapters.setTextResource(this.chevronImage, itemStepsThird);
        BindingAdapters.setIconTintForBackground(this.imageView, itemGroupColorHex, ViewDataBinding.getColorFromResource(this.imageView, R.color.font_color_dark_grey), null);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
  flag 0 (0x1L): item
  flag 1 (0x2L): null
  flag mapping end*/
}
