/*
 * Abstract binding for the fragment_scan layout. It holds a camera PreviewView, an image view, a
 * title and a CodeScanView, and reserves three observed local fields. bind attaches a binding to
 * an already inflated view through the default component, and subclasses implement
 * setScanViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import productregistration.ScanFragmentViewModel;

public abstract class ScanBinding extends ViewDataBinding {

    public static final int NO_INCLUDE_ID = 0;
    public final com.alnolin.common.legolife.feature.scan.CodeScanView codeScanView;
    public final PreviewView fragmentScanCameraView;
    public final android.widget.ImageView fragmentScanDemoQrCode;
    public final android.widget.TextView scanTitle;
    /**
     * Public and not final; this class never assigns it, so it stays null until something else
     * does.
     */
    public ScanFragmentViewModel scanViewModel;

    public ScanBinding(Object _bindingComponent, View _root, PreviewView previewView, android.widget.ImageView scanIcon, android.widget.TextView scanTitle, com.alnolin.common.legolife.feature.scan.CodeScanView codeScanView

) {
        super(_bindingComponent, _root, 3);
        // Parameter names differ from field names: previewView becomes fragmentScanCameraView and
        // scanIcon becomes fragmentScanDemoQrCode.
        this.fragmentScanCameraView = previewView;
        this.fragmentScanDemoQrCode = scanIcon;
        this.scanTitle = scanTitle;
        this.codeScanView = codeScanView;
    }

    public abstract void setScanViewModel(ScanFragmentViewModel modelScanViewModel);

    public static ScanBinding bind(View view) {
        return (ScanBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.alnolin.common.legolife.R.layout.fragment_scan);
    }
}
