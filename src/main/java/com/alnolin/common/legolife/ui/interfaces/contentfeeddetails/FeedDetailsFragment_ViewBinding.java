/*
 * Binds a FeedDetailsFragment's loader view and content views from its root view, then clears them
 * on unbind. A second unbind throws IllegalStateException.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeeddetails;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;

public class FeedDetailsFragment_ViewBinding implements Unbinder {
    private FeedDetailsFragment target;

    public FeedDetailsFragment_ViewBinding(FeedDetailsFragment target, View source) {
        this.target = target;
        target.brickLoaderView = Utils.findRequiredViewAsType(source, R.id.feed_details_spinner, "field 'brickLoaderView'", BrickLoadingAnimationView.class);
        target._contentFeedView = Utils.findRequiredViewAsType(source, R.id.content_feed_view, "field '_contentFeedView'", LinearLayout.class);
        // This is an optional lookup: if a layout has no view with this id, the field becomes null
        // instead of an error being thrown. The fragment must therefore null-check it.
        target._relatedTabletView = Utils.findOptionalViewAsType(source, R.id.related_feed_view, "field '_relatedTabletView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        FeedDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.brickLoaderView = null;
        target._contentFeedView = null;
        target._relatedTabletView = null;
    }
}
