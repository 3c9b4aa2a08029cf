/*
 * Binds DecorateChallengeViewHolder's single image view by id and clears it again on unbind, which
 * may be called only once.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.viewholders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;

public class DecorateChallengeViewHolder_ViewBinding implements Unbinder {

    private DecorateChallengeViewHolder target;

    public DecorateChallengeViewHolder_ViewBinding(DecorateChallengeViewHolder target, View source) {
        this.target = target;

        // Throws IllegalStateException if the id is absent from source or the view is not an
        // ImageView.
        target._imageView = Utils.findRequiredViewAsType(source, R.id.upload_flow_decorate_challenge_image_list_imageview, "field '_imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        DecorateChallengeViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target._imageView = null;
    }
}
