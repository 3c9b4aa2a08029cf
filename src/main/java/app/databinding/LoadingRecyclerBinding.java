/*
 * Binds a list screen that switches between loading animation, list, empty message and an included
 * error layout based on LiveData flags of a view model. Setting the view model or any registered
 * LiveData raises a bit in dirtyFlags. executeBindings re-reads only the LiveData whose masks
 * match, re-registers it for observation and updates visibility. Bits: 0x1 error child, 0x2 error,
 * 0x4 empty, 0x8 loaded, 0x10 offline, 0x20 loading, 0x40 view model, 0x80 full refresh; 0x100 and
 * 0x200 mark the no-error and error branches.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.PresetBackgroundViewModel;
import app.ui.binding.BindingAdapters;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;

public final class LoadingRecyclerBinding extends LoadingListBinding3 {

    // Included layouts
    public static final IncludedLayouts INCLUDES;

    static {
        // Eight slots; the root layout at slot 0 includes item_detail_error, whose binding goes to
        // slot 5.
        INCLUDES = new IncludedLayouts(8);
        INCLUDES.setIncludes(
                /* index, names, indexes, layouts */
                0,
                new String[] { "item_detail_error" }, new int[] {5},
                new int[] {R.layout.item_detail_error}
        );
    }

    // Views
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // The two guidelines are found by id into slots 6 and 7; slots 0 to 4 come from layout
        // tags.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.start_guideline,  6);
        VIEW_ID_MAP.put(R.id.end_guideline,    7);
    }

    // Data fields
    public long dirtyFlags = -1L;

    public LoadingRecyclerBinding(final DataBindingComponent c, final View root) {
        // mapBindings fills an eight-element array in one pass over the view tree.
        this(c, root, ViewDataBinding.mapBindings(c, root, 8, INCLUDES, VIEW_ID_MAP));
    }

    private LoadingRecyclerBinding(final DataBindingComponent c, final View root, final Object[] bindings) {
        // Slots: 4 empty-state title, 3 empty-state image, 5 included error binding, 2 loading
        // animation, 1 list.
        super(
                c,
                root,
                // @formatter:off
                (TextView)                  bindings[4],
                (ImageView)                 bindings[3],
                (TitleBinding2)             bindings[5],
                (BrickLoadingAnimationView) bindings[2],
                (RecyclerView)              bindings[1]
                // @formatter:on
        );
        final Guideline endGuideline    = (Guideline) bindings[7];
        final Guideline startGuideline  = (Guideline) bindings[6];

        titleView.setTag(null);
        imageView.setTag(null);
        // The included error layout is registered as a child so its pending changes count toward
        // this binding.
        if (animationHolder != null) {
            setContainedBinding(animationHolder);
        }
        loadingView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        listView.setTag(null);
        // Tagging the root lets later lookups on this view return this binding.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind so every visibility is computed from the initial view
        // model.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x80 is in every mask below, so a full refresh re-reads all five LiveData values.
            dirtyFlags = 0x80;
        }
        // The included error binding is refreshed as well, since this class only toggles its root
        // visibility.
        animationHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work can be in this binding's flags or still queued in the included error
        // binding.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (animationHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock so changes made during binding set new bits and cause
        // another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Boolean isOfflineState = null;
        PresetBackgroundViewModel vm = viewModel;

        boolean isErrorBoolean = false;


        boolean isEmptyBoolean = false;


        boolean isLoadedBoolean = false;


        boolean isLoadingBoolean = false;


        boolean isOfflineBoolean = false;
        Boolean isErrorState;
        Boolean isEmptyState;
        Boolean isLoadedState;
        Boolean isLoadingState;


        // 0xd2 covers error (0x2), offline (0x10), view model (0x40) and full refresh (0x80).
        // Offline is included because the combined error-or-offline visibility must be recomputed
        // when it changes.
        long dirtyFlagsAndD2 = dirtyFlags & 0xd2L;
        if (dirtyFlagsAndD2 != 0) {
            final LiveData isError = vm != null ? vm.isError() : null;
            // Registering local field 1 makes later changes of this LiveData arrive in
            // onFieldChange as field 1 and set bit 0x2; a null LiveData clears the registration.
            updateLiveDataRegistration(1, isError);
            // A missing view model, missing LiveData or null value all unbox to false.
            isErrorState = isError != null ? (Boolean) isError.getValue() : null;
            isErrorBoolean = safeUnbox(isErrorState);

            // Records the branch: 0x200 when in error, 0x100 when not, which gates the offline
            // read below.
            if (dirtyFlagsAndD2 != 0)
                if (isErrorBoolean)
                    dirtyFlags |= 0x200L;
                else
                    dirtyFlags |= 0x100L;
        }

        // 0xc4 covers empty (0x4), view model and full refresh.
        long dirtyFlagsAndC4 = dirtyFlags & 0xc4L;
        if (dirtyFlagsAndC4 != 0) {
            final LiveData isEmpty = vm != null ? vm.isEmpty() : null;
            updateLiveDataRegistration(2, isEmpty);
            isEmptyState = isEmpty != null ? (Boolean) isEmpty.getValue() : null;
            isEmptyBoolean = safeUnbox(isEmptyState);
        }

        // 0xc8 covers loaded (0x8), view model and full refresh.
        long dirtyFlagsAndC8 = dirtyFlags & 0xc8L;
        if (dirtyFlagsAndC8 != 0) {
            final LiveData isLoaded = vm != null ? vm.isLoaded() : null;
            updateLiveDataRegistration(3, isLoaded);
            isLoadedState = isLoaded != null ? (Boolean) isLoaded.getValue() : null;
            isLoadedBoolean = safeUnbox(isLoadedState);
        }

        // 0xe0 covers loading (0x20), view model and full refresh.
        long dirtyFlagsAndE0 = dirtyFlags & 0xe0L;
        if (dirtyFlagsAndE0 != 0) {
            final LiveData isLoading = vm != null ? vm.isLoading() : null;
            updateLiveDataRegistration(5, isLoading);
            isLoadingState = isLoading != null ? (Boolean) isLoading.getValue() : null;
            isLoadingBoolean = safeUnbox(isLoadingState);
        }

        // The offline state is only read when there is no error
        if ((dirtyFlags & 0x100L ) != 0) {
            // Field 4 is re-registered only on this path; when the error flag is true the offline
            // LiveData is neither read nor re-registered in this pass.
            final LiveData isOffline = vm != null ? vm.isOffline() : null;
            updateLiveDataRegistration(4, isOffline);
            isOfflineState = isOffline != null ? (Boolean) isOffline.getValue() : null;
            isOfflineBoolean = safeUnbox(isOfflineState);
        }

        boolean isErrorOrOfflineBoolean = false;
        if (dirtyFlagsAndD2 != 0) {
            // For example, an offline change sets 0x10, which matches 0xd2; if isError is false,
            // 0x100 is set, offline is read as true and the error layout is shown. If isError is
            // true, offline stays false and the result is still true.
            isErrorOrOfflineBoolean = isErrorBoolean || isOfflineBoolean;
        }

        if (dirtyFlagsAndC4 != 0) {
            // Title and image form the empty state and are shown only when isEmpty is true.
            BindingAdapters.setVisibleOrGone(titleView, isEmptyBoolean);
            BindingAdapters.setVisibleOrGone(imageView, isEmptyBoolean);
        }

        if (dirtyFlagsAndD2 != 0) {
            // The error layout appears for either error or offline, using the included binding's
            // root view.
            BindingAdapters.setVisibleOrGone(animationHolder.getRoot(), isErrorOrOfflineBoolean);
        }

        if (dirtyFlagsAndE0 != 0) {
            BindingAdapters.setVisibleOrGone(loadingView, isLoadingBoolean);
        }

        if (dirtyFlagsAndC8 != 0) {
            BindingAdapters.setVisibleOrGone(listView, isLoadedBoolean);
        }

        // Runs the included binding's pending work after its visibility is set.
        executeBindingsOn(animationHolder);
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Each local field id maps to one bit: 0 error child, 1 error, 2 empty, 3 loaded, 4
        // offline, 5 loading; unknown ids return false.
        switch (localFieldId) {
            case 0  : return onChangeErrorLayout(fieldId, (TitleBinding2) object);
            case 1  : return onChangeIsError(fieldId, (LiveData) object);
            case 2  : return onChangeIsEmpty(fieldId, (LiveData) object);
            case 3  : return onChangeIsLoaded(fieldId, (LiveData) object);
            case 4  : return onChangeIsOffline(fieldId, (LiveData) object);
            case 5  : return onChangeIsLoading(fieldId, (LiveData) object);
        }
        return false;
    }

    private boolean onChangeErrorLayout(final int fieldId,
                                        final TitleBinding2 i) {
        // Only field id 0, the whole-object change, marks the binding dirty; other ids return
        // false and trigger no rebind.
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIsError(final int fieldId,
                                    final LiveData l) {
        switch (fieldId) {
            // Marks bit 0x2; returning true makes the framework request a rebind.
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIsEmpty(final int fieldId,
                                    final LiveData l) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIsLoaded(final int fieldId,
                                     final LiveData l) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIsOffline(final int fieldId,
                                      final LiveData l) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIsLoading(final int fieldId,
                                      final LiveData l) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        animationHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean x = false;
        // Only variable id 26 is accepted; any other id returns false.
        if (26 == variableId) {
            setViewModel((PresetBackgroundViewModel) variable);
            x = true;
        }
        return x;
    }

    @Override
    public final void setViewModel(final PresetBackgroundViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

}
