/*
 * Binds the incentive screen to an IncentiveViewModel set under variable id 26. Setting the model,
 * or a change in any of its six observed LiveData slots, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the flags and re-reads only the LiveData whose
 * masks match. It pushes those values into texts, images, visibilities and the error view. Three
 * ClickListener objects route clicks through onClick, which forwards them to the view model when
 * one is set. Every read and write of mDirtyFlags happens under the instance lock.
 */
package app.databinding;

import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.lego.util.ButtonBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import listener.ClickListener;
import app.imageloading.ImageLoader;
import app.ui.binding.BindingAdapters;
import app.ui.binding.ImageBindingAdapters;
import com.alnolin.common.legolife.feature.vpc.incentive.IncentiveViewModel;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import com.alnolin.common.legolife.ui.views.LegoLifeErrorView;
import incentive.ConsentType;
import incentive.IncentiveUiModel;
import livedata.ConsumableEvent;
import livedata.Result;

public final class IncentiveBinding extends IncentiveBindingBase implements ClickListener.ClickCallback {
    /**
     * Only text_content is looked up by id, at index 10; mapBindings places the other views at
     * indices 1 to 9, and index 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray VIEW_IDS;

    /**
     * Bits: 0x1 isLoading (slot 0), 0x2 result (1), 0x4 uiModel (2), 0x8 buttonVisibility (3),
     * 0x10 layoutVisibility (4), 0x20 isLoading again (5), 0x40 a new view model, 0x80 a full
     * invalidation; 0x100 and 0x200 exist only in the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1;
    /**
     * The group at index 7 is kept here because the superclass has no field for it;
     * executeBindings toggles it with isLoading.
     */
    public final Group contentGroup;
    public final ClickListener primaryCallback;
    public final ClickListener secondaryCallback;
    public final ClickListener tertiaryCallback;
    public IncentiveBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the bindings array, covering indices 0 through 10.
        this (bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }
    private IncentiveBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        super(bindingComponent, root, (LegoLifeButton) bindings[4]
                , (TextView) bindings[5]
                , (ImageView) bindings[6]
                , (TextView) bindings[2]
                , (LegoLifeErrorView) bindings[9]
                , (ImageView) bindings[3]
                , (BrickLoadingAnimationView) bindings[8]
                , (TextView) bindings[1]
                );
        this.button.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.descriptionView.setTag(null);
        this.errorView.setTag(null);
        this.closeView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.contentGroup = (Group) bindings[7];
        this.contentGroup.setTag(null);
        this.loadingView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        // Each number here is the sourceId that onClick switches on, and it must stay in
        // step with those cases: 3 for the icon, 1 for the button, 2 for the title.
        this.primaryCallback = new ClickListener(this, 3);
        this.secondaryCallback = new ClickListener(this, 1);
        this.tertiaryCallback = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 128 is 0x80, which every mask in executeBindings contains, so the next pass
                // rebinds every view and sets the click listeners.
                mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 26 is the only variable this binding accepts; any other id leaves state untouched and
        // returns false.
        if (26 == variableId) {
            setIncentive((IncentiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so each
        // case must match the slot used there; slots 0 and 5 both watch viewModel.isLoading.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((LiveData<Boolean>) object,
                        fieldId);
            case 1 :
                return onChangeViewModelResult((LiveData<Result.Failure>) object,
                        fieldId);
            case 2 :
                return onChangeViewModelUiModel((LiveData<IncentiveUiModel>) object,
                        fieldId);
            case 3 :
                return onChangeViewModelButtonVisibility((LiveData<Boolean>) object,
                        fieldId);
            case 4 :
                return onChangeViewModelLayoutVisibility((LiveData<Boolean>) object,
                        fieldId);
            case 5 :
                return onChangeViewModelIsLoading1((LiveData<Boolean>) object,
                        fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id is ignored and reported as no
        // change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResult(LiveData<Result.Failure> ViewModelResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiModel(LiveData<IncentiveUiModel> ViewModelUiModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonVisibility(LiveData<Boolean> ViewModelButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLayoutVisibility(LiveData<Boolean> ViewModelLayoutVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same LiveData as slot 0 but a separate bit, so one isLoading change dirties both the content
     * group and the title visibility.
     */
    private boolean onChangeViewModelIsLoading1(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // binding sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IncentiveViewModel viewModel = incentive;
        Result.Failure viewModelResultGetValue2;
        ImageLoader viewModelUiModelImageLoader;
        String viewModelUiModelGetValueDescription;
        String viewModelUiModelGetValueAdditionalAction;
        String viewModelUiModelGetValueTitle;
        String viewModelUiModelGetValueAction;
        Uri viewModelUiModelGetValueImage;
        boolean viewModelIsLoading1;
        boolean viewModelLayoutVisibility;
        boolean viewModelIsLoading;
        // 0xff covers every bit a setter or observer can set; with none set, every value falls
        // back to null or false.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80, 0x40 and 0x1: a full pass, a new view model or an isLoading change
            // from slot 0.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel.isLoading
                    LiveData viewModelIsLoadingData = (viewModel != null) ? viewModel.isLoading : null;
                    // Re-registering points slot 0 at the current view model's LiveData, replacing
                    // any LiveData observed from an earlier model.
                    updateLiveDataRegistration(0, viewModelIsLoadingData);
                    // safeUnbox turns a missing or null value into false, so the content group
                    // stays gone until isLoading holds true.
                    viewModelIsLoading = safeUnbox((viewModelIsLoadingData != null) ? (Boolean) viewModelIsLoadingData.getValue() : null);
            } else {
                    viewModelIsLoading = false;
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel.result
                    LiveData viewModelResult = (viewModel != null) ? viewModel.result : null;
                    updateLiveDataRegistration(1, viewModelResult);
                    // read viewModel.result.value
                    viewModelResultGetValue2 = (viewModelResult != null) ? (Result.Failure) viewModelResult.getValue() : null;
            } else {
                    viewModelResultGetValue2 = null;
            }
            // 0xc4 picks up uiModel changes; the image loader is read in the same step because it
            // is only used with the uiModel image.
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel.uiModel and viewModel.imageLoader
                    LiveData viewModelUiModel;
                    if (viewModel != null) {
                        viewModelUiModel = viewModel.getUiModel();
                        viewModelUiModelImageLoader = viewModel.imageLoader;
                    } else {
                        viewModelUiModel = null;
                        viewModelUiModelImageLoader = null;
                    }
                    updateLiveDataRegistration(2, viewModelUiModel);
                    // read viewModel.uiModel.value
                    IncentiveUiModel viewModelUiModelGetValue = (viewModelUiModel != null) ? (IncentiveUiModel) viewModelUiModel.getValue() : null;

                    // A null model value nulls all five fields, which empties the button,
                    // description and subtitle texts and passes a null image to the loader.
                    if (viewModelUiModelGetValue != null) {
                        viewModelUiModelGetValueDescription = viewModelUiModelGetValue.getDescription();
                        viewModelUiModelGetValueAdditionalAction = viewModelUiModelGetValue.getAdditionalAction();
                        viewModelUiModelGetValueTitle = viewModelUiModelGetValue.getTitle();
                        viewModelUiModelGetValueAction = viewModelUiModelGetValue.getAction();
                        viewModelUiModelGetValueImage = viewModelUiModelGetValue.getImage();
                    } else {
                        viewModelUiModelGetValueDescription = null;
                        viewModelUiModelGetValueAdditionalAction = null;
                        viewModelUiModelGetValueTitle = null;
                        viewModelUiModelGetValueAction = null;
                        viewModelUiModelGetValueImage = null;
                    }
            } else {
                    viewModelUiModelImageLoader = null;
                    viewModelUiModelGetValueDescription = null;
                    viewModelUiModelGetValueAdditionalAction = null;
                    viewModelUiModelGetValueTitle = null;
                    viewModelUiModelGetValueAction = null;
                    viewModelUiModelGetValueImage = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel.layoutVisibility
                    LiveData viewModelLayoutVisibilityData = (viewModel != null) ? viewModel.layoutVisibility : null;
                    updateLiveDataRegistration(4, viewModelLayoutVisibilityData);
                    viewModelLayoutVisibility = safeUnbox((viewModelLayoutVisibilityData != null) ? (Boolean) viewModelLayoutVisibilityData.getValue() : null);
            } else {
                    viewModelLayoutVisibility = false;
            }
            // 0xe8 is 0x80, 0x40, 0x20 and 0x8, so a buttonVisibility change also re-reads
            // isLoading, because that value decides whether buttonVisibility is read at all.
            if ((dirtyFlags & 0xe8L) != 0) {

                    // read viewModel.isLoading
                    LiveData viewModelIsLoading1Data = (viewModel != null) ? viewModel.isLoading : null;
                    updateLiveDataRegistration(5, viewModelIsLoading1Data);
                    viewModelIsLoading1 = safeUnbox((viewModelIsLoading1Data != null) ? (Boolean) viewModelIsLoading1Data.getValue() : null);
                if((dirtyFlags & 0xe8L) != 0) {
                    // Records the branch in the local copy only: 0x200 when loading, so the
                    // buttonVisibility block below runs.
                    if(viewModelIsLoading1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            } else {
                    viewModelIsLoading1 = false;
            }
        } else {
            viewModelIsLoading1 = false;
            viewModelIsLoading = false;
            viewModelUiModelGetValueTitle = null;
            viewModelResultGetValue2 = null;
            viewModelUiModelGetValueImage = null;
            viewModelUiModelImageLoader = null;
            viewModelUiModelGetValueDescription = null;
            viewModelUiModelGetValueAdditionalAction = null;
            viewModelUiModelGetValueAction = null;
            viewModelLayoutVisibility = false;
        }
        boolean viewModelButtonVisibilityBoolean2;
        // buttonVisibility is read and registered in slot 3 only on a pass where isLoading is
        // true; with isLoading false the slot is not re-registered and the flag stays false.
        if ((dirtyFlags & 0x200L) != 0) {

                // read viewModel.buttonVisibility
                LiveData viewModelButtonVisibility = (viewModel != null) ? viewModel.buttonVisibility : null;
                updateLiveDataRegistration(3, viewModelButtonVisibility);
                // read viewModel.buttonVisibility.value
                viewModelButtonVisibilityBoolean2 = safeUnbox((viewModelButtonVisibility != null) ? (Boolean) viewModelButtonVisibility.getValue() : null);
        } else {
                viewModelButtonVisibilityBoolean2 = false;
        }
        long loadingDirtyFlags = dirtyFlags & 0xe8L;
        // The title ends up visible only when this pass covered 0xe8 and both isLoading and
        // buttonVisibility are true. For example, isLoading true with buttonVisibility false gives
        // false, and so does isLoading false with any buttonVisibility.
        if (loadingDirtyFlags == 0 || !viewModelIsLoading1) {
                viewModelButtonVisibilityBoolean2 = false;
        }
        // Only invalidateAll sets 0x80, so listeners and error-view colors are applied on the
        // first pass and after a full invalidation, not on each model change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.button.setOnClickListener(this.secondaryCallback);
            this.titleView.setOnClickListener(this.tertiaryCallback);
            this.iconView.setOnClickListener(this.primaryCallback);
            this.errorView.setTextColor(getColorFromResource(this.errorView, android.R.color.white));
            // Passes the normal and pressed tint colors, both read from resources through the
            // error view.
            ButtonBindingAdapters.setTintColors(this.errorView, getColorFromResource(this.errorView, com.alnolin.common.legolife.R.color.button_default_text),
                getColorFromResource(this.errorView, com.alnolin.common.legolife.R.color.button_default_text_pressed));
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.button.setText(viewModelUiModelGetValueAction);
            // The title text changes only when an additional action exists; a null one leaves the
            // previous text in place.
            TextView titleView = this.titleView;
            // show the additional action as underlined text
            if (viewModelUiModelGetValueAdditionalAction != null) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                UnderlineSpan span = new UnderlineSpan();
                // The builder is empty, so length is 0 and the span covers the whole appended
                // text; flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
                int length = builder.length();
                builder.append(viewModelUiModelGetValueAdditionalAction);
                builder.setSpan(span, length, builder.length(), 17);
                titleView.setText(builder);
            }
            TextViewBindingAdapter.setText(this.descriptionView, viewModelUiModelGetValueDescription);
            // closeView shows the uiModel image through the view model's loader; both are null
            // when the model or its value is missing.
            ImageBindingAdapters.loadImageOrResource(this.closeView, viewModelUiModelGetValueImage, viewModelUiModelImageLoader, 0);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelUiModelGetValueTitle);
        }
        if (loadingDirtyFlags != 0) {

            BindingAdapters.setVisibleOrInvisible(this.titleView, viewModelButtonVisibilityBoolean2);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // A null failure value is passed through unchanged when result is empty or the model
            // is missing.
            this.errorView.setType(viewModelResultGetValue2);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // contentGroup follows isLoading and loadingView below follows layoutVisibility, each
            // updated only when its own bit, a new model or a full pass is set.
            BindingAdapters.setVisibleOrGone(this.contentGroup, viewModelIsLoading);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            BindingAdapters.setVisibleOrGone(this.loadingView, viewModelLayoutVisibility);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // sourceId comes from the ClickListener built with it in the constructor; every case
        // copies incentive to a local and does nothing while no view model is set.
        switch(sourceId) {
            case 3: {
                IncentiveViewModel incentive = this.incentive;
                if (incentive != null) {
                    incentive.close();
                }
                break;
            }
            case 1: {
                IncentiveViewModel incentive = this.incentive;
                if (incentive != null) {
                    // Ordinals 0, 1 and 2 give PresentVpc and any other ordinal gives
                    // OpenPrivacyPolicy. Reordering ConsentType changes which types get which result.
                    incentive.onPrimaryButtonClick();
                }
                break;
            }
            case 2: {
                IncentiveViewModel incentive = this.incentive;
                if (incentive != null) {
                    // LogInAndStartOver is emitted only for one consent type; every other type
                    // does nothing.
                    incentive.onSecondaryButtonClick();
                }
                break;
            }
        }
    }

    @Override
    public void setIncentive(IncentiveViewModel Incentive) {
        // The field is written before the flag, so the pass started by requestRebind reads the new
        // model.
        this.incentive = Incentive;
        synchronized(this) {
            // 0x40 is in every mask, so a new model re-reads each LiveData section and rebinds the
            // values it covers.
            mDirtyFlags |= 0x40L;
        }
        // 26 matches the id setVariable accepts, so observers of that property are told the
        // incentive changed.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.text_content, 10);
    }

}
