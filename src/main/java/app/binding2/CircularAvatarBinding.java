/*
 * Binds the avatar color picker layout, which has ten included swatch layouts, one included avatar
 * layout, a title and a close button. Setters and observed LiveData set bits in dirtyFlags and
 * then request a rebind. executeBindings later takes and clears those bits under the lock and
 * recomputes only the values whose bits are set. It pushes those values into the included bindings
 * and then flushes each of them. Every swatch click goes through its own ClickListener with an id
 * from 1 to 10, and onClick maps that id to a fixed ProfileColor that it saves through the view
 * model. The constructor runs invalidateAll last, so the first pass wires every listener and fixed
 * color.
 */
package app.binding2;

import android.graphics.Color;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.DualActionBinding;
import app.databinding.ImageBindingBase;
import app.imageloading.ImageLoader;
import app.profile.OwnProfileViewModel;
import app.profile.color.ProfileColor;
import listener.ClickListener;
import com.alnolin.common.legolife.R;
import feed.model.ProfileImageUiModel;

/**
 * The data binding side of the picker: it maps the views, tracks dirty bits and also acts as the
 * callback for all ten swatch listeners.
 */
@SuppressWarnings("unchecked")
public final class CircularAvatarBinding extends CircularAvatarBaseBinding implements ClickListener.ClickCallback {

    /**
     * The layout has fifteen view slots in total. The static block registers the layouts included
     * under slot 1.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    /**
     * Maps the title and close button ids to slots 13 and 14, so that mapBindings stores those
     * views even though nothing is bound to them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * There is one listener per swatch. The number in each field name is the source id that
     * onClick receives; for example, mBinding10 reports 10, which saves BLUE.
     */
    @NonNull
    public final ClickListener mBinding1;
    @NonNull
    public final ClickListener mBinding10;
    @NonNull
    public final ClickListener mBinding2;
    @NonNull
    public final ClickListener mBinding3;
    @NonNull
    public final ClickListener mBinding4;
    @NonNull
    public final ClickListener mBinding5;
    @NonNull
    public final ClickListener mBinding6;
    @NonNull
    public final ClickListener mBinding7;
    @NonNull
    public final ClickListener mBinding8;
    @NonNull
    public final ClickListener mBinding9;
    /**
     * Bits 1, 4, 16 and up to 4096 (slots 0, 2 and 4 to 12) come from included bindings through
     * onFieldChange. Bits 2 and 8 come from the two LiveData. The remaining bits are 8192 for the
     * color variable, 16384 for item, 32768 for the view model and 65536 for a full invalidation.
     * The field starts at -1, but the constructor's invalidateAll replaces that with 65536.
     */
    public long dirtyFlags = -1;

    static {
        // Holds one layout name per included slot, in the same order as the slot and layout id
        // arrays below.
        final String[] includes = new String[11];
        includes[0] = "view_circular_avatar";
        includes[1] = "view_circular_color";
        includes[2] = "view_circular_color";
        includes[3] = "view_circular_color";
        includes[4] = "view_circular_color";
        includes[5] = "view_circular_color";
        includes[6] = "view_circular_color";
        includes[7] = "view_circular_color";
        includes[8] = "view_circular_color";
        includes[9] = "view_circular_color";
        includes[10] = "view_circular_color";
        // Slot 1, the container, includes eleven layouts at slots 2 to 12: the avatar layout at
        // slot 2 and the swatch layout at slots 3 through 12. The layout ids match the name array
        // entry for entry.
        sIncludes.setIncludes(1, includes, new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12}, new int[]{R.layout.view_circular_avatar, R.layout.view_circular_color, R.layout.view_circular_color, R.layout.view_circular_color, R.layout.view_circular_color, R.layout.view_circular_color, R.layout.view_circular_color, R.layout.view_circular_color, R.layout.view_circular_color, R.layout.view_circular_color, R.layout.view_circular_color});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(R.id.button_close, 14);
    }

    public CircularAvatarBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the view tree once and fills a 15-entry array indexed by the slots
        // declared above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private CircularAvatarBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The slot-to-field order is not alphabetical. Slot 3 is rectangleA, slot 12 is
        // rectangleB, slots 4 to 11 are rectangleC to rectangleJ, and slot 2 is the avatar.
        // Reordering the includes in the layout shifts every one of these casts.
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (ImageView) bindings[14],
                (DualActionBinding) bindings[3], (DualActionBinding) bindings[12], (DualActionBinding) bindings[4],
                (DualActionBinding) bindings[5], (DualActionBinding) bindings[6], (DualActionBinding) bindings[7],
                (DualActionBinding) bindings[8], (DualActionBinding) bindings[9], (DualActionBinding) bindings[10],
                (DualActionBinding) bindings[11], (ImageBindingBase) bindings[2]);
        // The title is only cast here; it is neither stored nor bound.
        final TextView title = (TextView) bindings[13];
        // Clears the tag that marked this view for mapping, as is also done for the root layout
        // below.
        this.circularColorContainer.setTag(null);
        if (this.rectangleA != null) {
            // Registering an included binding as contained routes its rebind requests through this
            // binding. A slot that mapping left empty is skipped.
            setContainedBinding(this.rectangleA);
        }
        if (this.rectangleB != null) {
            setContainedBinding(this.rectangleB);
        }
        if (this.rectangleC != null) {
            setContainedBinding(this.rectangleC);
        }
        if (this.rectangleD != null) {
            setContainedBinding(this.rectangleD);
        }
        if (this.rectangleE != null) {
            setContainedBinding(this.rectangleE);
        }
        if (this.rectangleF != null) {
            setContainedBinding(this.rectangleF);
        }
        if (this.rectangleG != null) {
            setContainedBinding(this.rectangleG);
        }
        if (this.rectangleH != null) {
            setContainedBinding(this.rectangleH);
        }
        if (this.rectangleI != null) {
            setContainedBinding(this.rectangleI);
        }
        if (this.rectangleJ != null) {
            setContainedBinding(this.rectangleJ);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.userImage != null) {
            setContainedBinding(this.userImage);
        }
        // Stores this binding on its root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        // The listeners are created here because the first executeBindings pass, triggered by
        // invalidateAll just below, attaches them to the swatch roots.
        this.mBinding9 = new ClickListener(this, 9);
        this.mBinding6 = new ClickListener(this, 6);
        this.mBinding4 = new ClickListener(this, 4);
        this.mBinding2 = new ClickListener(this, 2);
        this.mBinding10 = new ClickListener(this, 10);
        this.mBinding8 = new ClickListener(this, 8);
        this.mBinding7 = new ClickListener(this, 7);
        this.mBinding5 = new ClickListener(this, 5);
        this.mBinding3 = new ClickListener(this, 3);
        this.mBinding1 = new ClickListener(this, 1);
        // Sets the full-invalidation bit, so the first pass wires the listeners, fixed colors and
        // elevation.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.userImage.hasPendingBindings()) {
            return true;
        }
        if (this.rectangleA.hasPendingBindings()) {
            return true;
        }
        if (this.rectangleC.hasPendingBindings()) {
            return true;
        }
        if (this.rectangleD.hasPendingBindings()) {
            return true;
        }
        if (this.rectangleE.hasPendingBindings()) {
            return true;
        }
        if (this.rectangleF.hasPendingBindings()) {
            return true;
        }
        if (this.rectangleG.hasPendingBindings()) {
            return true;
        }
        if (this.rectangleH.hasPendingBindings()) {
            return true;
        }
        if (this.rectangleI.hasPendingBindings()) {
            return true;
        }
        if (this.rectangleJ.hasPendingBindings()) {
            return true;
        }
        if (this.rectangleB.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 65536;
        }
        this.userImage.invalidateAll();
        this.rectangleA.invalidateAll();
        this.rectangleC.invalidateAll();
        this.rectangleD.invalidateAll();
        this.rectangleE.invalidateAll();
        this.rectangleF.invalidateAll();
        this.rectangleG.invalidateAll();
        this.rectangleH.invalidateAll();
        this.rectangleI.invalidateAll();
        this.rectangleJ.invalidateAll();
        this.rectangleB.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                final DualActionBinding binding = (DualActionBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                // Slot 1 holds the view model's color state LiveData, which executeBindings
                // registers with updateLiveDataRegistration(1, ...).
                final LiveData data = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                final DualActionBinding binding = (DualActionBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                // Slot 3 holds the view model's avatar LiveData, which executeBindings registers
                // with updateLiveDataRegistration(3, ...).
                final LiveData data = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                final DualActionBinding binding = (DualActionBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                final DualActionBinding binding = (DualActionBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                final DualActionBinding binding = (DualActionBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                    }
                    return true;
                }
                return false;
            }
            case 7: {
                // Slot 7 is the only slot typed as the avatar binding; its change sets bit 128.
                final ImageBindingBase binding = (ImageBindingBase) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128;
                    }
                    return true;
                }
                return false;
            }
            case 8: {
                final DualActionBinding binding = (DualActionBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 256;
                    }
                    return true;
                }
                return false;
            }
            case 9: {
                final DualActionBinding binding = (DualActionBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 512;
                    }
                    return true;
                }
                return false;
            }
            case 10: {
                final DualActionBinding binding = (DualActionBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1024;
                    }
                    return true;
                }
                return false;
            }
            case 11: {
                final DualActionBinding binding = (DualActionBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2048;
                    }
                    return true;
                }
                return false;
            }
            case 12: {
                final DualActionBinding binding = (DualActionBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4096;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.userImage.setLifecycleOwner(lifecycleOwner);
        this.rectangleA.setLifecycleOwner(lifecycleOwner);
        this.rectangleC.setLifecycleOwner(lifecycleOwner);
        this.rectangleD.setLifecycleOwner(lifecycleOwner);
        this.rectangleE.setLifecycleOwner(lifecycleOwner);
        this.rectangleF.setLifecycleOwner(lifecycleOwner);
        this.rectangleG.setLifecycleOwner(lifecycleOwner);
        this.rectangleH.setLifecycleOwner(lifecycleOwner);
        this.rectangleI.setLifecycleOwner(lifecycleOwner);
        this.rectangleJ.setLifecycleOwner(lifecycleOwner);
        this.rectangleB.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            final ProfileColor color = (ProfileColor) variable;
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else if (8 == variableId) {
            setItem((ImageLoader) variable);
        } else if (26 == variableId) {
            setViewModel((OwnProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(@Nullable final ImageLoader Item) {
        this.mItem = Item;
        synchronized (this) {
            this.dirtyFlags |= 16384;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable final OwnProfileViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 32768;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass uses one view model and one item
        // even if a setter runs meanwhile.
        final ImageLoader itemValue = this.mItem;
        final OwnProfileViewModel viewModelValue = this.mViewModel;
        // These locals stay null or 0 whenever their branch below is skipped.
        ProfileColor _profileColorViewModelSaveProfileColorLocallyProfileColorLIME = null;
        ProfileColor _profileColorViewModelSaveProfileColorLocallyProfileColorGREEN = null;
        ProfileColor _profileColorViewModelSaveProfileColorLocallyProfileColorPURPLE = null;
        ProfileColor _profileColorViewModelSaveProfileColorLocallyProfileColorPINK = null;
        ProfileColor _profileColorViewModelSaveProfileColorLocallyProfileColorBLUE = null;
        ProfileColor _profileColorViewModelSaveProfileColorLocallyProfileColorRED = null;
        ProfileColor _profileColorViewModelSaveProfileColorLocallyProfileColorCYAN = null;
        ProfileColor _profileColorViewModelSaveProfileColorLocallyProfileColorORANGE = null;
        ProfileColor _profileColorViewModelSaveProfileColorLocallyProfileColorGRAY = null;
        ProfileColor _profileColorViewModelSaveProfileColorLocallyProfileColorYELLOW = null;
        ProfileColor viewModelProfileColorState = null;
        int AndroidStaticColorParseColorViewModelProfileColorStateAccentLight = 0;
        ProfileImageUiModel viewModelAvatarUriAltGetValue = null;
        Uri viewModelAvatarUriAltGetValueUri = null;
        // Bit 65536 comes only from invalidateAll, so the ten fixed colors are set up only on a
        // full pass.
        if ((dirtyFlags & 65536) != 0) {
            ProfileColor profileColor = ProfileColor.LIME;
            _profileColorViewModelSaveProfileColorLocallyProfileColorLIME = profileColor;
            ProfileColor profileColor1 = ProfileColor.GREEN;
            _profileColorViewModelSaveProfileColorLocallyProfileColorGREEN = profileColor1;
            ProfileColor profileColor2 = ProfileColor.PURPLE;
            _profileColorViewModelSaveProfileColorLocallyProfileColorPURPLE = profileColor2;
            ProfileColor profileColor3 = ProfileColor.PINK;
            _profileColorViewModelSaveProfileColorLocallyProfileColorPINK = profileColor3;
            ProfileColor profileColor4 = ProfileColor.BLUE;
            _profileColorViewModelSaveProfileColorLocallyProfileColorBLUE = profileColor4;
            ProfileColor profileColor5 = ProfileColor.RED;
            _profileColorViewModelSaveProfileColorLocallyProfileColorRED = profileColor5;
            ProfileColor profileColor6 = ProfileColor.CYAN;
            _profileColorViewModelSaveProfileColorLocallyProfileColorCYAN = profileColor6;
            ProfileColor profileColor7 = ProfileColor.ORANGE;
            _profileColorViewModelSaveProfileColorLocallyProfileColorORANGE = profileColor7;
            ProfileColor profileColor8 = ProfileColor.GRAY;
            _profileColorViewModelSaveProfileColorLocallyProfileColorGRAY = profileColor8;
            ProfileColor profileColor9 = ProfileColor.YELLOW;
            _profileColorViewModelSaveProfileColorLocallyProfileColorYELLOW = profileColor9;
        }
        // 98314 is 65536 + 32768 + 8 + 2, so this branch runs on a full pass, a new view model, or
        // a change in either LiveData.
        if ((dirtyFlags & 98314) != 0) {
            // 98306 is 65536 + 32768 + 2. For example, a change in the color LiveData alone sets
            // bit 2 and enters this branch, but it skips the avatar branch because 98312 & 2 is 0.
            if ((dirtyFlags & 98306) != 0) {
                final LiveData<ProfileColor> viewModelProfileColorState1 = viewModelValue != null ? viewModelValue.getProfileColorState() : null;
                // Re-registering slot 1 stops observing the previously registered LiveData and
                // starts observing this one, or nothing when it is null. Its later changes come
                // back as onFieldChange slot 1.
                updateLiveDataRegistration(1, viewModelProfileColorState1);
                if (viewModelProfileColorState1 != null) {
                    viewModelProfileColorState = viewModelProfileColorState1.getValue();
                }
                // With no view model or no value yet, the color stays null and the parsed int
                // stays 0, and both are still pushed below.
                if (viewModelProfileColorState != null) {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse.
                    AndroidStaticColorParseColorViewModelProfileColorStateAccentLight = Color.parseColor(viewModelProfileColorState.accentLight);
                }
            }
            if ((dirtyFlags & 98312) != 0) {
                // 98312 is 65536 + 32768 + 8. A null view model, LiveData or value leaves the URI
                // null.
                final LiveData<ProfileImageUiModel> viewModelAvatarUriAlt = viewModelValue != null ? viewModelValue.avatarUriAlt : null;
                // Later changes to this LiveData come back as onFieldChange slot 3, which sets bit
                // 8.
                updateLiveDataRegistration(3, viewModelAvatarUriAlt);
                if (viewModelAvatarUriAlt != null) {
                    viewModelAvatarUriAltGetValue = viewModelAvatarUriAlt.getValue();
                }
                if (viewModelAvatarUriAltGetValue != null) {
                    viewModelAvatarUriAltGetValueUri = viewModelAvatarUriAltGetValue.getUri();
                }
            }
        }
        // Each push below is guarded by the same mask as the computation of its value above. A
        // value is therefore never pushed while it still holds the null or 0 default left by a
        // skipped step.
        if ((dirtyFlags & 65536) != 0) {
            // The pairs of swatch, listener id and color are: A 1 CYAN, B 10 BLUE, C 2 GREEN, D 3
            // LIME, E 4 YELLOW, F 5 RED, G 6 ORANGE, H 7 PINK, I 8 PURPLE, J 9 GRAY. These match
            // the colors onClick saves for the same ids.
            this.rectangleA.getRoot().setOnClickListener(this.mBinding1);
            this.rectangleA.setPrimaryAction(_profileColorViewModelSaveProfileColorLocallyProfileColorCYAN);
            this.rectangleB.getRoot().setOnClickListener(this.mBinding10);
            this.rectangleB.setPrimaryAction(_profileColorViewModelSaveProfileColorLocallyProfileColorBLUE);
            this.rectangleC.getRoot().setOnClickListener(this.mBinding2);
            this.rectangleC.setPrimaryAction(_profileColorViewModelSaveProfileColorLocallyProfileColorGREEN);
            this.rectangleD.getRoot().setOnClickListener(this.mBinding3);
            this.rectangleD.setPrimaryAction(_profileColorViewModelSaveProfileColorLocallyProfileColorLIME);
            this.rectangleE.getRoot().setOnClickListener(this.mBinding4);
            this.rectangleE.setPrimaryAction(_profileColorViewModelSaveProfileColorLocallyProfileColorYELLOW);
            this.rectangleF.getRoot().setOnClickListener(this.mBinding5);
            this.rectangleF.setPrimaryAction(_profileColorViewModelSaveProfileColorLocallyProfileColorRED);
            this.rectangleG.getRoot().setOnClickListener(this.mBinding6);
            this.rectangleG.setPrimaryAction(_profileColorViewModelSaveProfileColorLocallyProfileColorORANGE);
            this.rectangleH.getRoot().setOnClickListener(this.mBinding7);
            this.rectangleH.setPrimaryAction(_profileColorViewModelSaveProfileColorLocallyProfileColorPINK);
            this.rectangleI.getRoot().setOnClickListener(this.mBinding8);
            this.rectangleI.setPrimaryAction(_profileColorViewModelSaveProfileColorLocallyProfileColorPURPLE);
            this.rectangleJ.getRoot().setOnClickListener(this.mBinding9);
            this.rectangleJ.setPrimaryAction(_profileColorViewModelSaveProfileColorLocallyProfileColorGRAY);
            // The avatar's elevation is read from a dimension resource and set only on full
            // passes.
            this.userImage.getRoot().setElevation(getRoot().getResources().getDimension(R.dimen.content_elevation));
        }
        if ((dirtyFlags & 98306) != 0) {
            // All ten swatches receive the same current color, which is null when the view model
            // has none.
            this.rectangleA.setSecondaryAction(viewModelProfileColorState);
            this.rectangleB.setSecondaryAction(viewModelProfileColorState);
            this.rectangleC.setSecondaryAction(viewModelProfileColorState);
            this.rectangleD.setSecondaryAction(viewModelProfileColorState);
            this.rectangleE.setSecondaryAction(viewModelProfileColorState);
            this.rectangleF.setSecondaryAction(viewModelProfileColorState);
            this.rectangleG.setSecondaryAction(viewModelProfileColorState);
            this.rectangleH.setSecondaryAction(viewModelProfileColorState);
            this.rectangleI.setSecondaryAction(viewModelProfileColorState);
            this.rectangleJ.setSecondaryAction(viewModelProfileColorState);
            // Passes the int parsed from accentLight, which is 0 when no color is set.
            this.userImage.setImageResId(AndroidStaticColorParseColorViewModelProfileColorStateAccentLight);
        }
        if ((dirtyFlags & 98312) != 0) {
            this.userImage.setImageUri(viewModelAvatarUriAltGetValueUri);
        }
        if ((dirtyFlags & 81920) != 0) {
            // 81920 is 65536 + 16384, so this runs on a full pass or after setItem.
            this.userImage.setImageModel(itemValue);
        }
        // The included bindings are flushed after this binding's values are pushed, so each one
        // applies them within this same pass.
        this.userImage.executePendingBindings();
        this.rectangleA.executePendingBindings();
        this.rectangleC.executePendingBindings();
        this.rectangleD.executePendingBindings();
        this.rectangleE.executePendingBindings();
        this.rectangleF.executePendingBindings();
        this.rectangleG.executePendingBindings();
        this.rectangleH.executePendingBindings();
        this.rectangleI.executePendingBindings();
        this.rectangleJ.executePendingBindings();
        this.rectangleB.executePendingBindings();
    }

    @Override
    public final void onClick(final int sourceId) {
        boolean viewModelNotNull = false;
        switch (sourceId) {
            case 1: {
                viewModelNotNull = mViewModel != null;
                if (viewModelNotNull) {
                    mViewModel.saveProfileColorLocally(ProfileColor.CYAN);
                }
                break;
            }
            case 10: {
                viewModelNotNull = mViewModel != null;
                if (viewModelNotNull) {
                    mViewModel.saveProfileColorLocally(ProfileColor.BLUE);
                }
                break;
            }
            case 2: {
                viewModelNotNull = mViewModel != null;
                if (viewModelNotNull) {
                    mViewModel.saveProfileColorLocally(ProfileColor.GREEN);
                }
                break;
            }
            case 3: {
                viewModelNotNull = mViewModel != null;
                if (viewModelNotNull) {
                    mViewModel.saveProfileColorLocally(ProfileColor.LIME);
                }
                break;
            }
            case 4: {
                viewModelNotNull = mViewModel != null;
                if (viewModelNotNull) {
                    mViewModel.saveProfileColorLocally(ProfileColor.YELLOW);
                }
                break;
            }
            case 5: {
                viewModelNotNull = mViewModel != null;
                if (viewModelNotNull) {
                    mViewModel.saveProfileColorLocally(ProfileColor.RED);
                }
                break;
            }
            case 6: {
                viewModelNotNull = mViewModel != null;
                if (viewModelNotNull) {
                    mViewModel.saveProfileColorLocally(ProfileColor.ORANGE);
                }
                break;
            }
            case 7: {
                viewModelNotNull = mViewModel != null;
                if (viewModelNotNull) {
                    mViewModel.saveProfileColorLocally(ProfileColor.PINK);
                }
                break;
            }
            case 8: {
                viewModelNotNull = mViewModel != null;
                if (viewModelNotNull) {
                    mViewModel.saveProfileColorLocally(ProfileColor.PURPLE);
                }
                break;
            }
            case 9: {
                viewModelNotNull = mViewModel != null;
                if (viewModelNotNull) {
                    mViewModel.saveProfileColorLocally(ProfileColor.GRAY);
                }
                break;
            }
        }
    }

}
