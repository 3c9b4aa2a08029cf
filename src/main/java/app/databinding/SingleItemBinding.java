package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.detail.adapter.FeedItem;

/**
 * Base binding that declares no views, only a poll placeholder for subclasses.
 */
public abstract class SingleItemBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    public FeedItem.PollPlaceholder viewModel;

    public SingleItemBinding(View view, Object obj) {
        super(obj, view, 0);
    }
}
