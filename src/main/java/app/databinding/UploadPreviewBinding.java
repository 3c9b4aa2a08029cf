/*
 * Drives the upload preview screen from a PreviewViewModel, writing text, visibility, enabled
 * state and opacity into the views and pushing edited text back into the view model's LiveData.
 * onFieldChange turns a change in any of twelve registered sources into one dirty bit, and
 * setPreview and invalidateAll set the two high bits. executeBindings takes and clears the flags,
 * re-fetches and re-registers each LiveData whose bit is set, and then updates only the affected
 * views. Two InverseBindingListeners and four ClickListeners are created once in the constructor
 * and attached only on the full-invalidation pass. The two included group bindings share the
 * lifecycle owner, invalidation and pending state, and run after this binding's own views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.alnolin.common.legolife.feature.upload.preview.PreviewViewModel;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView;
import com.alnolin.common.legolife.ui.interfaces.settings.LegoLifeToggleButton;
import app.ui.binding.BindingAdapters;
import app.lego.util.ButtonBindingAdapters;
import listener.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the upload preview screen to a PreviewViewModel. Dirty bits 0 to 11 follow the local field
 * ids handled in onFieldChange(). 4096 (0x1000) marks a new view model and 8192 (0x2000) a full invalidation.
 * Each section in executeBindings tests its own bit plus 0x3000, so the title section tests
 * 0x3001.
 */
public final class UploadPreviewBinding extends UploadSettingsBinding implements ClickListener.ClickCallback {
  /**
   * Slot 1, the ConstraintLayout, hosts two item_upload_group layouts whose bindings land in slots
   * 20 and 21; 42 is the slot count that mapBindings also receives.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES; static
  {
    INCLUDES = new ViewDataBinding.IncludedLayouts(42);
    INCLUDES.setIncludes(1, new String[] {"item_upload_group", "item_upload_group"}, new int[] {20, 21}, new int[] {com.alnolin.common.legolife.R.layout.item_upload_group, com.alnolin.common.legolife.R.layout.item_upload_group});
  }
  /**
   * Views found by id rather than by binding tag get slots 18 to 41; slots 20 and 21 are absent
   * here because INCLUDES fills them.
   */
  public static final SparseIntArray VIEW_IDS; static
  {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(com.alnolin.common.legolife.R.id.preview_start_guideline, 18);
    VIEW_IDS.put(com.alnolin.common.legolife.R.id.preview_end_guideline, 19);
    VIEW_IDS.put(com.alnolin.common.legolife.R.id.view_pager, 22);
    VIEW_IDS.put(com.alnolin.common.legolife.R.id.animate_toggle, 23);
    VIEW_IDS.put(com.alnolin.common.legolife.R.id.animate_text, 24);
    VIEW_IDS.put(com.alnolin.common.legolife.R.id.title_edittext_border, 25);
    VIEW_IDS.put(com.alnolin.common.legolife.R.id.mention_button, 26);
    VIEW_IDS.put(com.alnolin.common.legolife.R.id.mention_title, 27);
    VIEW_IDS.put(com.alnolin.common.legolife.R.id.mentioned_users_container, 28);
    VIEW_IDS.put(com.alnolin.common.legolife.R.id.mention_section, 29);
    VIEW_IDS.put(com.alnolin.common.legolife.R.id.groups_title, 30);
    VIEW_IDS.put(com.alnolin.common.legolife.R.id.groups_explanation, 31);
    VIEW_IDS.put(com.alnolin.common.legolife.R.id.add_more_groups, 32);
    VIEW_IDS.put(com.alnolin.common.legolife.R.id.add_image, 33);
    VIEW_IDS.put(com.alnolin.common.legolife.R.id.icon, 34);
    VIEW_IDS.put(com.alnolin.common.legolife.R.id.shadow, 35);
    VIEW_IDS.put(com.alnolin.common.legolife.R.id.label, 36);
    VIEW_IDS.put(com.alnolin.common.legolife.R.id.repost_toggle, 37);
    VIEW_IDS.put(com.alnolin.common.legolife.R.id.repost_title, 38);
    VIEW_IDS.put(com.alnolin.common.legolife.R.id.allow_text_comments_toggle, 39);
    VIEW_IDS.put(com.alnolin.common.legolife.R.id.allow_text_comments_title, 40);
    VIEW_IDS.put(com.alnolin.common.legolife.R.id.child_safety_reminder, 41);
  }
  /**
   * Each listener carries the source id that onClick switches on: 1 clears the title, 2 clears the
   * description, 3 and 4 start the two share actions.
   */
  public final ClickListener clickListener3;
  public final ClickListener clickListener1;
  public final ClickListener clickListener4;
  public final ClickListener clickListener2;
  /**
   * titleWatcher reads captionInput and stores the text into getDescriptionText;
   * descriptionWatcher reads titleInput and stores it into getTitleText. Each is attached to the
   * view it reads.
   */
  public final InverseBindingListener titleWatcher;
  public final InverseBindingListener descriptionWatcher;
  /**
   * Guarded by synchronized(this); bit n for local field n, plus 0x1000 and 0x2000 as described on
   * the class.
   */
  public long dirtyFlags;
  /**
   * These three views are not held by the base binding and come from slots 11, 13 and 17.
   */
  public final Group groupView;
  public final TextView reactionsDescriptionView;
  public final BrickLoadingAnimationView loadingAnimation;

  public UploadPreviewBinding(DataBindingComponent component, View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 42, INCLUDES, VIEW_IDS));
  }

  // The views are mapped once and then handed to the base binding.
  private UploadPreviewBinding(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, (ConstraintLayout) bindings[32], (ConstraintLayout) bindings[14], (LegoLifeToggleButton) bindings[39], (ConstraintLayout) bindings[2], (LegoLifeToggleButton) bindings[23], (ChildSafetyReminderView) bindings[41], (EditText) bindings[7], (TextView) bindings[9], (ImageButton) bindings[8], (ImagePairBaseBinding) bindings[20], (LegoLifeButton) bindings[16], (ImageView) bindings[26], (TextView) bindings[10], (FlexboxLayout) bindings[28], (ConstraintLayout) bindings[12], null, (LegoLifeToggleButton) bindings[37], (ScrollView) bindings[0], (ImagePairBaseBinding) bindings[21], (LegoLifeButton) bindings[15], (EditText) bindings[3], (TextView) bindings[6], (ImageButton) bindings[5], (ImageView) bindings[25], (TextView) bindings[4], (ViewPager2) bindings[22]);
    titleWatcher = new InverseBindingListener() {
      @Override public final void onChange() {
        // The edit is dropped when there is no view model or the LiveData is null. Otherwise
        // setValue notifies the registered observer, field 4 sets bit 16, and the 0x3010 section
        // writes the value back to this same view through setTextIfChanged.
        String text = TextViewBindingAdapter.getTextString(captionInput);
        PreviewViewModel viewModel = preview;
        boolean hasViewModel = false;
        if ((viewModel != null)) hasViewModel = true;
        if (hasViewModel) {
          MutableLiveData liveData = viewModel.getDescriptionText();
          if ((liveData != null)) {
            liveData.setValue(text);
          }
        }
      }
    };
    descriptionWatcher = new InverseBindingListener() {
      @Override public final void onChange() {
        // Mirrors titleWatcher: the change returns through field 0, bit 1 and the 0x3001 section
        // to titleInput.
        String text = TextViewBindingAdapter.getTextString(titleInput);
        PreviewViewModel viewModel = preview;
        boolean hasViewModel = false;
        if ((viewModel != null)) hasViewModel = true;
        if (hasViewModel) {
          MutableLiveData liveData = viewModel.getTitleText();
          if ((liveData != null)) {
            liveData.setValue(text);
          }
        }
      }
    };
    // Sets every bit until invalidateAll below replaces the value with 0x2000.
    dirtyFlags = -1L;
    settingsContainer.setTag(null);
    childSafetyContainer.setTag(null);
    captionInput.setTag(null);
    titleLabel.setTag(null);
    captionButton.setTag(null);
    // Marks this binding as the container of the included group layout.
    if ((tagInput != null)) setContainedBinding(tagInput);
    saveButton.setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    groupView = (Group) bindings[11];
    groupView.setTag(null);
    reactionsDescriptionView = (TextView) bindings[13];
    reactionsDescriptionView.setTag(null);
    loadingAnimation = (BrickLoadingAnimationView) bindings[17];
    loadingAnimation.setTag(null);
    counterLabel.setTag(null);
    actionContainer.setTag(null);
    scrollView.setTag(null);
    // Same handling for the second included group binding, from slot 21.
    if ((descriptionInput != null)) setContainedBinding(descriptionInput);
    submitButton.setTag(null);
    titleInput.setTag(null);
    hintLabel.setTag(null);
    backButton.setTag(null);
    errorLabel.setTag(null);
    // Tags the root view with this binding so that it can be looked up from the view.
    view.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
    // The listeners must exist before the first binding pass, because the 0x2000 section attaches
    // them.
    clickListener3 = new ClickListener(this, 3);
    clickListener1 = new ClickListener(this, 1);
    clickListener4 = new ClickListener(this, 4);
    clickListener2 = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if ((dirtyFlags != 0))return true;
    }
    // Pending work in either included binding counts as pending here too.
    if (tagInput.hasPendingBindings())return true;
    if (descriptionInput.hasPendingBindings())return true;
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x2000 is in every section mask of executeBindings, so this one bit makes the next pass
      // update every view.
      dirtyFlags = 8192L;
    }
    tagInput.invalidateAll();
    descriptionInput.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case accepts only fieldId 0, a change of the whole value, and sets bit 1<<n for local
    // field n. For example, canSubmit changing on field 5 sets 32, so the 0x3020 section updates
    // saveButton. A return of true reports that a rebind is needed, and unknown ids return false.
    switch(localFieldId) {
      case 0: {
        MutableLiveData observable = ((MutableLiveData) object);
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 1;
          }
          return true;
        }
        return false;
      }
      case 1: {
        LiveData observable = ((LiveData) object);
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 2;
          }
          return true;
        }
        return false;
      }
      case 2: {
        LiveData observable = ((LiveData) object);
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 4;
          }
          return true;
        }
        return false;
      }
      case 3: {
        LiveData observable = ((LiveData) object);
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 8;
          }
          return true;
        }
        return false;
      }
      case 4: {
        MutableLiveData observable = ((MutableLiveData) object);
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 16;
          }
          return true;
        }
        return false;
      }
      case 5: {
        LiveData observable = ((LiveData) object);
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 32;
          }
          return true;
        }
        return false;
      }
      case 6: {
        LiveData observable = ((LiveData) object);
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 64;
          }
          return true;
        }
        return false;
      }
      case 7: {
        ImagePairBaseBinding observable = ((ImagePairBaseBinding) object);
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 128;
          }
          return true;
        }
        return false;
      }
      case 8: {
        ImagePairBaseBinding observable = ((ImagePairBaseBinding) object);
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 256;
          }
          return true;
        }
        return false;
      }
      case 9: {
        LiveData observable = ((LiveData) object);
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 512;
          }
          return true;
        }
        return false;
      }
      case 10: {
        LiveData observable = ((LiveData) object);
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 1024;
          }
          return true;
        }
        return false;
      }
      case 11: {
        MutableLiveData observable = ((MutableLiveData) object);
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 2048;
          }
          return true;
        }
        return false;
      }
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner owner) {
    // Forwarding the owner lets the included bindings observe their own LiveData under the same
    // lifecycle.
    super.setLifecycleOwner(owner);
    tagInput.setLifecycleOwner(owner);
    descriptionInput.setLifecycleOwner(owner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean handled = true;
    // Variable id 26 is the preview view model; other ids are reported as not handled.
    if (26 == variableId) {
      setPreview(((PreviewViewModel) variable));
    } else {
      handled = false;
    }
    return handled;
  }

  @Override
  public final void setPreview(PreviewViewModel viewModel) {
    // Bit 0x1000 makes every section fetch its LiveData from the new model, and
    // updateLiveDataRegistration then moves each observer away from the previous model's objects.
    preview = viewModel;
    synchronized (this) {
      dirtyFlags |= 4096;
    }
    notifyPropertyChanged(26);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long j;
    synchronized (this) {
      j = dirtyFlags;
      dirtyFlags = 0L;
    }
    PreviewViewModel viewModel = preview;
    float alpha = 0.0F;
    boolean childSafetyVisible;
    boolean reactionsVisible;
    boolean actionsVisible;
    String reactionsDescription;
    boolean descriptionClearable;
    boolean contentVisible;
    boolean buttonsEnabled;
    String hint;
    boolean titleClearable;
    String titleValue;
    String descriptionValue;
    boolean saveVisible;
    String label;
    String mentionDescription;
    boolean errorVisible;
    boolean loading;
    // 0x3e7f covers bits 0 to 6 and 9 to 13. A pass with only bits 7 or 8 set, which come from the
    // included bindings, skips all reads here.
    if ((((0x3e7fL & j)) != 0)) {
      // The settings values are plain getters rather than LiveData, so they are read again only
      // for a new model or a full invalidation.
      long settingsFlags = j & 0x3000L;
      if ((settingsFlags != 0)) {
        String limit;
        // Without a view model the settings, child-safety and action containers are hidden, and
        // format receives a null limit.
        if ((viewModel != null)) {
          limit = viewModel.getDefaultLimit();
          childSafetyVisible = viewModel.getAllowTextComment();
          reactionsVisible = viewModel.isNotEditMode();
          actionsVisible = viewModel.getHasMultipleGroups();
        } else {
          childSafetyVisible = false;
          reactionsVisible = false;
          actionsVisible = false;
          limit = null;
        }
        if ((settingsFlags != 0)) {
          j |= ((reactionsVisible)?(131072L):(65536L));
        }
        mentionDescription = String.format(counterLabel.getResources().getString(com.alnolin.common.legolife.R.string.uploadFlow_preview_mentionSectionDescription), limit);
        // reactionsVisible selects between two description strings, so the text always matches the
        // switch that is shown.
        reactionsDescription = reactionsDescriptionView.getResources().getString(((reactionsVisible)?(com.alnolin.common.legolife.R.string.uploadFlow_preview_allowReactionsDescription):(com.alnolin.common.legolife.R.string.shareScreen_reactionsSwitch_description)));
      } else {
        childSafetyVisible = false;
        reactionsVisible = false;
        actionsVisible = false;
        mentionDescription = null;
        reactionsDescription = null;
      }
      // Each LiveData section follows one pattern: fetch the source, re-point observer slot n at
      // it (a null source leaves nothing observed), then read its current value. A null source or
      // value gives null text here.
      if ((((0x3001L & j)) != 0)) {
        LiveData titleData = null;
        if ((viewModel != null)) {
          titleData = viewModel.getTitleText();
        }
        updateLiveDataRegistration(0, titleData);
        titleValue = ((titleData != null)?((String) titleData.getValue()):(null));
      } else {
        titleValue = null;
      }
      if ((((0x3002L & j)) != 0)) {
        LiveData hintData = null;
        if ((viewModel != null)) {
          hintData = viewModel.getTitleCharsLeft();
        }
        updateLiveDataRegistration(1, hintData);
        hint = ((hintData != null)?((String) hintData.getValue()):(null));
      } else {
        hint = null;
      }
      if ((((0x3004L & j)) != 0)) {
        LiveData descriptionClearData = null;
        if ((viewModel != null)) {
          descriptionClearData = viewModel.getHasDescription();
        }
        updateLiveDataRegistration(2, descriptionClearData);
        // safeUnbox turns a null Boolean into false, so a missing flag hides the clear button.
        descriptionClearable = ViewDataBinding.safeUnbox(((descriptionClearData != null)?((Boolean) descriptionClearData.getValue()):(null)));
      } else {
        descriptionClearable = false;
      }
      if ((((0x3008L & j)) != 0)) {
        LiveData titleClearData = null;
        if ((viewModel != null)) {
          titleClearData = viewModel.getHasTitle();
        }
        updateLiveDataRegistration(3, titleClearData);
        titleClearable = ViewDataBinding.safeUnbox(((titleClearData != null)?((Boolean) titleClearData.getValue()):(null)));
      } else {
        titleClearable = false;
      }
      if ((((0x3010L & j)) != 0)) {
        LiveData descriptionData = null;
        if ((viewModel != null)) {
          descriptionData = viewModel.getDescriptionText();
        }
        updateLiveDataRegistration(4, descriptionData);
        descriptionValue = ((descriptionData != null)?((String) descriptionData.getValue()):(null));
      } else {
        descriptionValue = null;
      }
      if ((((0x3020L & j)) != 0)) {
        LiveData saveVisibleData = null;
        if ((viewModel != null)) {
          saveVisibleData = viewModel.getCanSubmit();
        }
        updateLiveDataRegistration(5, saveVisibleData);
        saveVisible = ViewDataBinding.safeUnbox(((saveVisibleData != null)?((Boolean) saveVisibleData.getValue()):(null)));
      } else {
        saveVisible = false;
      }
      if ((((0x3040L & j)) != 0)) {
        LiveData loadingData = null;
        if ((viewModel != null)) {
          loadingData = viewModel.getLoadingState();
        }
        updateLiveDataRegistration(6, loadingData);
        loading = ViewDataBinding.safeUnbox(((loadingData != null)?((Boolean) loadingData.getValue()):(null)));
        // contentVisible is the inverse of loading, so groupView and loadingAnimation never show
        // together. For example, loading true hides the group and shows the animation, while null
        // data shows the group.
        contentVisible = ViewDataBinding.safeUnbox(!loading);
      } else {
        loading = false;
        contentVisible = false;
      }
      if ((((0x3200L & j)) != 0)) {
        LiveData errorData = null;
        if ((viewModel != null)) {
          errorData = viewModel.getTitleEmptyStatus();
        }
        updateLiveDataRegistration(9, errorData);
        errorVisible = ViewDataBinding.safeUnbox(((errorData != null)?((Boolean) errorData.getValue()):(null)));
      } else {
        errorVisible = false;
      }
      if ((((0x3400L & j)) != 0)) {
        LiveData labelData = null;
        if ((viewModel != null)) {
          labelData = viewModel.getDescriptionCharsLeft();
        }
        updateLiveDataRegistration(10, labelData);
        label = ((labelData != null)?((String) labelData.getValue()):(null));
      } else {
        label = null;
      }
      // Buttons are enabled unless getHasNoGroups is true; a null value counts as false. Enabled
      // gives alpha 1.0, and disabled gives 0.5 with both buttons unclickable.
      long enabledFlags = j & 0x3800L;
      if ((enabledFlags != 0)) {
        LiveData disabledData = null;
        if ((viewModel != null)) {
          disabledData = viewModel.getHasNoGroups();
        }
        updateLiveDataRegistration(11, disabledData);
        boolean enabled = !ViewDataBinding.safeUnbox(((disabledData != null)?((Boolean) disabledData.getValue()):(null)));
        if ((enabledFlags != 0)) {
          j |= ((enabled)?(32768L):(16384L));
        }
        buttonsEnabled = ViewDataBinding.safeUnbox(enabled);
        alpha = ((enabled)?(1.0F):(0.5F));
      } else {
        buttonsEnabled = false;
      }
    } else {
      // Reached only when no bit of 0x3e7f is set. Every later section mask lies inside 0x3e7f, so
      // none of these defaults reaches a view.
      alpha = 0.0F;
      descriptionValue = null;
      reactionsDescription = null;
      label = null;
      mentionDescription = null;
      titleValue = null;
      hint = null;
      saveVisible = false;
      buttonsEnabled = false;
      childSafetyVisible = false;
      reactionsVisible = false;
      actionsVisible = false;
      loading = false;
      descriptionClearable = false;
      contentVisible = false;
      errorVisible = false;
      titleClearable = false;
    }
    // The settings views change together, only for a new model or a full invalidation, matching
    // how they were read above.
    if ((((0x3000L & j)) != 0)) {
      BindingAdapters.setVisibleOrGone(settingsContainer, reactionsVisible);
      BindingAdapters.setVisibleOrGone(childSafetyContainer, childSafetyVisible);
      TextViewBindingAdapter.setText(reactionsDescriptionView, reactionsDescription);
      TextViewBindingAdapter.setText(counterLabel, mentionDescription);
      BindingAdapters.setVisibleOrGone(actionContainer, actionsVisible);
    }
    if ((((0x3010L & j)) != 0)) {
      BindingAdapters.setTextIfChanged(captionInput, descriptionValue);
    }
    // One-time wiring on full invalidation only. setPreview does not re-attach these, and none is
    // needed because the watchers and click handlers read preview when the event fires.
    if ((((0x2000L & j)) != 0)) {
      TextViewBindingAdapter.setTextWatcher(captionInput, null, null, null, titleWatcher);
      captionButton.setOnClickListener(clickListener2);
      saveButton.setOnClickListener(clickListener4);
      saveButton.setMinWidth(saveButton.getResources().getDimension(com.alnolin.common.legolife.R.dimen.upload_preview_button_min_width));
      // Gives saveButton its label colors for the normal and pressed states, both read from color
      // resources.
      ButtonBindingAdapters.setLabelColors(saveButton, ViewDataBinding.getColorFromResource(saveButton, com.alnolin.common.legolife.R.color.text_only_button_default), ViewDataBinding.getColorFromResource(saveButton, com.alnolin.common.legolife.R.color.text_only_button_default_pressed));
      submitButton.setOnClickListener(clickListener3);
      submitButton.setMinWidth(submitButton.getResources().getDimension(com.alnolin.common.legolife.R.dimen.upload_preview_button_min_width));
      TextViewBindingAdapter.setTextWatcher(titleInput, null, null, null, descriptionWatcher);
      backButton.setOnClickListener(clickListener1);
    }
    if ((((0x3400L & j)) != 0)) {
      TextViewBindingAdapter.setText(titleLabel, label);
    }
    if ((((0x3004L & j)) != 0)) {
      BindingAdapters.setVisibleOrGone(captionButton, descriptionClearable);
    }
    // The enabled section also runs on bit 0x1000, so a new model updates both buttons together.
    if ((((0x3800L & j)) != 0)) {
      // Opacity is applied only from API 11 on. The enabled state is set either way.
      if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
        saveButton.setAlpha(alpha);
        submitButton.setAlpha(alpha);
      }
      saveButton.setEnabled(buttonsEnabled);
      submitButton.setEnabled(buttonsEnabled);
    }
    if ((((0x3020L & j)) != 0)) {
      BindingAdapters.setVisibleOrGone(saveButton, saveVisible);
    }
    if ((((0x3040L & j)) != 0)) {
      BindingAdapters.setVisibleOrGone(groupView, contentVisible);
      BindingAdapters.setVisibleOrGone(loadingAnimation, loading);
    }
    if ((((0x3001L & j)) != 0)) {
      BindingAdapters.setTextIfChanged(titleInput, titleValue);
    }
    if ((((0x3002L & j)) != 0)) {
      TextViewBindingAdapter.setText(hintLabel, hint);
    }
    if ((((0x3008L & j)) != 0)) {
      BindingAdapters.setVisibleOrGone(backButton, titleClearable);
    }
    if ((((0x3200L & j)) != 0)) {
      BindingAdapters.setVisibleOrGone(errorLabel, errorVisible);
    }
    // The included bindings run on every pass, after this binding's own views, even when no local
    // bit was set.
    executeBindingsOn(tagInput);
    executeBindingsOn(descriptionInput);
  }

  @Override
  public final void onClick(int sourceId) {
    switch(sourceId) {
      case 1: {
        PreviewViewModel viewModel = preview;
        boolean hasViewModel = false;
        if ((viewModel != null))hasViewModel = true;
        if (hasViewModel) {
          viewModel.getTitleText().setValue("");
        }
        break;
      }
      case 2: {
        PreviewViewModel viewModel = preview;
        boolean hasViewModel = false;
        if ((viewModel != null))hasViewModel = true;
        if (hasViewModel) {
          viewModel.getDescriptionText().setValue("");
        }
        break;
      }
      case 3: {
        PreviewViewModel viewModel = preview;
        boolean hasViewModel = false;
        if ((viewModel != null))hasViewModel = true;
        if (hasViewModel) {
          viewModel.onPublicShareClicked();
        }
        break;
      }
      case 4: {
        PreviewViewModel viewModel = preview;
        boolean hasViewModel = false;
        if ((viewModel != null))hasViewModel = true;
        if (hasViewModel) {
          viewModel.onPrivateShareClicked();
        }
        break;
      }
    }
  }
}
