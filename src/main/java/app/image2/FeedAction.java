package app.image2;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

import app.context.AppUtils;
import app.imageloading.Dimension;
import app.imageloading.ImageOptions;

import kotlin.jvm.functions.Function1;

/**
 * Loads a bitmap into imageView once it is laid out, sized to the view's content area. kind 1
 * loads source as a Uri (resized through the CDN), kind 2 loads source as a byte array.
 */
public final class FeedAction implements Runnable {
    public final ImageView imageView;
    public final GlideImageLoader owner;
    public final Object source;
    public final ImageOptions options;
    public final Function1 callback;
    public final int kind;

    public FeedAction(ImageView imageView, GlideImageLoader owner, Object source, ImageOptions options, Function1 callback, int kind) {
        this.imageView = imageView;
        this.owner = owner;
        this.source = source;
        this.options = options;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The size excludes padding and is clamped to 0, as in ImageLoadTask.
        int width = imageView.getWidth() - imageView.getPaddingStart() - imageView.getPaddingEnd();
        int height = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        if (width < 0)
            width = 0;
        if (height < 0)
            height = 0;
        // An IllegalArgumentException from building or starting the request is swallowed, so the
        // load is silently dropped.
        try {
            RequestBuilder<Bitmap> requestBuilder = kind == 1
                    ? AppUtils.getRequestManager(imageView).asBitmap().load(owner.resizeUri((Uri) source, new Dimension(width, height)))
                    : AppUtils.getRequestManager(imageView).asBitmap().load((byte[]) source);
            owner.applyOptions(requestBuilder, options);
            GlideImageLoader.loadIntoView(requestBuilder.override(width, height), imageView, callback);
        }
        catch (IllegalArgumentException ignored) {
        }
    }
}
