/*
 * Drives a group detail screen from two variables: an ImageLoader stored in viewModel and a
 * GroupDetailViewModel stored in userProfile. Setting either, or a change in one of the view
 * model's eleven observed LiveData fields, ORs a bit into dirtyFlags and asks for a rebind.
 * executeBindings snapshots and clears the bits, reads each LiveData whose own bit or a variable
 * or full-rebind bit is set, and re-registers it in its slot. It then applies the results through
 * shared binding adapters. The group state feeds the save button, most views' colors and the two
 * images, while the boolean fields only switch views between visible and gone.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import com.alnolin.common.legolife.ui.views.StateSavingAppBarLayout;

import app.group.GroupColor;
import app.groupdetail.GroupDetailViewModel;
import app.groupdetail2.GroupDetailModel;
import app.imageloading.ImageLoader;
import app.ui.binding.BindingAdapters;
import app.ui.binding.ImageBindingAdapters;
import app.lego.util.ButtonBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binds the group detail layout to an ImageLoader and a GroupDetailViewModel. Each dirty bit marks
 * one input. Bits 0 to 10 are the view model's LiveData fields, in the order of the slots in onFieldChange().
 * 2048 is the image loader, 4096 is the view model and 8192 is a full rebind.
 */
public final class GroupDetailBinding extends SettingsBinding3 {

    /**
     * Views without binding tags, namely the app bar, the two guidelines, the categories radio
     * group and the recycler view, are located by id into slots 22 to 26 of the 27-entry bindings
     * array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts fully set until the constructor's invalidateAll replaces it with 8192.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout contentFrame;
    public final ImageView iconImage;
    public final CoordinatorLayout coordinatorLayout;
    public final ConstraintLayout rootLayout;
    public final ImageView shareIcon;

    static {
        VIEW_IDS.put(R.id.group_header_app_bar, 22);
        VIEW_IDS.put(R.id.guideline_left, 23);
        VIEW_IDS.put(R.id.guideline_right, 24);
        VIEW_IDS.put(R.id.categories_group, 25);
        VIEW_IDS.put(R.id.recycler_view, 26);
    }

    /**
     * Maps the inflated layout into a 27-entry array, indexed by the slot numbers the layout
     * assigned, before handing off to the field-assigning constructor.
     */
    public GroupDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 27, null, VIEW_IDS));
    }

    private GroupDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 11 is the number of LiveData slots. It has to match the cases handled in onFieldChange and the slot
        // numbers passed to updateLiveDataRegistration.
        super(bindingComponent, view, 11, (ImageView) bindings[3], (BrickLoadingAnimationView) bindings[21], (ImageView) bindings[4], (RadioGroup) bindings[25], (RadioButton) bindings[12], (RadioButton) bindings[16], (RadioButton) bindings[14], (RadioButton) bindings[15], (RadioButton) bindings[11], (RadioButton) bindings[17], (RadioButton) bindings[13], (StateSavingAppBarLayout) bindings[22], (ImageView) bindings[7], (LegoLifeButton) bindings[8], (RecyclerView) bindings[26], (BrickLoadingAnimationView) bindings[18], (TextView) bindings[2], (FrameLayout) bindings[1], (ImageView) bindings[20]);
        // Clears the binding tags now that each view has been mapped into its slot; bindings[0],
        // the root ConstraintLayout, is only untagged and kept in no field.
        this.avatarImage.setTag(null);
        this.loadingView.setTag(null);
        this.logoImage.setTag(null);
        this.optionThree.setTag(null);
        this.optionFour.setTag(null);
        this.optionFive.setTag(null);
        this.optionSix.setTag(null);
        this.optionSeven.setTag(null);
        this.optionOne.setTag(null);
        this.optionTwo.setTag(null);
        this.closeIcon.setTag(null);
        this.saveButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Views the superclass does not hold are kept here, and each one's tag is cleared right
        // after it is read from its slot.
        this.contentFrame = (FrameLayout) bindings[10];
        this.contentFrame.setTag(null);
        this.iconImage = (ImageView) bindings[19];
        this.iconImage.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[5];
        this.coordinatorLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[6];
        this.rootLayout.setTag(null);
        this.shareIcon = (ImageView) bindings[9];
        this.shareIcon.setTag(null);
        this.progressView.setTag(null);
        this.titleView.setTag(null);
        this.containerLayout.setTag(null);
        this.bannerImage.setTag(null);

        // Attaches the binding to its root view and queues the first pass with only the
        // full-rebind bit set.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing because bit 8192 is in every update mask. One
            // bit therefore forces every block, including the 0x2000-only label colors that run on
            // no other pass.
            this.dirtyFlags = 8192L;
        }
        requestRebind();
    }

    /**
     * Each case maps slot n to the bit worth 2 to the power n, matching the slot given to
     * updateLiveDataRegistration in executeBindings: 0 hasAlbumTab, 1 groupDetailState, 2
     * hasSetsTab, 3 hasArticleTab, 4 hasHubTab, 5 hasChallengesTab, 6 uiLoadingState, 7
     * hasHeaderImage, 8 isRefreshing, 9 hasCharacterTab and 10 hasVideoTab. Only fieldId 0, a
     * change of the LiveData's value, marks the binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        LiveData data;
        switch (localFieldId) {
            case 0:
                data = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            case 1:
                data = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            case 2:
                data = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            case 3:
                data = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            case 4:
                data = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                }
                return true;
            case 5:
                data = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32L;
                }
                return true;
            case 6:
                data = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 64L;
                }
                return true;
            case 7:
                data = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 128L;
                }
                return true;
            case 8:
                data = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 256L;
                }
                return true;
            case 9:
                data = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 512L;
                }
                return true;
            case 10:
                data = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1024L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable id 8 carries the ImageLoader and id 26 the GroupDetailViewModel; any other id
        // returns false as unhandled.
        if (8 == variableId) {
            setViewModel((ImageLoader) value);
        } else if (26 != variableId) {
            return false;
        } else {
            setUserProfile((GroupDetailViewModel) value);
        }
        return true;
    }

    @Override
    public final void setViewModel(ImageLoader viewModel) {
        // A new loader sets bit 2048, which only the group mask 0x3802 contains, so it reloads the
        // two images without recomputing colors or text.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2048L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setUserProfile(GroupDetailViewModel userProfile) {
        // A new view model sets bit 4096, which is in every LiveData mask, so every field is read
        // again and its slot is re-registered on the new object.
        this.userProfile = userProfile;
        synchronized (this) {
            this.dirtyFlags |= 4096L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Reading and zeroing the flags under one lock means changes arriving during this pass set
        // new bits for the next pass rather than being dropped.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both variables are copied into locals so the whole pass uses the same objects, even if a
        // setter replaces them meanwhile; that setter's bit then triggers another pass.
        ImageLoader imageLoader = this.viewModel;
        GroupDetailViewModel groupDetailViewModel = this.userProfile;
        // Group state must be read when the group LiveData or the image loader changed, since both
        // images need the group's sources. Worked example: calling only setViewModel gives dirty
        // 2048, groupFlags 2048 and groupChangedFlags 0, so the images reload but text and colors
        // are left alone.
        long groupFlags = dirty & 0x3802L;
        boolean titleVisible;
        String name;
        boolean optionOneVisible;
        String accentLight;
        boolean saveButtonVisible;
        boolean optionTwoVisible;
        boolean optionFiveVisible;
        boolean optionThreeVisible;
        boolean progressVisible;
        Drawable buttonIcon;
        boolean optionFourVisible;
        String iconUrl;
        boolean optionSixVisible;
        boolean avatarVisible;
        boolean loading;
        boolean optionSevenVisible;
        boolean contentVisible;
        Uri imageUri;
        String accentDark;
        String primary;
        String buttonText;
        String secondary;
        // 0x3fff covers bits 0 to 13, which is every input. Locals left at defaults in a skipped
        // branch are never applied, because each view update below is guarded by the same mask as
        // the computation that fills it.
        if ((0x3fffL & dirty) != 0L) {
            if ((dirty & 0x3001L) != 0L) {
                LiveData data;
                if (groupDetailViewModel != null) {
                    data = groupDetailViewModel.hasAlbumTab;
                } else {
                    data = null;
                }
                // Re-registering moves observation to the current view model's LiveData, or drops
                // it when the view model is null. safeUnbox turns a null value into false, so the
                // tab stays hidden until the LiveData holds true.
                updateLiveDataRegistration(0, data);
                optionOneVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                optionOneVisible = false;
            }
            if (groupFlags != 0L) {
                LiveData groupData;
                if (groupDetailViewModel != null) {
                    groupData = groupDetailViewModel.groupDetailState;
                } else {
                    groupData = null;
                }
                // Slot 1 observes groupDetailState, whose value is a GroupDetailModel; a null
                // model makes every value derived below null or false.
                updateLiveDataRegistration(1, groupData);
                GroupDetailModel group;
                if (groupData != null) {
                    group = (GroupDetailModel) groupData.getValue();
                } else {
                    group = null;
                }
                // This mask drops the image loader bit, so name, colors and membership are
                // recomputed only when the group LiveData, the view model or a full rebind
                // changed.
                long groupChangedFlags = dirty & 0x3002L;
                if (groupChangedFlags != 0L) {
                    Boolean member;
                    GroupColor color;
                    if (group != null) {
                        member = group.getFollowed();
                        name = group.getTitle();
                        color = group.getGroupColor();
                    } else {
                        member = null;
                        name = null;
                        color = null;
                    }
                    // The save button shows whenever followed is known, true or false, and stays
                    // gone while it is null. isMember then treats null as false.
                    if (member != null) {
                        saveButtonVisible = true;
                    } else {
                        saveButtonVisible = false;
                    }
                    boolean isMember = ViewDataBinding.safeUnbox(member);
                    if (groupChangedFlags != 0L) {
                        // records which branch of the member-dependent expressions was taken
                        long textFlags;
                        long iconFlag;
                        if (isMember) {
                            textFlags = dirty | 0x8000L;
                            iconFlag = 131072L;
                        } else {
                            textFlags = dirty | 0x4000L;
                            iconFlag = 65536L;
                        }
                        dirty = textFlags | iconFlag;
                    }
                    // A null group or color leaves all four color strings null, and these nulls
                    // are still passed to the adapters below.
                    if (color != null) {
                        primary = color.getPrimary();
                        accentLight = color.getAccentLight();
                        accentDark = color.getAccentDark();
                        secondary = color.getSecondary();
                    } else {
                        accentDark = null;
                        secondary = null;
                        primary = null;
                        accentLight = null;
                    }
                    // A member gets the member label and a checkmark icon; anyone else gets the
                    // join label and a plus icon. Both resources are read through the save
                    // button's own context.
                    if (isMember) {
                        buttonText = this.saveButton.getResources().getString(R.string.memberGroup_button_text);
                    } else {
                        buttonText = this.saveButton.getResources().getString(R.string.joinGroup_button_text);
                    }
                    buttonIcon = AppCompatResources.getDrawable(this.saveButton.getContext(),
                            isMember ? R.drawable.ic_checkmark_black : R.drawable.ic_plus);
                } else {
                    buttonText = null;
                    buttonIcon = null;
                    name = null;
                    accentDark = null;
                    secondary = null;
                    primary = null;
                    accentLight = null;
                    saveButtonVisible = false;
                }
                // Image sources are read outside the group-changed block, so a change of image
                // loader alone, which skips that block, still has values to load.
                if (group != null) {
                    iconUrl = group.getBannerImageNormal();
                    imageUri = group.getBoxLogo();
                } else {
                    iconUrl = null;
                    imageUri = null;
                }
            } else {
                buttonText = null;
                buttonIcon = null;
                iconUrl = null;
                name = null;
                imageUri = null;
                accentDark = null;
                secondary = null;
                primary = null;
                accentLight = null;
                saveButtonVisible = false;
            }
            if ((dirty & 0x3004L) != 0L) {
                LiveData data;
                if (groupDetailViewModel != null) {
                    data = groupDetailViewModel.hasSetsTab;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                optionSixVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                optionSixVisible = false;
            }
            if ((dirty & 0x3008L) != 0L) {
                LiveData data;
                if (groupDetailViewModel != null) {
                    data = groupDetailViewModel.hasArticleTab;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                optionTwoVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                optionTwoVisible = false;
            }
            if ((dirty & 0x3010L) != 0L) {
                LiveData data;
                if (groupDetailViewModel != null) {
                    data = groupDetailViewModel.hasHubTab;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                optionFiveVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                optionFiveVisible = false;
            }
            if ((dirty & 0x3020L) != 0L) {
                LiveData data;
                if (groupDetailViewModel != null) {
                    data = groupDetailViewModel.hasChallengesTab;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                optionThreeVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                optionThreeVisible = false;
            }
            if ((dirty & 0x3040L) != 0L) {
                LiveData data;
                if (groupDetailViewModel != null) {
                    data = groupDetailViewModel.uiLoadingState;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(6, data);
                progressVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                progressVisible = false;
            }
            if ((dirty & 0x3080L) != 0L) {
                LiveData data;
                if (groupDetailViewModel != null) {
                    data = groupDetailViewModel.hasHeaderImage;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(7, data);
                // The avatar and title are opposites: a true hasHeaderImage shows the avatar and
                // hides the title, while false or null shows only the title.
                avatarVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                titleVisible = ViewDataBinding.safeUnbox(!avatarVisible);
            } else {
                avatarVisible = false;
                titleVisible = false;
            }
            if ((dirty & 0x3100L) != 0L) {
                LiveData data;
                if (groupDetailViewModel != null) {
                    data = groupDetailViewModel.isRefreshing;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(8, data);
                // While isRefreshing is true only the loading animation is visible. The
                // coordinator, container and banner views show only when it is false or null.
                loading = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                contentVisible = ViewDataBinding.safeUnbox(!loading);
            } else {
                loading = false;
                contentVisible = false;
            }
            if ((dirty & 0x3200L) != 0L) {
                LiveData data;
                if (groupDetailViewModel != null) {
                    data = groupDetailViewModel.hasCharacterTab;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(9, data);
                optionFourVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                optionFourVisible = false;
            }
            if ((dirty & 0x3400L) != 0L) {
                LiveData data;
                if (groupDetailViewModel != null) {
                    data = groupDetailViewModel.hasVideoTab;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(10, data);
                optionSevenVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                optionSevenVisible = false;
            }
        } else {
            loading = false;
            contentVisible = false;
            saveButtonVisible = false;
            avatarVisible = false;
            buttonIcon = null;
            accentDark = null;
            accentLight = null;
            primary = null;
            iconUrl = null;
            titleVisible = false;
            imageUri = null;
            buttonText = null;
            optionTwoVisible = false;
            optionOneVisible = false;
            optionSevenVisible = false;
            optionSixVisible = false;
            optionFiveVisible = false;
            optionFourVisible = false;
            optionThreeVisible = false;
            progressVisible = false;
            secondary = null;
            name = null;
        }
        // Views are updated in blocks, each guarded by the mask of the input it depends on, so a
        // single LiveData change touches only its own views.
        if ((dirty & 0x3080L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.avatarImage, avatarVisible);
            BindingAdapters.setVisibleOrGone(this.titleView, titleVisible);
        }
        if ((dirty & 0x3802L) != 0L) {
            ImageBindingAdapters.loadImageIfChanged(this.avatarImage, imageUri, imageLoader);
            ImageBindingAdapters.loadImageFromUrl(this.closeIcon, iconUrl, imageLoader);
        }
        if ((dirty & 0x3100L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.loadingView, loading);
            BindingAdapters.setVisibleOrGone(this.coordinatorLayout, contentVisible);
            BindingAdapters.setVisibleOrGone(this.containerLayout, contentVisible);
            BindingAdapters.setVisibleOrGone(this.bannerImage, contentVisible);
        }
        // Everything derived from the group's colors, name and membership is applied together. The
        // same primary, secondary and accent values tint the radio buttons and the save button and
        // set the backgrounds and filters of several views.
        if ((dirty & 0x3002L) != 0L) {
            BindingAdapters.setBackIconForColor(this.logoImage, primary);
            BindingAdapters.setRadioButtonTint(this.optionThree, accentLight, accentDark);
            BindingAdapters.setRadioButtonTint(this.optionFour, accentLight, accentDark);
            BindingAdapters.setRadioButtonTint(this.optionFive, accentLight, accentDark);
            BindingAdapters.setRadioButtonTint(this.optionSix, accentLight, accentDark);
            BindingAdapters.setRadioButtonTint(this.optionSeven, accentLight, accentDark);
            BindingAdapters.setRadioButtonTint(this.optionOne, accentLight, accentDark);
            BindingAdapters.setRadioButtonTint(this.optionTwo, accentLight, accentDark);
            // Visibility, icon, text and icon colors of the save button are set in one block, so
            // they always reflect the same group snapshot.
            BindingAdapters.setVisibleOrGone(this.saveButton, saveButtonVisible);
            this.saveButton.setIcon(buttonIcon);
            this.saveButton.setText(buttonText);
            ButtonBindingAdapters.setIconColorsFromHex(this.saveButton, accentLight, accentDark);
            BindingAdapters.setBackgroundColorHex(this.contentFrame, primary);
            BindingAdapters.setColorFilterHex(this.iconImage, secondary);
            BindingAdapters.setBackgroundColorHex(this.rootLayout, primary);
            BindingAdapters.setColorFilterHex(this.shareIcon, secondary);
            TextViewBindingAdapter.setText(this.titleView, name);
            BindingAdapters.setTextColorForBackground(this.titleView, primary);
            BindingAdapters.setBackgroundColorHex(this.containerLayout, primary);
            BindingAdapters.setColorFilterHex(this.bannerImage, secondary);
        }
        if ((dirty & 0x3020L) != 0L) {
            // Each tab option's visibility follows its own field: optionOne albums, optionTwo
            // articles, optionThree challenges, optionFour characters, optionFive hub, optionSix
            // sets and optionSeven video.
            BindingAdapters.setVisibleOrGone(this.optionThree, optionThreeVisible);
        }
        if ((0x3200L & dirty) != 0L) {
            BindingAdapters.setVisibleOrGone(this.optionFour, optionFourVisible);
        }
        if ((dirty & 0x3010L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.optionFive, optionFiveVisible);
        }
        if ((dirty & 0x3004L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.optionSix, optionSixVisible);
        }
        if ((0x3400L & dirty) != 0L) {
            BindingAdapters.setVisibleOrGone(this.optionSeven, optionSevenVisible);
        }
        if ((dirty & 0x3001L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.optionOne, optionOneVisible);
        }
        if ((dirty & 0x3008L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.optionTwo, optionTwoVisible);
        }
        // The label colors come from fixed color resources, so they are set only on a full rebind,
        // when bit 8192 is present.
        if ((0x2000L & dirty) != 0L) {
            LegoLifeButton button = this.saveButton;
            ButtonBindingAdapters.setLabelColors(button, ViewDataBinding.getColorFromResource(button, R.color.text_only_button_default), ViewDataBinding.getColorFromResource(this.saveButton, R.color.text_only_button_default_pressed));
        }
        if ((dirty & 0x3040L) != 0L) {
            // The progress view follows uiLoadingState, separate from the loading animation driven
            // by isRefreshing.
            BindingAdapters.setVisibleOrGone(this.progressView, progressVisible);
        }
    }
}
