/*
 * Abstract data-binding holder for the feature flags screen, exposing its flags RecyclerView and
 * up ImageView as final fields; inflate builds the concrete binding from activity_feature_flags
 * with no parent, no attach and no binding component.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.alnolin.common.legolife.R;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FeatureFlagsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView flagsList;
    @NonNull
    public final ImageView buttonUp;

    public FeatureFlagsBinding(
        View _root,
        ImageView buttonUp,
        RecyclerView flagsList,
        Object _bindingComponent
    ) {
        // The 0 tells the base class this binding observes no local fields.
        super(_bindingComponent, _root, 0);
        this.flagsList = flagsList;
        this.buttonUp = buttonUp;
    }

    @NonNull
    public static FeatureFlagsBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_feature_flags, null, false, null);
    }
}
