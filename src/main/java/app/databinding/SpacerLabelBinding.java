/*
 * Holds direct references to an icon image, a spacer and a label text passed in by a subclass, so
 * they can be used without id lookups; the constructor stores each once and registers no
 * observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SpacerLabelBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final ImageView iconImage;

    public final Space spacer;

    public final TextView labelText;

    public SpacerLabelBinding(final Object bindingComponent,
                              final View v,
                              final ImageView icon,
                              final Space spacer,
                              final TextView labelText) {
        super(bindingComponent, v, 0);
        // The icon parameter becomes the iconImage field.
        this.iconImage   = icon;
        this.spacer    = spacer;
        this.labelText     = labelText;
    }
}
