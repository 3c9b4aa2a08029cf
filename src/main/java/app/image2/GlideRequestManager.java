/*
 * A Glide RequestManager whose l override constructs GlideRequestBuilder instances, and whose p
 * override makes sure default options reach the superclass as GlideRequestOptions.
 */
package app.image2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class GlideRequestManager extends RequestManager {
    public GlideRequestManager(Glide glide, k7.h lifecycle, k7.m_2 requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public final GlideRequestBuilder<Bitmap> m() {
        return (GlideRequestBuilder) super.m();
    }

    public final RequestBuilder asDrawable() {
        return (GlideRequestBuilder) l(Drawable.class);
    }

    @Override
    public final void p(n7.g_2 newDefault) {
        // Other option types are passed to a(...) on a new GlideRequestOptions, and that object
        // goes to super.p instead.
        if (newDefault instanceof GlideRequestOptions)
            super.p(newDefault);
        else
            super.p(new GlideRequestOptions().a(newDefault));
    }

    @Override
    public final RequestBuilder l(Class resourceClass) {
        return new GlideRequestBuilder(a, this, resourceClass, b);
    }

}
