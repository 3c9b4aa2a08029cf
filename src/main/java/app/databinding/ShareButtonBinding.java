/*
 * Binds a PermissionViewModel to a share action made of a container, a LegoLife button, a Group,
 * an icon and a label. In mDirtyFlags, bit 1 marks a permissionAllowed LiveData change, bit 2 a
 * state LiveData change, bit 4 a new view model and bit 8 a full rebind. Setters and LiveData
 * callbacks set bits and request a rebind. executeBindings then takes and clears the bits,
 * re-reads only the LiveData whose bits are set, re-registers their observers and updates the
 * views. A click on the action button runs the view model's onDone.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import kotlin.jvm.functions.Function0;
import app.permission2.PermissionViewModel;
import app.permission2.ShareCounts;
import app.ui.binding.BindingAdapters;
import app.ui.binding.ImageBindingAdapters;
import app.lego.util.ButtonBindingAdapters;
import kotlin.Unit;
import listener.ClickListener;

public final class ShareButtonBinding extends ActionButtonBinding implements ClickListener.ClickCallback {

    public long mDirtyFlags = -1L;

    /**
     * Created once with this binding and source id 1, and installed on actionButton during the
     * first full rebind; it keeps working across view model changes.
     */
    public final ClickListener clickCallback;

    public ShareButtonBinding(DataBindingComponent component,
                              View root) {
        // Five slots: 0 container, 1 icon, 2 label, 3 action button, 4 group. All are found
        // through layout tags, since no id table is given.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, null));
    }

    private ShareButtonBinding(DataBindingComponent component,
                               View root, Object[] arrayOfObject) {
        super(component,
                root,
                ((ConstraintLayout) arrayOfObject[0]),
                ((LegoLifeButton) arrayOfObject[3]),
                ((Group) arrayOfObject[4]),
                ((ImageView) arrayOfObject[1]),
                ((TextView) arrayOfObject[2]));

        // initialize components
        this.container.setTag(null);
        this.actionButton.setTag(null);
        this.group.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);

        root.setTag(R.id.dataBinding, this);

        clickCallback = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone triggers everything: it is inside both masks 13 and 14, and it is the
            // only bit that installs the click listener and the button colors.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the permissionAllowed LiveData and slot 1 the state LiveData, matching the ids
        // given to updateLiveDataRegistration. Returning true tells the base class a rebind is
        // needed.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelPermissionAllowed(((LiveData) object), fieldId);
            }
            case 1: {
                return onChangeViewModelState(((LiveData) object), fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelPermissionAllowed(LiveData<Boolean> liveData, int fieldId) {
        // field id 0 stands for a change of the whole value
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelState(LiveData<ShareCounts> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        if (26 == variableId) {
            setViewModel(((PermissionViewModel) variable));
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final void onClick(int sourceId) {
        // Reads the view model at click time, so a null view model or a null onDone callback makes
        // the click do nothing.
        PermissionViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            Function0<Unit> listener = viewModel.getOnDone();
            if (listener != null) {
                listener.invoke();
            }
        }
    }

    @Override
    public final void setViewModel(PermissionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        // Bit 4 lies in both masks 13 and 14, so a new view model makes both LiveData be looked up
        // and re-registered.
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;

        // Taking and clearing the flags under the lock lets changes that arrive during this pass
        // set new bits for the next pass.
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        LiveData<Boolean> permissions = null;

        int icon = 0;

        int label = 0;

        int text = 0;

        PermissionViewModel viewModel = this.viewModel;
        boolean allowed = false;
        // Example: after setViewModel the flags are 4, so 4 & 13 and 4 & 14 are both non-zero and
        // both branches run. After a permissionAllowed change the flags are 1, so only the
        // visibility branch runs and the icon, label and text stay unchanged.
        long dirty = flags & 15L;
        if (dirty != 0) {


            if ((flags & 13L) != 0) {
                Boolean allowedValue = null;

                if (viewModel != null) {
                    // read viewModel.permissionAllowed
                    permissions = viewModel.getPermissionAllowed();

                }
                // Registering a null LiveData drops the observer left from the previous view
                // model. LiveData is only observed while the binding has a lifecycle owner.
                updateLiveDataRegistration(0, permissions);


                if (permissions != null) {
                    // read viewModel.permissionAllowed.getValue()
                    allowedValue = permissions.getValue();

                }
                allowed = ViewDataBinding.safeUnbox(allowedValue);
            }
            if ((flags & 14L) != 0) {

                LiveData<ShareCounts> permissionState = null;
                ShareCounts state = null;
                if (viewModel != null) {
                    // read viewModel.state
                    permissionState = viewModel.getState();
                }
                updateLiveDataRegistration(1, permissionState);

                if (permissionState != null) {
                    // read viewModel.state.getValue()
                    state = permissionState.getValue();
                }

                // Without a state value the three resource ids stay 0 and are still passed to the
                // views below.
                if (state != null) {
                    // read viewModel.state.getValue().iconResource
                    icon = state.getIconResource();
                    // read viewModel.state.getValue().labelResource
                    label = state.getLabelResource();
                    // read viewModel.state.getValue().textResource
                    text = state.getTextResource();
                }

            }

        }

        if ((flags & 8L) != 0) {
            this.actionButton.setOnClickListener(this.clickCallback);

            LegoLifeButton button = this.actionButton;
            // Default and pressed colors are read from resources against the button and applied
            // only on a full rebind.
            ButtonBindingAdapters.setLabelColors(button, ViewDataBinding.getColorFromResource(button, R.color.button_default_text),
                    ViewDataBinding.getColorFromResource(this.actionButton, R.color.button_default_text_pressed));
            LegoLifeButton button2 = this.actionButton;
            ButtonBindingAdapters.setIconColorsOrDefault(button2, ViewDataBinding.getColorFromResource(button2, R.color.button_default_text), ViewDataBinding.getColorFromResource(this.actionButton, R.color.button_default_text_pressed));

        }

        if ((flags & 14L) != 0) {
            this.actionButton.setText(text);
            // set image resource
            ImageBindingAdapters.setImageResourceIfNotNull(this.icon, icon);
            BindingAdapters.setTextResource(this.label, label);
        }

        if ((dirty & 13L) != 0) {
            BindingAdapters.setVisibleOrGone(this.group, allowed);

        }
    }
}
