/*
 * Holds the button of the view_detail_vpc_verification_button layout, which has no bound variables
 * and no observable slots. inflate builds that layout through the data binding library and returns
 * its binding typed as this base.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public abstract class VpcVerificationBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    /**
     * The only mapped view. The subclass casts it from view slot 1.
     */
    @NonNull
    public final LegoLifeButton button;

    static {
        DEFAULT_VALUE = 0;
    }

    public VpcVerificationBaseBinding(final Object _bindingComponent, final View _root,
                                      final LegoLifeButton button) {
        super(_bindingComponent, _root, 0);
        this.button = button;
    }

    @NonNull
    public static VpcVerificationBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses a null binding component and attaches the inflated view to root only when
        // attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_detail_vpc_verification_button, root, attachToRoot, null);
    }
}
