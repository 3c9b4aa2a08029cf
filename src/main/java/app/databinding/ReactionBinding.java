package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.detail.adapter.FeedItem;
import app.imageloading.ImageLoader;
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView;

/**
 * Holds the reaction views and two variables. Only reactionViewState has an abstract setter here.
 */
public abstract class ReactionBinding extends ViewDataBinding {

    public final ContentActionView contentActionView;

    public final ActionSheetButtonView reactionCounter;

    public final TextView reactionLabel;

    public ImageLoader reactionViewState;

    public FeedItem.Author.UserAuthor reactionActionState;

    public ReactionBinding(Object _bindingComponent, View _root, ContentActionView contentActionView,
                           ActionSheetButtonView reactionCounter, TextView reactionLabel) {
        // One observed local field is declared for this layout.
        super(_bindingComponent, _root, 1);
        this.contentActionView = contentActionView;
        this.reactionCounter = reactionCounter;
        this.reactionLabel = reactionLabel;
    }

    public abstract void setReactionViewState(ImageLoader reactionViewState);

    public static final int LAYOUT_DUMMY_FLAG;
    static {
        LAYOUT_DUMMY_FLAG = 0;
    }
}
