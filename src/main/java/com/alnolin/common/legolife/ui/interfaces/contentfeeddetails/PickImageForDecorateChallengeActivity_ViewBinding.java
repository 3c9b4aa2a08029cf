/*
 * Binds the picker activity's image list and headline from its root view; both are required.
 * unbind clears them, and a second unbind throws IllegalStateException.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeeddetails;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;

public class PickImageForDecorateChallengeActivity_ViewBinding implements Unbinder {
    private PickImageForDecorateChallengeActivity target;

    public PickImageForDecorateChallengeActivity_ViewBinding(PickImageForDecorateChallengeActivity target, View source) {
        this.target = target;
        // Each lookup throws if the layout lacks the id or the view has another type. The error
        // message names the field involved.
        target._recyclerView = Utils.findRequiredViewAsType(source, R.id.upload_flow_decorate_challenge_image_list, "field '_recyclerView'", RecyclerView.class);
        target._headline = Utils.findRequiredViewAsType(source, R.id.upload_flow_decorate_challenge_textview, "field '_headline'", TextView.class);
    }

    @Override
    public void unbind() {
        PickImageForDecorateChallengeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target._recyclerView = null;
        target._headline = null;
    }
}
