/*
 * Shows or hides the loading animation inside the profile container from the view model's loading
 * LiveData. Bit 1 is that LiveData, bit 2 the view model and bit 4 a full rebind. setProfileItem()
 * and onFieldChange() set bits, and executeBindings() reads them all through mask 7.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.profile.ProfileContainerViewModel;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;

public final class LoadingBinding extends ProfileContainerBinding  {

    public final BrickLoadingAnimationView loadingView;
    public long dirtyFlags;

    public LoadingBinding(androidx.databinding.DataBindingComponent f_, View view) {
        // Two slots with no includes or id table: the root frame in slot 0 and the animation view
        // in slot 1.
        this(f_, view, ViewDataBinding.mapBindings(f_, view, 2, null, null));
    }

    private LoadingBinding(androidx.databinding.DataBindingComponent f_, View view, Object[] objArr) {
        super(f_, view, (FrameLayout) objArr[0]);
        dirtyFlags = -1;
        BrickLoadingAnimationView brickLoadingAnimationView = (BrickLoadingAnimationView) objArr[1];
        loadingView = brickLoadingAnimationView;
        brickLoadingAnimationView.setTag(null);
        container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 4; since the single mask 7 includes it, the next pass re-reads the LiveData
            // and sets visibility.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only slot 0 is registered in executeBindings(), so any other slot is refused.
        return onChangeProfileItemIsLoading((LiveData) object, fieldId);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (26 != variableId) {
            return false;
        }
        setProfileItem((ProfileContainerViewModel) variable);
        return true;
    }

    @Override
    public final void setProfileItem(ProfileContainerViewModel profileContainerViewModel) {
        this.profileItem = profileContainerViewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        ProfileContainerViewModel profileContainerViewModel = this.profileItem;
        long changed = flags & 7;
        boolean loading = false;
        if (changed != 0) {
            LiveData dataHolder = profileContainerViewModel != null ? profileContainerViewModel.isLoading() : null;
            // Re-registering on every pass follows a replaced view model: its isLoading() LiveData
            // takes over slot 0.
            updateLiveDataRegistration(0, dataHolder);
            // safeUnbox turns a null Boolean into false, so a null view model, LiveData or value
            // all give loading false.
            loading = ViewDataBinding.safeUnbox(dataHolder != null ? (Boolean) dataHolder.getValue() : null);
        }
        if (changed != 0) {
            BindingAdapters.setVisibleOrGone(loadingView, loading);
        }
    }

    private boolean onChangeProfileItemIsLoading(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }
}
