/*
 * Declares the views of a profile card layout: two cards, two icons and an included avatar
 * binding, plus bindable view model and item fields. The base is told of four local observable
 * slots. The abstract setters are how a subclass stores each variable and schedules a rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.databinding.ImageBindingBase;
import app.imageloading.ImageLoader;
import app.profile.OwnProfileViewModel;

public abstract class ProfileCardBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @Bindable
    public OwnProfileViewModel viewModel;
    @Bindable
    public ImageLoader item;
    @NonNull
    public final ImageView leadingIcon;
    @NonNull
    public final CardView firstCard;
    @NonNull
    public final CardView secondCard;
    @NonNull
    public final ImageView trailingIcon;
    /**
     * An included image binding, of the same type as the avatar in the circular picker.
     */
    @NonNull
    public final ImageBindingBase avatar;

    static {
        DEFAULT_VALUE = 0;
    }

    public ProfileCardBaseBinding(final Object _bindingComponent, final View _root,
                                  final ImageView leadingIcon, final CardView firstCard, final CardView secondCard, final ImageView trailingIcon,
                                  final ImageBindingBase avatar) {
        // Four is the number of local slots that a subclass can use for observed fields.
        super(_bindingComponent, _root, 4);
        this.leadingIcon = leadingIcon;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.trailingIcon = trailingIcon;
        this.avatar = avatar;
    }

    /**
     * Takes the view model that subclasses bind from; it may be null.
     */
    public abstract void setViewModel(@Nullable final OwnProfileViewModel viewModel);

    public abstract void setItem(@Nullable final ImageLoader Item);

}
