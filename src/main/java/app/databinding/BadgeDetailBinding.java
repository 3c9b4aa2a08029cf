/*
 * Binds a badge detail screen to an AchievementViewModel. setViewModel stores the model and marks
 * bit 0x40. Each later executeBindings reads six LiveData values plus plain properties from the
 * model and pushes them into a button, title, subtitle, pager and icon. Each LiveData is
 * registered in a numbered slot, so its emissions come back through onFieldChange with the same
 * number. That call sets one bit from 0x1 to 0x20, and the next pass reruns only the reads and
 * view updates whose mask includes that bit. Bit 0x80 marks a full invalidation and is part of
 * every mask.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

import app.achievement.AchievementViewModel;
import app.ui.binding.BindingAdapters;
import app.ui.binding.ImageBindingAdapters;
import app.lego.util.ButtonBindingAdapters;
import app.imageloading.ImageLoader;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class BadgeDetailBinding extends PagedContentBinding {
  /**
   * Ids map to slots 6 to 13. Slots 0 to 5 are tagged views found by tag. Slots 6 to 8, 11 and 13
   * are located but not handed to the superclass.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline_start, 6);
    sViewsWithIds.put(R.id.guideline_end, 7);
    sViewsWithIds.put(R.id.lottie_view, 8);
    sViewsWithIds.put(R.id.decoration, 9);
    sViewsWithIds.put(R.id.close, 10);
    sViewsWithIds.put(R.id.badges_container, 11);
    sViewsWithIds.put(R.id.title, 12);
    sViewsWithIds.put(R.id.bottom_guideline, 13);
  }

  public BadgeDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private BadgeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow PagedContentBinding's parameter order. For example, slot 5 is the button,
    // slot 1 the pager and slot 2 the icon, so slot numbers here and in the layout must stay in
    // step.
    super(bindingComponent, root
      , (LegoLifeButton) bindings[5]
      , (TextView) bindings[3]
      , (ViewPager2) bindings[1]
      , (ImageView) bindings[10]
      , (ImageView) bindings[9]
      , (TextView) bindings[4]
      , (ImageView) bindings[2]
      , (TextView) bindings[12]
      );
    // These five views plus the root carry the tags mapBindings read. Clearing them drops those
    // markers once binding is set up.
    this.button.setTag(null);
    this.titleView.setTag(null);
    this.pager.setTag(null);
    this.subtitleView.setTag(null);
    this.iconView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x80 appears in every mask in executeBindings. A full invalidation therefore rereads
        // every value and also runs the fixed button styling, which only this bit triggers.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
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
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 26 is the same id that setViewModel reports through notifyPropertyChanged. Any other id
    // returns false and leaves the binding unchanged.
    if (26 == variableId) {
      setViewModel((AchievementViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(AchievementViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(26);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings, for
    // example 3 for unlockedState. Returning true asks the binding to schedule a rebind, and
    // unknown slots return false.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelDescriptionState((LiveData<String>) object, fieldId);
        case 1 :
            return onChangeViewModelImageUriState((LiveData<Uri>) object, fieldId);
        case 2 :
            return onChangeViewModelLoadingTitleState((LiveData<String>) object, fieldId);
        case 3 :
            return onChangeViewModelUnlockedState((LiveData<Integer>) object, fieldId);
        case 4 :
            return onChangeViewModelTitleState((LiveData<String>) object, fieldId);
        case 5 :
            return onChangeViewModelNonNullTitles((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Every handler below follows this pattern. A LiveData emission arrives with fieldId 0, and the
   * handler sets only its own bit, 0x1 for description up to 0x20 for nonNullTitles. Any other
   * fieldId is ignored.
   */
  private boolean onChangeViewModelDescriptionState(LiveData<String> ViewModelDescriptionState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelImageUriState(LiveData<Uri> ViewModelImageUriState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoadingTitleState(LiveData<String> ViewModelLoadingTitleState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUnlockedState(LiveData<Integer> ViewModelUnlockedState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitleState(LiveData<String> ViewModelTitleState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNonNullTitles(LiveData<Boolean> ViewModelNonNullTitles, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock. A change that arrives during this pass
    // therefore sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        String viewModelLoadingTitleRead = null;
        LiveData<Integer> viewModelUnlockedState = null;
        String viewModelTitleRead = null;
        LiveData<Boolean> viewModelNonNullTitles = null;
        Integer viewModelUnlockedStateReadBoxed = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNonNullTitlesRead = false;
        ImageLoader lazyViewModelImageLoader2 = null;
        String viewModelDescriptionStateRead = null;
        Boolean viewModelNonNullTitlesReadBoxed = null;
        LiveData<Uri> lazyViewModelImageUriState4 = null;
        LiveData<String> lazyViewModelDescriptionState5 = null;
        Uri viewModelImageUriStateRead = null;
        boolean viewModelSingleAchievement1 = false;
        LiveData<String> lazyViewModelTitleState7 = null;
        boolean noneViewModelSingleAchievement = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelUnlockedStateRead = 0;
        // Reading the field once keeps the whole pass on one model, even if setViewModel runs
        // meanwhile.
        AchievementViewModel viewModel = this.viewModel;
        LiveData<String> lazyViewModelLoadingTitleState3 = null;

        // 0xff covers all eight bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is description 0x1, viewModel 0x40 and full 0x80. A change to only the title,
            // 0x10, does not reread the description.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.descriptionState
                    lazyViewModelDescriptionState5 = viewModel.getDescriptionState();
                }
                // Re-registering slot 0 moves the observer to the current descriptionState. When
                // the model is null, the LiveData and its value stay null.
                updateLiveDataRegistration(0, lazyViewModelDescriptionState5);

                if (lazyViewModelDescriptionState5 != null) {
                    // read viewModel.descriptionState.getValue()
                    viewModelDescriptionStateRead = lazyViewModelDescriptionState5.getValue();
                }
            }
            // singleAchievement is a plain property rather than LiveData, so only a new model or a
            // full invalidation, 0xc0, rereads it.
            if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.singleAchievement
                    viewModelSingleAchievement1 = viewModel.isSingleAchievement();
                }

                // read !(viewModel.singleAchievement)
                noneViewModelSingleAchievement = !viewModelSingleAchievement1;
            }
            // 0xca joins imageUri 0x2, unlocked 0x8, viewModel 0x40 and full 0x80. If only
            // unlockedState emits, onFieldChange sets 0x8, and 0x8 & 0xca is nonzero, so the URI,
            // unlocked value and loader are all reread for the icon load.
            if ((dirtyFlags & 0xcaL) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageUriState
                    lazyViewModelImageUriState4 = viewModel.getImageUriState();
                    // read viewModel.unlockedState
                    viewModelUnlockedState = viewModel.getUnlockedState();
                    // read viewModel.imageLoader
                    lazyViewModelImageLoader2 = viewModel.getImageLoader();
                }
                updateLiveDataRegistration(1, lazyViewModelImageUriState4);
                updateLiveDataRegistration(3, viewModelUnlockedState);

                if (lazyViewModelImageUriState4 != null) {
                    // read viewModel.imageUriState.getValue()
                    viewModelImageUriStateRead = lazyViewModelImageUriState4.getValue();
                }
                if (viewModelUnlockedState != null) {
                    // read viewModel.unlockedState.getValue()
                    viewModelUnlockedStateReadBoxed = viewModelUnlockedState.getValue();
                }

                // read ViewDataBinding.safeUnbox(viewModel.unlockedState.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelUnlockedStateRead = ViewDataBinding.safeUnbox(viewModelUnlockedStateReadBoxed);
            }
            // 0xc4 joins loadingTitle 0x4 with viewModel and full, and drives the button label.
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingTitleState
                    lazyViewModelLoadingTitleState3 = viewModel.getLoadingTitleState();
                }
                updateLiveDataRegistration(2, lazyViewModelLoadingTitleState3);

                if (lazyViewModelLoadingTitleState3 != null) {
                    // read viewModel.loadingTitleState.getValue()
                    viewModelLoadingTitleRead = lazyViewModelLoadingTitleState3.getValue();
                }
            }
            // 0xd0 joins title 0x10 with viewModel and full, and drives the title text.
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleState
                    lazyViewModelTitleState7 = viewModel.getTitleState();
                }
                updateLiveDataRegistration(4, lazyViewModelTitleState7);

                if (lazyViewModelTitleState7 != null) {
                    // read viewModel.titleState.getValue()
                    viewModelTitleRead = lazyViewModelTitleState7.getValue();
                }
            }
            // 0xe0 joins the nonNullTitles bit 0x20 with viewModel and full. It reads the LiveData
            // the model returns from isLoadingTitlesVisible.
            if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nonNullTitles
                    viewModelNonNullTitles = viewModel.isLoadingTitlesVisible();
                }
                updateLiveDataRegistration(5, viewModelNonNullTitles);

                if (viewModelNonNullTitles != null) {
                    // read viewModel.nonNullTitles.getValue()
                    viewModelNonNullTitlesReadBoxed = viewModelNonNullTitles.getValue();
                }

                // read ViewDataBinding.safeUnbox(viewModel.nonNullTitles.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelNonNullTitlesRead = ViewDataBinding.safeUnbox(viewModelNonNullTitlesReadBoxed);
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The button is shown only when the unboxed value is true.
            BindingAdapters.setVisibleOrGone(this.button, androidxDatabindingViewDataBindingSafeUnboxViewModelNonNullTitlesRead);
        }
        // Minimum width and label and icon colours come from resources and never depend on the
        // model, so they are applied only on a full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            this.button.setMinWidth(this.button.getResources().getDimension(R.dimen.profile_badge_detail_button_min_width));
            ButtonBindingAdapters.setLabelColors(this.button, ViewDataBinding.getColorFromResource(this.button, R.color.button_default_text), ViewDataBinding.getColorFromResource(this.button, R.color.button_default_text_pressed));
            ButtonBindingAdapters.setIconColorsOrDefault(this.button, ViewDataBinding.getColorFromResource(this.button, R.color.button_default_text), ViewDataBinding.getColorFromResource(this.button, R.color.button_default_text_pressed));
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // The button label comes from loadingTitleState, not titleState.
            this.button.setText(viewModelLoadingTitleRead);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleRead);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The pager and the icon are shown in opposite cases: a single achievement shows the
            // icon and hides the pager.
            BindingAdapters.setVisibleOrGone(this.pager, noneViewModelSingleAchievement);
            BindingAdapters.setVisibleOrGone(this.iconView, viewModelSingleAchievement1);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelDescriptionStateRead);
        }
        if ((dirtyFlags & 0xcaL) != 0) {
            // The icon reloads whenever the image URI, the unlocked value or the model changes.
            // Its inputs are the URI, the model's ImageLoader and the unboxed unlocked value.
            ImageBindingAdapters.loadImageOrResource(this.iconView, viewModelImageUriStateRead, lazyViewModelImageLoader2, androidxDatabindingViewDataBindingSafeUnboxViewModelUnlockedStateRead);
        }
    }
    /**
     * Field initialisers run before the constructor body, so this all-ones value is replaced with
     * 0x80 by the constructor's invalidateAll before any pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getDescriptionState()
        flag 1 (0x2L): viewModel.getImageUriState()
        flag 2 (0x4L): viewModel.getLoadingTitleState()
        flag 3 (0x8L): viewModel.unlockedState
        flag 4 (0x10L): viewModel.getTitleState()
        flag 5 (0x20L): viewModel.nonNullTitles
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
