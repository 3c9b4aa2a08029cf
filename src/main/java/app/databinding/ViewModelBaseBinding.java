/*
 * Abstract base with no view fields that holds a FeedItem.PollQuestion in mViewModel and offers
 * inflate for the poll question layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewModelBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public app.detail.adapter.FeedItem.PollQuestion mViewModel;

    /** Constructors and Init Methods **/
    public ViewModelBaseBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, DEFAULT_INDEX);

    }

    public static ViewModelBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot decides whether the new view joins
        // root.
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.view_detail_poll_question, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
