/*
 * Fills eight view fields of a MediaView from a view hierarchy by id, and clears them again.
 * MediaView binds itself right after inflating contentfeed_media_view, so every id looked up here
 * must exist in that layout. The constructor checks each view's type and writes it straight into
 * the field. unbind() nulls those fields and the stored target, so a second unbind throws.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.views.AspectRatioImageView;

public class MediaView_ViewBinding implements Unbinder {
    /**
     * The view whose fields were filled; it is set to null by the first unbind().
     */
    private MediaView target;

    public MediaView_ViewBinding(MediaView mediaView, View view) {
        this.target = mediaView;
        // Fails with an exception naming the quoted field if the id is missing or the view is not
        // of the given class, so MediaView's constructor cannot finish with any of these fields
        // unset.
        mediaView._container = Utils.findRequiredViewAsType(view, R.id.contentfeed_media_view_container, "field '_container'", FrameLayout.class);
        mediaView._contentImageView = Utils.findRequiredViewAsType(view, R.id.contentfeed_media_view_content_image, "field '_contentImageView'", AspectRatioImageView.class);
        mediaView._contentImageMultipleBackgroundView = Utils.findRequiredViewAsType(view, R.id.contentfeed_media_view_collection_background_image, "field '_contentImageMultipleBackgroundView'", AspectRatioImageView.class);
        mediaView._singleImageViewDecor = Utils.findRequiredViewAsType(view, R.id.single_image_tape, "field '_singleImageViewDecor'", ImageView.class);
        mediaView._multipleImageViewDecor = Utils.findRequiredViewAsType(view, R.id.album_clippy, "field '_multipleImageViewDecor'", ImageView.class);
        mediaView._imageViewShadow = Utils.findRequiredViewAsType(view, R.id.image_rounded_shadow, "field '_imageViewShadow'", ImageView.class);
        mediaView._videoPlayIconView = Utils.findRequiredViewAsType(view, R.id.contentfeed_video_play_icon, "field '_videoPlayIconView'", ImageView.class);
        mediaView.mediaViewOverlay = Utils.findRequiredViewAsType(view, R.id.contentfeed_media_view_content_overlay, "field 'mediaViewOverlay'", ImageView.class);
    }

    @Override
    public void unbind() {
        MediaView mediaView = this.target;
        // Guards against a second unbind, which would otherwise null fields of a view that is no
        // longer tracked.
        if(mediaView==null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clears the target and every bound field, including mediaViewOverlay, which MediaView
        // reads directly.
        this.target = null;
        mediaView._container = null;
        mediaView._contentImageView = null;
        mediaView._contentImageMultipleBackgroundView = null;
        mediaView._singleImageViewDecor = null;
        mediaView._multipleImageViewDecor = null;
        mediaView._imageViewShadow = null;
        mediaView._videoPlayIconView = null;
        mediaView.mediaViewOverlay = null;
    }
}
