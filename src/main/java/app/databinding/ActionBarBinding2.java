/*
 * Holds the views of an action bar (a like button, share, comment and more icons, and an editorial
 * type indicator) as final references that the constructor stores once. A public controller field
 * holds a FeedItem.SingleItemWithAction for the bar. The class is abstract and declares no binding
 * logic, so a subclass supplies it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.detail.adapter.FeedItem;

import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public abstract class ActionBarBinding2 extends ViewDataBinding {
    public static final int INIT_MARKER;

    public final LegoLifeButton likeButton;

    public final ImageView shareIcon;

    public final ImageView commentIcon;

    public final ImageView moreIcon;

    public final EditorialTypeIndicatorView typeIndicator;

    static {
        INIT_MARKER = 0;
    }

    /**
     * Not final and not set by the constructor, so it stays null until code outside this class
     * assigns it.
     */
    public FeedItem.SingleItemWithAction controller;

    public ActionBarBinding2(Object bindingComponent, View root
        , LegoLifeButton likeButton, ImageView shareIcon, ImageView commentIcon, ImageView moreIcon, EditorialTypeIndicatorView typeIndicator
    ) {
        // The trailing 0 is the local field count, so this binding observes no observable fields.
        super(bindingComponent, root, 0);
        this.likeButton = likeButton;
        this.shareIcon = shareIcon;
        this.commentIcon = commentIcon;
        this.moreIcon = moreIcon;
        this.typeIndicator = typeIndicator;
    }
}
