/*
 * Abstract base of the binding for the view_user_mention_item layout. It holds a header image
 * binding, a container, an icon and a label, plus two variables that concrete subclasses fill
 * through the abstract setters. inflate creates the binding for that layout without a binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import app.mirevik.UserMentionItemView;
import com.alnolin.common.legolife.R;

public abstract class CommentItemBinding extends ViewDataBinding {

    public final static int NO_INDEX = 0;
    public final ImageBindingBase header;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final TextView label;
    /**
     * Stored by the subclass implementation of setItemState and read when its bindings run.
     */
    public UserMentionItemView.UserMentionUiModel itemState;
    public ImageLoader itemModel;

    public CommentItemBinding(Object bindingComponent, View root,
                              ImageBindingBase header,
                              ConstraintLayout container,
                              ImageView icon,
                              TextView label) {
        // The 1 is the number of local observable fields this binding may watch.
        super(bindingComponent, root, 1);
        this.header = header;
        this.container = container;
        this.icon = icon;
        this.label = label;
    }

    public abstract void setItemState(UserMentionItemView.UserMentionUiModel itemState);

    public abstract void setItemModel(ImageLoader itemModel);

    public static CommentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The return type is inferred from this method, so the binding created for this layout
        // must be a subclass of this class, or the cast fails with a ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_user_mention_item, root, attachToRoot, null);
    }
}
