/*
 * Abstract binding for a loading item that includes a profile title section. Its two factory
 * methods inflate the item layout through the default DataBindingComponent. The included title
 * binding is exposed as titleSection and counted as the one observable local field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

public abstract class LoadingWithTitleBinding extends ViewDataBinding {

    @NonNull
    public final ProfileTitleBinding titleSection;

    public LoadingWithTitleBinding(final Object _bindingComponent, final View _root,
            final ProfileTitleBinding titleSection) {
        // The 1 reserves one local field id for observing the included binding.
        super(_bindingComponent, _root, 1);
        this.titleSection = titleSection;
    }

    /**
     * Never attaches the inflated view to root; root is only used for layout parameters.
     */
    public static LoadingWithTitleBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root) {
        // Reading the mapper makes sure DataBindingUtil is initialised before inflating.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (LoadingWithTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_loading_with_title, root, false,
                component);
    }

    /**
     * Works like the overload above, but the caller decides whether to attach. The return type is
     * inferred from the call site.
     */
    public static LoadingWithTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_loading_with_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
