/*
 * Declares the abstract binding for a rotatable media layout: a header given as a nested
 * ImageBindingBase, a media container, the rotatable media view, and title and subtitle text
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.feed.view.RotatableMediaView;

public abstract class RotatableMediaBinding2 extends ViewDataBinding {
    public static final int bindingIndex;
    public final ImageBindingBase contentHeader;
    public final ConstraintLayout mediaContainer;
    public final RotatableMediaView rotatableMedia;
    public final TextView subtitleView;
    public final TextView titleView;

    static {
        bindingIndex = 0;
    }

    /**
     * Arguments take the title before the subtitle, which differs from the order in which the
     * fields are declared.
     */
    public RotatableMediaBinding2(Object bindingComponent, View view, ImageBindingBase contentHeader, ConstraintLayout mediaContainer, RotatableMediaView rotatableMedia, TextView titleView, TextView subtitleView) {
        // One local field slot is reserved for the subclass to observe.
        super(bindingComponent, view, 1);
        this.contentHeader = contentHeader;
        this.mediaContainer = mediaContainer;
        this.rotatableMedia = rotatableMedia;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
