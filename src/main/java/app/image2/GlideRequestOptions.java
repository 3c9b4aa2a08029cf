/*
 * An n7.g_2 subclass whose overrides call the superclass and cast the result to
 * GlideRequestOptions, so chained option calls keep this type. GlideRequestManager.p wraps any
 * other default options in a new instance of it. Each cast succeeds only while the superclass
 * method returns a GlideRequestOptions, such as this object.
 */
package app.image2;

import android.graphics.drawable.Drawable;

import x6.l_2;

public final class GlideRequestOptions extends n7.g_2 {
    @Override
    public final GlideRequestOptions a(n7.a_2<?> other) {
        // This is the call GlideRequestManager.p uses to fold another options object into a new
        // GlideRequestOptions.
        return (GlideRequestOptions) super.a(other);
    }

    @Override
    public final n7.a_2 b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public final Object clone() {
        // clone goes through super.d_5() rather than super.clone(), so clone and d_5 give the same
        // kind of result.
        return (GlideRequestOptions) super.d_5();
    }

    @Override
    public final n7.a_2 d_5() {
        return (GlideRequestOptions) super.d_5();
    }

    @Override
    public final n7.a_2 e(Class<?> resourceClass) {
        return (GlideRequestOptions) super.e(resourceClass);
    }

    @Override
    public final n7.a_2 f(l_2 strategy) {
        return (GlideRequestOptions) super.f(strategy);
    }

    @Override
    public final n7.a_2 i(e7.l_2 transformation) {
        return (GlideRequestOptions) super.i(transformation);
    }

    @Override
    public final n7.a_2 k() {
        // Sets the inherited t field and returns this object without calling the superclass, so
        // the change is made in place.
        t = true;
        return this;
    }

    @Override
    public final n7.a_2 l() {
        return (GlideRequestOptions) super.l();
    }

    @Override
    public final n7.a_2 m() {
        return (GlideRequestOptions) super.m();
    }

    @Override
    public final n7.a_2 n() {
        return (GlideRequestOptions) super.n();
    }

    @Override
    public final n7.a_2 p(int overrideWidth, int overrideHeight) {
        return (GlideRequestOptions) super.p(overrideWidth, overrideHeight);
    }

    @Override
    public final n7.a_2 q(int resourceId) {
        return (GlideRequestOptions) super.q(resourceId);
    }

    @Override
    public final n7.a_2 r(Drawable view) {
        return (GlideRequestOptions) super.r(view);
    }

    @Override
    public final n7.a_2 s() {
        return (GlideRequestOptions) super.s();
    }

    @Override
    public final n7.a_2 u(v6.h option, Object val) {
        return (GlideRequestOptions) super.u(option, val);
    }

    @Override
    public final n7.a_2 v(q7.b_2 key) {
        return (GlideRequestOptions) super.v(key);
    }

    @Override
    public final n7.a_2 w(boolean skip) {
        return (GlideRequestOptions) super.w(skip);
    }

    @Override
    public final n7.a_2 z() {
        return (GlideRequestOptions) super.z();
    }
}
