/*
 * Shows an info banner made of an image, an action button, two text views and a progress bar, all
 * driven by one presenter. setPresenter() stores the model, sets bit 0x1 and requests a rebind.
 * executeBindings() swaps out the flags under the lock and, on either bit, reads four values from
 * the presenter. It then derives the visibility inputs: the image flag is true only when there is
 * no progress value, the progress flag only when there is one, and the button flag only when the
 * button has text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.animations.LinearBrickProgressBar;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import infobanner.InfoBannerUiModel;
import app.data.model.TextValue;

/**
 * Binds an InfoBannerUiModel to the banner views. Dirty bits: 0x1 means the presenter changed, and
 * 0x2 is the full-rebind bit that invalidateAll() sets.
 */
@SuppressWarnings({"unchecked","deprecation"})
public final class InfoBannerBinding extends ProgressButtonBinding  {

    // The background is the only view without a binding tag, so its id gives it slot 6 of the
    // seven; slots 0–5 are the root and the five tagged views.
    public static final SparseIntArray bannerViewIds = new SparseIntArray();
    static {
        bannerViewIds.put(R.id.info_banner_background, 6);
    }

    public InfoBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot order as cast below: 0 root layout, 1 and 3 the text views, 2 image, 4 progress
        // bar, 5 action button, 6 background.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, bannerViewIds));
    }
    private InfoBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[6]
            , (LegoLifeButton) bindings[5]
            , (TextView) bindings[3]
            , (LinearBrickProgressBar) bindings[4]
            , (TextView) bindings[1]
            );
        this.imageView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.actionButton.setTag(null);
        this.labelText.setTag(null);
        this.progressBar.setTag(null);
        this.countText.setTag(null);
        // invalidateAll() comes after every field and tag is in place. It sets the full-rebind bit, so the
        // first executeBindings() pass binds all views.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so a pending 0x1 bit is dropped. The 0x3 mask in
            // executeBindings() still covers it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The presenter is a plain object with no registration, so a change inside it shows up
        // only after setPresenter() or invalidateAll().
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 24 is the only variable id accepted; others return false.
        if (24 == variableId) {
            setPresenter((InfoBannerUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPresenter(InfoBannerUiModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the lock keeps any bit set by a setter during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer javaLangIntegerNullablePresenterProgressBarValue = null;
        boolean hasProgress = false;
        int utilIntegerNullableToPrimitivePresenterProgressBarValue = 0;
        TextValue presenterActionButtonText = null;
        boolean shouldFocusActionButton = false;
        boolean shouldFocusImage = false;
        TextValue presenterDescription = null;
        TextValue presenterTitle = null;
        InfoBannerUiModel Presenter = this.presenter;

        // For example, a progress value of 40 gives image flag false, progress flag true and
        // progress 40. A null value gives image flag true, progress flag false and progress 0 via
        // safeUnbox(). A null presenter leaves every read null, so it behaves like the null-value
        // case with a false button flag.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Presenter != null) {
                    // read Presenter.progressBarValue
                    javaLangIntegerNullablePresenterProgressBarValue = Presenter.getProgressBarValue();
                    // read Presenter.actionButtonText
                    presenterActionButtonText = Presenter.getActionButtonText();
                    // read Presenter.description
                    presenterDescription = Presenter.getDescription();
                    // read Presenter.title
                    presenterTitle = Presenter.getTitle();
                }


                // read (Presenter.progressBarValue) == (null)
                shouldFocusImage = (javaLangIntegerNullablePresenterProgressBarValue) == (null);
                // read !((Presenter.progressBarValue) == (null))
                hasProgress = !((javaLangIntegerNullablePresenterProgressBarValue) == (null));
                // read Presenter.progressBarValue unboxed, 0 when null
                utilIntegerNullableToPrimitivePresenterProgressBarValue = ViewDataBinding.safeUnbox(javaLangIntegerNullablePresenterProgressBarValue);
                // read !((Presenter.actionButtonText) == (null))
                shouldFocusActionButton = !((presenterActionButtonText) == (null));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setVisibleOrGone(this.imageView, shouldFocusImage);
            BindingAdapters.setVisibleOrGone(this.actionButton, shouldFocusActionButton);
            // The text is set even when the button flag is false, so an absent text clears the old
            // label with null.
            this.actionButton.setText(presenterActionButtonText);
            BindingAdapters.setTextFromModel(this.labelText, presenterDescription);
            BindingAdapters.setVisibleOrGone(this.progressBar, hasProgress);
            // The progress is always written, as 0 when there is no value, so a hidden bar does
            // not keep an older number.
            this.progressBar.setProgress(utilIntegerNullableToPrimitivePresenterProgressBarValue);
            BindingAdapters.setTextFromModel(this.countText, presenterTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
    flag mapping end*/
}
