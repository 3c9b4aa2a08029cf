/*
 * Uses the same sizing and load path as ImageLoadTask, but decodes as a bitmap and tags the
 * request with a signature string. Glide's ObjectKey makes the signature part of the cache key.
 * The same Uri loaded with a different signature string is therefore fetched again instead of
 * reused from cache.
 */
package app.image2;

import android.net.Uri;
import android.widget.ImageView;

import app.context.AppUtils;
import app.imageloading.Dimension;
import app.imageloading.ImageOptions;

import com.bumptech.glide.signature.ObjectKey;
import kotlin.jvm.functions.Function1;

public final class SignedImageLoadTask implements Runnable {
    public final ImageView imageView;
    public final GlideImageLoader owner;
    public final Uri uri;
    public final ImageOptions options;
    public final String signature;
    public final Function1 callback;

    public SignedImageLoadTask(ImageView imageView, GlideImageLoader owner, Uri uri, ImageOptions options, String signature, Function1 callback) {
        this.imageView = imageView;
        this.owner = owner;
        this.uri = uri;
        this.options = options;
        this.signature = signature;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int width = imageView.getWidth() - imageView.getPaddingStart() - imageView.getPaddingEnd();
        int height = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        if (width < 0)
            width = 0;
        if (height < 0)
            height = 0;
        Dimension dimension = new Dimension(width, height);
        // An IllegalArgumentException from any step here is swallowed and run simply returns.
        try {
            var requestBuilder = AppUtils.getRequestManager(imageView).asBitmap().load(owner.resizeUri(uri, dimension));
            owner.applyOptions(requestBuilder, options);
            // The override size equals the Dimension given to resizeUri, so the rewritten Uri and
            // the requested size agree.
            var requestBuilderFin = requestBuilder.override(width, height).signature(new ObjectKey(signature));
            GlideImageLoader.loadIntoView(requestBuilderFin, imageView, callback);
        }
        catch(IllegalArgumentException ignored)
        {}
    }
}
