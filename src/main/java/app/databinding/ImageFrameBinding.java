/*
 * Abstract binding for the code-scan activity layout. It exposes the preview container and an
 * image view, plus a scan shared-state view model that concrete subclasses set through setUiState.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alnolin.common.legolife.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import productregistration.ScanSharedStateViewModel;

public abstract class ImageFrameBinding extends ViewDataBinding {
    public static final int NONE;
    /**
     * Protected so that a subclass's setUiState can store the model. getUiState returns null until
     * it has been set.
     */
    protected ScanSharedStateViewModel uiState;
    public ScanSharedStateViewModel getUiState() { return uiState; }
    public final FrameLayout codeScanPreviewContainer;
    public final ImageView imageView;

    static {
        NONE = 0;
    }

    public abstract void setUiState(ScanSharedStateViewModel uiState);

    public ImageFrameBinding(Object _bindingComponent, View _root, ImageView imageView, FrameLayout codeScanPreviewContainer) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.codeScanPreviewContainer = codeScanPreviewContainer;
    }

    public static ImageFrameBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false returns the root detached, ready to be passed to
        // setContentView by the caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_code_scan, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ImageFrameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same layout and default component, but the caller chooses the parent and whether to
        // attach.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_code_scan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
