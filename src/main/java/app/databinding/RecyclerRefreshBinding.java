package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;
import cyvolor.LeafSubmissionsViewModel;

/**
 * Abstract binding for a screen with a swipe-to-refresh RecyclerView, a loading animation, two
 * images, a title and a container. Subclasses receive a LeafSubmissionsViewModel through
 * setViewModel. The superclass is told about one local observable field, and layoutId is 0.
 */
public abstract class RecyclerRefreshBinding extends ViewDataBinding {

    public final BrickLoadingAnimationView loadingView;
    public final ImageView imageView;
    public final ImageView secondImageView;
    public final RecyclerView recyclerView;
    public final CustomSwipeRefreshLayout swipeRefreshLayout;
    public final TextView titleView;
    public final FrameLayout container;

    public static final int layoutId;

    public abstract void setViewModel(LeafSubmissionsViewModel viewModel);

    public RecyclerRefreshBinding(
            final Object nestedComponent, final View componentLayoutView,
            final BrickLoadingAnimationView loadingView, final ImageView imageView, final ImageView secondImageView, final RecyclerView recyclerView, final CustomSwipeRefreshLayout swipeRefreshLayout, final TextView titleView, final FrameLayout container) {
        // One local field slot is reserved for subclasses to observe.
        super(nestedComponent, componentLayoutView, 1);
        this.loadingView = loadingView;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleView = titleView;
        this.container = container;
    }

    /**
     * Not assigned in this class, so it stays null unless something sets it.
     */
    public LeafSubmissionsViewModel mViewModel;

    static {
        layoutId = 0;
    }
}
