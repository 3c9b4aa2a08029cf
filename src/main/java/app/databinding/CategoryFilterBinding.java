/*
 * Binds a group detail view model and an image loader to a group header screen: seven radio-button
 * tabs, a join button, color-tinted backgrounds and icons, and loading indicators. Changes come in
 * through the two setters or through twelve observed LiveData slots. Each one sets bits in
 * dirtyFlags and asks for a rebind. executeBindings then takes and clears the flags under the
 * object lock, re-reads only the sources whose mask matches, and updates views in a second pass
 * guarded by the same masks. The constructor must end with invalidateAll so that the first pass
 * sees the full-rebind bit and fills every view.
 */
package app.databinding;

import android.content.Context;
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

import app.lego.util.ButtonBindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;
import app.group.GroupColor;
import app.groupdetail.GroupDetailViewModel;
import app.groupdetail2.GroupDetailModel;
import app.imageloading.ImageLoader;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.BindingAdapters;
import app.ui.binding.ImageBindingAdapters;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import com.alnolin.common.legolife.ui.views.StateSavingAppBarLayout;

public final class CategoryFilterBinding extends SettingsBinding3 {
    // Bits 0x1..0x800 track the LiveData fields, 0x1000 and 0x2000 the variables, 0x4000 a full rebind.
    public long dirtyFlags = -1L;
    /**
     * These five views are kept in this class rather than passed to the superclass. They are cast
     * from the bindings array in the private constructor, and executeBindings sets a background
     * color, color filter or visibility on each.
     */
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintContainer;
    public final android.widget.ImageView imageBanner;
    public final android.widget.ImageView imageLogo;
    public final android.widget.FrameLayout frameContainer;
    /**
     * Maps the view ids of views found by id, not by binding tag, to their slot in the bindings
     * array. Slots 22 to 26 are filled this way.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    public CategoryFilterBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills a 27-entry array. Slots 0 to 21 are
        // located by binding tag, and slots 22 to 26 through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    /**
     * Every view is taken by a fixed index into bindings, and index 0 is the layout root. The
     * casts must match the view types at those positions in the layout, or construction throws
     * ClassCastException.
     */
    private CategoryFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observed LiveData slots. There is one per case in onFieldChange and one per
        // updateLiveDataRegistration index, 0 to 11.
        super(
            bindingComponent, root, 12, (ImageView) bindings[3], (BrickLoadingAnimationView) bindings[21],
            (ImageView) bindings[4], (RadioGroup) bindings[25], (RadioButton) bindings[12],
            (RadioButton) bindings[16], (RadioButton) bindings[14], (RadioButton) bindings[15],
            (RadioButton) bindings[11], (RadioButton) bindings[17], (RadioButton) bindings[13],
            (StateSavingAppBarLayout) bindings[22], (ImageView) bindings[7], (LegoLifeButton) bindings[8],
            (RecyclerView) bindings[26], (BrickLoadingAnimationView) bindings[18], (TextView) bindings[2],
            (FrameLayout) bindings[1], (ImageView) bindings[20]
        );

        // Clears the tag that mapBindings used to locate this view. The same is done for every
        // bound view below, including the root layout.
        this.avatarImage.setTag(null);
        this.progressView.setTag(null);
        this.logoImage.setTag(null);
        this.optionOne.setTag(null);
        this.optionTwo.setTag(null);
        this.optionThree.setTag(null);
        this.optionFour.setTag(null);
        this.optionFive.setTag(null);
        this.optionSix.setTag(null);
        this.optionSeven.setTag(null);
        this.closeIcon.setTag(null);
        this.saveButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        // The indexes 10, 19, 5, 6 and 9 must match the binding tags of these views in the layout.
        this.frameContainer = (android.widget.FrameLayout) bindings[10];
        this.frameContainer.setTag(null);
        this.imageLogo = (android.widget.ImageView) bindings[19];
        this.imageLogo.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5];
        this.coordinatorLayout.setTag(null);
        this.constraintContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.constraintContainer.setTag(null);
        this.imageBanner = (android.widget.ImageView) bindings[9];
        this.imageBanner.setTag(null);
        this.loadingView.setTag(null);
        this.titleView.setTag(null);
        this.containerLayout.setTag(null);
        this.bannerImage.setTag(null);
        // Stores this binding on the root view under a keyed tag, so the binding can be looked up
        // from that view later.
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);

        // Runs last, after every view field is assigned, because the rebind it requests reads
        // those fields. It also replaces the initial -1 in dirtyFlags with 0x4000.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are dropped. Nothing is lost, because
            // every mask in executeBindings includes 0x4000. For example, 0x4000 & 0x6001 is
            // nonzero, so each slot is re-read.
            dirtyFlags = 0x4000L;
        }
        // Asks the base class to schedule a binding pass instead of binding inline.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including the full-rebind bit left by the
            // constructor until the first pass clears it.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = true;
        switch (localFieldId) {
            default:
                result = false;
                break;
            case 0:
                result = onChangeUserProfileHasSetsTab((LiveData) object, fieldId);
                break;
            case 1:
                result = onChangeUserProfileGroupDetailState((LiveData) object, fieldId);
                break;
            case 2:
                result = onChangeUserProfileHasCharacterTab((LiveData) object, fieldId);
                break;
            case 3:
                result = onChangeUserProfileHasVideoTab((LiveData) object, fieldId);
                break;
            case 4:
                result = onChangeUserProfileHasChallengesTab((LiveData) object, fieldId);
                break;
            case 5:
                result = onChangeUserProfileUiLoadingState((LiveData) object, fieldId);
                break;
            case 6:
                result = onChangeUserProfileHasAlbumTab((LiveData) object, fieldId);
                break;
            case 7:
                result = onChangeUserProfileIsRefreshing((LiveData) object, fieldId);
                break;
            case 8:
                result = onChangeUserProfileHasHeaderImage((LiveData) object, fieldId);
                break;
            case 9:
                // Slot 9 watches the same uiLoadingState LiveData as slot 5 (see executeBindings).
                // It has its own bit, 0x200, so the inverted visibility of the containers is
                // refreshed under its own mask.
                result = onChangeUserProfileUiLoadingStateInverted((LiveData) object, fieldId);
                break;
            case 10:
                result = onChangeUserProfileHasArticleTab((LiveData) object, fieldId);
                break;
            case 11:
                result = onChangeUserProfileHasHubTab((LiveData) object, fieldId);
                break;
        }
        return result;
    }

    private boolean onChangeUserProfileHasSetsTab(LiveData userProfileHasSetsTab, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks the slot dirty. Every
        // handler below applies the same test and returns false otherwise.
        if (fieldId != 0) {
            return false;
        }
        // The lock guards dirtyFlags, because change callbacks and executeBindings both read and
        // write it.
        synchronized (this) {
            dirtyFlags |= 0x1L;
            return true;
        }
    }

    private boolean onChangeUserProfileGroupDetailState(LiveData userProfileGroupDetailState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
            return true;
        }
    }

    private boolean onChangeUserProfileHasCharacterTab(LiveData userProfileHasCharacterTab, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
            return true;
        }
    }

    private boolean onChangeUserProfileHasVideoTab(LiveData userProfileHasVideoTab, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
            return true;
        }
    }

    private boolean onChangeUserProfileHasChallengesTab(LiveData userProfileHasChallengesTab, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
            return true;
        }
    }

    private boolean onChangeUserProfileUiLoadingState(LiveData userProfileUiLoadingState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
            return true;
        }
    }

    private boolean onChangeUserProfileHasAlbumTab(LiveData userProfileHasAlbumTab, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x40L;
            return true;
        }
    }

    private boolean onChangeUserProfileIsRefreshing(LiveData userProfileIsRefreshing, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x80L;
            return true;
        }
    }

    private boolean onChangeUserProfileHasHeaderImage(LiveData userProfileHasHeaderImage, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x100L;
            return true;
        }
    }

    private boolean onChangeUserProfileUiLoadingStateInverted(LiveData userProfileUiLoadingState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x200L;
            return true;
        }
    }

    private boolean onChangeUserProfileHasArticleTab(LiveData userProfileHasArticleTab, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x400L;
            return true;
        }
    }

    private boolean onChangeUserProfileHasHubTab(LiveData userProfileHasHubTab, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x800L;
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step. A change that arrives during this pass
        // sets fresh bits for a later pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The ImageLoader is used only by the two image loads. Every other value comes from the
        // GroupDetailViewModel, which may be null.
        ImageLoader viewModel = this.viewModel;
        GroupDetailViewModel groupDetailViewModel = this.userProfile;
        // These locals keep their defaults when a block is skipped. Each one is read only under
        // the same mask that assigns it, so a default reaches a view only when its source is null.
        String groupGroupColorPrimary = null;
        boolean groupLoaded = false;
        boolean hasSetsTab = false;
        String groupGroupColorAccentLight = null;
        String groupName = null;
        Uri groupBoxLogo = null;
        String joinButtonText = null;
        boolean uiLoading = false;
        boolean refreshing = false;
        String groupBannerImageSquared = null;
        boolean hasHubTab = false;
        Drawable joinButtonIcon = null;
        boolean hasCharacterTab = false;
        boolean hasVideoTab = false;
        boolean hasChallengesTab = false;
        boolean hasAlbumTab = false;
        boolean hasArticleTab = false;
        String groupGroupColorAccentDark = null;
        boolean hasHeaderImage = false;
        boolean noHeaderImage = false;
        String groupGroupColorSecondary = null;
        boolean notLoading = false;
        // 0x7fff covers bits 0 to 14: all twelve slots, both variables and the full-rebind bit.
        // When none of these bits is set, every read is skipped.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Each slot's mask pairs its own bit with 0x2000 (a new view model) and 0x4000 (full
            // rebind). For example, 0x6001 fires when slot 0 changes, when setUserProfile runs, or
            // on invalidateAll.
            if ((dirtyFlags & 0x6001L) != 0) {
                LiveData userProfileHasSetsTab = null;
                if (groupDetailViewModel != null) {
                    userProfileHasSetsTab = groupDetailViewModel.hasSetsTab;
                }
                // Points the slot 0 observer at the current view model's LiveData, or drops it
                // when the view model is null. This happens before getValue so that later changes
                // reach onFieldChange.
                updateLiveDataRegistration(0, userProfileHasSetsTab);
                // safeUnbox turns a null Boolean into false. With no view model, or no value yet,
                // the tab is hidden.
                hasSetsTab = ViewDataBinding.safeUnbox(
                        userProfileHasSetsTab != null ? (Boolean) userProfileHasSetsTab.getValue() : null);
            }
            // This mask also includes 0x1000, so a new image loader alone reloads both images. It
            // does not reach the inner color block, because 0x6002 lacks 0x1000. For example,
            // flags 0x1000 match 0x7002 but not 0x6002.
            if ((dirtyFlags & 0x7002L) != 0) {
                LiveData userProfileGroupDetailState = null;
                if (groupDetailViewModel != null) {
                    userProfileGroupDetailState = groupDetailViewModel.groupDetailState;
                }
                updateLiveDataRegistration(1, userProfileGroupDetailState);
                GroupDetailModel groupDetailModel = null;
                if (userProfileGroupDetailState != null) {
                    groupDetailModel = (GroupDetailModel) userProfileGroupDetailState.getValue();
                }
                if (groupDetailModel != null) {
                    // When the model is null, both image sources stay null and the loads below
                    // receive null.
                    groupBannerImageSquared = groupDetailModel.getBannerImageNormal();
                    groupBoxLogo = groupDetailModel.getBoxLogo();
                }

                if ((dirtyFlags & 0x6002L) != 0) {
                    Boolean groupFollowed = null;
                    GroupColor groupColor = null;
                    if (groupDetailModel != null) {
                        groupFollowed = groupDetailModel.getFollowed();
                        groupName = groupDetailModel.getTitle();
                        groupColor = groupDetailModel.getGroupColor();
                    }
                    // The save button is shown only once a model value exists.
                    groupLoaded = groupDetailModel != null;
                    // A null followed flag unboxes to false, so an unknown follow state shows the
                    // join text and the plus icon.
                    boolean androidxDatabindingViewDataBindingSafeUnboxGroupFollowed = ViewDataBinding.safeUnbox(groupFollowed);

                    if ((dirtyFlags & 0x6002L) != 0) {
                        if (androidxDatabindingViewDataBindingSafeUnboxGroupFollowed) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                        }
                    }

                    // The four color strings stay null when either the model or its color is null.
                    // The hex adapters below then receive null.
                    if (groupColor != null) {
                        groupGroupColorPrimary = groupColor.getPrimary();
                        groupGroupColorAccentLight = groupColor.getAccentLight();
                        groupGroupColorAccentDark = groupColor.getAccentDark();
                        groupGroupColorSecondary = groupColor.getSecondary();
                    }
                    // A followed group gets the member text, and any other state gets the join
                    // text. Both are read from the save button's resources.
                    if (androidxDatabindingViewDataBindingSafeUnboxGroupFollowed) {
                        joinButtonText = saveButton.getResources().getString(com.alnolin.common.legolife.R.string.memberGroup_button_text);
                    } else {
                        joinButtonText = saveButton.getResources().getString(com.alnolin.common.legolife.R.string.joinGroup_button_text);
                    }

                    Context joinButtonContext = saveButton.getContext();
                    // Followed picks the checkmark icon, otherwise the plus icon. The drawable is
                    // resolved with the save button's context.
                    int resId = androidxDatabindingViewDataBindingSafeUnboxGroupFollowed
                            ? com.alnolin.common.legolife.R.drawable.ic_checkmark_black
                            : com.alnolin.common.legolife.R.drawable.ic_plus;
                    joinButtonIcon = AppCompatResources.getDrawable(joinButtonContext, resId);
                }
            }

            if ((dirtyFlags & 0x6004L) != 0) {
                LiveData userProfileHasCharacterTab = null;
                if (groupDetailViewModel != null) {
                    userProfileHasCharacterTab = groupDetailViewModel.hasCharacterTab;
                }
                updateLiveDataRegistration(2, userProfileHasCharacterTab);
                hasCharacterTab = ViewDataBinding.safeUnbox(
                        userProfileHasCharacterTab != null ? (Boolean) userProfileHasCharacterTab.getValue() : null);
            }

            if ((dirtyFlags & 0x6008L) != 0) {
                LiveData userProfileHasVideoTab = null;
                if (groupDetailViewModel != null) {
                    userProfileHasVideoTab = groupDetailViewModel.hasVideoTab;
                }
                updateLiveDataRegistration(3, userProfileHasVideoTab);
                hasVideoTab = ViewDataBinding.safeUnbox(
                        userProfileHasVideoTab != null ? (Boolean) userProfileHasVideoTab.getValue() : null);
            }

            if ((dirtyFlags & 0x6010L) != 0) {
                LiveData userProfileHasChallengesTab = null;
                if (groupDetailViewModel != null) {
                    userProfileHasChallengesTab = groupDetailViewModel.hasChallengesTab;
                }
                updateLiveDataRegistration(4, userProfileHasChallengesTab);
                hasChallengesTab = ViewDataBinding.safeUnbox(
                        userProfileHasChallengesTab != null ? (Boolean) userProfileHasChallengesTab.getValue() : null);
            }

            if ((dirtyFlags & 0x6020L) != 0) {
                LiveData userProfileUiLoadingState = null;
                if (groupDetailViewModel != null) {
                    userProfileUiLoadingState = groupDetailViewModel.uiLoadingState;
                }
                updateLiveDataRegistration(5, userProfileUiLoadingState);
                uiLoading = ViewDataBinding.safeUnbox(
                        userProfileUiLoadingState != null ? (Boolean) userProfileUiLoadingState.getValue() : null);
            }

            if ((dirtyFlags & 0x6040L) != 0) {
                LiveData userProfileHasAlbumTab = null;
                if (groupDetailViewModel != null) {
                    userProfileHasAlbumTab = groupDetailViewModel.hasAlbumTab;
                }
                updateLiveDataRegistration(6, userProfileHasAlbumTab);
                hasAlbumTab = ViewDataBinding.safeUnbox(
                        userProfileHasAlbumTab != null ? (Boolean) userProfileHasAlbumTab.getValue() : null);
            }

            if ((dirtyFlags & 0x6080L) != 0) {
                LiveData userProfileIsRefreshing = null;
                if (groupDetailViewModel != null) {
                    userProfileIsRefreshing = groupDetailViewModel.isRefreshing;
                }
                updateLiveDataRegistration(7, userProfileIsRefreshing);
                refreshing = ViewDataBinding.safeUnbox(
                        userProfileIsRefreshing != null ? (Boolean) userProfileIsRefreshing.getValue() : null);
            }

            if ((dirtyFlags & 0x6100L) != 0) {
                LiveData userProfileHasHeaderImage = null;
                if (groupDetailViewModel != null) {
                    userProfileHasHeaderImage = groupDetailViewModel.hasHeaderImage;
                }
                updateLiveDataRegistration(8, userProfileHasHeaderImage);
                hasHeaderImage = ViewDataBinding.safeUnbox(
                        userProfileHasHeaderImage != null ? (Boolean) userProfileHasHeaderImage.getValue() : null);
                // Always the negation of hasHeaderImage, so exactly one of avatarImage and
                // titleView is visible.
                noHeaderImage = ViewDataBinding.safeUnbox(!hasHeaderImage);
            }

            if ((dirtyFlags & 0x6200L) != 0) {
                LiveData userProfileUiLoadingState = null;
                if (groupDetailViewModel != null) {
                    userProfileUiLoadingState = groupDetailViewModel.uiLoadingState;
                }
                updateLiveDataRegistration(9, userProfileUiLoadingState);
                // Negates the unboxed loading flag. A null value unboxes to false, so notLoading
                // becomes true: the containers show while progressView stays hidden.
                notLoading = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(
                        userProfileUiLoadingState != null ? (Boolean) userProfileUiLoadingState.getValue() : null));
            }

            if ((dirtyFlags & 0x6400L) != 0) {
                LiveData userProfileHasArticleTab = null;
                if (groupDetailViewModel != null) {
                    userProfileHasArticleTab = groupDetailViewModel.hasArticleTab;
                }
                updateLiveDataRegistration(10, userProfileHasArticleTab);
                hasArticleTab = ViewDataBinding.safeUnbox(
                        userProfileHasArticleTab != null ? (Boolean) userProfileHasArticleTab.getValue() : null);
            }

            if ((dirtyFlags & 0x6800L) != 0) {
                LiveData userProfileHasHubTab = null;
                if (groupDetailViewModel != null) {
                    userProfileHasHubTab = groupDetailViewModel.hasHubTab;
                }
                updateLiveDataRegistration(11, userProfileHasHubTab);
                hasHubTab = ViewDataBinding.safeUnbox(
                        userProfileHasHubTab != null ? (Boolean) userProfileHasHubTab.getValue() : null);
            }
        }

        // From here, views are updated under the same masks that guarded the reads above, so each
        // value used was computed in this pass.
        if ((dirtyFlags & 0x6100L) != 0) {
            BindingAdapters.setVisibleOrGone(avatarImage, hasHeaderImage);
            BindingAdapters.setVisibleOrGone(titleView, noHeaderImage);
        }

        if ((dirtyFlags & 0x7002L) != 0) {
            // Both loads receive the ImageLoader variable, and they rerun when that loader changes
            // as well as when the model changes.
            ImageBindingAdapters.loadImageIfChanged(avatarImage, groupBoxLogo, viewModel);
            ImageBindingAdapters.loadImageFromUrl(closeIcon, groupBannerImageSquared, viewModel);
        }

        if ((dirtyFlags & 0x6020L) != 0) {
            BindingAdapters.setVisibleOrGone(progressView, uiLoading);
        }

        // Colors, title, text and icon are only refreshed under 0x6002. Setting just the image
        // loader leaves them untouched.
        if ((dirtyFlags & 0x6002L) != 0) {
            BindingAdapters.setColorFilterHex(logoImage, groupGroupColorPrimary);
            BindingAdapters.setRadioButtonTint(optionOne, groupGroupColorAccentLight, groupGroupColorAccentDark);
            BindingAdapters.setRadioButtonTint(optionTwo, groupGroupColorAccentLight, groupGroupColorAccentDark);
            BindingAdapters.setRadioButtonTint(optionThree, groupGroupColorAccentLight, groupGroupColorAccentDark);
            BindingAdapters.setRadioButtonTint(optionFour, groupGroupColorAccentLight, groupGroupColorAccentDark);
            BindingAdapters.setRadioButtonTint(optionFive, groupGroupColorAccentLight, groupGroupColorAccentDark);
            BindingAdapters.setRadioButtonTint(optionSix, groupGroupColorAccentLight, groupGroupColorAccentDark);
            BindingAdapters.setRadioButtonTint(optionSeven, groupGroupColorAccentLight, groupGroupColorAccentDark);
            BindingAdapters.setVisibleOrGone(saveButton, groupLoaded);
            saveButton.setIcon(joinButtonIcon);
            saveButton.setText(joinButtonText);
            ButtonBindingAdapters.setIconColorsFromHex(saveButton, groupGroupColorAccentLight, groupGroupColorSecondary);
            BindingAdapters.setBackgroundColorHex(frameContainer, groupGroupColorPrimary);
            BindingAdapters.setColorFilterHex(imageLogo, groupGroupColorSecondary);
            BindingAdapters.setBackgroundColorHex(constraintContainer, groupGroupColorPrimary);
            BindingAdapters.setColorFilterHex(imageBanner, groupGroupColorSecondary);
            TextViewBindingAdapter.setText(titleView, groupName);
            BindingAdapters.setTextColorForBackground(titleView, groupGroupColorPrimary);
            BindingAdapters.setBackgroundColorHex(containerLayout, groupGroupColorPrimary);
            BindingAdapters.setColorFilterHex(bannerImage, groupGroupColorSecondary);
        }

        // Each tab's visibility follows one flag. optionOne follows album, Two article, Three
        // challenges, Four character, Five hub, Six sets and Seven video.
        if ((dirtyFlags & 0x6040L) != 0) {
            BindingAdapters.setVisibleOrGone(optionOne, hasAlbumTab);
        }

        if ((dirtyFlags & 0x6400L) != 0) {
            BindingAdapters.setVisibleOrGone(optionTwo, hasArticleTab);
        }

        if ((dirtyFlags & 0x6010L) != 0) {
            BindingAdapters.setVisibleOrGone(optionThree, hasChallengesTab);
        }

        if ((dirtyFlags & 0x6004L) != 0) {
            BindingAdapters.setVisibleOrGone(optionFour, hasCharacterTab);
        }

        if ((dirtyFlags & 0x6800L) != 0) {
            BindingAdapters.setVisibleOrGone(optionFive, hasHubTab);
        }

        if ((dirtyFlags & 0x6001L) != 0) {
            BindingAdapters.setVisibleOrGone(optionSix, hasSetsTab);
        }

        if ((dirtyFlags & 0x6008L) != 0) {
            BindingAdapters.setVisibleOrGone(optionSeven, hasVideoTab);
        }

        // The label colors come from fixed resources, so they are set only on a full rebind, which
        // invalidateAll triggers.
        if ((dirtyFlags & 0x4000L) != 0) {
            ButtonBindingAdapters.setLabelColors(saveButton,
                    ViewDataBinding.getColorFromResource(saveButton, com.alnolin.common.legolife.R.color.text_only_button_default),
                    ViewDataBinding.getColorFromResource(saveButton, com.alnolin.common.legolife.R.color.text_only_button_default_pressed));
        }

        if ((dirtyFlags & 0x6200L) != 0) {
            // Driven by slot 9. While uiLoadingState is true, these three views are gone and
            // progressView is shown.
            BindingAdapters.setVisibleOrGone(coordinatorLayout, notLoading);
            BindingAdapters.setVisibleOrGone(containerLayout, notLoading);
            BindingAdapters.setVisibleOrGone(bannerImage, notLoading);
        }

        if ((dirtyFlags & 0x6080L) != 0) {
            // loadingView follows isRefreshing (slot 7), independent of uiLoadingState.
            BindingAdapters.setVisibleOrGone(loadingView, refreshing);
        }
    }

    @Override
    public final void setViewModel(ImageLoader viewModel) {
        // The field is set before the flag. Bit 0x1000 only matches the 0x7002 masks, so only the
        // two image loads rerun.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        // Id 8 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setUserProfile(GroupDetailViewModel userProfile) {
        // Bit 0x2000 is in every slot mask. All twelve slots are re-registered against the new
        // view model's LiveData, and every dependent view is recomputed.
        this.userProfile = userProfile;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns false for any id other than 8 or 26. A value of the wrong type for a known id
        // throws ClassCastException in the cast.
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((ImageLoader) value);
        } else if (26 == variableId) {
            setUserProfile((GroupDetailViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    static {
        // Filled when the class is initialized, before any constructor runs mapBindings with it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.group_header_app_bar, 22);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.guideline_left, 23);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.guideline_right, 24);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.categories_group, 25);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.recycler_view, 26);
    }

}
