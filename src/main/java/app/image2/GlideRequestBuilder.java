/*
 * A Glide RequestBuilder subclass whose overrides call the superclass and cast the result back to
 * GlideRequestBuilder. This lets chained option calls keep this type and still reach load,
 * loadBytes, dontAnimate and into. GlideRequestManager.l constructs it. loadBytes starts from
 * J(model) and then adds up to two option sets, each guarded by a test on a_5.
 */
package app.image2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import x6.l_2;

public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final RequestBuilder A(n7.f_2 other) {
        // Each cast in this class holds only while the superclass call returns a
        // GlideRequestBuilder; any other RequestBuilder would throw ClassCastException here.
        return (GlideRequestBuilder) super.A(other);
    }

    @Override
    public final RequestBuilder B_2(n7.a_2 requestOptions) {
        return (GlideRequestBuilder) super.B_2(requestOptions);
    }

    @Override
    public final RequestBuilder E_2() {
        return (GlideRequestBuilder) super.E_2();
    }

    @Override
    public final n7.a_2 a(n7.a_2 requestOptions) {
        // Delegates to super.B_2, the same call the override above makes, and casts the result.
        return (GlideRequestBuilder) super.B_2(requestOptions);
    }

    @Override
    public final Object clone() {
        // Returns super.E_2() cast to this type, so clone, E_2 and d_5 all share one result path.
        return (GlideRequestBuilder) super.E_2();
    }

    @Override
    public final n7.a_2 d_5() {
        return (GlideRequestBuilder) super.E_2();
    }

    @Override
    public final n7.a_2 e(Class resourceClass) {
        return (GlideRequestBuilder) super.e(resourceClass);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> f(l_2 strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.f(strategy);
    }

    @Override
    public final n7.a_2 i(e7.l_2 transformation) {
        return (GlideRequestBuilder) super.i(transformation);
    }

    @Override
    public final n7.a_2 k() {
        // Sets the inherited t field and returns this same builder without calling the superclass,
        // so no copy is made.
        t = true;
        return this;
    }

    @Override
    public final n7.a_2 l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    public final n7.a_2 m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public final n7.a_2 n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> p(int overrideWidth, int overrideHeight) {
        return (GlideRequestBuilder<TranscodeType>) super.p(overrideWidth, overrideHeight);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> q(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.q(resourceId);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> r(Drawable view) {
        return (GlideRequestBuilder<TranscodeType>) super.r(view);
    }

    @Override
    public final n7.a_2 s() {
        return (GlideRequestBuilder) super.s();
    }

    @Override
    public final n7.a_2 u(v6.h option, Object val) {
        return (GlideRequestBuilder) super.u(option, val);
    }

    @Override
    public final GlideRequestBuilder v(q7.b_2 key) {
        return (GlideRequestBuilder) super.v(key);
    }

    @Override
    public final n7.a_2 w(boolean skip) {
        return (GlideRequestBuilder) super.w(skip);
    }

    @Override
    public final n7.a_2 z() {
        return (GlideRequestBuilder) super.z();
    }

    @Override
    public final RequestBuilder I(t6.a_2 requestBuilder) {
        return (GlideRequestBuilder) J(requestBuilder);
    }

    @Override
    public final GlideRequestBuilder H(GlideImageLoader.LoadListener requestListener) {
        return (GlideRequestBuilder) super.H(requestListener);
    }

    public final GlideRequestBuilder<TranscodeType> load(Uri uri) {
        return (GlideRequestBuilder) J(uri);
    }

    public final GlideRequestBuilder<TranscodeType> loadBytes(byte[] model) {
        // J receives the byte array as the model; each B_2 call below may replace loadGeneric, so
        // every later step reads the latest builder.
        RequestBuilder loadGeneric = J(model);

        // When n7.a_2.j(a_5, 4) is false, a fresh n7.g_2 with strategy l_2.b is applied through
        // B_2; when it is true, the builder goes on unchanged.
        if (!n7.a_2.j(loadGeneric.a_5, 4)) {
            l_2 l = l_2.b;
            loadGeneric = loadGeneric.B_2(new n7.g_2().f(l));
        }

        if (!n7.a_2.j(loadGeneric.a_5, 256)) {
            // P is cached in a static field: the first call that needs it builds new
            // n7.g_2().w(true).b(), and every later call reuses that object.
            if (n7.g_2.P == null)
                n7.g_2.P = new n7.g_2().w(true).b();

            loadGeneric = loadGeneric.B_2(n7.g_2.P);
        }

        return (GlideRequestBuilder) loadGeneric;
    }

    public final GlideRequestBuilder dontAnimate() {
        // Makes the same super.w(true) call that the w override makes, with the cast applied.
        return (GlideRequestBuilder) super.w(true);
    }

    public final n7.a_2 into(v6.m_2 target) {
        // Passes true as y's second argument and casts the result to this type.
        return (GlideRequestBuilder) y(target, true);
    }
}
