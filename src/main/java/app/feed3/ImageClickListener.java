package app.feed3;

import android.net.Uri;
import android.view.View;

import app.feed.model.FeedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens a feed image; the constructor flag decides whether the header image's video URI is sent
 * along.
 */
public final class ImageClickListener implements View.OnClickListener {

    public final Uri imageUrl;

    public final MediaViewHolder owner;

    public final FeedItem.SubSectionHeaderImage data;

    public final boolean useSourceUri;

    public ImageClickListener(MediaViewHolder owner, boolean useSourceUri, FeedItem.SubSectionHeaderImage subSectionHeaderImage, Uri uri) {
        this.owner = owner;
        this.useSourceUri = useSourceUri;
        this.data = subSectionHeaderImage;
        this.imageUrl = uri;
    }

    @Override
    public final void onClick(View view) {
        MediaViewHolder owner = this.owner;
        FeedItem.SubSectionHeaderImage data = this.data;
        Uri imageUrl = this.imageUrl;
        Function1<UiEvent, Unit> listener = owner.onEvent;
        if (listener != null) {
            UiEvent action;
            if (this.useSourceUri) {
                Uri sourceUri = data.getVideoUri();
                // With useSourceUri true, data and its videoUri must be non-null, and a null
                // videoUri throws NullPointerException here. With false, data is never read.
                Intrinsics.checkNotNull(sourceUri);
                action = new UiEvent.ImagePairPicked(imageUrl, sourceUri);
            } else {
                action = new UiEvent.ImagePicked(imageUrl);
            }
            listener.invoke(action);
        }
    }
}
