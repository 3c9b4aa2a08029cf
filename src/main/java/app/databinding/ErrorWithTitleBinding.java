/*
 * Exposes the bindings of the two included layouts as fields and inflates item_error_with_title
 * with the default binding component; the two-argument inflate never attaches the root to the
 * parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

/**
 * Binding of item_error_with_title: a section title (item_profile_title) above an error block
 * with a retry button (item_detail_error). Its Impl is ProfileBinding.
 */
public abstract class ErrorWithTitleBinding extends ViewDataBinding {
    public final TitleBinding2 headerBinding;
    public final ProfileTitleBinding errorBinding;

    protected ErrorWithTitleBinding(Object bindingComponent, View root, TitleBinding2 headerBinding, ProfileTitleBinding errorBinding) {
        // The base class is told of two local field slots, where the other bindings here pass
        // zero.
        super(bindingComponent, root, 2);
        this.headerBinding = headerBinding;
        this.errorBinding = errorBinding;
    }

    public static ErrorWithTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_error_with_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates with attachToRoot false, so the caller adds the root to the parent itself.
     */
    public static ErrorWithTitleBinding inflate(LayoutInflater inflater, ViewGroup root) {
        return inflate(inflater, root, false);
    }
}
