/*
 * Runnable that starts a camera feed in a PreviewView. run blocks on the provider future and
 * builds a preview use case fed by the view's surface provider. It then binds the preview, with
 * the caller's extra use cases, to the lifecycle owner through the future's result. Binding
 * failures go to onCameraErrorCallback and end the run. When enableTapToFocus is set, a
 * CameraTouchListener in mode 0 is installed on the view.
 */
package camera.preview;

import a0.h;
import a0.p_2;

import androidx.camera.core.m_2;
import androidx.camera.core.s_2;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.c0_2;

import app.functions.l_2;

import hr.j_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Future;

public final class CameraStartTask implements Runnable {

    public final c0_2 lifecycleOwner;
    public final wc.a_2 cameraProviderFuture;
    public final s_2[] cameraUseCases;
    public final l_2 onCameraErrorCallback;
    public final PreviewView previewView;
    public final boolean enableTapToFocus;

    public CameraStartTask(f0.b_2 cameraProviderFuture, c0_2 lifecycleOwner, s_2[] vararg, l_2 onCameraError, PreviewView previewView, boolean enableTapToFocus) {
        this.cameraProviderFuture = cameraProviderFuture;
        this.lifecycleOwner = lifecycleOwner;
        this.cameraUseCases = vararg;
        this.onCameraErrorCallback = onCameraError;
        this.previewView = previewView;
        this.enableTapToFocus = enableTapToFocus;
    }

    @Override
    public final void run() {

        Future cameraProviderFuture = this.cameraProviderFuture;
        j_2.f("$cameraProviderFuture", cameraProviderFuture);

        c0_2 lifecycleOwner = this.lifecycleOwner;
        j_2.f("$lifecycleOwner", lifecycleOwner);

        s_2[] cameraUseCases = this.cameraUseCases;
        j_2.f("$cameraUseCases", cameraUseCases);

        l_2 onCameraError = this.onCameraErrorCallback;
        j_2.f("$onCameraErrorCallback", onCameraError);

        PreviewView previewView = this.previewView;
        j_2.f("$this_startCameraFeed", previewView);

        Object cameraProviderResult;
        try {
            // Future.get blocks the running thread until the future completes.
            cameraProviderResult = cameraProviderFuture.get();
        } catch (Throwable thrown) {
            // Checked exceptions from get() are rethrown unchanged.
            throw sneakyThrow(thrown);
        }
        j_2.e("cameraProviderFuture.get()", cameraProviderResult);
        androidx.camera.lifecycle.c_2 processCameraProvider = (androidx.camera.lifecycle.c_2) cameraProviderResult;

        p_2 cameraSelector = p_2.c;
        j_2.e("DEFAULT_BACK_CAMERA", cameraSelector);

        m_2 preview = new m_2.b_2().c();
        preview.z(previewView.getSurfaceProvider());

        h camera;
        try {
            processCameraProvider.b();
            // The preview always comes first and the extra use cases follow in array order. With
            // two extras the list holds three elements, with the preview at index 0.
            ArrayList allCameraUseCases = new ArrayList(2);
            allCameraUseCases.add(preview);
            int cameraUseCasesLength = cameraUseCases.length;
            if (cameraUseCasesLength > 0) {
                allCameraUseCases.ensureCapacity(allCameraUseCases.size() + cameraUseCases.length);
                Collections.addAll(allCameraUseCases, cameraUseCases);
            }
            Object[] useCaseResultArray = allCameraUseCases.toArray(new s_2[allCameraUseCases.size()]);
            camera = processCameraProvider.a(lifecycleOwner, cameraSelector, (s_2[]) useCaseResultArray);
        } catch (Exception e) {
            onCameraError.invoke(e);
            return;
        }

        if (enableTapToFocus) {
            try {
                previewView.setOnTouchListener(new CameraTouchListener(camera, 0, previewView));
            } catch (Exception e2) {
                // A failure while installing the listener is reported but does not undo the
                // binding above.
                onCameraError.invoke(e2);
            }
        }
    }

    /**
     * Erasure makes the cast to T a no-op, so any Throwable, checked or not, is thrown without
     * being declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
