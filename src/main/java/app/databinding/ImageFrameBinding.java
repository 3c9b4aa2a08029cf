package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import productregistration.ScanSharedStateViewModel;

/**
 * Abstract binding for an image inside a FrameLayout. Subclasses implement setUiState for the
 * ScanSharedStateViewModel held in uiState.
 */
public abstract class ImageFrameBinding extends ViewDataBinding {
    public static final int NONE;
    public ScanSharedStateViewModel uiState;
    public final FrameLayout frameLayout;
    public final ImageView imageView;

    static {
        NONE = 0;
    }

    public abstract void setUiState(ScanSharedStateViewModel uiState);

    public ImageFrameBinding(Object _bindingComponent, View _root, ImageView imageView, FrameLayout frameLayout) {
        super(0, _root, _bindingComponent);
        this.imageView = imageView;
        this.frameLayout = frameLayout;
    }
}
