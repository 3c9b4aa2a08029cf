/*
 * Abstract data-binding base for a layout with a title text, an image, a description text and a
 * LegoLifeButton. A concrete subclass receives a ForceUpdateViewState through setViewModel and
 * binds it. This class only stores the view references and holds no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

import app.forceupdate.ForceUpdateViewState;

public abstract class ActionButtonBinding4 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView titleView;
    public final ImageView imageView;
    public final TextView descriptionView;
    public final LegoLifeButton actionButton;
    public ForceUpdateViewState viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public ActionButtonBinding4(Object _bindingComponent, View _root,
                                TextView titleView, ImageView imageView, TextView descriptionView, LegoLifeButton actionButton) {
        // The 4 sizes the table of observable fields that a subclass may register through
        // updateLiveDataRegistration, which is slots 0 to 3.
        super(_bindingComponent, _root, 4);
        this.titleView = titleView;
        this.imageView = imageView;
        this.descriptionView = descriptionView;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(ForceUpdateViewState viewModel);
}
