/*
 * Wires a RelatedPollViewHolder to its inflated item layout. The constructor looks up seven typed
 * child views by resource id and stores them in the holder's fields. It then attaches a debounced
 * click listener to the card view, which forwards taps to the holder's onItemClicked. unbind
 * reverses all of this, clearing each stored field and the card's listener, and it may run only
 * once per binding.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeed.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.MediaView;
import com.alnolin.common.legolife.ui.interfaces.reactions.ReactionsView;

public class RelatedPollViewHolder_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    private RelatedPollViewHolder target;
    /**
     * Kept here because the card is not stored on the holder, yet unbind still has to remove its
     * listener.
     */
    private View cardView;

    public RelatedPollViewHolder_ViewBinding(RelatedPollViewHolder target, View source) {
        this.target = target;
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.contentfeed_generic_title, "field 'textViewTitle'", TextView.class);
        target.imageViewTopLogo = Utils.findRequiredViewAsType(source, R.id.contentfeed_generic_top_logo, "field 'imageViewTopLogo'", ImageView.class);
        target._mainContentMediaView = Utils.findRequiredViewAsType(source, R.id.contentfeed_media_view, "field '_mainContentMediaView'", MediaView.class);
        target.reactionsView = Utils.findRequiredViewAsType(source, R.id.contentfeed_generic_reactions_view, "field 'reactionsView'", ReactionsView.class);
        target.pinRight = Utils.findRequiredViewAsType(source, R.id.contentfeed_generic_pin_right, "field 'pinRight'", ImageView.class);
        target.pinLeft = Utils.findRequiredViewAsType(source, R.id.contentfeed_generic_pin_left, "field 'pinLeft'", ImageView.class);
        target.relatedPollLayout = Utils.findRequiredViewAsType(source, R.id.contentfeed_generic_layout, "field 'relatedPollLayout'", LinearLayout.class);
        View view;
        // The card is required, so findRequiredView throws if the layout lacks it. The quoted text
        // names the method that needed it.
        view = Utils.findRequiredView(source, R.id.contentfeed_generic_cardview, "method 'onItemClicked'");
        cardView = view;
        // The debouncing listener ignores further taps until the current click has been handled,
        // so rapid taps do not stack up calls to onItemClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onItemClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RelatedPollViewHolder target = this.target;
        // A second unbind fails fast here instead of clearing fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.textViewTitle = null;
        target.imageViewTopLogo = null;
        target._mainContentMediaView = null;
        target.reactionsView = null;
        target.pinRight = null;
        target.pinLeft = null;
        target.relatedPollLayout = null;
        // The listener is removed through the saved card reference, because the holder has no
        // field for this view.
        cardView.setOnClickListener(null);
        cardView = null;
    }
}
