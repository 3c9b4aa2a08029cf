/*
 * Abstract data-binding holder for a layout split by a divider view, carrying two ProfileColor
 * values that subclasses set through the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.profile.color.ProfileColor;

public abstract class DualActionBinding extends ViewDataBinding {
    public ProfileColor secondaryAction;
    public ProfileColor primaryAction;

    public abstract void setSecondaryAction(@Nullable ProfileColor secondaryAction);
    public abstract void setPrimaryAction(@Nullable ProfileColor primaryAction);

    public final View divider;

    /**
     * The 0 passed to ViewDataBinding means no observable fields are tracked at this level.
     */
    public DualActionBinding(Object _bindingComponent, View _root, View divider) {
        super(_bindingComponent, _root, 0);
        this.divider = divider;
    }

}
