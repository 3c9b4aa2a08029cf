/*
 * Binds a RenleNiaViewModel's four LiveData values, solved flag, error, content data and loading
 * flag, to the detail screen's loading indicators, error view, list and brick loading animation.
 * Setting state or invalidating sets a dirty bit, an observed LiveData change sets its own bit
 * through onFieldChange, and requestRebind later runs executeBindings. That pass snapshots and
 * clears the bits under the object lock, re-registers each LiveData it reads and writes only views
 * whose inputs changed. Bits 0x40 to 0x200, added during the pass, record which side of isSolved
 * and isLoading was taken, so the description and failure are fetched only when needed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.campaign.renlenia.view.LoadingIndicatorTextView;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.views.LegoLifeErrorView;

import app.ui.binding.BindingAdapters;
import livedata.Result;
import renlenia.RenleNiaViewModel;
import galtaza.RenleNiaData;

public final class RenleNiaDetailBinding extends LoadingStateBinding {
    /**
     * Maps layout ids to slots 6 to 11 of the array mapBindings fills; slots 0 to 5 hold the six
     * views whose binding tags the constructor clears.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Pending-update bits; outside the constructor it is read and written only inside
     * synchronized(this).
     */
    public long dirtyFlags;
    /**
     * Declared in this class rather than passed to the superclass; executeBindings shows it only
     * while isLoading is true.
     */
    public final BrickLoadingAnimationView loadingView;

    static {
        final SparseIntArray viewIdsArray = new SparseIntArray();
        VIEW_IDS = viewIdsArray;
        viewIdsArray.put(R.id.header, 6);
        viewIdsArray.put(R.id.back, 7);
        viewIdsArray.put(R.id.scrollable_image, 8);
        viewIdsArray.put(R.id.full_image, 9);
        viewIdsArray.put(R.id.decor, 10);
        viewIdsArray.put(R.id.celebration_animation, 11);
    }

    public RenleNiaDetailBinding(final DataBindingComponent bindingComponent, final View root) {
        // Twelve slots cover indices 0 to 11, and no included layouts are passed, hence the null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
    }

    // Receives the views that mapBindings found in the layout.
    private RenleNiaDetailBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Each cast must match the view type found in that slot; a mismatch throws
        // ClassCastException when the binding is created.
        super(bindingComponent, root, (ImageView) bindings[7], (LottieAnimationView) bindings[11],
                (ConstraintLayout) bindings[0], (LoadingIndicatorTextView) bindings[2], (LegoLifeErrorView) bindings[5],
                (ImageView) bindings[9], (RecyclerView) bindings[3], (ConstraintLayout) bindings[6],
                (ScrollView) bindings[8], (LoadingIndicatorTextView) bindings[1]);
        // invalidateAll() below replaces this all-ones value with 0x20 before any rebind reads it.
        this.dirtyFlags = -1L;
        // The binding tags were needed only for mapBindings to locate these views, so they are
        // cleared before the views are used.
        rootLayout.setTag(null);
        loadingIndicator.setTag(null);
        errorView.setTag(null);
        recyclerView.setTag(null);
        loadingView = (BrickLoadingAnimationView) bindings[4];
        loadingView.setTag(null);
        footerLoadingIndicator.setTag(null);
        // Stores this binding on its root under R.id.dataBinding so the library can find it from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first executeBindings pass gives each bound view its
        // initial value.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the initial 0x20, means updates are still waiting for
            // executeBindings.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the full-invalidate bit is kept, and every mask in executeBindings() includes it. Branch bits
            // 0x40 and above are dropped.
            dirtyFlags = 32L;
        }
        // The rebind is requested after the lock is released; executeBindings takes the same lock
        // to read the bits.
        requestRebind();
    }

    @Override
    public final boolean setVariable(final int localFieldId, final Object object) {
        // Only variable id 26 is accepted and routed to setState; any other id returns false so
        // the caller knows it was not bound here. A value of the wrong type throws
        // ClassCastException.
        boolean isBound = true;
        if (26 == localFieldId) {
            setState((RenleNiaViewModel) object);
        }
        else {
            isBound = false;
        }
        return isBound;
    }

    @Override
    public final void setState(final RenleNiaViewModel state) {
        // The field is written before the dirty bit is set, so a pass triggered by that bit reads
        // the new model.
        this.state = state;
        synchronized (this) {
            // Every update in executeBindings() tests this bit except the button-color step, which only 0x20
            // triggers.
            dirtyFlags |= 0x10L;
        }
        // Notifies property listeners of id 26, then schedules the pass that applies the new
        // model.
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 isSolved, 1 errorType, 2
        // renleNia, 3 isLoading, each marking bit 1 << slot. Only fieldId 0 sets the bit and
        // returns true; any other fieldId returns false and marks nothing.
        switch (localFieldId) {
            case 3: {
                final LiveData<Boolean> isLoading = (LiveData<Boolean>) observable;
                Label_0057: {
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 8L;
                            // Leaves the labeled block, releasing the lock, so control reaches
                            // return true; the same shape repeats for slots 2, 1 and 0.
                            break Label_0057;
                        }
                    }
                    return false;
                }
                return true;
            }
            case 2: {
                final LiveData<RenleNiaData> renleNia = (LiveData<RenleNiaData>) observable;
                Label_0039: {
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 4L;
                            break Label_0039;
                        }
                    }
                    return false;
                }
                return true;
            }
            case 1: {
                final LiveData<Result.Failure> errorType = (LiveData<Result.Failure>) observable;
                Label_0021: {
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 2L;
                            break Label_0021;
                        }
                    }
                    return false;
                }
                return true;
            }
            case 0: {
                final LiveData<Boolean> isSolved = (LiveData<Boolean>) observable;
                Label_0003: {
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 1L;
                            break Label_0003;
                        }
                    }
                    return false;
                }
                return true;
            }
            // Slots outside 0 to 3 are never registered here, so they report no change.
            default: {
                return false;
            }
        }
    }

    // Dirty bits: 0x1-0x8 an observed LiveData changed, 0x10 state was set, 0x20 everything was invalidated.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change arriving during this
            // pass sets fresh bits and a new rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once so all steps in this pass use the same model even if setState runs meanwhile.
        final RenleNiaViewModel state = this.state;
        boolean isSolved;
        boolean isLoading;
        boolean b;
        LiveData<Result.Failure> errorType;
        Result.Failure failure;
        LiveData<RenleNiaData> renleNia;
        RenleNiaData renleNiaData;
        String title;
        // At entry only bits 0x1 to 0x20 can be set, so when none is, the snapshot is zero, every
        // later mask test fails and these defaults never reach a view.
        if ((dirtyFlags & 0x3FL) != 0L) {
            // 0x35 is isSolved, renleNia, state and invalidate: the inputs to loadingIndicator's
            // text.
            if ((dirtyFlags & 0x35L) != 0x0L) {
                LiveData<Boolean> isSolved2;
                if (state != null) {
                    isSolved2 = state.isSolved();
                }
                else {
                    isSolved2 = null;
                }
                // With a null state this registers null, dropping whatever LiveData slot 0
                // observed before; otherwise the current LiveData is observed so its changes reach
                // onFieldChange. Slots 1 to 3 below work the same way.
                updateLiveDataRegistration(0, isSolved2);
                // safeUnbox gives false for a null or unset value.
                isSolved = ViewDataBinding.safeUnbox(isSolved2 != null ? isSolved2.getValue() : null);
                // Records the branch taken: 0x80 when solved, 0x40 when not. For example, after
                // setState with isSolved false the bits become 0x50 here, so the description step
                // below runs.
                if ((dirtyFlags & 0x35L) != 0x0L) {
                    if (isSolved) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
            else {
                isSolved = false;
            }
            if ((dirtyFlags & 0x32L) != 0x0L) {
                if (state != null) {
                    errorType = state.getErrorType();
                }
                else {
                    errorType = null;
                }
                updateLiveDataRegistration(1, errorType);
                if (errorType != null) {
                    failure = errorType.getValue();
                }
                else {
                    failure = null;
                }
                // b, meaning no stored failure, later makes the recycler visible; a null state or
                // null errorType also counts as no failure.
                b = failure == null;
            }
            else {
                b = false;
                errorType = null;
                failure = null;
            }
            if ((dirtyFlags & 0x34L) != 0x0L) {
                if (state != null) {
                    renleNia = state.observeRenleNia();
                }
                else {
                    renleNia = null;
                }
                updateLiveDataRegistration(2, renleNia);
                if (renleNia != null) {
                    renleNiaData = renleNia.getValue();
                }
                else {
                    renleNiaData = null;
                }
                // The title is later shown as footerLoadingIndicator's text.
                title = renleNiaData != null ? renleNiaData.getTitle() : null;
            }
            else {
                renleNiaData = null;
                title = null;
                renleNia = null;
            }
            // 0x3A adds the errorType bit to the isLoading inputs because the loading state shown
            // also depends on whether a failure is stored.
            final long dirtyFlags3 = dirtyFlags & 0x3AL;
            if (dirtyFlags3 != 0x0L) {
                LiveData<Boolean> liveData;
                if (state != null) {
                    liveData = state.isLoading();
                }
                else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                isLoading = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (dirtyFlags3 != 0x0L) {
                    // 0x200 when loading, 0x100 when not; only the not-loading branch needs the
                    // failure lookup below.
                    if (isLoading) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            else {
                isLoading = false;
            }
        }
        else {
            errorType = null;
            failure = null;
            renleNiaData = null;
            title = null;
            renleNia = null;
            isSolved = false;
            isLoading = false;
            b = false;
        }
        boolean isFailure;
        // Only reached when not loading, since isLoading || isFailure is already true otherwise.
        // If the 0x32 step did not run, as when only 0x8 is dirty, errorType is null and is
        // fetched from state here; a stored failure then makes setLoadingState receive true
        // although isLoading is false.
        if ((dirtyFlags & 0x100L) != 0x0L) {
            if (state != null) {
                errorType = state.getErrorType();
            }
            updateLiveDataRegistration(1, errorType);
            if (errorType != null) {
                failure = errorType.getValue();
            }
            isFailure = failure != null;
        }
        else {
            isFailure = false;
        }
        String description;
        // If only isSolved was dirty, renleNia was not fetched above, so it is fetched here.
        if ((dirtyFlags & 0x40L) != 0x0L) {
            if (state != null) {
                renleNia = state.observeRenleNia();
            }
            updateLiveDataRegistration(2, renleNia);
            if (renleNia != null) {
                renleNiaData = renleNia.getValue();
            }
            if (renleNiaData != null) {
                description = renleNiaData.getDescription();
            }
            else {
                description = null;
            }
        }
        else {
            description = null;
        }
        String s4 = null;
        // The ordering string replaces the description when solved; otherwise the fetched
        // description, null when there is no data, is shown. When solved, 0x40 is not set, so
        // description is still null before the replacement.
        if ((dirtyFlags & 0x35L) != 0x0L) {
            if (isSolved) {
                description = loadingIndicator.getResources().getString(R.string.renleNia_description_ordering);
            }
            s4 = description;
        }
        boolean b2;
        if ((dirtyFlags & 0x3AL) != 0x0L) {
            b2 = (isLoading || isFailure);
        }
        else {
            b2 = false;
        }
        if ((dirtyFlags & 0x3AL) != 0x0L) {
            // Both indicators get the same flag: true while loading or while a failure is stored.
            loadingIndicator.setLoadingState(b2);
            footerLoadingIndicator.setLoadingState(b2);
        }
        if ((dirtyFlags & 0x35L) != 0x0L) {
            loadingIndicator.setText(s4);
        }
        if ((dirtyFlags & 0x32L) != 0x0L) {
            // The error view receives the failure or null; the recycler is shown only when no
            // failure is stored.
            errorView.setType(failure);
            BindingAdapters.setVisibleOrGone(recyclerView, b);
        }
        if ((dirtyFlags & 0x20L) != 0x0L) {
            // The color does not depend on state, so only a full invalidate, such as the
            // constructor's, applies it.
            this.errorView.setTextColor(ViewDataBinding.getColorFromResource(this.errorView, R.color.button_default_text));
        }
        if ((dirtyFlags & 0x38L) != 0x0L) {
            // Also hidden when state is null, since isLoading then defaults to false.
            BindingAdapters.setVisibleOrGone(this.loadingView, isLoading);
        }
        if ((dirtyFlags & 0x34L) != 0x0L) {
            // Null when there is no RenleNiaData, which clears the footer text.
            footerLoadingIndicator.setText(title);
        }
    }
}
