/*
 * A Runnable that starts one GIF load into an ImageView, sized to the view's content area at the
 * moment run executes. The owning GlideImageLoader rewrites the Uri for that size and applies the
 * ImageOptions. The finished request then goes to loadIntoView together with the callback.
 */
package app.image2;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

import app.context.AppUtils;
import app.imageloading.Dimension;
import app.imageloading.ImageOptions;

import kotlin.jvm.functions.Function1;

public final class ImageLoadTask implements Runnable {
    public final ImageView imageView;
    public final GlideImageLoader owner;
    public final Uri uri;
    public final ImageOptions options;
    public final Function1 callback;

    public ImageLoadTask(ImageView imageView, GlideImageLoader owner, Uri uri, ImageOptions options, Function1 callback) {
        this.imageView = imageView;
        this.owner = owner;
        this.uri = uri;
        this.options = options;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int width = imageView.getWidth() - imageView.getPaddingStart() - imageView.getPaddingEnd();
        int height = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        // Padding larger than the view gives a negative size, which is clamped to zero: width 100
        // with start and end padding of 60 each gives -20, then 0.
        if (width < 0)
            width = 0;
        if (height < 0)
            height = 0;
        Dimension dimension = new Dimension(width, height);
        // An IllegalArgumentException from any step here is swallowed and run simply returns.
        try {
            var requestBuilder = AppUtils.getRequestManager(imageView).asGif().load(owner.resizeUri(uri, dimension));
            owner.applyOptions(requestBuilder, options);
            var requestBuilderFin = requestBuilder.override(width, height);
            GlideImageLoader.loadIntoView(requestBuilderFin, imageView, callback);
        }
        catch (IllegalArgumentException ignored) {
        }
    }
}
