/*
 * Abstract binding for a layout with one SwitchCompat and a FeedConfigurationModel variable;
 * subclasses implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.feed.FeedConfigurationModel;

public abstract class SwitchBinding extends ViewDataBinding
{
    public final SwitchCompat switchView;

    public FeedConfigurationModel viewModel;

    public SwitchBinding(final Object bindingComponent, final View view, final SwitchCompat switchView) {
        // The 0 reserves no local observable field ids.
        super(bindingComponent, view, 0);
        this.switchView = switchView;
    }

    public abstract void setViewModel(final FeedConfigurationModel viewModel);
}
