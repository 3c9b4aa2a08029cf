package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

/**
 * Base of the upload intent proxy layout's binding: a bare ConstraintLayout root with no views,
 * variables or observed fields.
 */
public abstract class ConstraintBindingBase extends ViewDataBinding {

    protected ConstraintBindingBase(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }

    public static ConstraintBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_upload_intent_proxy, null, false, null);
    }
}
