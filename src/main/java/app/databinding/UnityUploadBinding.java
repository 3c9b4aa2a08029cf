/*
 * Binds the upload-from-Unity screen to an UploadFromUnityViewModel. The isLoading LiveData shows
 * or hides the loading frame and getModerationBypassed hides the title text; on full invalidation
 * the two buttons get a minimum width, and the positive button also gets its label and icon
 * colours. setViewModel and the LiveData callback only set bits in dirtyFlags. executeBindings
 * snapshots and clears those bits, re-reads the view model and re-registers isLoading in slot 0 so
 * its later changes return through onFieldChange. The moderation flag comes from a plain getter,
 * so it is re-read only when the view model is set or everything is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.binding.BindingAdapters;
import app.lego.util.ButtonBindingAdapters;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import com.alnolin.unity.feature.UploadFromUnityViewModel;

public final class UnityUploadBinding extends UploadFromUnityBinding {

    /**
     * Ten views with no binding expressions are found by id into slots 5 to 14; slots 0 to 4 come
     * from binding tags.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.title_container, 5);
        VIEW_IDS.put(R.id.title, 6);
        VIEW_IDS.put(R.id.close_button, 7);
        VIEW_IDS.put(R.id.decoration, 8);
        VIEW_IDS.put(R.id.image_card, 9);
        VIEW_IDS.put(R.id.image, 10);
        VIEW_IDS.put(R.id.start_guideline, 11);
        VIEW_IDS.put(R.id.end_guideline, 12);
        VIEW_IDS.put(R.id.description, 13);
        VIEW_IDS.put(R.id.brick_loading, 14);
    }

    /**
     * Bits: 0x1 isLoading changed, 0x2 view model replaced, 0x4 full invalidation. The value is -1
     * until the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;
    public UnityUploadBinding( DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, VIEW_IDS));
    }
    private UnityUploadBinding( DataBindingComponent bindingComponent, View root,  Object[] bindings) {
        // Slots 7 and 10 are the close_button and image ids from VIEW_IDS; the other views are
        // tagged views.
        super(bindingComponent, root
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[7]
            , (TextView) bindings[1]
            , (ImageView) bindings[10]
            , (LegoLifeButton) bindings[2]
            , (LegoLifeButton) bindings[3]
            );
        this.frameLayout.setTag(null);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet every mask below includes it, so the first pass binds
                // everything, including the one-time button styling.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 26 is the id setViewModel passes to notifyPropertyChanged; other ids return false.
        if (26 == variableId) {
            setViewModel((UploadFromUnityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable UploadFromUnityViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the isLoading LiveData, is registered; other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData<Boolean> viewModelIsLoading, int fieldId) {
        // fieldId 0 marks a value change. Setting 0x1 and returning true asks ViewDataBinding for
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for
        // another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UploadFromUnityViewModel viewModel = this.viewModel;
        boolean viewModelIsLoadingGetValue = false;
        boolean viewModelModerationBypassed = false;
        LiveData<Boolean> viewModelIsLoading = null;
        Boolean viewModelIsLoadingValue = null;
        // Worked example: isLoading emits true, which sets only 0x1. 0x1 & 0x7 is nonzero, so
        // isLoading is re-read and the frame is shown. 0x1 & 0x6 and 0x1 & 0x4 are zero, so the
        // title visibility and the button styling are left as they were.
        if ((dirtyFlags & 0x7L) != 0) {

                    if ((dirtyFlags & 0x6L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getModerationBypassed()
                            viewModelModerationBypassed = viewModel.getModerationBypassed();
                        }
                    }

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Registered whether or not the LiveData is null. Slot 0 must match case 0 in
                    // onFieldChange.
                    updateLiveDataRegistration(0, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingValue = viewModelIsLoading.getValue();
                    }


                    // A null view model, LiveData or value leaves the flag false, which hides the
                    // loading frame.
                    if (viewModelIsLoadingValue != null) {
                        // read viewModel.isLoading.getValue().booleanValue()
                        viewModelIsLoadingGetValue = viewModelIsLoadingValue.booleanValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                BindingAdapters.setVisibleOrGone(this.frameLayout, viewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // The title is hidden when moderation was bypassed and shown otherwise.
                BindingAdapters.setVisibleOrGone(this.titleView, !viewModelModerationBypassed);
        }
        // Runs only when bit 0x4 is present, which in this class means the initial -1 or
        // invalidateAll. These values come from resources, not from the view model.
        if ((dirtyFlags & 0x4L) != 0) {
                this.negativeButton.setMinWidth(this.negativeButton.getResources().getDimension(R.dimen.settings_screen_buttons_min_width));
                this.positiveButton.setMinWidth(this.positiveButton.getResources().getDimension(R.dimen.settings_screen_buttons_min_width));
                // The icon call gets the same two colour resources as the label: the default text
                // colour and its pressed variant.
                ButtonBindingAdapters.setLabelColors(this.positiveButton, getColorFromResource(this.positiveButton, R.color.button_default_text), getColorFromResource(this.positiveButton, R.color.button_default_text_pressed));
                ButtonBindingAdapters.setIconColorsOrDefault(this.positiveButton, getColorFromResource(this.positiveButton, R.color.button_default_text), ViewDataBinding.getColorFromResource(this.positiveButton, R.color.button_default_text_pressed));
        }
    }
}
