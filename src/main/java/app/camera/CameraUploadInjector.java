/*
 * Injection entry point that the fragment's Hilt component implements and the base fragment casts
 * to.
 */
package app.camera;

import com.alnolin.common.legolife.feature.upload.camera.CameraUploadFragment;

public interface CameraUploadInjector {
    void injectCameraUploadFragment(CameraUploadFragment cameraUploadFragment);
}
