/*
 * Decodes Bundle entries into objects and supplies small callback bodies, with the integer `kind`
 * fixed at construction picking the branch in `apply` and `d`. In `d`, each case reads keys named
 * by static fields of the target class. Absent keys fall back to getter defaults or to a static
 * default instance, and the values often pass through a builder before the result is constructed.
 * Nested bundles go to a static decoder's `d` method. The other methods ignore `kind`: `c` ranks
 * codec names, `g` applies a transfer curve, and the rest cast their argument and forward one call
 * or return a constant.
 */
package camera;

import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.regex.Pattern;

import camera.z_2;

/**
 * Only `apply` and `d` read `kind`, so one instance serves whichever of these interfaces a caller
 * expects.
 */
public final class MediaBundleMapper implements q.a_2, z_2.e_2.a_2, u1.h, k8.f_2.a_2, t9.n_2.a_2, t9.n_2.b_2, t9.f_2, o8.i_2.b_2, t8.p_2.f_2, y8.g_2.a_2 {
    /**
     * Kind 0 versus any other value selects the `apply` branch. Kinds 7 to 11 and 14 to 16 select
     * specific `d` cases, and every other value builds an `m8.d_2`.
     */
    public final int kind;

    public MediaBundleMapper(int type) {
        kind = type;
    }

    @Override
    public final void a() {
    }

    /**
     * Casts the item to `o8.h.a_2` and calls its `c`; an item of another type throws
     * ClassCastException.
     */
    @Override
    public final void accept(Object t) {
        ((o8.h.a_2) t).c();
    }

    /**
     * Kind 0 ignores its Void input and yields TRUE. Every other kind casts the input to
     * TotalCaptureResult, throwing ClassCastException for other types, and yields FALSE without
     * inspecting the result.
     */
    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                Void ignored = (Void) input;
                return Boolean.TRUE;
            default:
                TotalCaptureResult result = (TotalCaptureResult) input;
                int stepValue = z_2.f_2.f;
                return Boolean.FALSE;
        }
    }

    /**
     * Returns `z_2.a(result, false)` unchanged.
     */
    @Override
    public final boolean b(TotalCaptureResult result) {
        int stepValue = z_2.c_2.k;
        return z_2.a(result, false);
    }

    /**
     * Scores a `t8.l_2` by its name `a`: 1 for names starting with "OMX.google" or "c2.android",
     * and -1 only for the exact MTK raw decoder name while `t9.g0_2.a` is below 26. Everything
     * else scores 0. For example, the MTK name with `t9.g0_2.a` equal to 25 scores -1, and at 26
     * it scores 0.
     */
    @Override
    public final int c(Object obj) {
        t8.l_2 codecInfo = (t8.l_2) obj;
        Pattern pattern = t8.p_2.a;
        String name = codecInfo.a;
        if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            return 1;
        }
        if (t9.g0_2.a >= 26 || !name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
            return 0;
        }
        return -1;
    }

    @Override
    public final k8.f_2 d(Bundle bundle) {
        switch (this.kind) {
            // Rebuilds a `k8.e0_2` through its builder. A missing string or parcelable is taken
            // from the static instance `X`, and a missing number from the matching `X` field
            // passed as the getter default.
            case 7: {
                k8.e0_2 defaultFormat = k8.e0_2.X;
                k8.e0_2.a_2 builder = new k8.e0_2.a_2();
                if (bundle != null) {
                    ClassLoader classLoader = t9.b_2.class.getClassLoader();
                    int sdkInt = t9.g0_2.a;
                    // The class loader is set before any `getParcelable` call below, so the Bundle
                    // can resolve Parcelable classes reachable from that loader.
                    bundle.setClassLoader(classLoader);
                }
                String string = bundle.getString(k8.e0_2.Y);
                k8.e0_2 defaults = k8.e0_2.X;
                builder.a = string == null ? defaults.a : string;
                String string2 = bundle.getString(k8.e0_2.Z);
                builder.b = string2 == null ? defaults.b : string2;
                String string3 = bundle.getString(k8.e0_2.a0_3);
                builder.c = string3 == null ? defaults.c : string3;
                builder.d = bundle.getInt(k8.e0_2.b0, defaults.d);
                builder.e = bundle.getInt(k8.e0_2.c0, defaults.e);
                builder.f = bundle.getInt(k8.e0_2.d0, defaults.f);
                builder.g = bundle.getInt(k8.e0_2.e0, defaults.g);
                String string4 = bundle.getString(k8.e0_2.f0);
                builder.h = string4 == null ? defaults.i : string4;
                u8.a_2 parcelable = (u8.a_2) bundle.getParcelable(k8.e0_2.g0);
                builder.i = parcelable == null ? defaults.j : parcelable;
                String string5 = bundle.getString(k8.e0_2.h0);
                builder.j = string5 == null ? defaults.k : string5;
                String string6 = bundle.getString(k8.e0_2.i0);
                builder.k = string6 == null ? defaults.l : string6;
                builder.l = bundle.getInt(k8.e0_2.j0, defaults.m);
                // Byte arrays are stored under indexed keys until the first missing index.
                ArrayList arrayList = new ArrayList();
                int i = 0;
                while (true) {
                    // The index is written in base 36, so index 9 gives suffix "_9", index 10
                    // gives "_a" and index 36 gives "_10".
                    byte[] data = bundle.getByteArray(k8.e0_2.k0 + "_" + Integer.toString(i, 36));
                    if (data == null) {
                        break;
                    }
                    arrayList.add(data);
                    i++;
                }
                builder.m = arrayList;
                // No default is given, so an absent key leaves `n` null; the same holds for the
                // byte array `u` below.
                builder.n = (o8.d_2) bundle.getParcelable(k8.e0_2.l0);
                builder.o = bundle.getLong(k8.e0_2.m0, defaults.p);
                builder.p = bundle.getInt(k8.e0_2.n0, defaults.q);
                builder.q = bundle.getInt(k8.e0_2.o0, defaults.r);
                builder.r = bundle.getFloat(k8.e0_2.p0, defaults.s);
                builder.s = bundle.getInt(k8.e0_2.q0, defaults.t);
                builder.t = bundle.getFloat(k8.e0_2.r0, defaults.u);
                builder.u = bundle.getByteArray(k8.e0_2.s0);
                builder.v = bundle.getInt(k8.e0_2.t0, defaults.w);
                // The nested bundle is decoded only when present; otherwise `w` keeps the
                // builder's initial value.
                Bundle colorBundle = bundle.getBundle(k8.e0_2.u0);
                if (colorBundle != null) {
                    builder.w = (u9.a_2) u9.a_2.j.d(colorBundle);
                }
                builder.x = bundle.getInt(k8.e0_2.v0, defaults.y);
                builder.y = bundle.getInt(k8.e0_2.w0, defaults.z);
                builder.z = bundle.getInt(k8.e0_2.x0, defaults.P);
                builder.A = bundle.getInt(k8.e0_2.y0, defaults.Q);
                builder.B = bundle.getInt(k8.e0_2.z0, defaults.R);
                builder.C = bundle.getInt(k8.e0_2.A0, defaults.S);
                builder.D = bundle.getInt(k8.e0_2.C0, defaults.T);
                builder.E = bundle.getInt(k8.e0_2.D0, defaults.U);
                builder.F = bundle.getInt(k8.e0_2.B0, defaults.V);
                return new k8.e0_2(builder);
            }
            // Checks that the rating type key equals 0 by passing the comparison to `t9.a_2.b`.
            // The second flag is read only when the first flag is true; otherwise the no-argument
            // `k8.f0_2` is returned.
            case 8: {
                String ratedKey = k8.f0_2.e;
                boolean valid = true;
                if (bundle.getInt(k8.e1_2.a, -1) != 0) {
                    valid = false;
                }
                t9.a_2.b(valid);
                if (bundle.getBoolean(k8.f0_2.e, false)) {
                    return new k8.f0_2(bundle.getBoolean(k8.f0_2.f, false));
                }
                return new k8.f0_2();
            }
            // Builds a `k8.j0_2` from an id, which is the empty string when absent, and four
            // nested bundles. Each bundle goes through its class's static decoder, or is replaced
            // by a static default when missing. The third constructor argument is always null.
            case 9: {
                String id = bundle.getString(k8.j0_2.h, "");
                id.getClass();
                Bundle configBundle = bundle.getBundle(k8.j0_2.i);
                k8.j0_2.c_2 config = configBundle == null ? k8.j0_2.c_2.f : (k8.j0_2.c_2) k8.j0_2.c_2.l.d(configBundle);
                Bundle metadataBundle = bundle.getBundle(k8.j0_2.j);
                k8.k0_2 metadata = metadataBundle == null ? k8.k0_2.X : (k8.k0_2) k8.k0_2.F0.d(metadataBundle);
                Bundle rangeBundle = bundle.getBundle(k8.j0_2.k);
                k8.j0_2.b_2 range = rangeBundle == null ? k8.j0_2.b_2.m : (k8.j0_2.b_2) k8.j0_2.a_2.l.d(rangeBundle);
                Bundle requestBundle = bundle.getBundle(k8.j0_2.l);
                k8.j0_2.f_2 request = requestBundle == null ? k8.j0_2.f_2.c : (k8.j0_2.f_2) k8.j0_2.f_2.g.d(requestBundle);
                return new k8.j0_2(id, range, null, config, metadata, request);
            }
            case 10:
                // Absent longs default to -9223372036854775807, which is Long.MIN_VALUE + 1, and
                // absent floats to -Float.MAX_VALUE.
                return new k8.j0_2.c_2(bundle.getLong(k8.j0_2.c_2.g, -9223372036854775807L), bundle.getLong(k8.j0_2.c_2.h, -9223372036854775807L), bundle.getLong(k8.j0_2.c_2.i, -9223372036854775807L), bundle.getFloat(k8.j0_2.c_2.j, -3.4028235E38f), bundle.getFloat(k8.j0_2.c_2.k, -3.4028235E38f));
            // Text fields are copied as read and are null when absent. Each numeric or boolean
            // field further down is set only when its key exists, so an absent key leaves the
            // builder's own value rather than 0 or false.
            case 11: {
                k8.k0_2.a_2 builder2 = new k8.k0_2.a_2();
                builder2.a = bundle.getCharSequence(k8.k0_2.Y);
                builder2.b = bundle.getCharSequence(k8.k0_2.Z);
                builder2.c = bundle.getCharSequence(k8.k0_2.a0);
                builder2.d = bundle.getCharSequence(k8.k0_2.b0);
                builder2.e = bundle.getCharSequence(k8.k0_2.c0);
                builder2.f = bundle.getCharSequence(k8.k0_2.d0);
                builder2.g = bundle.getCharSequence(k8.k0_2.e0);
                byte[] artworkData = bundle.getByteArray(k8.k0_2.h0);
                // `containsKey` keeps `artworkType` null when absent, instead of the 0 that
                // `getInt` would return.
                Integer artworkType = bundle.containsKey(k8.k0_2.A0) ? Integer.valueOf(bundle.getInt(k8.k0_2.A0)) : null;
                byte[] artworkCopy = null;
                if (artworkData != null) {
                    // Cloning means the built object does not share the array held by the Bundle.
                    artworkCopy = (byte[]) artworkData.clone();
                }
                builder2.j = artworkCopy;
                builder2.k = artworkType;
                builder2.l = (Uri) bundle.getParcelable(k8.k0_2.i0);
                builder2.x = bundle.getCharSequence(k8.k0_2.t0);
                builder2.y = bundle.getCharSequence(k8.k0_2.u0);
                builder2.z = bundle.getCharSequence(k8.k0_2.v0);
                builder2.C = bundle.getCharSequence(k8.k0_2.y0);
                builder2.D = bundle.getCharSequence(k8.k0_2.z0);
                builder2.E = bundle.getCharSequence(k8.k0_2.B0);
                builder2.G = bundle.getBundle(k8.k0_2.E0);
                // A rating is decoded only when the key exists and maps to a non-null bundle.
                if (bundle.containsKey(k8.k0_2.f0)) {
                    Bundle ratingBundle = bundle.getBundle(k8.k0_2.f0);
                    if (ratingBundle != null) {
                        builder2.h = (k8.e1_2) k8.e1_2.b.d(ratingBundle);
                    }
                }
                if (bundle.containsKey(k8.k0_2.g0)) {
                    Bundle ratingBundle = bundle.getBundle(k8.k0_2.g0);
                    if (ratingBundle != null) {
                        builder2.i = (k8.e1_2) k8.e1_2.b.d(ratingBundle);
                    }
                }
                if (bundle.containsKey(k8.k0_2.j0)) {
                    builder2.m = bundle.getInt(k8.k0_2.j0);
                }
                if (bundle.containsKey(k8.k0_2.k0)) {
                    builder2.n = bundle.getInt(k8.k0_2.k0);
                }
                if (bundle.containsKey(k8.k0_2.l0)) {
                    builder2.o = bundle.getInt(k8.k0_2.l0);
                }
                if (bundle.containsKey(k8.k0_2.D0)) {
                    builder2.p = bundle.getBoolean(k8.k0_2.D0);
                }
                if (bundle.containsKey(k8.k0_2.m0)) {
                    builder2.q = bundle.getBoolean(k8.k0_2.m0);
                }
                if (bundle.containsKey(k8.k0_2.n0)) {
                    builder2.r = bundle.getInt(k8.k0_2.n0);
                }
                if (bundle.containsKey(k8.k0_2.o0)) {
                    builder2.s = bundle.getInt(k8.k0_2.o0);
                }
                if (bundle.containsKey(k8.k0_2.p0)) {
                    builder2.t = bundle.getInt(k8.k0_2.p0);
                }
                if (bundle.containsKey(k8.k0_2.q0)) {
                    builder2.u = bundle.getInt(k8.k0_2.q0);
                }
                if (bundle.containsKey(k8.k0_2.r0)) {
                    builder2.v = bundle.getInt(k8.k0_2.r0);
                }
                if (bundle.containsKey(k8.k0_2.s0)) {
                    builder2.w = bundle.getInt(k8.k0_2.s0);
                }
                if (bundle.containsKey(k8.k0_2.w0)) {
                    builder2.A = bundle.getInt(k8.k0_2.w0);
                }
                if (bundle.containsKey(k8.k0_2.x0)) {
                    builder2.B = bundle.getInt(k8.k0_2.x0);
                }
                if (bundle.containsKey(k8.k0_2.C0)) {
                    builder2.F = bundle.getInt(k8.k0_2.C0);
                }
                return new k8.k0_2(builder2);
            }
            // Dispatches on the rating type key: 0, 1, 2 and 3 use the static decoders of
            // `k8.f0_2`, `k8.x0_2`, `k8.k1_2` and `k8.m1_2`. A missing key reads as -1 and, like
            // any other value, throws IllegalArgumentException.
            case 14: {
                int ratingType = bundle.getInt(k8.e1_2.a, -1);
                k8.e1_2 rating;
                switch (ratingType) {
                    case 0:
                        rating = (k8.e1_2) k8.f0_2.g.d(bundle);
                        break;
                    case 1:
                        rating = (k8.e1_2) k8.x0_2.e.d(bundle);
                        break;
                    case 2:
                        rating = (k8.e1_2) k8.k1_2.g.d(bundle);
                        break;
                    case 3:
                        rating = (k8.e1_2) k8.m1_2.g.d(bundle);
                        break;
                    default:
                        throw new IllegalArgumentException(androidx.compose.material3.a_2.e("Unknown RatingType: ", ratingType));
                }
                return rating;
            }
            // Same shape as kind 8, but the rating type must be 3 and the result is a `k8.m1_2`.
            case 15: {
                String ratedKey = k8.m1_2.e;
                t9.a_2.b(bundle.getInt(k8.e1_2.a, -1) == 3);
                if (bundle.getBoolean(k8.m1_2.e, false)) {
                    return new k8.m1_2(bundle.getBoolean(k8.m1_2.f, false));
                }
                return new k8.m1_2();
            }
            // Absent entries default to index 0, duration -9223372036854775807, offset 0,
            // placeholder false and state `c9.a_2.g`. The first two arguments to `h` are null.
            case 16: {
                int index = bundle.getInt(k8.n1_2.b_2.h, 0);
                long duration = bundle.getLong(k8.n1_2.b_2.i, -9223372036854775807L);
                long offset = bundle.getLong(k8.n1_2.b_2.j, 0L);
                boolean placeholder = bundle.getBoolean(k8.n1_2.b_2.k, false);
                Bundle stateBundle = bundle.getBundle(k8.n1_2.b_2.l);
                c9.a_2 state = stateBundle != null ? (c9.a_2) c9.a_2.m.d(stateBundle) : c9.a_2.g;
                k8.n1_2.b_2 period = new k8.n1_2.b_2();
                period.h(null, null, index, duration, offset, state, placeholder);
                return period;
            }
            // Kinds 0 to 6, 12, 13 and any value above 16 land here. The five ints default to 0,
            // 0, 1, 1 and 0 in argument order when their keys are absent.
            default:
                return new m8.d_2(
                        bundle.containsKey(m8.d_2.h) ? bundle.getInt(m8.d_2.h) : 0,
                        bundle.containsKey(m8.d_2.i) ? bundle.getInt(m8.d_2.i) : 0,
                        bundle.containsKey(m8.d_2.j) ? bundle.getInt(m8.d_2.j) : 1,
                        bundle.containsKey(m8.d_2.k) ? bundle.getInt(m8.d_2.k) : 1,
                        bundle.containsKey(m8.d_2.l) ? bundle.getInt(m8.d_2.l) : 0);
        }
    }

    /**
     * Only casts the listener to `l8.b_2`; a listener of another type throws ClassCastException,
     * and nothing else happens.
     */
    @Override
    public final void e(Object listener, t9.i_2 flags) {
        l8.b_2 target = (l8.b_2) listener;
    }

    /**
     * Returns false for every argument combination.
     */
    @Override
    public final boolean f(int major, int first, int second, int third, int fourth) {
        return false;
    }

    /**
     * Values at or above 0.04045 in magnitude take the power branch: for x = 0.5, 0.9478673 × 0.5
     * + 0.0521327 = 0.5260664, and raising that to 2.4 gives about 0.2140. Smaller magnitudes are
     * scaled linearly: x = -0.02 gives about -0.00155.
     */
    @Override
    public final double g(double x) {
        float[] primaries = u1.e_2.a;
        double magnitude;
        if (x < 0.0) {
            magnitude = -x;
        } else {
            magnitude = x;
        }
        // sRGB-style transfer curve applied to the magnitude, sign kept from the input.
        return Math.copySign(magnitude >= 0.04045 ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                : magnitude * 0.07739938080495357, x);
    }

    /**
     * Casts the listener to `k8.b1_2.c_2` and calls its `b0`.
     */
    @Override
    public final void invoke(Object listener) {
        ((k8.b1_2.c_2) listener).b0();
    }
}
