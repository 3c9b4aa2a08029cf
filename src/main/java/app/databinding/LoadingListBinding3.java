/*
 * Abstract binding for the fragment_preset_background_upload layout. It holds a title, an image,
 * an included TitleBinding2, a brick loading animation and a RecyclerView, and reserves six
 * observed local fields. The view model sits in a protected field read by getViewModel, and
 * subclasses implement setViewModel. bind attaches to an already inflated view and casts the
 * result to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.PresetBackgroundViewModel;
import com.alnolin.common.legolife.R;

public abstract class LoadingListBinding3 extends ViewDataBinding {

    public static final int NO_INCLUDE_ID = 0;
    protected PresetBackgroundViewModel viewModel;
    public PresetBackgroundViewModel getViewModel() { return viewModel; }
    public final TextView titleView;
    public final ImageView imageView;
    /**
     * The binding of an included layout, not a view.
     */
    public final TitleBinding2 animationHolder;
    public final com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView loadingView;
    public final RecyclerView listView;

    public LoadingListBinding3(Object _bindingComponent, View _root, TextView titleView, ImageView imageView, TitleBinding2 animationHolder, com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView loadingView, RecyclerView listView

) {
        super(_bindingComponent, _root, 6);
        this.titleView = titleView;
        this.imageView = imageView;
        this.animationHolder = animationHolder;
        this.loadingView = loadingView;
        this.listView = listView;
    }

    public abstract void setViewModel(PresetBackgroundViewModel modelViewModel);

    public static LoadingListBinding3 bind(View view) {
        // The cast throws ClassCastException if the binding created for this layout is not a
        // LoadingListBinding3.
        return (LoadingListBinding3) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_preset_background_upload);
    }
}
