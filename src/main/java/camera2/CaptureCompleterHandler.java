/*
 * Handles an optional wait for the first capture when the f1_2 quirk x.h is present. The callback
 * settles pendingCompleter: it is completed with null when a capture starts, and marked and
 * cancelled when a sequence is aborted. Either way the field is cleared afterwards so it fires
 * only once. A static helper chains session setup after a set of futures.
 */
package camera2;

import a0.x_2;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c0.f1_2;

import java.util.ArrayList;
import java.util.List;

import camera.c2_2;
import camera.s1_2;
import camera.w1_2;

public final class CaptureCompleterHandler {
  public final wc.a_2<Void> initFuture;

  public final boolean hasQuirk;

  public final Object lock = new Object();

  public boolean wasAborted;

  @Nullable
  public b3.b_2.a_2<Void> pendingCompleter;

  public final CameraCaptureSession.CaptureCallback captureCallback =
      new CameraCaptureSession.CaptureCallback() {
        @Override
        public final void onCaptureStarted(@NonNull CameraCaptureSession session,
                                           @NonNull CaptureRequest request, long timestamp, long frameNumber) {
          // The first onCaptureStarted completes the completer with null. Clearing the field
          // afterwards makes later capture starts do nothing.
          b3.b_2.a_2<Void> completer = pendingCompleter;
          if (completer != null) {
            completer.a(null);
            pendingCompleter = null;
          }
        }

        @Override
        public final void onCaptureSequenceAborted(@NonNull CameraCaptureSession session,
                                                   int sequenceId) {
          b3.b_2.a_2 completer = pendingCompleter;
          if (completer != null) {
            // On abort, the completer's d flag is set and its future is cancelled. References are
            // dropped only when cancel() returns true.
            completer.d = true;
            b3.b_2.d_2 future = completer.b;
            if (future != null && future.b.cancel(true)) {
              // The future was cancelled, so release the completer's references.
              completer.a = null;
              completer.b = null;
              completer.c = null;
            }
            pendingCompleter = null;
          }
        }
      };

  public CaptureCompleterHandler(
      @NonNull f1_2 cameraQuirks) {
    hasQuirk = cameraQuirks.d(x.h.class);
    // With the quirk, initFuture comes from b3.b_2.a with an x_2 built on this handler. Without
    // it, initFuture is an already-finished f0.f_2.e(null) future.
    if (hasQuirk) {
      initFuture = b3.b_2.a(new x_2(4, this));
    } else {
      initFuture = f0.f_2.e(null);
    }
  }

  public static f0.d_2 createSessionFuture(
      @NonNull CameraDevice cameraDevice,
      @NonNull w.h sessionConfig,
      @NonNull c2_2 sessionProcessor,
      @NonNull List deferrableSurfaces,
      @NonNull ArrayList sessions) {
    ArrayList futureList = new ArrayList<>();
    // Collects the j() future of each session, in list order. An empty list gives an empty
    // collection.
    for (w1_2 session : (ArrayList<w1_2>) sessions) {
      futureList.add(session.j());
    }
    // Wraps a copy of the collected futures in f0.m_2 on the la.a_2.B() executor, then chains an
    // s1_2 step on the same executor. That step receives the processor, device, config and
    // surfaces.
    return f0.d_2.b(new f0.m_2<>(new ArrayList<>(futureList), false, la.a_2.B()))
        .d(new s1_2(sessionProcessor, cameraDevice, sessionConfig, deferrableSurfaces), la.a_2.B());
  }

  public interface SessionCallback {
  }
}
