/*
 * Abstract binding for the activity_upload_from_unity screen. It holds a frame, an icon, a title,
 * an image, positive and negative buttons and an UploadFromUnityViewModel field. The concrete
 * subclass implements setViewModel, and inflate builds that subclass from the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import com.alnolin.unity.feature.UploadFromUnityViewModel;

public abstract class UploadFromUnityBinding extends ViewDataBinding
{
    public static final int DEFAULT_ID = 0;
    public final FrameLayout frameLayout;
    public final ImageView iconView;
    public final ImageView imageView;
    public final LegoLifeButton negativeButton;
    public final LegoLifeButton positiveButton;
    public final TextView titleView;
    public UploadFromUnityViewModel viewModel;
    
    public UploadFromUnityBinding(final Object bindingComponent, final View view, final FrameLayout frameLayout, final ImageView iconView, final TextView titleView, final ImageView imageView, final LegoLifeButton positiveButton, final LegoLifeButton negativeButton) {
        // 1 is the count of observed local fields, so the subclass has one slot for registering an
        // observable.
        super(bindingComponent, view, 1);
        this.frameLayout = frameLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.imageView = imageView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }
    
    public abstract void setViewModel(final UploadFromUnityViewModel viewModel);

    public static UploadFromUnityBinding inflate(final android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places the root view
        // itself.
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.activity_upload_from_unity, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
