/*
 * Base binding for the camera upload layout. It keeps the camera preview, frame image and pager
 * views that a subclass passes in, and leaves storing the view model to setViewModel. bind()
 * attaches to a view of that layout that is already inflated.
 */
package app.databinding;

import com.alnolin.common.legolife.R;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alnolin.common.legolife.feature.upload.camera.CameraUploadViewModel;

/**
 * Binding base for the camera upload screen. It holds the preview, image and pager views plus the
 * CameraUploadViewModel accepted by setViewModel.
 */
public abstract class CameraBinding extends ViewDataBinding {

    public static final int NONE;

    public CameraUploadViewModel mCamera;

    public final PreviewView camera;

    public final ImageView frameImage;

    public final ViewPager2 viewPager;

    static {
        NONE = 0;
    }

    public CameraBinding(Object bindingComponent, View root, PreviewView previewView, ImageView imageView, ViewPager2 pager) {
        // The third argument 1 tells the base class to reserve one slot for observed data.
        super(bindingComponent, root, 1);
        this.camera = previewView;
        this.frameImage = imageView;
        this.viewPager = pager;
    }

    public abstract void setViewModel(CameraUploadViewModel cameraViewModel);

    public static CameraBinding bind(View view) {
        // Passes a null binding component, and the cast expects the binding created for the camera
        // upload layout id.
        return (CameraBinding) ViewDataBinding.bind(null, view, R.layout.fragment_camera_upload);
    }
}
