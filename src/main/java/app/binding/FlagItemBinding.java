/*
 * Abstract binding for one feature flag row from item_flag: it exposes the switch and four text
 * views as final fields and holds the FeatureFlagUiModel last passed to setItem, which the
 * subclass reads when it rebinds the row.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import com.alnolin.common.legolife.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import app.featureflag.FeatureFlagUiModel;

public abstract class FlagItemBinding extends ViewDataBinding {

    @NonNull
    public final SwitchCompat flagSwitch;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * Null is allowed; the rebind then leaves every text null and the title colour 0.
     */
    public FeatureFlagUiModel item;

    public FlagItemBinding(Object _bindingComponent, View _root,
        TextView primaryText, TextView secondaryText, TextView titleText, TextView subtitleText,
        SwitchCompat flagSwitch) {
        super(_bindingComponent, _root, 0);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.flagSwitch = flagSwitch;
    }

    public abstract void setItem(@Nullable FeatureFlagUiModel item);

    @NonNull
    public static FlagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the caller's parent and attach choice through, with a null binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_flag, root, attachToRoot, null);
    }
}
