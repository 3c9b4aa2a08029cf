package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

/**
 * Binding of dialog_loading: the loading dialog's layout, with no views or variables of its own.
 * Its Impl is FrameBinding2.
 */
public abstract class DialogLoadingBinding extends EmptyBinding {
    public DialogLoadingBinding(View root, Object bindingComponent) {
        super(root, bindingComponent);
    }

    public static DialogLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
