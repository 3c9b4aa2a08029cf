/*
 * Binds the notification screen layout, including a nested empty-state binding, to a
 * NotificationCenterViewModel. Four LiveData fields of the model are observed in local slots 0 to
 * 3. A change in any of them, or a new model, ORs a bit into dirtyFlags and asks for a rebind.
 * executeBindings then re-reads only the LiveData whose mask is hit and moves its observer slot.
 * It sets the error type and the visibility of the loading view, the list and the included root,
 * then runs the nested binding. Invalidation, pending checks and the lifecycle owner are passed on
 * to the nested binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BindingAdapters;
import livedata.Result.Failure;
import app.binding2.IllustrationBinding;
import notification.ui.NotificationCenterViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView;
import com.alnolin.common.legolife.ui.views.LegoLifeErrorView;
import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;

public final class NotificationSettingsBinding extends ChildSafetyBinding {

  /**
   * Says the view in slot 1 includes the empty-state layout, whose binding is placed in slot 5 of
   * the 13-slot bindings array.
   */
  public static final IncludedLayouts includedLayouts;
  /**
   * Maps view ids to slots 6 to 12; slots 0 to 4 are the tagged root, inner layout, list, error
   * view and loading view.
   */
  public static final SparseIntArray idMap;
  
  /**
   * Nested binding of the included empty-state layout; its root's visibility follows loadingFlow.
   */
  public final IllustrationBinding notificationSettings0;
  /**
   * Loading animation view; its visibility follows unreadFlow.
   */
  public final BrickLoadingAnimationView notificationSettings2;

  /**
   * The same list passed to the base constructor; its visibility follows presentedFlow.
   */
  private final RecyclerView notificationSettings3;
  
  /**
   * Bits: 1 unreadFlow, 2 loadingFlow, 4 presentedFlow, 8 failedFlow, 0x10 model set, 0x20 full
   * invalidation.
   */
  public long dirtyFlags = -1L;
  
  static {
    final String[] layouts = new String[]{
      "view_notification_empty_state"
    };

    includedLayouts = new IncludedLayouts(13);
    includedLayouts.setIncludes(1, layouts, new int[]{5}, new int[]{R.layout.view_notification_empty_state});

    idMap = new SparseIntArray();
    idMap.put(R.id.app_bar, 6);
    idMap.put(R.id.title_container, 7);
    idMap.put(R.id.title, 8);
    idMap.put(R.id.notification_settings, 9);
    idMap.put(R.id.swipe_refresh_layout, 10);
    idMap.put(R.id.decor, 11);
    idMap.put(R.id.child_safety_reminder, 12);
  }
  
  public NotificationSettingsBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, NotificationSettingsBinding.includedLayouts, NotificationSettingsBinding.idMap));
  }

  private NotificationSettingsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, (ChildSafetyReminderView)bindings[12], (LegoLifeErrorView)bindings[3], (RecyclerView)bindings[2], (ImageView)bindings[9], (CustomSwipeRefreshLayout)bindings[10]);
    // Each cast checks a bound view's type, also where the view is not kept.
    final AppBarLayout appBar = (AppBarLayout)bindings[6];
    final ChildSafetyReminderView childSafetyReminder = (ChildSafetyReminderView)bindings[12];
    final ImageView decor = (ImageView)bindings[11];
    final LegoLifeErrorView errorStateView = (LegoLifeErrorView)bindings[3];
    final RecyclerView list = (RecyclerView)bindings[2];
    final ImageView settingsButton = (ImageView)bindings[9];
    final CustomSwipeRefreshLayout swipeRefreshLayout = (CustomSwipeRefreshLayout)bindings[10];
    final TextView title = (TextView)bindings[8];
    final ConstraintLayout titleContainer = (ConstraintLayout)bindings[7];
    super.errorView.setTag(null);

    final CoordinatorLayout subsection0 = (CoordinatorLayout)bindings[0];
    subsection0.setTag(null);

    final ConstraintLayout subsection11 = (ConstraintLayout)bindings[1];
    subsection11.setTag(null);

    notificationSettings0 = (IllustrationBinding)bindings[5];
    
    if(notificationSettings0 != null) {
      // setContainedBinding makes this binding the parent of the nested one, so the nested
      // binding's rebind requests run through this one.
      setContainedBinding(notificationSettings0);
    }
    
    notificationSettings2 = (BrickLoadingAnimationView)bindings[4];
    notificationSettings2.setTag(null);
    notificationSettings3 = (RecyclerView)bindings[2];
    notificationSettings3.setTag(null);
    root.setTag(R.id.dataBinding, this);
    
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if ((dirtyFlags != 0)) {
        return true;
      }
    }
    
    // Pending work in the nested binding also counts, since executeBindings runs it.
    if ((notificationSettings0.hasPendingBindings())) {
      return true;
    }
    
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Only bit 0x20 is set, and it lies in every mask, so a full pass re-reads all four LiveData
      // and also sets the error text color.
      dirtyFlags = 0x20;
    }
    
    // The nested binding is invalidated too, so the next pass redraws it completely.
    notificationSettings0.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    boolean ret;
    
    // Local field ids are the registration slots used in executeBindings: 0 unreadFlow, 1
    // loadingFlow, 2 presentedFlow, 3 failedFlow.
    switch (localFieldId) {
    case 0:
      ret = onChangeViewModelUnreadFlow(object, fieldId);
      break;
    case 1:
      ret = onChangeViewModelLoadingFlow(object, fieldId);
      break;
    case 2:
      ret = onChangeViewModelPresentedFlow(object, fieldId);
      break;
    case 3:
      ret = onChangeViewModelFailedFlow(object, fieldId);
      break;
    default:
      ret = false;
    }
    
    return ret;
  }

  private boolean onChangeViewModelUnreadFlow(final Object object, final int fieldId) {
    boolean ret;
    
    final LiveData unreadFlow = ((LiveData)object);
    
    // Field id 0 is a new whole value of the LiveData; each of the four handlers sets its own bit
    // for it and returns true.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags | 0x1;
      }
      
      ret = true;
    } else {
      ret = false;
    }
    
    return ret;
  }

  private boolean onChangeViewModelLoadingFlow(final Object object, final int fieldId) {
    boolean ret;
    
    final LiveData loadingFlow = ((LiveData)object);
    
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags | 0x2;
      }
      
      ret = true;
    } else {
      ret = false;
    }
    
    return ret;
  }

  private boolean onChangeViewModelPresentedFlow(final Object object, final int fieldId) {
    boolean ret;
    
    final LiveData presentedFlow = ((LiveData)object);
    
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags | 0x4;
      }
      
      ret = true;
    } else {
      ret = false;
    }
    
    return ret;
  }

  private boolean onChangeViewModelFailedFlow(final Object object, final int fieldId) {
    boolean ret;
    
    final LiveData failedFlow = ((LiveData)object);
    
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags | 0x8;
      }
      
      ret = true;
    } else {
      ret = false;
    }
    
    return ret;
  }

  @Override
  public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    
    // The nested binding gets the same owner so its LiveData observers follow the same lifecycle.
    notificationSettings0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(final int variableId, final Object object) {
    boolean ret;
    
    switch (variableId) {
    case 26:
      ret = true;
      setModel((NotificationCenterViewModel)object);
      break;
    default:
      ret = false;
    }
    
    return ret;
  }

  @Override
  public final void setModel(final NotificationCenterViewModel model) {
    this.model = model;
    
    synchronized(this) {
      // Bit 0x10 is in each of the four LiveData masks, so a new model makes all four be re-read
      // and re-registered.
      dirtyFlags = dirtyFlags | 0x10;
    }
    
    notifyPropertyChanged(26);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    
    NotificationCenterViewModel model;
    boolean nullness = false;
    LiveData liveData;
    boolean nullness0 = false;
    LiveData liveData0;
    boolean nullness1 = false;
    LiveData liveData1;
    LiveData liveData2;
    Failure failureType = null;
    
    synchronized(this) {
      // Flags are taken and cleared under the lock; changes arriving during the pass set bits for
      // the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    
    model = super.model;
    
    // Each mask joins one LiveData bit with 0x10 and 0x20. Example: only loadingFlow changes, so
    // flags are 2. 0x32 & 2 is non-zero, so slot 1 is re-read and the included root updated. 0x31,
    // 0x34 and 0x38 give 0, so the other views keep their state.
    if (((0x3f & dirtyFlags) != 0)) {
      
      if (((0x31 & dirtyFlags) != 0)) {
        
        if ((((0x31 & dirtyFlags) != 0) && (model != null))) {
          liveData1 = model.unreadFlow;
        } else {
          liveData1 = null;
        }
        
        // Passing null, as with a null model, drops the observer in slot 0; a different LiveData
        // replaces the old one.
        updateLiveDataRegistration(0, liveData1);
        
        // A null model, LiveData or value unboxes to false.
        nullness = safeUnbox((((0x31 & dirtyFlags) != 0) && (liveData1 != null)) ? (java.lang.Boolean)liveData1.getValue() : null);
      }
      
      if (((0x32 & dirtyFlags) != 0)) {
        
        if ((((0x32 & dirtyFlags) != 0) && (model != null))) {
          liveData = model.loadingFlow;
        } else {
          liveData = null;
        }
        
        updateLiveDataRegistration(1, liveData);
        
        nullness0 = safeUnbox((((0x32 & dirtyFlags) != 0) && (liveData != null)) ? (java.lang.Boolean)liveData.getValue() : null);
      }
      
      if (((0x34 & dirtyFlags) != 0)) {
        
        if ((((0x34 & dirtyFlags) != 0) && (model != null))) {
          liveData0 = model.presentedFlow;
        } else {
          liveData0 = null;
        }
        
        updateLiveDataRegistration(2, liveData0);
        
        nullness1 = safeUnbox((((0x34 & dirtyFlags) != 0) && (liveData0 != null)) ? (java.lang.Boolean)liveData0.getValue() : null);
      }
      
      if (((0x38 & dirtyFlags) != 0)) {
        
        if ((((0x38 & dirtyFlags) != 0) && (model != null))) {
          liveData2 = model.failedFlow;
        } else {
          liveData2 = null;
        }
        
        updateLiveDataRegistration(3, liveData2);
        
        // failureType stays null when there is no model or no value, and that null is then passed
        // to setType.
        failureType = (((0x38 & dirtyFlags) != 0) && (liveData2 != null)) ? (Failure)liveData2.getValue() : null;
      }
    }
    
    if ((((0x38 & dirtyFlags) != 0))) {
      errorView.setType(failureType);
    }
    
    if ((((0x20 & dirtyFlags) != 0))) {
      // The color is applied only when 0x20 is set, that is on full invalidation.
      errorView.setTextColor(getColorFromResource(errorView, R.color.button_default_text));
    }
    
    if ((((0x32 & dirtyFlags) != 0))) {
      BindingAdapters.setVisibleOrGone(notificationSettings0.getRoot(), nullness0);
    }
    
    if ((((0x31 & dirtyFlags) != 0))) {
      BindingAdapters.setVisibleOrGone(notificationSettings2, nullness);
    }
    
    if ((((0x34 & dirtyFlags) != 0))) {
      BindingAdapters.setVisibleOrGone(notificationSettings3, nullness1);
    }
    
    // Runs the nested binding's pending work on every pass, after the outer views are set.
    executeBindingsOn(notificationSettings0);
  }

}
