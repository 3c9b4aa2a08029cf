/*
 * Binds the set detail screen to a SetDetailViewModel and an ImageLoader. It observes LiveData for
 * the set data, add-error flag, counting flag, loading flag, add error, list-animation flag and
 * inventory flag, plus the included counter binding in slot 2, and drives the add button, brick
 * counter, texts, colours, images, error view, loading view and list animation. setVariable ids 8
 * and 26 go to setDetailState and setSetState, which set bits 256 and 512; onFieldChange sets bits
 * 1 to 128; invalidateAll sets bit 1024 and also invalidates the included itemActions binding.
 * executeBindings snapshots and clears the flags, recomputes only values whose mask matches, adds
 * derived bits from 2048 upward for branches it chooses, then runs itemActions' pending work.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BindingAdapters;
import app.ui.binding.ImageBindingAdapters;
import app.lego.util.ButtonBindingAdapters;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.detail.set.BrickCounterView;
import com.alnolin.common.legolife.feature.detail.set.SetDetailViewModel;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import com.alnolin.common.legolife.ui.views.LegoLifeErrorView;
import livedata.Result;
import app.group.GroupColor;
import app.imageloading.ImageLoader;
import androidx.appcompat.content.res.AppCompatResources;
import sets.SetModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SetDetailBinding4 extends SetDetailBinding2 {

    /**
     * Declares one include under root slot 0: layout view_brick_counter_pdp, whose binding is
     * placed in slot 14.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray viewIds;
    
    /**
     * Bits 1 to 128 match the observed slots 0 to 7, 256 the image loader, 512 the view model,
     * 1024 full invalidation; bits 2048 to 65536 are only added inside executeBindings.
     */
    public long mDirtyFlags;
    /**
     * These three views are not passed to the base class, so the constructor assigns them from
     * slots 12, 5 and 8 after super returns.
     */
    public final ConstraintLayout contentContainer;
    public final ImageView setImage;
    public final Group counterGroup;

    public SetDetailBinding4(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, sIncludes, viewIds));
    }

    // The views are mapped before the superclass constructor receives them.
    private SetDetailBinding4(DataBindingComponent bindingComponent, View view, Object[] o) {
        // 8 matches the eight observed slots handled in onFieldChange(). Slot 14 holds the included layout's
        // binding. Slots 16, 17, 19 and 20 have no field.
        super(bindingComponent, view, 8, (LegoLifeButton)o[7], (BrickCounterView)o[6], (ImageView)o[3], (TextView)o[13], (LegoLifeErrorView)o[10], null, (RecyclerView)o[11], null, (View)o[18], (TitleTextBinding) o[14],(BrickLoadingAnimationView)o[9], (ImageView)o[4], (ConstraintLayout)o[0], (TextView)o[2], (TextView)o[1], (ConstraintLayout)o[15], null);
        // invalidateAll below replaces this with bit 1024, which every mask in executeBindings
        // includes.
        mDirtyFlags = 0xffffffffffffffffL;
        addButton.setTag(null);
        brickCounter.setTag(null);
        brickImage.setTag(null);
        titleText.setTag(null);
        errorView.setTag(null);
        contentContainer = (ConstraintLayout) o[12];
        contentContainer.setTag(null);
        setImage = (ImageView) o[5];
        setImage.setTag(null);
        counterGroup = (Group) o[8];
        counterGroup.setTag(null);
        itemList.setTag(null);
        // Makes this binding the container of the included binding, so the included binding's
        // rebind requests go through this binding's pass.
        setContainedBinding(itemActions);
        loadingView.setTag(null);
        closeIcon.setTag(null);
        contentLayout.setTag(null);
        subtitleText.setTag(null);
        footerText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included binding has unapplied changes.
        if (itemActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1024L;
        }
        // The included binding is invalidated too, so its views are rebound by the
        // executeBindingsOn call at the end of this binding's pass.
        itemActions.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        LiveData liveData;
        TitleTextBinding includedBinding;
        androidx.lifecycle.LiveData k0_2;
        switch (localFieldId) {
            case 0: {
                liveData = (LiveData)observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                break;
            }
            case 1: {
                liveData = (LiveData)observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                    return true;
                }
                break;
            }
            case 2: {
                includedBinding = (TitleTextBinding)observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                    return true;
                }
                break;
            }
            case 3: {
                liveData = (LiveData)observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                    return true;
                }
                break;
            }
            case 4: {
                liveData = (LiveData)observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 16L;
                    }
                    return true;
                }
                break;
            }
            case 5: {
                liveData = (LiveData)observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 32L;
                    }
                    return true;
                }
                break;
            }
            case 6: {
                k0_2 = (androidx.lifecycle.LiveData)observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 64L;
                    }
                    return true;
                }
                break;
            }
            case 7: {
                liveData = (LiveData)observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 128L;
                    }
                    return true;
                }
                break;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included binding's LiveData observers follow the same
        // lifecycle.
        itemActions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 8 takes an ImageLoader and id 26 the view model; any other id returns false.
        if (8 == variableId) {
            setDetailState((ImageLoader) variable);
        }
        else if (26 == variableId) {
            setSetState((SetDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setDetailState(ImageLoader DetailState) {
        this.detailState = DetailState;
        synchronized(this) {
            mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setSetState(SetDetailViewModel SetState) {
        this.setState = SetState;
        synchronized(this) {
            mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageLoader DetailState = this.detailState;
        SetDetailViewModel SetState = this.setState;
        // 1793 is 1 + 256 + 512 + 1024: set data is re-read on its own change, a new loader, a new
        // model or full invalidation, because the images need both the URI and the loader.
        long setDataDirty = dirtyFlags & 1793L;
        boolean setIsCounting;
        String groupColorAccentLight;
        boolean setIsNotLoading;
        Drawable addButtonIcon;
        boolean setIsLoading;
        String groupColorAccentDark;
        String setTitle;
        String groupColorPrimary;
        int setBrickCount;
        Result.Failure errorType;
        String setSubtitle;
        String addButtonText;
        boolean animateList;
        boolean contentIsVisible;
        Uri setImageUri;

        // 2043 covers every bit up to 1024 except 4, so a change reported only for the included
        // binding skips all of this.
        if ((dirtyFlags & 2043L) != 0) {
            if (setDataDirty != 0) {
                LiveData setData;
                if (SetState != null) {
                    setData = SetState.getSetData();
                } else {
                    setData = null;
                }
                // Moves slot 0's observer to the current model's set data, or drops it when the
                // model is null.
                updateLiveDataRegistration(0, setData);
                SetModel setDataValue;
                if (setData != null) {
                    setDataValue = (SetModel) setData.getValue();
                } else {
                    setDataValue = null;
                }
                // 1537 leaves out bit 256, so a new image loader alone does not rebuild texts,
                // colours or the add button.
                long addedDirty = dirtyFlags & 1537L;
                if (addedDirty != 0) {
                    GroupColor setGroupColor;
                    boolean setIsAdded;
                    // With no set data, the brick count falls back to 0, texts and colours to
                    // null, and the set counts as not added.
                    if (setDataValue != null) {
                        setBrickCount = setDataValue.getBrickCount();
                        setTitle = setDataValue.getTitle();
                        setGroupColor = setDataValue.getGroupColor();
                        setIsAdded = setDataValue.isAdded();
                        setSubtitle = setDataValue.getSetNumber();
                    } else {
                        setBrickCount = 0;
                        setTitle = null;
                        setSubtitle = null;
                        setGroupColor = null;
                        setIsAdded = false;
                    }
                    if (addedDirty != 0) {
                        long addedFlags;
                        long addedExtraFlags;
                        if (setIsAdded) {
                            addedFlags = dirtyFlags | 4096L;
                            addedExtraFlags = 65536L;
                        } else {
                            addedFlags = dirtyFlags | 2048L;
                            addedExtraFlags = 32768L;
                        }
                        dirtyFlags = addedFlags | addedExtraFlags;
                    }
                    if (setGroupColor != null) {
                        groupColorAccentLight = setGroupColor.getAccentLight();
                        groupColorPrimary = setGroupColor.getPrimary();
                        groupColorAccentDark = setGroupColor.getAccentDark();
                    } else {
                        groupColorAccentLight = null;
                        groupColorPrimary = null;
                        groupColorAccentDark = null;
                    }
                    // The add button switches on isAdded: true gives the checkmark icon and the
                    // added label, false gives the plus icon and the add label.
                    if (setIsAdded) {
                        addButtonIcon = AppCompatResources.getDrawable(this.addButton.getContext(), R.drawable.ic_checkmark_black);
                    } else {
                        addButtonIcon = AppCompatResources.getDrawable(this.addButton.getContext(), R.drawable.ic_plus);
                    }
                    addButtonText = this.addButton.getResources()
                            .getString(setIsAdded ? R.string.productDetail_addedToProfile_button
                            : R.string.productDetail_addToProfile_button);
                } else {
                    addButtonIcon = null;
                    addButtonText = null;
                    setBrickCount = 0;
                    setTitle = null;
                    groupColorAccentLight = null;
                    setSubtitle = null;
                    groupColorPrimary = null;
                    groupColorAccentDark = null;
                }
                // The image URI is read whenever set data was re-read, including the loader-only
                // case that skipped the block above.
                if (setDataValue != null) {
                    setImageUri = setDataValue.getPrimaryImage();
                } else {
                    setImageUri = null;
                }
            } else {
                addButtonIcon = null;
                addButtonText = null;
                setBrickCount = 0;
                setTitle = null;
                setImageUri = null;
                groupColorAccentLight = null;
                setSubtitle = null;
                groupColorPrimary = null;
                groupColorAccentDark = null;
            }
            // 1544 is 8 + 512 + 1024; the counting flag is read from the view model's
            // setDetailFlow field.
            if ((dirtyFlags & 1544L) != 0) {
                LiveData isCounting;
                if (SetState != null) {
                    isCounting = SetState.setDetailFlow;
                } else {
                    isCounting = null;
                }
                updateLiveDataRegistration(3, isCounting);
                setIsCounting = ViewDataBinding.safeUnbox(isCounting != null ? (Boolean) isCounting.getValue() : null);
            } else {
                setIsCounting = false;
            }
            // 1554 is 2 + 16 + 512 + 1024, so a change in the add-error flag also re-runs this
            // loading check, which decides whether that flag is read below.
            long loadingDirty = dirtyFlags & 1554L;
            if (loadingDirty != 0) {
                LiveData isLoading;
                if (SetState != null) {
                    isLoading = SetState.isLoading();
                } else {
                    isLoading = null;
                }
                updateLiveDataRegistration(4, isLoading);
                setIsLoading = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
                setIsNotLoading = !setIsLoading;
                // Sets 16384 when nothing is loading and 8192 while loading; only 16384 is tested
                // later, to decide whether the add-error flag is read.
                if (loadingDirty != 0) {
                    if (setIsNotLoading) {
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 8192L;
                    }
                }
            } else {
                setIsLoading = false;
                setIsNotLoading = false;
            }
            // 1568 is 32 + 512 + 1024: the add error is re-read on its own change, a new model or
            // full invalidation.
            if ((dirtyFlags & 1568L) != 0) {
                LiveData setErrorType;
                if (SetState != null) {
                    setErrorType = SetState.getAddError();
                } else {
                    setErrorType = null;
                }
                updateLiveDataRegistration(5, setErrorType);
                if (setErrorType != null) {
                    errorType = (Result.Failure) setErrorType.getValue();
                } else {
                    errorType = null;
                }
            } else {
                errorType = null;
            }
            // isLoading() is read again here and registered in slot 6, so the list-animation check
            // is reached through bit 64 as well as through the model and full bits.
            if ((dirtyFlags & 1600L) != 0) {
                LiveData setAnimateList;
                if (SetState != null) {
                    setAnimateList = SetState.isLoading();
                } else {
                    setAnimateList = null;
                }
                updateLiveDataRegistration(6, setAnimateList);
                animateList = ViewDataBinding.safeUnbox(setAnimateList != null ? (Boolean) setAnimateList.getValue() : null);
            } else {
                animateList = false;
            }
            // 1664 is 128 + 512 + 1024; the inventory flag decides whether the content container
            // is shown.
            if ((dirtyFlags & 1664L) != 0) {
                LiveData isContentVisible;
                if (SetState != null) {
                    isContentVisible = SetState.isInInventory();
                } else {
                    isContentVisible = null;
                }
                updateLiveDataRegistration(7, isContentVisible);
                contentIsVisible = ViewDataBinding.safeUnbox(isContentVisible != null ? (Boolean) isContentVisible.getValue() : null);
            } else {
                contentIsVisible = false;
            }
        } else {
            // Reached when no bit in 2043 is set, so every value keeps its default and the view
            // blocks below are skipped, apart from the final executeBindingsOn.
            groupColorAccentDark = null;
            contentIsVisible = false;
            addButtonIcon = null;
            errorType = null;
            groupColorPrimary = null;
            setSubtitle = null;
            setIsNotLoading = false;
            addButtonText = null;
            setBrickCount = 0;
            setTitle = null;
            setIsCounting = false;
            groupColorAccentLight = null;
            setIsLoading = false;
            animateList = false;
            setImageUri = null;
        }
        boolean counterGroupVisible;
        // Bit 16384 is only set above when the loading check ran and found nothing loading, so the
        // add-error flag is read and slot 1 re-registered only then.
        if ((dirtyFlags & 16384L) != 0) {
            LiveData hideCounter;
            if (SetState != null) {
                hideCounter = SetState.isAddError();
            } else {
                hideCounter = null;
            }
            updateLiveDataRegistration(1, hideCounter);
            // The counter group is hidden while the add-error flag is true; a missing flag unboxes
            // to false, which leaves it visible.
            counterGroupVisible = !ViewDataBinding.safeUnbox(hideCounter != null ? (Boolean) hideCounter.getValue() : null);
        } else {
            counterGroupVisible = false;
        }
        long counterGroupDirty = dirtyFlags & 1554L;
        // The counter group is only shown while nothing is loading.
        if (counterGroupDirty == 0 || !setIsNotLoading) {
            counterGroupVisible = false;
        }
        // Applies everything derived from the set data; 1537 matches the mask that computed these
        // values, so they are never applied as unset defaults.
        if ((dirtyFlags & 1537L) != 0) {
            this.addButton.setIcon(addButtonIcon);
            this.addButton.setText(addButtonText);
            ButtonBindingAdapters.setIconColorsFromHex(this.addButton, groupColorAccentLight, groupColorAccentDark);
            this.brickCounter.setBrickCount(setBrickCount);
            BindingAdapters.setColorFilterHex(this.brickImage, groupColorPrimary);
            BindingAdapters.setTextColor(this.titleText, groupColorAccentLight);
            TextViewBindingAdapter.setText(this.subtitleText, setSubtitle);
            BindingAdapters.setTextColor(this.subtitleText, groupColorPrimary);
            TextViewBindingAdapter.setText(this.footerText, setTitle);
            BindingAdapters.setTextColor(this.footerText, groupColorPrimary);
        }
        // These label and tint colours come only from resources, so they are applied only on full
        // invalidation.
        if ((dirtyFlags & 1024L) != 0) {
            LegoLifeButton addButton = this.addButton;
            ButtonBindingAdapters.setLabelColors(addButton, ViewDataBinding.getColorFromResource(addButton, R.color.text_only_button_default),
                    ViewDataBinding.getColorFromResource(this.addButton, R.color.text_only_button_default_pressed));
            LegoLifeErrorView errorView = this.errorView;
            ButtonBindingAdapters.setTintColors(errorView, ViewDataBinding.getColorFromResource(errorView, R.color.button_default_text),
                    ViewDataBinding.getColorFromResource(this.errorView, R.color.button_default_text_pressed));
        }
        // Reveals or hides the brick counter, driven by the counting flag.
        if ((dirtyFlags & 1544L) != 0) {
            this.brickCounter.animateVisibility(setIsCounting);
        }
        // A null error is passed on when there is no model or no error value.
        if ((dirtyFlags & 1568L) != 0) {
            this.errorView.setType(errorType);
        }
        if ((dirtyFlags & 1664L) != 0) {
            BindingAdapters.setVisibleOrGone(this.contentContainer, contentIsVisible);
        }
        // Both image views load the set's primary image with the current loader; the 256 bit in
        // this mask makes a new loader alone reload them.
        if ((dirtyFlags & 1793L) != 0) {
            ImageBindingAdapters.loadImage(this.setImage, setImageUri, DetailState, null, null, null, null, null, null);
            ImageBindingAdapters.loadImage(this.closeIcon, setImageUri, DetailState, null, null, null, null, null, null);
        }
        // Example: not loading and the add-error flag false gives a visible group; while loading,
        // the group is set to gone.
        if (counterGroupDirty != 0) {
            BindingAdapters.setVisibleOrGone(this.counterGroup, counterGroupVisible);
        }
        if ((dirtyFlags & 1600L) != 0) {
            ViewGroup list = this.itemList;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "<this>");
            // The layout animation is scheduled only while the loading flag is true; a false value
            // leaves the list untouched.
            if (animateList) {
                list.scheduleLayoutAnimation();
            }
        }
        // 1552 leaves out bit 2, so an add-error change alone does not touch the loading view.
        if ((dirtyFlags & 1552L) != 0) {
            BindingAdapters.setVisibleOrGone(this.loadingView, setIsLoading);
        }
        // Runs the included counter binding's pending bindings after this binding's own views are
        // set.
        executeBindingsOn(itemActions);
    }

    static {
        // Size 21 matches the slot count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[] {"view_brick_counter_pdp"}, new int[] {14}, new int[] {R.layout.view_brick_counter_pdp});
        // Slots 15 to 20 are found by id; 16, 17, 19 and 20 are mapped but not kept in any field.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title_container, 15);
        viewIds.put(R.id.toolbar, 16);
        viewIds.put(R.id.set_image_card, 17);
        viewIds.put(R.id.set_animation_image, 18);
        viewIds.put(R.id.section_guideline, 19);
        viewIds.put(R.id.empty_state_image, 20);
    }
}
