/*
 * Declares the view fields and the RepostsViewModel slot of a layout holding a brick loading
 * animation, an image, a list and a swipe-refresh container, with setViewModel left abstract for a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;
import repost.RepostsViewModel;

public abstract class LoadingImageBinding extends ViewDataBinding {
    public final BrickLoadingAnimationView loading;
    public final ImageView image;
    public final RecyclerView list;
    public final CustomSwipeRefreshLayout swipeRefresh;
    protected RepostsViewModel viewModel;
    /**
     * Returns null until setViewModel has stored a model.
     */
    public RepostsViewModel getViewModel() { return viewModel; }

    public abstract void setViewModel(RepostsViewModel repostsViewModel);

    public LoadingImageBinding(Object bindingComponent, View view, BrickLoadingAnimationView brickLoadingAnimationView, ImageView imageView, RecyclerView recyclerView, CustomSwipeRefreshLayout customSwipeRefreshLayout) {
        // The 2 reserves two observable slots for the subclass; this constructor only stores the
        // views and binds nothing.
        super(bindingComponent, view, 2);
        this.loading = brickLoadingAnimationView;
        this.image = imageView;
        this.list = recyclerView;
        this.swipeRefresh = customSwipeRefreshLayout;
    }
}
