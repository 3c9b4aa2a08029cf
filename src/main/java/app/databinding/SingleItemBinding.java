/*
 * Abstract base for the poll placeholder layout with no views of its own, only a public view model
 * slot; inflate builds it from view_detail_poll_placeholder with the default binding component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.detail.adapter.FeedItem;

public abstract class SingleItemBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    public FeedItem.PollPlaceholder viewModel;

    public SingleItemBinding(View view, Object bindingComponent) {
        super(bindingComponent, view, 0);
    }

    public static SingleItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.view_detail_poll_placeholder, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
