/*
 * Abstract binding for the comments-section layout, holding four comment views, their container,
 * and the author and date text views. Subclasses implement setViewModel and setUserName.
 * commentData and viewModel are public fields, while userName is protected and read through
 * getUserName. inflate builds the concrete binding from the layout using the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alnolin.common.legolife.R;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.detail.adapter.FeedItem;
import app.imageloading.ImageLoader;
import com.alnolin.common.legolife.feature.detail.common.view.CommentView;

public abstract class CommentBinding extends ViewDataBinding {
    public final TextView authorView;
    public final TextView dateView;
    public final CommentView firstComment;
    public final CommentView fourthComment;
    public FeedItem.CommentSectionItem commentData;
    public final ConstraintLayout commentContainer;
    public ImageLoader viewModel;
    protected String userName;
    public String getUserName() { return userName; }
    public final CommentView secondComment;
    public final CommentView thirdComment;
    public static final int viewIds = 0;

    public abstract void setViewModel(ImageLoader imageLoader);
    public abstract void setUserName(String name);

    public CommentBinding(Object _bindingComponent, View _root, CommentView firstComment, CommentView secondComment, CommentView thirdComment, CommentView fourthComment, ConstraintLayout commentContainer, TextView authorView, TextView dateView) {
        // Zero local fields: this base observes no observable objects itself.
        super(_bindingComponent, _root, 0);
        this.firstComment = firstComment;
        this.secondComment = secondComment;
        this.thirdComment = thirdComment;
        this.fourthComment = fourthComment;
        this.commentContainer = commentContainer;
        this.authorView = authorView;
        this.dateView = dateView;
    }

    public static CommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the view_detail_comments_section layout, so the binding returned is whichever
        // concrete class is registered for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_detail_comments_section, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
