/*
 * Fills a signed code-of-conduct screen with five fixed rows, each given a title, description and
 * step icon from app resources. No LiveData is observed: onFieldChange always returns false, and
 * setViewModel stores the model without marking anything dirty. Content is therefore written only
 * when invalidateAll sets bit 2 and executeBindings then runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.activities.SignedCodeOfConductViewModel;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.signed.SignedCodeOfConductView;
import androidx.appcompat.content.res.AppCompatResources;

public final class SignedCodeOfConductBinding2 extends SignedCodeOfConductBinding {
    /**
     * Assigns indices 6 to 14 to views found by id; indices 0 to 5 are the container and the five
     * rows, matching the constructor's casts.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Only bit 2, set by invalidateAll, is ever tested.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.close_button, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.guideline_start, 9);
        sViewsWithIds.put(R.id.guideline_end, 10);
        sViewsWithIds.put(R.id.top_description, 11);
        sViewsWithIds.put(R.id.bottom_description, 12);
        sViewsWithIds.put(R.id.checkmark, 13);
        sViewsWithIds.put(R.id.toolbar_shadow, 14);
    }

    public SignedCodeOfConductBinding2(DataBindingComponent bindingComponent, View view) {
        // 15 is the mapped array length, covering indices 0 to 14.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, sViewsWithIds));
    }

    private SignedCodeOfConductBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass takes its views in alphabetical order of field names, not index order.
        // The bottom description is index 12, the close button 7 and the container 0, then come
        // the rows fifth 5, first 1, fourth 4, second 2 and third 3.
        super(bindingComponent, view, (TextView) bindings[12], (ImageView) bindings[7], (ConstraintLayout) bindings[0],
                (SignedCodeOfConductView) bindings[5], (SignedCodeOfConductView) bindings[1],
                (SignedCodeOfConductView) bindings[4], (SignedCodeOfConductView) bindings[2],
                (SignedCodeOfConductView) bindings[3]);
        // These views are only type-checked; they are not kept as fields.
        ImageView checkmark = (ImageView) bindings[13];
        Guideline guidelineEnd = (Guideline) bindings[10];
        Guideline guidelineStart = (Guideline) bindings[9];
        TextView title = (TextView) bindings[8];
        ConstraintLayout toolbar = (ConstraintLayout) bindings[6];
        ImageView toolbarShadow = (ImageView) bindings[14];
        TextView topDescription = (TextView) bindings[11];
        // invalidateAll below replaces this with 2.
        this.dirtyFlags = -1;
        this.contentContainer.setTag(null);
        this.signedCodeFifth.setTag(null);
        this.signedCodeFirst.setTag(null);
        this.signedCodeFourth.setTag(null);
        this.signedCodeSecond.setTag(null);
        this.signedCodeThird.setTag(null);
        // Lets the binding be found again from its root view.
        view.setTag(R.id.dataBinding, this);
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
        // Nothing here is observable, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (26 != variableId) {
            return false;
        }
        setViewModel((SignedCodeOfConductViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(SignedCodeOfConductViewModel viewModel) {
        // Only stores the model: it sets no dirty bit, sends no notifyPropertyChanged and requests
        // no rebind, and executeBindings does not read it.
        this.mViewModel = viewModel;
    }

    @Override
    public final void bindContent() {
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Clearing the bits leaves the binding clean; only a later invalidateAll sets bit 2
            // again.
            this.dirtyFlags = 0;
        }
        if ((flags & 2) != 0) {
            // Strings come from each row's own Resources, and icons come from its Context through
            // AppCompatResources, which can load vector drawables on older Android versions.
            this.signedCodeFifth.setDescription(this.signedCodeFifth.getResources().getString(R.string.codeOfConduct_fifthCode_description));
            this.signedCodeFifth.setIcon(AppCompatResources.getDrawable(this.signedCodeFifth.getContext(), R.drawable.ic_step5));
            // Only the fifth row hides its decoration. The other four keep the visibility the
            // layout gives them.
            View view = this.signedCodeFifth.binding.divider;
            // Throws if the row's divider view is null, before its visibility is touched.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.decoration");
            view.setVisibility(View.GONE);
            this.signedCodeFifth.setTitle(this.signedCodeFifth.getResources().getString(R.string.codeOfConduct_fifthCode_title));
            // The first four rows get the same three calls with their own resources; only the
            // fifth also touches its divider.
            this.signedCodeFirst.setDescription(this.signedCodeFirst.getResources().getString(R.string.codeOfConduct_firstCode_description));
            this.signedCodeFirst.setIcon(AppCompatResources.getDrawable(this.signedCodeFirst.getContext(), R.drawable.ic_step1));
            this.signedCodeFirst.setTitle(this.signedCodeFirst.getResources().getString(R.string.codeOfConduct_firstCode_title));
            this.signedCodeFourth.setDescription(this.signedCodeFourth.getResources().getString(R.string.codeOfConduct_fourthCode_description));
            this.signedCodeFourth.setIcon(AppCompatResources.getDrawable(this.signedCodeFourth.getContext(), R.drawable.ic_step4));
            this.signedCodeFourth.setTitle(this.signedCodeFourth.getResources().getString(R.string.codeOfConduct_fourthCode_title));
            this.signedCodeSecond.setDescription(this.signedCodeSecond.getResources().getString(R.string.codeOfConduct_secondCode_description));
            this.signedCodeSecond.setIcon(AppCompatResources.getDrawable(this.signedCodeSecond.getContext(), R.drawable.ic_step2));
            this.signedCodeSecond.setTitle(this.signedCodeSecond.getResources().getString(R.string.codeOfConduct_secondCode_title));
            this.signedCodeThird.setDescription(this.signedCodeThird.getResources().getString(R.string.codeOfConduct_thirdCode_description));
            this.signedCodeThird.setIcon(AppCompatResources.getDrawable(this.signedCodeThird.getContext(), R.drawable.ic_step3));
            this.signedCodeThird.setTitle(this.signedCodeThird.getResources().getString(R.string.codeOfConduct_thirdCode_title));
        }
    }
}
