/*
 * Re-submits the owner's current configuration after each finished capture. It holds the owner's
 * lock `a` and reads `owner.g`. When that is non-null, it hands `owner.e` a one-element list built
 * by `y.l_2.a` from the configuration's field `f`.
 */
package camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.Collections;

import camera.y0_2;

public final class CaptureResultCallback extends CameraCaptureSession.CaptureCallback {
    public final y0_2 session;

    public CaptureResultCallback(y0_2 session) {
        this.session = session;
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, TotalCaptureResult totalCaptureResult) {
        y0_2 owner = this.session;
        synchronized (owner.a) {
            c0.h1_2 config = owner.g;
            if (config != null) {
                c0.c0_2 repeating = config.f;
                // `getClass()` only forces a NullPointerException here if `owner.p` is null,
                // before anything is submitted.
                owner.p.getClass();
                owner.e(Collections.singletonList(y.l_2.a(repeating)));
            }
        }
    }
}
