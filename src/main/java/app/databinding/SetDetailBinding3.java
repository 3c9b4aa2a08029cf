/*
 * Binds the set detail screen to a SetDetailViewModel and an ImageLoader, plus one included layout
 * held in itemActions. The two variable setters and onFieldChange(), which fires for the view
 * model's LiveData values, set bits in dirtyFlags and request a rebind. executeBindings() takes
 * the bits and reads only the LiveData whose masks are hit, re-registering each under its local
 * field id. It then updates just the views tied to those masks. hasPendingBindings(),
 * invalidateAll() and setLifecycleOwner() also pass through to the include.
 */
package app.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.group.GroupColor;
import app.imageloading.ImageLoader;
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
import sets.SetModel;

public final class SetDetailBinding3 extends SetDetailBinding2 {

    /**
     * Marks the root in slot 0 as containing one include, view_brick_counter_pdp, whose binding
     * lands in slot 15 of the 21-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Ids of views with no binding expression, mapped to slots 16 to 20 so mapBindings() still
     * finds them.
     */
    public static final SparseIntArray viewIds;

    public final ConstraintLayout container;

    /**
     * Bits 1 to 256 match local fields 0 to 8, 512 the image loader, 1024 the view model and 2048
     * a full refresh; bits from 4096 up are added only inside executeBindings().
     */
    public long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(21);
        includes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"view_brick_counter_pdp"}, new int[]{15}, new int[]{R.layout.view_brick_counter_pdp});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.title_container, 16);
        sparseIntArray.put(R.id.set_detail_app_bar, 17);
        sparseIntArray.put(R.id.empty_state_image, 18);
        sparseIntArray.put(R.id.top_line, 19);
        sparseIntArray.put(R.id.set_detail_counter_guideline, 20);
    }

    public SetDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 21 is the array size: slots 0 to 14 come from binding tags, 15 from the include and 16
        // to 20 from the id table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, includes, viewIds));
    }

    // The views are mapped once and shared by all the casts below.
    private SetDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 9 matches the local field ids 0 to 8 that onFieldChange() handles. Slot 10 is not passed up and is
        // cast separately below.
        super(bindingComponent, view, 9, (LegoLifeButton) bindings[8], (BrickCounterView) bindings[7], (ImageView) bindings[4], (TextView) bindings[11], (LegoLifeErrorView) bindings[14], (CoordinatorLayout) bindings[5], (RecyclerView) bindings[9], (LegoLifeButton) bindings[13], (View) bindings[12], (TitleTextBinding) bindings[15], (BrickLoadingAnimationView) bindings[1], (ImageView) bindings[6], (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2], (ConstraintLayout) bindings[16], (ImageView) bindings[19]);
        // Every bit set here is replaced by 2048 in invalidateAll() before the constructor returns.
        this.dirtyFlags = -1L;
        // Clears the binding tags that mapBindings() used to find each view.
        this.addButton.setTag(null);
        this.brickCounter.setTag(null);
        this.brickImage.setTag(null);
        this.titleText.setTag(null);
        this.errorView.setTag(null);
        this.coordinatorLayout.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[10];
        this.container = constraintLayout;
        constraintLayout.setTag(null);
        this.itemList.setTag(null);
        this.saveButton.setTag(null);
        this.closeIcon.setTag(null);
        // setContainedBinding() links the include to this binding so a rebind the include requests
        // is passed up here; it is only called when the include was found.
        TitleTextBinding titleTextBinding = this.itemActions;
        if (titleTextBinding != null) {
            setContainedBinding(titleTextBinding);
        }
        this.footerLayout.setTag(null);
        this.spacer.setTag(null);
        this.contentLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here even when this binding has no dirty
        // bits.
        return this.itemActions.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2048L;
        }
        // The include gets its own full refresh in the same call.
        this.itemActions.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Each case turns a whole-object change (fieldId 0) of local field N into bit 2 to the
            // power N; for example field 5, the add error LiveData, sets 32. Any other fieldId
            // returns false and causes no rebind.
            case 0:
                LiveData liveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                LiveData liveData2 = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            case 2:
                // Field 2 is the included binding; bit 4 lies outside every mask read in
                // executeBindings(), so that pass only ends up running the include's bindings.
                TitleTextBinding titleTextBinding = (TitleTextBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            case 3:
                LiveData liveData3 = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            case 4:
                LiveData liveData4 = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    return true;
                }
                return false;
            case 5:
                LiveData liveData5 = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                    return true;
                }
                return false;
            case 6:
                androidx.lifecycle.LiveData mediatorLiveData = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                    }
                    return true;
                }
                return false;
            case 7:
                LiveData liveData6 = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128;
                    }
                    return true;
                }
                return false;
            case 8:
                LiveData liveData7 = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 256;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its LiveData observers follow the same lifecycle as
        // this binding's.
        this.itemActions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 8 takes the image loader and 26 the view model; any other id returns false,
        // and a value of the wrong type fails the cast.
        if (8 == variableId) {
            setDetailState((ImageLoader) variable);
        } else {
            if (26 != variableId) {
                return false;
            }
            setSetState((SetDetailViewModel) variable);
        }
        return true;
    }

    @Override
    public final void setDetailState(ImageLoader imageLoader) {
        this.detailState = imageLoader;
        synchronized (this) {
            // Bit 512 is inside mask 3585 but not 3073, so a new loader reloads the two images
            // without rewriting texts, colors or icons.
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setSetState(SetDetailViewModel setDetailViewModel) {
        this.setState = setDetailViewModel;
        synchronized (this) {
            // Bit 1024 is in every per-field mask, so a new view model rereads and re-registers
            // all of its LiveData.
            this.dirtyFlags |= 1024;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change arriving during this
            // pass sets fresh bits and leads to another pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ImageLoader imageLoader = this.detailState;
        SetDetailViewModel setDetailViewModel = this.setState;
        // 3585 is bits 1, 512, 1024 and 2048: the set data LiveData, the loader, the view model or
        // a full refresh.
        long setDataDirty = dirty & 3585;
        String accentLight;
        Result.Failure failure;
        boolean loading;
        String accentDark;
        boolean notLoadingVisible;
        boolean addingSet;
        String setNumber;
        int brickCount;
        Drawable addIcon;
        boolean loadingVisible;
        boolean inInventory;
        boolean counterAnimated;
        Drawable saveIcon;
        boolean addEnabled;
        String addText;
        String primary;
        String title;
        Uri uri;
        // 4091 is every bit below 4096 except 4, so a change in the include alone falls through to
        // the defaults in the else branch.
        if ((dirty & 4091) != 0) {
            if (setDataDirty != 0) {
                LiveData setData = setDetailViewModel != null ? setDetailViewModel.getSetData() : null;
                // Local field 0 is the one onFieldChange() turns into bit 1. Each updateLiveDataRegistration() call below pairs its id with
                // the bit in its own mask the same way.
                updateLiveDataRegistration(0, setData);
                SetModel setModel = setData != null ? (SetModel) setData.getValue() : null;
                // 3073 leaves out the loader bit 512. Example: after only setDetailState(), dirty
                // is 512, so the set data is read for its image URI but the texts, colors and
                // icons stay unset and their views are not touched.
                long setModelDirty = dirty & 3073;
                if (setModelDirty != 0) {
                    GroupColor groupColor;
                    boolean added;
                    // A null view model, a missing LiveData or a null value gives a brick count of
                    // 0, no texts or colors, and the not-added icons and label.
                    if (setModel != null) {
                        brickCount = setModel.getBrickCount();
                        title = setModel.getTitle();
                        groupColor = setModel.getGroupColor();
                        added = setModel.isAdded();
                        setNumber = setModel.getSetNumber();
                    } else {
                        brickCount = 0;
                        title = null;
                        groupColor = null;
                        added = false;
                        setNumber = null;
                    }
                    if (setModelDirty != 0) {
                        long flags;
                        long extraFlags;
                        if (added) {
                            flags = dirty | 8192 | 131072;
                            extraFlags = 524288;
                        } else {
                            flags = dirty | 4096 | 65536;
                            extraFlags = 262144;
                        }
                        dirty = flags | extraFlags;
                    }
                    // Without a group color all three color strings stay null, and the hex color
                    // adapters below receive null.
                    if (groupColor != null) {
                        accentLight = groupColor.getAccentLight();
                        primary = groupColor.getPrimary();
                        accentDark = groupColor.getAccentDark();
                    } else {
                        accentLight = null;
                        accentDark = null;
                        primary = null;
                    }
                    Context context = this.saveButton.getContext();
                    // Both buttons show the checkmark once the set is added and the plus icon
                    // otherwise, each drawable loaded with its own button's context.
                    saveIcon = added ? AppCompatResources.getDrawable(context, R.drawable.ic_checkmark_black) : AppCompatResources.getDrawable(context, R.drawable.ic_plus);
                    addIcon = added ? AppCompatResources.getDrawable(this.addButton.getContext(), R.drawable.ic_checkmark_black) : AppCompatResources.getDrawable(this.addButton.getContext(), R.drawable.ic_plus);
                    Resources resources;
                    int textId;
                    // The label comes from the add button's resources, with one string for the
                    // added state and another for not added.
                    if (added) {
                        resources = this.addButton.getResources();
                        textId = R.string.productDetail_addedToProfile_button;
                    } else {
                        resources = this.addButton.getResources();
                        textId = R.string.productDetail_addToProfile_button;
                    }
                    addText = resources.getString(textId);
                } else {
                    addIcon = null;
                    addText = null;
                    brickCount = 0;
                    title = null;
                    accentLight = null;
                    accentDark = null;
                    setNumber = null;
                    primary = null;
                    saveIcon = null;
                }
                // The URI is read whenever mask 3585 is hit, including loader-only changes that
                // skip the block above.
                uri = setModel != null ? setModel.getPrimaryImage() : null;
            } else {
                addIcon = null;
                addText = null;
                brickCount = 0;
                title = null;
                uri = null;
                accentLight = null;
                accentDark = null;
                setNumber = null;
                primary = null;
                saveIcon = null;
            }
            if ((dirty & 3080) != 0) {
                LiveData setDetailFlow = setDetailViewModel != null ? setDetailViewModel.setDetailFlow : null;
                updateLiveDataRegistration(3, setDetailFlow);
                // safeUnbox turns a null Boolean into false, so a missing flow or value passes
                // false to animateVisibility().
                counterAnimated = ViewDataBinding.safeUnbox(setDetailFlow != null ? (Boolean) setDetailFlow.getValue() : null);
            } else {
                counterAnimated = false;
            }
            // 3090 joins bit 16 (isAdded) and bit 2 (isAddError), because the error layout's
            // visibility below depends on both.
            long loadingDirty = dirty & 3090;
            if (loadingDirty != 0) {
                LiveData isAdded = setDetailViewModel != null ? setDetailViewModel.isAdded() : null;
                updateLiveDataRegistration(4, isAdded);
                // The isAdded value drives footerLayout, and its negation decides whether the
                // error flag is read at all.
                loadingVisible = ViewDataBinding.safeUnbox(isAdded != null ? (Boolean) isAdded.getValue() : null);
                notLoadingVisible = !loadingVisible;
                if (loadingDirty != 0) {
                    // Bit 32768 marks that the set is not added; only then is isAddError read and
                    // registered after this block.
                    if (notLoadingVisible) {
                        dirty |= 32768;
                    } else {
                        dirty |= 16384;
                    }
                }
            } else {
                loadingVisible = false;
                notLoadingVisible = false;
            }
            // The add error value, which may be null, goes to errorView.setType() below.
            if ((dirty & 3104) != 0) {
                LiveData addError = setDetailViewModel != null ? setDetailViewModel.getAddError() : null;
                updateLiveDataRegistration(5, addError);
                failure = addError != null ? (Result.Failure) addError.getValue() : null;
            } else {
                failure = null;
            }
            if ((dirty & 3136) != 0) {
                LiveData isLoading = setDetailViewModel != null ? setDetailViewModel.isLoading() : null;
                updateLiveDataRegistration(6, isLoading);
                loading = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
            } else {
                loading = false;
            }
            if ((dirty & 3200) != 0) {
                LiveData isAddingSet = setDetailViewModel != null ? setDetailViewModel.isAddingSet() : null;
                updateLiveDataRegistration(7, isAddingSet);
                addingSet = ViewDataBinding.safeUnbox(isAddingSet != null ? (Boolean) isAddingSet.getValue() : null);
                // The add button is enabled exactly while no add is running, and shows the loading
                // state while one is.
                addEnabled = ViewDataBinding.safeUnbox(!addingSet);
            } else {
                addingSet = false;
                addEnabled = false;
            }
            if ((dirty & 3328) != 0) {
                LiveData isInInventory = setDetailViewModel != null ? setDetailViewModel.isInInventory() : null;
                updateLiveDataRegistration(8, isInInventory);
                inInventory = ViewDataBinding.safeUnbox(isInInventory != null ? (Boolean) isInInventory.getValue() : null);
            } else {
                inInventory = false;
            }
        } else {
            accentDark = null;
            setNumber = null;
            addingSet = false;
            addIcon = null;
            saveIcon = null;
            primary = null;
            accentLight = null;
            notLoadingVisible = false;
            addText = null;
            brickCount = 0;
            title = null;
            addEnabled = false;
            loadingVisible = false;
            uri = null;
            inInventory = false;
            failure = null;
            loading = false;
            counterAnimated = false;
        }
        boolean errorVisible;
        if ((dirty & 32768) != 0) {
            // Example: with a null view model, isAdded unboxes to false, so bit 32768 is set;
            // isAddError also unboxes to false, so errorVisible becomes true. coordinatorLayout is
            // then shown while footerLayout and container are gone.
            LiveData isAddError = setDetailViewModel != null ? setDetailViewModel.isAddError() : null;
            updateLiveDataRegistration(1, isAddError);
            errorVisible = !ViewDataBinding.safeUnbox(isAddError != null ? (Boolean) isAddError.getValue() : null);
        } else {
            errorVisible = false;
        }
        long visibilityDirty = dirty & 3090;
        // coordinatorLayout is shown only when its mask was hit, the set is not added and the add
        // error flag is false.
        if (visibilityDirty == 0 || !notLoadingVisible) {
            errorVisible = false;
        }
        if ((dirty & 3200) != 0) {
            this.addButton.setEnabled(addEnabled);
            ButtonBindingAdapters.setLoading(this.addButton, addingSet);
        }
        // Written on set data, view model or full refresh changes; values derived from a null
        // model are written as well.
        if ((dirty & 3073) != 0) {
            this.addButton.setIcon(addIcon);
            this.addButton.setText(addText);
            ButtonBindingAdapters.setIconColorsFromHex(this.addButton, accentLight, accentDark);
            this.brickCounter.setBrickCount(brickCount);
            BindingAdapters.setColorFilterHex(this.brickImage, primary);
            BindingAdapters.setTextColor(this.titleText, accentLight);
            this.saveButton.setIcon(saveIcon);
            ButtonBindingAdapters.setIconColorsFromHex(this.saveButton, accentLight, accentDark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, setNumber);
            BindingAdapters.setTextColor(this.subtitleText, primary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, title);
            BindingAdapters.setTextColor(this.footerText, primary);
        }
        // These resource colors do not depend on data, so they are applied only on a full refresh
        // from invalidateAll().
        if ((dirty & 2048) != 0) {
            LegoLifeButton legoLifeButton = this.addButton;
            ButtonBindingAdapters.setLabelColors(legoLifeButton, ViewDataBinding.getColorFromResource(legoLifeButton, R.color.text_only_button_default), ViewDataBinding.getColorFromResource(this.addButton, R.color.text_only_button_default_pressed));
            LegoLifeErrorView legoLifeErrorView = this.errorView;
            ButtonBindingAdapters.setTintColors(legoLifeErrorView, ViewDataBinding.getColorFromResource(legoLifeErrorView, R.color.button_default_text), ViewDataBinding.getColorFromResource(this.errorView, R.color.button_default_text_pressed));
            LegoLifeButton legoLifeButton2 = this.saveButton;
            ButtonBindingAdapters.setLabelColors(legoLifeButton2, ViewDataBinding.getColorFromResource(legoLifeButton2, R.color.text_only_button_default), ViewDataBinding.getColorFromResource(this.saveButton, R.color.text_only_button_default_pressed));
        }
        if ((dirty & 3080) != 0) {
            this.brickCounter.animateVisibility(counterAnimated);
        }
        if ((dirty & 3104) != 0) {
            this.errorView.setType(failure);
        }
        if (visibilityDirty != 0) {
            BindingAdapters.setVisibleOrGone(this.coordinatorLayout, errorVisible);
        }
        // A false or missing inventory flag hides container.
        if ((dirty & 3328) != 0) {
            BindingAdapters.setVisibleOrGone(this.container, inInventory);
        }
        if ((dirty & 3136) != 0) {
            ViewGroup group = this.itemList;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(group, "<this>");
            // A false loading value leaves the list alone; a true one schedules its layout
            // animation for the next layout.
            if (loading) {
                group.scheduleLayoutAnimation();
            }
        }
        if ((dirty & 3585) != 0) {
            // Both image views load the same primary image with the current loader.
            ImageBindingAdapters.loadImage(this.closeIcon, uri, imageLoader, null, null, null, null, null, null);
            ImageBindingAdapters.loadImage((ImageView) this.spacer, uri, imageLoader, null, null, null, null, null, null);
        }
        if ((dirty & 3088) != 0) {
            BindingAdapters.setVisibleOrGone(this.footerLayout, loadingVisible);
        }
        // The include's bindings run on every pass, whatever this binding's bits are.
        executeBindingsOn(this.itemActions);
    }
}
