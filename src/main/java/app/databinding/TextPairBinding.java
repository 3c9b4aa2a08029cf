/*
 * Base binding for a title and subtitle pair tied to an empty-state model kept in mItem.
 * setSummary is left to subclasses, and no data is observed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import mention.EmptyStateUiModel;

public abstract class TextPairBinding extends ViewDataBinding {

    public EmptyStateUiModel mItem;

    public final TextView titleView;

    public final TextView subtitleView;

    public TextPairBinding(View root, TextView titleView, TextView subtitleView, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setSummary(EmptyStateUiModel emptyStateUiModel);
}
