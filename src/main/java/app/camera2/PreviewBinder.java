/*
 * Keeps three untyped references, and each method casts them to different types. a reads them as a
 * rotation source and a SurfaceState and stores a normalised rotation. b reads them as a surface
 * provider, a stream observer and a config provider, and detaches that observer. The constructor
 * arguments must therefore match the casts of the method that will run, or that method throws
 * ClassCastException; invoke does nothing.
 */
package app.camera2;

import androidx.camera.core.r_2;
import androidx.camera.view.PreviewView;
import androidx.camera.view.PreviewView$a;
import androidx.compose.ui.platform.b2_2;

import camera.ActionRunnable;

import cameracore.RotationSource;

import cameraimpl.CallbackRegistry;
import cameraimpl.ConfigProvider;

import camerautil.CameraExecutors;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import playerutil.ValueCallbacks;

public final class PreviewBinder
    implements r_2.e_2, androidx.camera.view.c_2.a_2, ValueCallbacks.OnValue {

  public final Object rotationSource;
  @Override
  public void invoke(Object o) {}

  public final Object viewHolder;

  public final Object transformHolder;

  public PreviewBinder(
      Object rotationSource,
      Object viewHolder,
      Object transformHolder) {
    this.rotationSource = rotationSource;
    this.viewHolder = viewHolder;
    this.transformHolder = transformHolder;
  }

  @Override
  public void a(r_2.d_2 cameraInfo) {
    RotationSource source = (RotationSource) this.rotationSource;
    SurfaceState surfaceState = (SurfaceState) this.transformHolder;
    // If cameraInfo.b() returns 90 and the source reports 180, rotation is -90, and the next line
    // turns it into (-90 + 360) % 360 = 270.
    int rotation = cameraInfo.b() - source.getRotation();
    // Normalise to the range [0, 360).
    int normalized = (rotation % 360 + 360) % 360;
    b2_2.k();
    // The field is written only when the value differs, so an unchanged rotation causes no write.
    if (surfaceState.rotation != normalized) {
      surfaceState.rotation = normalized;
    }
  }

  public final void b() {
    PreviewView$a surfaceProvider = (PreviewView$a) this.rotationSource;
    androidx.camera.view.a_2 streamObserver = (androidx.camera.view.a_2) this.viewHolder;
    ConfigProvider cameraInternal = (ConfigProvider) this.transformHolder;
    AtomicReference activeObserver = surfaceProvider.this$0.f;
    int cleared;
    // Repeats the compare-and-set until it either clears the reference that still points at this
    // observer or finds a different value there. A value that another thread put in its place is
    // never overwritten with null.
    while (true) {
      if (activeObserver.compareAndSet(streamObserver, null)) {
        cleared = 1;
        break;
      }
      if (activeObserver.get() != streamObserver) {
        cleared = 0;
        break;
      }
    }
    // IDLE is reported only when this call itself cleared the active observer.
    if (cleared != 0) {
      streamObserver.a(PreviewView.f_2.IDLE);
    }
    Future pending = streamObserver.e;
    if (pending != null) {
      // Cancels without interrupting a task that is already running, then drops the reference so a
      // later call skips this step.
      pending.cancel(false);
      streamObserver.e = null;
    }
    CallbackRegistry registry = cameraInternal.getCameraState();
    // Lookup, removal and clearing the active flag all happen while holding the observers lock. An
    // observer that was never registered yields null, so nothing is queued on the main thread.
    synchronized (registry.observers) {
      CallbackRegistry.ObserverAdapter adapter =
          (CallbackRegistry.ObserverAdapter) registry.observers.remove(streamObserver);
      if (adapter != null) {
        adapter.active.set(false);
        CameraExecutors.mainThreadExecutor().execute(new ActionRunnable(registry, 22, adapter));
      }
      return;
    }
  }
}
