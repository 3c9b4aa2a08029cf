/*
 * Declares the view handles and the two bindable variables for a color picker screen made of ten
 * swatch bindings, a close button and an included avatar image binding. A concrete subclass
 * resolves these views and passes them in through the single constructor. Callers supply data only
 * through setItem and setViewModel, which the subclass implements so that each one stores the
 * value, marks it dirty and schedules a rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.databinding.DualActionBinding;
import app.databinding.ImageBindingBase;
import app.imageloading.ImageLoader;
import app.profile.OwnProfileViewModel;

public abstract class CircularAvatarBaseBinding extends ViewDataBinding {

    /**
     * Assigned once in the static block below and not read anywhere in these files.
     */
    public static final int DEFAULT_VALUE;

    /**
     * The subclass reads this when it rebinds the avatar. Assigning it directly skips setItem, so
     * no rebind is scheduled.
     */
    @Bindable
    public ImageLoader mItem;
    /**
     * The subclass reads the color state, the avatar URI and the color-save action from this view
     * model. While it is null, swatch clicks do nothing.
     */
    @Bindable
    public OwnProfileViewModel mViewModel;

    @NonNull
    public final ImageView buttonClose;
    @NonNull
    public final ConstraintLayout circularColorContainer;
    /**
     * One of ten swatch bindings, rectangleA through rectangleJ. Each gets a fixed color as its
     * primary action and the view model's current color as its secondary action.
     */
    @NonNull
    public final DualActionBinding rectangleA;
    @NonNull
    public final DualActionBinding rectangleB;
    @NonNull
    public final DualActionBinding rectangleC;
    @NonNull
    public final DualActionBinding rectangleD;
    @NonNull
    public final DualActionBinding rectangleE;
    @NonNull
    public final DualActionBinding rectangleF;
    @NonNull
    public final DualActionBinding rectangleG;
    @NonNull
    public final DualActionBinding rectangleH;
    @NonNull
    public final DualActionBinding rectangleI;
    @NonNull
    public final DualActionBinding rectangleJ;
    @NonNull
    public final ImageBindingBase userImage;

    static {
        DEFAULT_VALUE = 0;
    }

    public CircularAvatarBaseBinding(final Object _bindingComponent, final View _root,
                                     final ConstraintLayout circularColorContainer, final ImageView buttonClose, final DualActionBinding rectangleA,
                                     final DualActionBinding rectangleB, final DualActionBinding rectangleC, final DualActionBinding rectangleD,
                                     final DualActionBinding rectangleE, final DualActionBinding rectangleF, final DualActionBinding rectangleG,
                                     final DualActionBinding rectangleH, final DualActionBinding rectangleI, final DualActionBinding rectangleJ,
                                     final ImageBindingBase userImage) {
        // The 13 passed to the base is the number of local observable slots. The subclass uses
        // slot ids 0 to 12 in onFieldChange.
        super(_bindingComponent, _root, 13);
        this.circularColorContainer = circularColorContainer;
        this.buttonClose = buttonClose;
        this.rectangleA = rectangleA;
        this.rectangleB = rectangleB;
        this.rectangleC = rectangleC;
        this.rectangleD = rectangleD;
        this.rectangleE = rectangleE;
        this.rectangleF = rectangleF;
        this.rectangleG = rectangleG;
        this.rectangleH = rectangleH;
        this.rectangleI = rectangleI;
        this.rectangleJ = rectangleJ;
        this.userImage = userImage;
    }

    public abstract void setItem(@Nullable ImageLoader item);

    public abstract void setViewModel(@Nullable OwnProfileViewModel viewModel);

}
