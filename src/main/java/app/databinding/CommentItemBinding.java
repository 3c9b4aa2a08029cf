package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import app.mirevik.UserMentionItemView;

/**
 * The header is itself a binding of an included layout; item state and model are set through the
 * abstract setters the concrete binding implements.
 */
public abstract class CommentItemBinding extends ViewDataBinding {

    public final static int NO_INDEX = 0;
    public final ImageBindingBase header;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final TextView label;
    public UserMentionItemView.ItemState itemState;
    public ImageLoader itemModel;

    public CommentItemBinding(Object bindingComponent, View root,
                              ImageBindingBase header,
                              ConstraintLayout container,
                              ImageView icon,
                              TextView label) {
        super(1, root, bindingComponent);
        this.header = header;
        this.container = container;
        this.icon = icon;
        this.label = label;
    }

    public abstract void setItemState(UserMentionItemView.ItemState itemState);

    public abstract void setItemModel(ImageLoader itemModel);
}
