/*
 * Abstract binding base for a content item with an action row. It holds the action view, a header
 * typed as ImageBindingBase, a layout, a media view and two texts, plus two writable model fields
 * that subclasses fill through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.feed.model.FeedItem;
import com.alnolin.common.legolife.feature.feed.view.RotatableMediaView;
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView;
import app.imageloading.ImageLoader;

public abstract class ContentActionBinding2 extends ViewDataBinding {

    public static final int LAYOUT_ID;

    static {
        LAYOUT_ID = 0;
    }

    /**
     * ContentActionView
     */
    public final ContentActionView actionView;

    /**
     * ImageLoader
     */
    public ImageLoader viewModel;

    /**
     * AlbumSubmission
     */
    public FeedItem.AlbumSubmission actionModel;

    public final ImageBindingBase headerLayout;

    public final ConstraintLayout contentLayout;

    public final RotatableMediaView mediaView;

    public final TextView subtitleText;

    public final TextView titleText;


    public ContentActionBinding2(Object component, View root, ContentActionView actionView, ImageBindingBase headerLayout, ConstraintLayout contentLayout, RotatableMediaView mediaView, TextView titleText, TextView subtitleText) {
        // One local field slot is reserved, so a subclass may observe one LiveData or observable
        // under id 0.
        super(component, root, 1);
        this.actionView = actionView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.mediaView = mediaView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Both setters are abstract, so each concrete layout decides how a new value is stored and
     * rebound.
     */
    public abstract void setViewModel(ImageLoader viewModel);

    public abstract void setActionModel(FeedItem.AlbumSubmission actionModel);


}
