/*
 * Abstract binding for a layout with title, subtitle and caption texts and two LegoLifeButtons. It
 * also holds a FeedItem.LanviNix value for a subclass to bind and stores view references only.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

import app.detail.adapter.FeedItem;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final LegoLifeButton primaryButton;
    public final LegoLifeButton secondaryButton;
    public final TextView captionView;
    public final TextView titleView;
    public final TextView subtitleView;
    public FeedItem.LanviNix viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogButtonsBinding(Object _bindingComponent, View _root,
                                TextView titleView, TextView subtitleView, TextView captionView, LegoLifeButton primaryButton, LegoLifeButton secondaryButton) {
        // Passes 0 observable slots, so nothing here is watched for changes.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
