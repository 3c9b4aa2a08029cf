/*
 * Holds the image and its container for a single-image card layout, so a subclass can expose them
 * as final typed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a container with a single image.
 */
public abstract class SimpleCardBinding extends ViewDataBinding {
    public final @NonNull ConstraintLayout container;
    public final @NonNull ImageView image;

    public SimpleCardBinding(@NonNull View view, @NonNull ImageView image, @NonNull ConstraintLayout container, @Nullable Object bindingComponent) {
        // Passes zero local fields, so nothing is observed.
        super(bindingComponent, view, 0);
        this.container = container;
        this.image = image;
    }
}
