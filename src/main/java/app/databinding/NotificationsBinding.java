/*
 * Drives the notification center screen from a view model's four LiveData fields. One sets the
 * error view's type, and three show or hide the loading animation, the included empty-state
 * illustration and the notification list. setModel() and onFieldChange() mark dirty bits and
 * executeBindings() consumes them. The included illustration binding is invalidated, given the
 * lifecycle owner, checked for pending work and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.IllustrationBinding;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView;
import com.alnolin.common.legolife.ui.views.LegoLifeErrorView;
import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;
import app.ui.binding.BindingAdapters;
import livedata.Result;
import notification.ui.NotificationCenterViewModel;

public final class NotificationsBinding extends ChildSafetyBinding  {

    /**
     * Declares one included layout under slot 1 whose binding fills slot 5.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final IllustrationBinding illustrationBinding;
    public final BrickLoadingAnimationView loadingView;
    public long dirtyFlags;

    public NotificationsBinding(androidx.databinding.DataBindingComponent f_, View view) {
        // Seventeen slots: root, the constraint layout, the list, error and loading views, the
        // included binding in 5 and the id-mapped views in 6 to 16.
        this(f_, view, ViewDataBinding.mapBindings(f_, view, 17, INCLUDES, VIEWS_WITH_IDS));
    }

    private NotificationsBinding(androidx.databinding.DataBindingComponent f_, View view, Object[] objArr) {
        super(f_, view, (ChildSafetyReminderView) objArr[16], (LegoLifeErrorView) objArr[3], (RecyclerView) objArr[2], (ImageView) objArr[9], (CustomSwipeRefreshLayout) objArr[10]);
        // invalidateAll() at the end of this constructor replaces this value with just the full-rebind bit.
        dirtyFlags = -1;
        errorView.setTag(null);
        ((CoordinatorLayout) objArr[0]).setTag(null);
        ((ConstraintLayout) objArr[1]).setTag(null);
        IllustrationBinding illustrationBinding2 = (IllustrationBinding) objArr[5];
        illustrationBinding = illustrationBinding2;
        if (illustrationBinding2 != null) {
            // Records this binding as the container of the included one.
            setContainedBinding(illustrationBinding2);
        }
        loadingView = (BrickLoadingAnimationView) objArr[4];
        loadingView.setTag(null);
        recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since executeBindings()
        // runs it too.
        return illustrationBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 32 is set. Every mask in executeBindings() contains 32, so the next pass refreshes all
            // views.
            dirtyFlags = 32;
        }
        // Invalidating the child as well means the executeBindingsOn() call at the end of the next
        // pass redraws the illustration.
        illustrationBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The index is the slot each LiveData is passed under in executeBindings(). Each handler marks its bit
        // only when the second argument is 0.
        if (localFieldId == 0) {
            return onChangeModelUnreadFlow((LiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeModelLoadingFlow((LiveData) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeModelPresentedFlow((LiveData) object, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeModelFailedFlow((LiveData) object, fieldId);
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwards the owner so the included binding uses the same lifecycle as this one.
        illustrationBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 26 is the only variable and matches the id setModel() passes to
        // notifyPropertyChanged().
        if (26 == variableId) {
            setModel((NotificationCenterViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setModel(NotificationCenterViewModel notificationCenterViewModel) {
        this.model = notificationCenterViewModel;
        synchronized (this) {
            // Bit 16 is in masks 49, 50, 52 and 56 but not in the lone 32 test, so a new model
            // refreshes every LiveData-driven view while the error text color is left as set.
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        // Stays null unless the failedFlow branch runs and its LiveData exists; otherwise
        // setType() receives null.
        Result.Failure failure = null;
        boolean loadingVisible;
        boolean listVisible;
        boolean emptyVisible;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        NotificationCenterViewModel notificationCenterViewModel = model;
        // Bits 0-3 follow the model's LiveData fields, bit 4 the model itself, bit 5 a full rebind.
        if ((63 & flags) != 0) {
            if ((flags & 49) != 0) {
                LiveData dataHolder = notificationCenterViewModel != null ? notificationCenterViewModel.unreadFlow : null;
                // Registration under slot 0 routes later changes of unreadFlow to
                // onChangeModelUnreadFlow(), which sets bit 1.
                updateLiveDataRegistration(0, dataHolder);
                // safeUnbox maps a null Boolean to false, so with no model or no value the loading
                // view gets false.
                loadingVisible = safeUnbox(dataHolder != null ? (Boolean) dataHolder.getValue() : null);
            } else {
                loadingVisible = false;
            }
            if ((flags & 50) != 0) {
                LiveData dataHolder2 = notificationCenterViewModel != null ? notificationCenterViewModel.loadingFlow : null;
                updateLiveDataRegistration(1, dataHolder2);
                emptyVisible = safeUnbox(dataHolder2 != null ? (Boolean) dataHolder2.getValue() : null);
            } else {
                emptyVisible = false;
            }
            if ((flags & 52) != 0) {
                LiveData dataHolder3 = notificationCenterViewModel != null ? notificationCenterViewModel.presentedFlow : null;
                updateLiveDataRegistration(2, dataHolder3);
                listVisible = safeUnbox(dataHolder3 != null ? (Boolean) dataHolder3.getValue() : null);
            } else {
                listVisible = false;
            }
            if ((flags & 56) != 0) {
                LiveData dataHolder4 = notificationCenterViewModel != null ? notificationCenterViewModel.failedFlow : null;
                updateLiveDataRegistration(3, dataHolder4);
                if (dataHolder4 != null) {
                    failure = (Result.Failure) dataHolder4.getValue();
                }
            }
        } else {
            listVisible = false;
            loadingVisible = false;
            emptyVisible = false;
        }
        if ((56 & flags) != 0) {
            this.errorView.setType(failure);
        }
        if ((32 & flags) != 0) {
            // The error text color is a fixed resource, so it is applied only when invalidateAll()
            // sets bit 32.
            this.errorView.setTextColor(ViewDataBinding.getColorFromResource(errorView, R.color.button_default_text));
        }
        // For example, when loadingFlow changes, onChangeModelLoadingFlow() sets bit 2, flags is
        // 2, and only 2 & 50 is nonzero, so just the illustration's visibility is reapplied.
        if ((flags & 50) != 0) {
            BindingAdapters.setVisibleOrGone(illustrationBinding.getRoot(), emptyVisible);
        }
        if ((49 & flags) != 0) {
            BindingAdapters.setVisibleOrGone(this.loadingView, loadingVisible);
        }
        if ((flags & 52) != 0) {
            BindingAdapters.setVisibleOrGone(this.recyclerView, listVisible);
        }
        // Runs the included binding's own pending bindings after this binding's views are set, on
        // every pass.
        executeBindingsOn(illustrationBinding);
    }

    static {
        // Seventeen matches the slot count given to mapBindings.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(17);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"view_notification_empty_state"}, new int[]{5}, new int[]{R.layout.view_notification_empty_state});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.app_bar, 6);
        VIEWS_WITH_IDS.put(R.id.title_container, 7);
        VIEWS_WITH_IDS.put(R.id.title, 8);
        VIEWS_WITH_IDS.put(R.id.notification_settings, 9);
        VIEWS_WITH_IDS.put(R.id.swipe_refresh_layout, 10);
        VIEWS_WITH_IDS.put(R.id.guideline_start, 11);
        VIEWS_WITH_IDS.put(R.id.guideline_end, 12);
        VIEWS_WITH_IDS.put(R.id.empty_guideline_start, 13);
        VIEWS_WITH_IDS.put(R.id.empty_guideline_end, 14);
        VIEWS_WITH_IDS.put(R.id.decor, 15);
        VIEWS_WITH_IDS.put(R.id.child_safety_reminder, 16);
    }

    /**
     * Bit 1 here must match the 49 mask that reads unreadFlow; the other three handlers use bits
     * 2, 4 and 8 in the same way.
     */
    private boolean onChangeModelUnreadFlow(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLoadingFlow(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelPresentedFlow(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelFailedFlow(LiveData<Result.Failure> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }
}
