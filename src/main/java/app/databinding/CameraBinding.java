package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alnolin.common.legolife.feature.upload.camera.CameraUploadViewModel;

/**
 * Binding base for the camera upload screen. It holds the preview, image and pager views plus the
 * CameraUploadViewModel accepted by setCamera.
 */
public abstract class CameraBinding extends ViewDataBinding {

    public static final int NONE;

    public CameraUploadViewModel mCamera;

    public final PreviewView previewView;

    public final ImageView imageView;

    public final ViewPager2 pager;

    static {
        NONE = 0;
    }

    public CameraBinding(Object bindingComponent, View root, PreviewView previewView, ImageView imageView, ViewPager2 pager) {
        super(1, root, bindingComponent);
        this.previewView = previewView;
        this.imageView = imageView;
        this.pager = pager;
    }

    public abstract void setCamera(CameraUploadViewModel cameraViewModel);
}
