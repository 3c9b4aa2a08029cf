/*
 * Abstract data binding for the view_detail_user_author layout: a content action view, a child
 * image binding and a text label, also exposed through getters named for the author's avatar, name
 * and options menu. It carries an image loader variable with an abstract setter and a user-author
 * field with no setter in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.detail.adapter.FeedItem;
import app.imageloading.ImageLoader;
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView;

public abstract class ReactionBinding extends ViewDataBinding {

    public final ContentActionView contentActionView;

    public final ImageBindingBase reactionCounter;

    public final TextView reactionLabel;

    public ImageLoader reactionViewState;

    public FeedItem.Author.UserAuthor reactionActionState;

    public ReactionBinding(Object _bindingComponent, View _root, ContentActionView contentActionView,
                           ImageBindingBase reactionCounter, TextView reactionLabel) {
        // Reserves one observable local field slot.
        super(_bindingComponent, _root, 1);
        this.contentActionView = contentActionView;
        this.reactionCounter = reactionCounter;
        this.reactionLabel = reactionLabel;
    }

    public abstract void setReactionViewState(ImageLoader reactionViewState);

    // The layout's names for the tagged views: the author's avatar, the author's name and the
    // content action menu.
    public ImageBindingBase getUser() {
        // The avatar is the child binding stored as reactionCounter, so callers reach its views
        // through that binding.
        return reactionCounter;
    }

    public TextView getText() {
        return reactionLabel;
    }

    public ContentActionView getUserOptionHeader() {
        return contentActionView;
    }

    public static final int LAYOUT_DUMMY_FLAG;
    static {
        LAYOUT_DUMMY_FLAG = 0;
    }

    public static ReactionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.view_detail_user_author, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
