/*
 * Connects one PreviewViewModel to an upload-preview layout through data binding. Its LiveData
 * values drive text, visibility, alpha and enabled state, while edits in the title and caption
 * inputs flow back into the view model's MutableLiveData. Observer callbacks, setPreview and
 * invalidateAll set bits in the shared mDirtyFlags under a lock on this binding and request a
 * rebind; executeBindings later snapshots and clears those bits and refreshes only the views whose
 * bits are set. Four ClickListener instances route taps back into onClick by number, and the two
 * included item_upload_group bindings are invalidated, given the lifecycle owner and executed
 * along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.upload.preview.PreviewViewModel;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView;
import com.alnolin.common.legolife.ui.interfaces.settings.LegoLifeToggleButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.BindingAdapters;
import listener.ClickListener;
import app.lego.util.ButtonBindingAdapters;

/**
 * Binds one PreviewViewModel and two included ImagePairBaseBinding children. Dirty bits: 0x1
 * titleText, 0x2 titleCharsLeft, 0x4 hasDescription, 0x8 hasTitle, 0x10 descriptionText, 0x20
 * canSubmit, 0x40 loadingState, 0x80 tagInput, 0x100 descriptionInput, 0x200 titleEmptyStatus, 0x400
 * descriptionCharsLeft, 0x800 hasNoGroups, 0x1000 preview, 0x2000 full invalidate.
 */
public final class UploadPreviewBinding2 extends UploadSettingsBinding implements ClickListener.ClickCallback {
    /**
     * Sized for 42 binding slots, the same count passed to mapBindings, so every bindings[] index
     * read in the constructor must fall between 0 and 41.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(42);
    /**
     * Maps view ids to slots 20 through 41 of the bindings array so mapBindings can store those
     * views by id; the constructor reads several of them, such as slots 22, 25 and 41.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Assigned from slot 17 in this class rather than in the superclass; shown only while
     * loadingState is true.
     */
    public final BrickLoadingAnimationView loadingAnimation;
    /**
     * Wired to backButton; its number 1 selects the onClick branch that clears the title text.
     */
    public final ClickListener mentionClickCallback;
    /**
     * Every write shown happens inside synchronized(this). Starting at -1 sets every bit, but the
     * constructor's invalidateAll replaces it with 0x2000 before any binding pass runs.
     */
    public long mDirtyFlags = -1L;
    /**
     * Wired to captionButton; number 2 makes onClick clear the description text.
     */
    public final ClickListener descriptionClearClickCallback;
    /**
     * Wired to saveButton; number 4 makes onClick call onPrivateShareClicked.
     */
    public final ClickListener privateShareClickCallback;
    /**
     * Wired to submitButton; number 3 makes onClick call onPublicShareClicked.
     */
    public final ClickListener publicShareClickCallback;
    /**
     * Two-way binding for the title. It is installed on titleInput during the full-invalidate pass
     * and copies the typed text into preview.getTitleText().
     */
    public final InverseBindingListener titleInverseListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of preview.titleText
            String value = TextViewBindingAdapter.getTextString(titleInput);
            // Reads preview once so the null check and the write use the same instance; with no
            // view model or no LiveData, the typed text is dropped.
            PreviewViewModel viewModel = preview;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                MutableLiveData titleText = viewModel.getTitleText();
                if (titleText != null) {
                    // Setting the value fires the observer registered on slot 0, which sets bit
                    // 0x1, so the next pass writes the text back to titleInput through
                    // setTextIfChanged.
                    titleText.setValue(value);
                }
            }
        }
    };
    /**
     * Same pattern as titleInverseListener for the caption: text from captionInput goes into
     * preview.getDescriptionText(), which is observed on slot 4 and maps to bit 0x10.
     */
    public final InverseBindingListener descriptionInverseListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of preview.descriptionText
            String value = TextViewBindingAdapter.getTextString(captionInput);
            PreviewViewModel viewModel = preview;
            boolean hasViewModel = (viewModel != null);
            if (hasViewModel) {
                MutableLiveData descriptionText = viewModel.getDescriptionText();
                if (descriptionText != null) {
                    descriptionText.setValue(value);
                }
            }
        }
    };
    /**
     * Assigned from slot 11; hidden while loadingState is true and shown otherwise, including when
     * that value is null.
     */
    public final Group uploadGroup;

    static {
        // the two group items (indices 18 and 19) are included layouts
        String[] includedLayouts = {"item_upload_group", "item_upload_group"};
        // The two arrays pair by position. Slots 18 and 19 each take item_upload_group and become
        // tagInput and descriptionInput in the constructor.
        sIncludes.setIncludes(1, includedLayouts, new int[]{18, 19},
                new int[]{R.layout.item_upload_group, R.layout.item_upload_group});
        // Filled once at class load, with each put storing view id to slot index; the numbering
        // continues after the included layouts at 18 and 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 20);
        sViewsWithIds.put(R.id.right_section_scroll_view, 21);
        sViewsWithIds.put(R.id.animate_toggle, 22);
        sViewsWithIds.put(R.id.animate_text, 23);
        sViewsWithIds.put(R.id.title_edittext_border, 24);
        sViewsWithIds.put(R.id.mention_button, 25);
        sViewsWithIds.put(R.id.mention_title, 26);
        sViewsWithIds.put(R.id.mentioned_users_container, 27);
        sViewsWithIds.put(R.id.mention_section, 28);
        sViewsWithIds.put(R.id.groups_title, 29);
        sViewsWithIds.put(R.id.groups_explanation, 30);
        sViewsWithIds.put(R.id.add_more_groups, 31);
        sViewsWithIds.put(R.id.add_image, 32);
        sViewsWithIds.put(R.id.icon, 33);
        sViewsWithIds.put(R.id.shadow, 34);
        sViewsWithIds.put(R.id.label, 35);
        sViewsWithIds.put(R.id.repost_toggle, 36);
        sViewsWithIds.put(R.id.repost_title, 37);
        sViewsWithIds.put(R.id.allow_text_comments_toggle, 38);
        sViewsWithIds.put(R.id.allow_text_comments_title, 39);
        sViewsWithIds.put(R.id.allow_text_comments_description, 40);
        sViewsWithIds.put(R.id.child_safety_reminder, 41);
    }

    /**
     * Public entry point: mapBindings walks the inflated root and returns the 42-slot array of
     * views and included bindings that the private constructor unpacks.
     */
    public UploadPreviewBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private UploadPreviewBinding2(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Views are handed to UploadSettingsBinding purely by position, so swapping two slots
        // binds a view to the wrong field, and this only fails at runtime as a ClassCastException
        // if the two types differ.
        super(bindingComponent,
                root,
                (ConstraintLayout) bindings[31],
                (ConstraintLayout) bindings[14],
                (LegoLifeToggleButton) bindings[38],
                (ConstraintLayout) bindings[2],
                (LegoLifeToggleButton) bindings[22],
                (ChildSafetyReminderView) bindings[41],
                (EditText) bindings[7],
                (TextView) bindings[9],
                (ImageButton) bindings[8],
                (ImagePairBaseBinding) bindings[18],
                (LegoLifeButton) bindings[16],
                (ImageView) bindings[25],
                (TextView) bindings[10],
                (FlexboxLayout) bindings[27],
                (ConstraintLayout) bindings[12],
                (TextView) bindings[13],
                (LegoLifeToggleButton) bindings[36],
                null,
                (ImagePairBaseBinding) bindings[19],
                (LegoLifeButton) bindings[15],
                (EditText) bindings[3],
                (TextView) bindings[6],
                (ImageButton) bindings[5],
                (ImageView) bindings[24],
                (TextView) bindings[4],
                (ViewPager2) bindings[20]
        );
        // These setTag(null) calls clear the layout tags left on the bound views once mapBindings
        // has located them.
        settingsContainer.setTag(null);
        childSafetyContainer.setTag(null);
        captionInput.setTag(null);
        titleLabel.setTag(null);
        captionButton.setTag(null);
        // tagInput is the included binding from slot 18; setContainedBinding makes this binding
        // its container so the child's rebind requests go through this parent. The link is skipped
        // if the include is absent.
        ViewDataBinding firstGroup = tagInput;
        if (firstGroup != null) {
            setContainedBinding(firstGroup);
        }
        saveButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        uploadGroup = (Group) bindings[11];
        uploadGroup.setTag(null);
        loadingAnimation = (BrickLoadingAnimationView) bindings[17];
        loadingAnimation.setTag(null);
        counterLabel.setTag(null);
        actionContainer.setTag(null);
        statusLabel.setTag(null);
        // Same container link for descriptionInput, the include from slot 19.
        ViewDataBinding otherGroup = descriptionInput;
        if (otherGroup != null) {
            setContainedBinding(otherGroup);
        }
        submitButton.setTag(null);
        titleInput.setTag(null);
        hintLabel.setTag(null);
        backButton.setTag(null);
        errorLabel.setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets data binding lookups from
        // that root view return this instance.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mentionClickCallback = new ClickListener(this, 1);
        publicShareClickCallback = new ClickListener(this, 3);
        descriptionClearClickCallback = new ClickListener(this, 2);
        privateShareClickCallback = new ClickListener(this, 4);
        // Schedules the first bind with bit 0x2000, which every mask in executeBindings includes,
        // so the first pass sets all values and installs the listeners.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are checked under the lock; the two included bindings are then asked outside
        // it, so a pending change in either child also counts.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (tagInput.hasPendingBindings()) {
            return true;
        }
        if (descriptionInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x2000 alone already passes every mask in executeBindings,
            // so older bits would add nothing.
            this.mDirtyFlags = 0x2000L;
        }
        // Children are invalidated too, so their own views refresh when executeBindingsOn runs
        // them at the end of executeBindings.
        tagInput.invalidateAll();
        descriptionInput.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so each
        // case here must stay paired with the same LiveData there; cases 7 and 8 take the included
        // bindings. Unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0:
                return onChangePreviewTitleText((MutableLiveData) object, fieldId);

            case 1:
                return onChangePreviewTitleCharsLeft((LiveData) object, fieldId);

            case 2:
                return onChangePreviewHasDescription((LiveData) object, fieldId);

            case 3:
                return onChangePreviewHasTitle((LiveData) object, fieldId);

            case 4:
                return onChangePreviewDescriptionText((MutableLiveData) object, fieldId);

            case 5:
                return onChangePreviewCanSubmit((LiveData) object, fieldId);

            case 6:
                return onChangePreviewLoadingState((LiveData) object, fieldId);

            case 7:
                return onChangeTagInput((ImagePairBaseBinding) object, fieldId);

            case 8:
                return onChangeSecondGroup((ImagePairBaseBinding) object, fieldId);

            case 9:
                return onChangePreviewTitleEmptyStatus((LiveData) object, fieldId);

            case 10:
                return onChangePreviewDescriptionCharsLeft((LiveData) object, fieldId);

            case 11:
                return onChangePreviewHasNoGroups((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Each onChange helper follows one rule: only fieldId 0, reported for a whole-value change,
     * sets its dirty bit and returns true so the base class schedules a rebind; any other fieldId
     * is ignored.
     */
    private boolean onChangePreviewTitleText(MutableLiveData titleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePreviewTitleCharsLeft(LiveData titleCharsLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePreviewHasDescription(LiveData hasDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePreviewHasTitle(LiveData hasTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePreviewDescriptionText(MutableLiveData descriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePreviewCanSubmit(LiveData canSubmit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePreviewLoadingState(LiveData loadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 is outside the 0x3e7f mask in executeBindings, so a change in tagInput alone
     * touches none of this binding's views and only re-executes the included bindings.
     */
    private boolean onChangeTagInput(ImagePairBaseBinding group, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 is likewise outside 0x3e7f, so a change in descriptionInput alone only leads to
     * executeBindingsOn for the children.
     */
    private boolean onChangeSecondGroup(ImagePairBaseBinding group, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePreviewTitleEmptyStatus(LiveData titleEmptyStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePreviewDescriptionCharsLeft(LiveData descriptionCharsLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePreviewHasNoGroups(MutableLiveData hasNoGroups, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner so their LiveData observers follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);

        tagInput.setLifecycleOwner(lifecycleOwner);
        descriptionInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 26 is the variable id that setPreview passes to notifyPropertyChanged; any other id
        // returns false so a caller can tell the variable is not declared here.
        if (26 == variableId) {
            setPreview((PreviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId) {
        // localize the view model
        PreviewViewModel composite = preview;
        boolean flag = (composite != null);

        // Cases match the numbers given to the four ClickListeners; with no view model, or with an
        // unknown sourceId, the tap does nothing.
        switch (sourceId) {
            case 1:
                if (flag) {
                    // Writing an empty string goes through the slot 0 observer to bit 0x1, so the
                    // next pass empties titleInput as well.
                    composite.getTitleText().setValue("");
                }
                break;

            case 2:
                if (flag) {
                    // Likewise, an empty description reaches slot 4 and bit 0x10, and the next
                    // pass empties captionInput.
                    composite.getDescriptionText().setValue("");
                }
                break;

            case 3:
                if (flag) {
                    composite.onPublicShareClicked();
                }
                break;

            case 4:
                if (flag) {
                    composite.onPrivateShareClicked();
                }
                break;
        }
    }

    @Override
    public final void setPreview(PreviewViewModel container) {
        // The field is assigned outside the lock; only the dirty bit is guarded. Bit 0x1000 is in
        // every LiveData mask, so swapping the view model re-reads every value and re-registers
        // every observer.
        this.preview = container;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        // Reports the change under variable id 26, the same id setVariable accepts.
        notifyPropertyChanged(26);

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock: changes that arrive while views are being updated set
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PreviewViewModel viewModel = preview;
        float buttonAlpha = 0.0F;
        boolean allowTextComment;
        boolean isNotEditMode;
        boolean hasMultipleGroups;
        boolean hasDescription;
        boolean notLoading;
        boolean buttonsEnabled;
        String titleCharsLeft;
        boolean hasTitle;
        String titleText;
        String descriptionText;
        boolean canSubmit;
        String descriptionCharsLeft;
        String reactionsDescription;
        String mentionSectionDescription;
        boolean titleEmptyStatus;
        boolean loading;
        // 0x3e7f covers bits 0x1 to 0x40 and 0x200 to 0x2000 but not 0x80 or 0x100. A change only
        // in an included binding therefore takes the default branch, every later view mask fails,
        // and only executeBindingsOn does work.
        if ((0x3e7fL & dirtyFlags) != 0L) {
            // Plain getters are read only when the view model was replaced or everything was
            // invalidated, since they are not observed and cannot set a bit of their own.
            long previewFlags = dirtyFlags & 0x3000L;
            if (previewFlags != 0L) {
                String defaultLimit;
                if (viewModel != null) {
                    defaultLimit = viewModel.getDefaultLimit();
                    allowTextComment = viewModel.getAllowTextComment();
                    isNotEditMode = viewModel.isNotEditMode();
                    hasMultipleGroups = viewModel.getHasMultipleGroups();
                } else {
                    // With no view model, all three switches read false and defaultLimit stays
                    // null.
                    allowTextComment = false;
                    isNotEditMode = false;
                    hasMultipleGroups = false;
                    defaultLimit = null;
                }
                if (previewFlags != 0L) {
                    // Records which reactions string was chosen as bit 0x8000 or 0x4000 in the
                    // local copy only; mDirtyFlags itself is not changed.
                    dirtyFlags |= isNotEditMode ? 32768L : 16384L;
                }
                // The mention text is a format string filled with defaultLimit, using resources
                // from counterLabel, the view that displays it.
                mentionSectionDescription = String.format(counterLabel.getResources()
                        .getString(R.string.uploadFlow_preview_mentionSectionDescription), defaultLimit);
                // When isNotEditMode is true the upload wording is chosen, otherwise the
                // share-screen wording; the result goes to statusLabel.
                reactionsDescription = statusLabel.getResources()
                        .getString(isNotEditMode ? R.string.uploadFlow_preview_allowReactionsDescription
                        : R.string.shareScreen_reactionsSwitch_description);
            } else {
                allowTextComment = false;
                isNotEditMode = false;
                hasMultipleGroups = false;
                mentionSectionDescription = null;
                reactionsDescription = null;
            }
            // Each LiveData block runs when its own bit, 0x1000 or 0x2000 is set, for example
            // 0x3001 for titleText; otherwise the value stays null or false and the matching view
            // is not touched later.
            if ((dirtyFlags & 0x3001L) != 0L) {
                LiveData titleTextData;
                if (viewModel != null) {
                    titleTextData = viewModel.getTitleText();
                } else {
                    titleTextData = null;
                }
                // Registering on slot 0 moves the observer to the current LiveData, or drops it
                // when null, so a replaced view model stops driving these views; slot 0 is also
                // the case onFieldChange maps to bit 0x1.
                updateLiveDataRegistration(0, titleTextData);
                if (titleTextData != null) {
                    titleText = (String) titleTextData.getValue();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 0x3002L) != 0L) {
                LiveData titleCharsLeftData;
                if (viewModel != null) {
                    titleCharsLeftData = viewModel.getTitleCharsLeft();
                } else {
                    titleCharsLeftData = null;
                }
                updateLiveDataRegistration(1, titleCharsLeftData);
                if (titleCharsLeftData != null) {
                    titleCharsLeft = (String) titleCharsLeftData.getValue();
                } else {
                    titleCharsLeft = null;
                }
            } else {
                titleCharsLeft = null;
            }
            if ((dirtyFlags & 0x3004L) != 0L) {
                LiveData hasDescriptionData;
                if (viewModel != null) {
                    hasDescriptionData = viewModel.getHasDescription();
                } else {
                    hasDescriptionData = null;
                }
                updateLiveDataRegistration(2, hasDescriptionData);
                // safeUnbox turns a null Boolean into false, so an unset LiveData hides
                // captionButton rather than failing.
                hasDescription = ViewDataBinding.safeUnbox(
                        hasDescriptionData != null ? (Boolean) hasDescriptionData.getValue() : null);
            } else {
                hasDescription = false;
            }
            if ((dirtyFlags & 0x3008L) != 0L) {
                LiveData hasTitleData;
                if (viewModel != null) {
                    hasTitleData = viewModel.getHasTitle();
                } else {
                    hasTitleData = null;
                }
                updateLiveDataRegistration(3, hasTitleData);
                hasTitle = ViewDataBinding.safeUnbox(hasTitleData != null ? (Boolean) hasTitleData.getValue() : null);
            } else {
                hasTitle = false;
            }
            if ((dirtyFlags & 0x3010L) != 0L) {
                LiveData descriptionTextData;
                if (viewModel != null) {
                    descriptionTextData = viewModel.getDescriptionText();
                } else {
                    descriptionTextData = null;
                }
                updateLiveDataRegistration(4, descriptionTextData);
                if (descriptionTextData != null) {
                    descriptionText = (String) descriptionTextData.getValue();
                } else {
                    descriptionText = null;
                }
            } else {
                descriptionText = null;
            }
            if ((dirtyFlags & 0x3020L) != 0L) {
                LiveData canSubmitData;
                if (viewModel != null) {
                    canSubmitData = viewModel.getCanSubmit();
                } else {
                    canSubmitData = null;
                }
                updateLiveDataRegistration(5, canSubmitData);
                canSubmit = ViewDataBinding.safeUnbox(
                        canSubmitData != null ? (Boolean) canSubmitData.getValue() : null);
            } else {
                canSubmit = false;
            }
            if ((dirtyFlags & 0x3040L) != 0L) {
                LiveData loadingStateData;
                if (viewModel != null) {
                    loadingStateData = viewModel.getLoadingState();
                } else {
                    loadingStateData = null;
                }
                updateLiveDataRegistration(6, loadingStateData);
                loading = ViewDataBinding.safeUnbox(
                        loadingStateData != null ? (Boolean) loadingStateData.getValue() : null);
                // notLoading is the inverse of loading, so whenever this block runs exactly one of
                // uploadGroup and loadingAnimation ends up visible.
                notLoading = ViewDataBinding.safeUnbox(!loading);
            } else {
                loading = false;
                notLoading = false;
            }
            if ((dirtyFlags & 0x3200L) != 0L) {
                LiveData titleEmptyStatusData;
                if (viewModel != null) {
                    titleEmptyStatusData = viewModel.getTitleEmptyStatus();
                } else {
                    titleEmptyStatusData = null;
                }
                // Slot 9 follows slot 6 because slots 7 and 8 belong to the included bindings in
                // onFieldChange.
                updateLiveDataRegistration(9, titleEmptyStatusData);
                titleEmptyStatus = ViewDataBinding.safeUnbox(
                        titleEmptyStatusData != null ? (Boolean) titleEmptyStatusData.getValue() : null);
            } else {
                titleEmptyStatus = false;
            }
            if ((dirtyFlags & 0x3400L) != 0L) {
                LiveData descriptionCharsLeftData;
                if (viewModel != null) {
                    descriptionCharsLeftData = viewModel.getDescriptionCharsLeft();
                } else {
                    descriptionCharsLeftData = null;
                }
                updateLiveDataRegistration(10, descriptionCharsLeftData);
                if (descriptionCharsLeftData != null) {
                    descriptionCharsLeft = (String) descriptionCharsLeftData.getValue();
                } else {
                    descriptionCharsLeft = null;
                }
            } else {
                descriptionCharsLeft = null;
            }
            // Worked example: hasNoGroups true gives hasGroups false, so the buttons are disabled
            // at alpha 0.5; false or null gives hasGroups true, alpha 1.0 and enabled buttons.
            long groupsFlags = dirtyFlags & 0x3800L;
            if (groupsFlags != 0L) {
                LiveData hasNoGroupsData;
                if (viewModel != null) {
                    hasNoGroupsData = viewModel.getHasNoGroups();
                } else {
                    hasNoGroupsData = null;
                }
                updateLiveDataRegistration(11, hasNoGroupsData);
                boolean hasGroups = !ViewDataBinding.safeUnbox(
                        hasNoGroupsData != null ? (Boolean) hasNoGroupsData.getValue() : null);
                if (groupsFlags != 0L) {
                    // Bits 0x20000 or 0x10000 record the branch in the local copy only.
                    dirtyFlags |= hasGroups ? 131072L : 65536L;
                }
                buttonsEnabled = ViewDataBinding.safeUnbox(hasGroups);
                // buttons are dimmed while no group is selected
                buttonAlpha = hasGroups ? 1.0F : 0.5F;
            } else {
                buttonsEnabled = false;
            }
        } else {
            // Defaults for a pass with no relevant bit; buttonAlpha 0.0 is never applied here,
            // because the alpha update needs bit 0x800, 0x1000 or 0x2000, none of which can be set
            // in this branch.
            buttonAlpha = 0.0F;
            descriptionText = null;
            mentionSectionDescription = null;
            descriptionCharsLeft = null;
            reactionsDescription = null;
            titleText = null;
            titleCharsLeft = null;
            canSubmit = false;
            buttonsEnabled = false;
            allowTextComment = false;
            isNotEditMode = false;
            hasMultipleGroups = false;
            loading = false;
            hasDescription = false;
            notLoading = false;
            titleEmptyStatus = false;
            hasTitle = false;
        }
        // Plain-getter results are applied only under 0x1000 or 0x2000, the same bits that caused
        // them to be read above.
        if ((dirtyFlags & 0x3000L) != 0L) {
            BindingAdapters.setVisibleOrGone(settingsContainer, isNotEditMode);
            BindingAdapters.setVisibleOrGone(childSafetyContainer, allowTextComment);
            TextViewBindingAdapter.setText(counterLabel, mentionSectionDescription);
            BindingAdapters.setVisibleOrGone(actionContainer, hasMultipleGroups);
            TextViewBindingAdapter.setText(statusLabel, reactionsDescription);
        }
        if ((dirtyFlags & 0x3010L) != 0L) {
            // Caption text is written to captionInput, the same view whose edits
            // descriptionInverseListener sends back, which closes the two-way loop.
            BindingAdapters.setTextIfChanged(captionInput, descriptionText);
        }
        // Only a full invalidate reaches this block, so listeners, minimum widths and label colors
        // are set once per invalidateAll rather than on every value change.
        if ((0x2000L & dirtyFlags) != 0L) {
            // The inverse listener is passed as the text-changed listener with the other watcher
            // callbacks null, so every edit in captionInput calls descriptionInverseListener.
            TextViewBindingAdapter.setTextWatcher(captionInput, null, null, null, descriptionInverseListener);
            captionButton.setOnClickListener(descriptionClearClickCallback);
            saveButton.setOnClickListener(privateShareClickCallback);
            LegoLifeButton button = saveButton;
            // Both share buttons get the same minimum width from
            // R.dimen.upload_preview_button_min_width, while only saveButton gets custom label
            // colors.
            button.setMinWidth(button.getResources().getDimension(R.dimen.upload_preview_button_min_width));
            LegoLifeButton button1 = saveButton;
            ButtonBindingAdapters.setLabelColors(button1,
                    ViewDataBinding.getColorFromResource(button1, R.color.text_only_button_default),
                    ViewDataBinding.getColorFromResource(saveButton, R.color.text_only_button_default_pressed));
            this.submitButton.setOnClickListener(publicShareClickCallback);
            LegoLifeButton button2 = this.submitButton;
            button2.setMinWidth(button2.getResources().getDimension(R.dimen.upload_preview_button_min_width));
            // titleInput receives its inverse listener here, so typing only reaches the view model
            // after the first full bind has run.
            TextViewBindingAdapter.setTextWatcher(titleInput, null, null, null, titleInverseListener);
            backButton.setOnClickListener(mentionClickCallback);
        }
        if ((dirtyFlags & 0x3400L) != 0L) {
            // titleLabel shows the description's characters-left text; hintLabel, below, shows the
            // title's.
            TextViewBindingAdapter.setText(titleLabel, descriptionCharsLeft);
        }
        if ((dirtyFlags & 0x3004L) != 0L) {
            BindingAdapters.setVisibleOrGone(captionButton, hasDescription);
        }
        if ((0x3800L & dirtyFlags) != 0L) {
            // setAlpha is applied only on API 11 or later, while the enabled state is set on every
            // version.
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                saveButton.setAlpha(buttonAlpha);
                this.submitButton.setAlpha(buttonAlpha);
            }
            saveButton.setEnabled(buttonsEnabled);
            this.submitButton.setEnabled(buttonsEnabled);
        }
        if ((0x3020L & dirtyFlags) != 0L) {
            // saveButton's visibility follows canSubmit while its enabled state and alpha follow
            // hasNoGroups, so both conditions shape it.
            BindingAdapters.setVisibleOrGone(saveButton, canSubmit);
        }
        if ((0x3040L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibleOrGone(uploadGroup, notLoading);
            BindingAdapters.setVisibleOrGone(loadingAnimation, loading);
        }
        if ((dirtyFlags & 0x3001L) != 0L) {
            BindingAdapters.setTextIfChanged(titleInput, titleText);
        }
        if ((dirtyFlags & 0x3002L) != 0L) {
            TextViewBindingAdapter.setText(hintLabel, titleCharsLeft);
        }
        if ((dirtyFlags & 0x3008L) != 0L) {
            // backButton, which clears the title, is visible only while hasTitle is true.
            BindingAdapters.setVisibleOrGone(backButton, hasTitle);
        }
        if ((dirtyFlags & 0x3200L) != 0L) {
            // errorLabel shows while titleEmptyStatus is true; a null value hides it through
            // safeUnbox.
            BindingAdapters.setVisibleOrGone(errorLabel, titleEmptyStatus);
        }
        // Included bindings run last on every pass, regardless of bits, so their views update
        // after the parent's.
        executeBindingsOn(this.tagInput);
        executeBindingsOn(this.descriptionInput);
    }
}
