/*
 * Abstract binding for an info banner row. It holds final references to its image, container,
 * action button, label, progress bar and count text, plus a presenter value that a subclass sets
 * through setPresenter(). inflate() builds the concrete binding from the info_banner_view_holder
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.animations.LinearBrickProgressBar;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

import infobanner.InfoBannerUiModel;

public abstract class ProgressButtonBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final ConstraintLayout container;
    public final LegoLifeButton actionButton;
    public final TextView labelText;
    public final LinearBrickProgressBar progressBar;
    public final TextView countText;
    /**
     * Writing this field directly marks nothing dirty and schedules no rebind.
     */
    public InfoBannerUiModel presenter;
    
    public static final int NO_FLAG = 0;

    public ProgressButtonBinding(Object _bindingComponent, View _root, ImageView imageView, ConstraintLayout container, LegoLifeButton actionButton, TextView labelText, LinearBrickProgressBar progressBar, TextView countText) {
        // No observed slots are declared here.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.container = container;
        this.actionButton = actionButton;
        this.labelText = labelText;
        this.progressBar = progressBar;
        this.countText = countText;
    }

    public abstract void setPresenter(InfoBannerUiModel presenter);

    public static ProgressButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates into root, attaching only when attachToRoot is true, and returns the binding
        // made with the default component.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.info_banner_view_holder, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
