/*
 * Abstract binding that only keeps references to two image views and passes 0 observed local
 * fields to ViewDataBinding. It declares no variables or setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TwoImageBinding extends ViewDataBinding {

    public static final int NO_INCLUDE_ID = 0;
    public final android.widget.ImageView imageFirst;
    public final android.widget.ImageView imageSecond;

    public TwoImageBinding(Object _bindingComponent, View _root, android.widget.ImageView imageFirst, android.widget.ImageView imageSecond
) {
        super(_bindingComponent, _root, NO_INCLUDE_ID);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
    }


}
