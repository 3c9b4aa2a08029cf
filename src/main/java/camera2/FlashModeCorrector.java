package camera2;

import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;

import c0.b1_2;
import c0.g0_2;
import c0.y0_2;

import java.util.ArrayList;

import x.c0_2;

/**
 * Flash mode handling that depends on whether a quirk is present: can copy a capture config with
 * flash mode forced off, and can detect requests that ask for torch mode.
 */
public final class FlashModeCorrector {
    public final boolean hasFlashUnit;

    public FlashModeCorrector() {
        hasFlashUnit = x.k_2.a(c0_2.class) != null;
    }

    /**
     * Copies the base config's c field, its surfaces and its options, then adds FLASH_MODE 0
     * (FLASH_MODE_OFF) after the base options.
     */
    public static c0.c0_2 withFlashModeOff(c0.c0_2 baseConfig) {
        c0.c0_2.a_2 builder = new c0.c0_2.a_2();

        builder.c = baseConfig.c;

        for (g0_2 surface : baseConfig.a()) {
            builder.a.add(surface);
        }

        builder.c(baseConfig.b);

        y0_2 config =
                y0_2.E();

        config.H(t.a_2.D(CaptureRequest.FLASH_MODE), 0);

        builder.c(
                new t.a_2(b1_2.D(config)));

        return builder.d();
    }

    /**
     * True only when the quirk is present and the caller allows a front camera. Stops at the first
     * torch request.
     */
    public final boolean isTorchRequested(
            ArrayList<CaptureRequest> list, boolean possiblyHasFrontCamera) {

        if (hasFlashUnit && possiblyHasFrontCamera) {
            for (CaptureRequest captureRequest : list) {
                Integer mode =
                        captureRequest.get(CaptureRequest.FLASH_MODE);
                // get returns null for a request without FLASH_MODE. The check avoids unboxing
                // null.
                if (mode != null && mode == CameraMetadata.FLASH_MODE_TORCH) {
                    return true;
                }
            }
        }

        return false;
    }
}
