/*
 * Sets three quirk flags at construction: b0_2 comes from captureQuirks, while x_2 and x.i_2 come
 * from cameraQuirks. closeAll reads these flags to decide whether to act.
 */
package camera2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c0.f1_2;
import c0.g0_2;

import java.util.List;

import x.b0_2;
import x.x_2;

/** Calls {@code a()} on every entry of a list when any of three quirks is present. */
public final class CaptureSessionQuirks {
    public final boolean hasPreviewRepeat;
    public final boolean hasCaptureQuirk;
    public final boolean hasSessionQuirk;

    public CaptureSessionQuirks(
            @NonNull f1_2 cameraQuirks,
            @NonNull f1_2 captureQuirks) {
        hasPreviewRepeat =
                captureQuirks.d(b0_2.class);
        hasCaptureQuirk =
                cameraQuirks.d(
                        x_2.class);
        hasSessionQuirk =
                cameraQuirks.d(x.i_2.class);
    }

    public final void closeAll(@Nullable List<g0_2> list) {
        // When all three flags are false, even a non-null list is left untouched. A null list is a
        // no-op in every case.
        if ((!hasPreviewRepeat) && (!hasCaptureQuirk) && (!hasSessionQuirk)) {
            return;
        }
        if (list == null) {
            return;
        }
        for (g0_2 sessionConfig : list) {
            // Calls a() on each element in iteration order. The list must not contain null
            // elements, because that would throw.
            sessionConfig.a();
        }
    }
}
