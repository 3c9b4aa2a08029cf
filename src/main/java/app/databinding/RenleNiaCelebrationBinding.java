/*
 * Concrete binding for a RenleNia celebration screen. It turns four LiveData values of a
 * RenleNiaViewModel (solved, error type, puzzle box data and loading) into the state of two
 * loading indicator text views, an error view and a brick loading animation. setState() stores the
 * view model and marks bit 0x10, onFieldChange() marks one bit per LiveData, and invalidateAll()
 * marks 0x20. setState() and invalidateAll() call requestRebind(), and a true result from
 * onFieldChange() lets the base class schedule one. executeBindings() rereads only the LiveData in
 * dirty groups, re-registers observers on them and updates only the views that depend on those
 * groups.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alnolin.common.legolife.feature.campaign.renlenia.view.LoadingIndicatorTextView;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.views.LegoLifeErrorView;

import app.ui.binding.BindingAdapters;
import livedata.Result;
import renlenia.RenleNiaViewModel;
import galtaza.RenleNiaData;
import com.alnolin.common.legolife.R;

/**
 * Dirty bits: 0x1 isSolved, 0x2 errorType, 0x4 puzzle box data, 0x8 isLoading, 0x10 the state
 * variable, 0x20 full rebind. executeBindings() adds 0x80/0x40 for solved/not solved and 0x200/0x100 for
 * loading/not loading.
 */
public final class RenleNiaCelebrationBinding extends LoadingStateBinding {
    /**
     * Passed to mapBindings(), which fills the slot given here, in an array of 11 entries, with
     * the view for each mapped id.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Starts with all bits set so hasPendingBindings() reports pending work until the constructor's invalidateAll() call
     * narrows the flags to 0x20.
     */
    public long dirtyFlags = -1L;
    /**
     * Declared here rather than in the base class; it is the view at slot 3 and receives the
     * loading flag through setVisibleOrGone().
     */
    public final BrickLoadingAnimationView celebrationIndicator;

    static {
        // Ids 5 to 10 are views with no bound expression. Indexes 0 to 4 of the bindings array are
        // the tagged views that executeBindings() updates.
        VIEW_ID_MAP.put(R.id.header, 5);
        VIEW_ID_MAP.put(R.id.back, 6);
        VIEW_ID_MAP.put(R.id.grid, 7);
        VIEW_ID_MAP.put(R.id.full_image, 8);
        VIEW_ID_MAP.put(R.id.decor, 9);
        VIEW_ID_MAP.put(R.id.celebration_animation, 10);
    }

    public RenleNiaCelebrationBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Eleven slots: tagged views 0 to 4 plus mapped ids 5 to 10.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, VIEW_ID_MAP));
    }

    private RenleNiaCelebrationBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[6], (LottieAnimationView) bindings[10], (ConstraintLayout) bindings[0],
                (LoadingIndicatorTextView) bindings[2], (LegoLifeErrorView) bindings[4], (ImageView) bindings[8],
                (RecyclerView) bindings[7], (ConstraintLayout) bindings[5], null,
                (LoadingIndicatorTextView) bindings[1]);
        // Clears the tags on the tagged views once they are held in fields.
        this.rootLayout.setTag(null);
        this.loadingIndicator.setTag(null);
        this.errorView.setTag(null);
        this.celebrationIndicator = (BrickLoadingAnimationView) bindings[3];
        this.celebrationIndicator.setTag(null);
        this.footerLoadingIndicator.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Comes last because executeBindings() dereferences every bound view field, so all of them must be
        // assigned by now.
        invalidateAll();
    }

    // Whether any bindings are still pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 alone is enough here, because every mask tested in executeBindings() includes it and so every
            // group is recomputed.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    // Called when one of the observed LiveData fields changes.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index passed to updateLiveDataRegistration() in executeBindings(): 0 isSolved, 1 errorType, 2 puzzle
        // box, 3 isLoading. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                // The casts rely on local field ids 0 to 3 being registered with the matching
                // LiveData type in executeBindings().
                return onChangeCelebrationViewModelIsSolved((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeCelebrationViewModelErrorType((LiveData<Result.Failure>) object, fieldId);
            case 2:
                return onChangeCelebrationViewModelObserveRenleNia((LiveData<RenleNiaData>) object, fieldId);
            case 3:
                return onChangeCelebrationViewModelIsLoading((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }
    private boolean onChangeCelebrationViewModelIsSolved(LiveData<Boolean> CelebrationViewModelIsSolved, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the bit and reports a
        // change; the other three handlers follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCelebrationViewModelErrorType(LiveData<Result.Failure> CelebrationViewModelErrorType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCelebrationViewModelObserveRenleNia(LiveData<RenleNiaData> CelebrationViewModelObserveRenleNia, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCelebrationViewModelIsLoading(LiveData<Boolean> CelebrationViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // Sets a layout variable by its id.
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 26 is the variable id of state; any other id is refused by returning false.
        if (26 == variableId) {
            setState((RenleNiaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setState(RenleNiaViewModel State) {
        // Stores the new view model before marking 0x10, so a rebind that reads this.state sees
        // it; 0x10 is in every group mask, so the next executeBindings() rereads all four
        // LiveData.
        this.state = State;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        // Notifies observers of property 26, the same id setVariable() accepts.
        notifyPropertyChanged(26);
        requestRebind();
    }

    // Rebinds the views whose dirty flags are set.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String celebrationViewModelObserveRenleNiaDescription = null;
        boolean celebrationViewModelIsSolved = false;
        boolean loadingOrError = false;
        boolean celViewModelIsLoading = false;
        String celebrationViewModelObserveRenleNiaTitle = null;
        String celebrationDescription = null;
        Result.Failure celebrationViewModelErrorTypeGetValue = null;
        LiveData celebrationViewModelIsSolved1 = null;
        LiveData celebrationViewModelErrorType1 = null;
        RenleNiaData celebrationViewModelObserveRenleNiaGetValue = null;
        LiveData celebrationViewModelObserveRenleNia = null;
        LiveData celebrationViewModelIsLoading1 = null;

        synchronized (this) {
            // Copies and clears the flags under the lock, so a change that arrives during this
            // pass sets fresh bits that are kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Read once; a null view model leaves every LiveData reference null, so each value falls
        // back to null or false.
        RenleNiaViewModel CelebrationViewModel = this.state;

        // 0x3f is the union of the six input bits 0x1 to 0x20.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // 0x35 is isSolved, puzzle data, state and full rebind: the description depends on
            // isSolved and, when not solved, on the puzzle data, so a change to either recomputes
            // it.
            if ((dirtyFlags & 0x35L) != 0L) {
                if (CelebrationViewModel != null) {
                    // read celebrationViewModel.isSolved
                    celebrationViewModelIsSolved1 = CelebrationViewModel.isSolved();
                }
                // Points observer slot 0 at the current isSolved LiveData, so a later change
                // arrives as onFieldChange(0, ...).
                updateLiveDataRegistration(0, celebrationViewModelIsSolved1);

                // safeUnbox turns a null LiveData or a null value into false.
                celebrationViewModelIsSolved = ViewDataBinding.safeUnbox(celebrationViewModelIsSolved1 != null
                        ? (Boolean) celebrationViewModelIsSolved1.getValue() : null);
                if ((dirtyFlags & 0x35L) != 0L) {
                    // Picks the branch for the description below: 0x80 for solved, or 0x40 for not
                    // solved, which reads the puzzle description.
                    if (celebrationViewModelIsSolved) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // 0x32 is errorType, state and full rebind; the error value read here feeds
            // errorView.setType().
            if ((dirtyFlags & 0x32L) != 0L) {
                if (CelebrationViewModel != null) {
                    // read celebrationViewModel.errorType
                    celebrationViewModelErrorType1 = CelebrationViewModel.getErrorType();
                }
                updateLiveDataRegistration(1, celebrationViewModelErrorType1);

                if (celebrationViewModelErrorType1 != null) {
                    celebrationViewModelErrorTypeGetValue = (Result.Failure) celebrationViewModelErrorType1.getValue();
                }
            }
            // 0x34 is puzzle data, state and full rebind; only the title is read here, for the
            // footer indicator.
            if ((dirtyFlags & 0x34L) != 0L) {
                if (CelebrationViewModel != null) {
                    // read celebrationViewModel.observeRenleNia()
                    celebrationViewModelObserveRenleNia = CelebrationViewModel.observeRenleNia();
                }
                updateLiveDataRegistration(2, celebrationViewModelObserveRenleNia);

                if (celebrationViewModelObserveRenleNia != null) {
                    celebrationViewModelObserveRenleNiaGetValue = (RenleNiaData) celebrationViewModelObserveRenleNia.getValue();
                }

                if (celebrationViewModelObserveRenleNiaGetValue != null) {
                    celebrationViewModelObserveRenleNiaTitle = celebrationViewModelObserveRenleNiaGetValue.getTitle();
                }
            }
            // 0x3a is errorType, isLoading, state and full rebind, because the loading state shown
            // depends on both loading and the error.
            if ((dirtyFlags & 0x3aL) != 0L) {
                if (CelebrationViewModel != null) {
                    // read celebrationViewModel.isLoading
                    celebrationViewModelIsLoading1 = CelebrationViewModel.isLoading();
                }
                updateLiveDataRegistration(3, celebrationViewModelIsLoading1);

                celViewModelIsLoading = ViewDataBinding.safeUnbox(celebrationViewModelIsLoading1 != null
                        ? (Boolean) celebrationViewModelIsLoading1.getValue() : null);
                if ((dirtyFlags & 0x3aL) != 0L) {
                    // Marks 0x200 when loading and 0x100 when not, so the error type is consulted
                    // only when not loading.
                    if (celViewModelIsLoading) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }

        // Not loading: the error type decides the loading state.
        if ((dirtyFlags & 0x100L) != 0L) {
            // Reread here because the 0x32 block may not have run, for example when only isLoading
            // changed.
            if (CelebrationViewModel != null) {
                celebrationViewModelErrorType1 = CelebrationViewModel.getErrorType();
            }
            updateLiveDataRegistration(1, celebrationViewModelErrorType1);

            if (celebrationViewModelErrorType1 != null) {
                celebrationViewModelErrorTypeGetValue = (Result.Failure) celebrationViewModelErrorType1.getValue();
            }

            // Example: isLoading turns false while errorType holds a failure. Only 0x8 is dirty,
            // the 0x3a block sets 0x100, this line yields true, and both indicators get
            // setLoadingState(true), while errorView.setType() is skipped because 0x32 is clear.
            loadingOrError = celebrationViewModelErrorTypeGetValue != null;
        }
        // Not solved: the puzzle box description is shown.
        if ((dirtyFlags & 0x40L) != 0L) {
            // 0x40 is set only when not solved, so the puzzle data is reread here even if its own
            // group was not dirty.
            if (CelebrationViewModel != null) {
                celebrationViewModelObserveRenleNia = CelebrationViewModel.observeRenleNia();
            }
            updateLiveDataRegistration(2, celebrationViewModelObserveRenleNia);

            if (celebrationViewModelObserveRenleNia != null) {
                celebrationViewModelObserveRenleNiaGetValue = (RenleNiaData) celebrationViewModelObserveRenleNia.getValue();
            }

            if (celebrationViewModelObserveRenleNiaGetValue != null) {
                // read celebrationViewModel.observeRenleNia().getValue().description
                celebrationViewModelObserveRenleNiaDescription = celebrationViewModelObserveRenleNiaGetValue.getDescription();
            }
        }

        if ((dirtyFlags & 0x35L) != 0L) {
            // Solved shows a fixed string resource; otherwise the puzzle description is shown,
            // which stays null if the data is missing.
            celebrationDescription = (celebrationViewModelIsSolved) ? (this.loadingIndicator.getResources().getString(R.string.renleNia_description_ordering)) : (celebrationViewModelObserveRenleNiaDescription);
        }
        if ((dirtyFlags & 0x3aL) != 0L) {
            // Loading overrides the error check: loadingOrError becomes true whatever the error
            // value.
            if (celViewModelIsLoading) {
                loadingOrError = true;
            }
        } else {
            loadingOrError = false;
        }

        // Both indicator text views receive the same combined loading-or-error state.
        if ((dirtyFlags & 0x3aL) != 0L) {
            this.loadingIndicator.setLoadingState(loadingOrError);
            this.footerLoadingIndicator.setLoadingState(loadingOrError);
        }
        if ((dirtyFlags & 0x35L) != 0L) {
            this.loadingIndicator.setText(celebrationDescription);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            this.errorView.setType(celebrationViewModelErrorTypeGetValue);
        }
        // Only a full rebind sets the error text color, since it comes from a fixed resource.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.errorView.setTextColor(ViewDataBinding.getColorFromResource(this.errorView, R.color.button_default_text));
        }
        // 0x38 is isLoading, state and full rebind; the animation receives the raw loading flag,
        // not loadingOrError.
        if ((dirtyFlags & 0x38L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.celebrationIndicator, celViewModelIsLoading);
        }
        // The footer indicator shows the puzzle title, which is null when no data has arrived.
        if ((dirtyFlags & 0x34L) != 0L) {
            this.footerLoadingIndicator.setText(celebrationViewModelObserveRenleNiaTitle);
        }
    }
}
