package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.detail.adapter.FeedItem;

/**
 * Abstract binding whose data is the FeedItem.ColoredPaddingItem held in detailItem.
 */
public abstract class DetailBinding extends ViewDataBinding {
    public static final int NONE;
    public FeedItem.ColoredPaddingItem detailItem;

    static {
        NONE = 0;
    }

    /**
     * The root view comes before the binding component here.
     */
    public DetailBinding(View view, Object bindingComponent) {
        super(bindingComponent, view, 0);
    }
}
