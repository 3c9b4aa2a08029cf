/*
 * Abstract base binding for an editorial detail screen that holds a poll detail view model. It
 * keeps final references to its six views: a container, a header, two lists and two loading
 * animations. Subclasses supply the view model setter and the binding logic, and pass their
 * observed-field count through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.feature.detail.common.view.EditorialDetailHeaderView;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import poll.detail.PollDetailViewModel;

public abstract class EditorialDetailBinding5 extends ViewDataBinding  {

    public static final int NO_BINDING_ID = 0;
    /**
     * Public and mutable, so a subclass setter can store the view model here for its own binding
     * pass.
     */
    public PollDetailViewModel viewModel;

    public final ConstraintLayout container;

    public final EditorialDetailHeaderView header;

    public final RecyclerView listView;

    public final BrickLoadingAnimationView loadingView;

    public final RecyclerView relatedListView;

    public final BrickLoadingAnimationView relatedLoadingView;



    /**
     * localFieldCount is passed straight to ViewDataBinding and must equal the number of
     * observable slots the subclass registers. Any of the views may be passed as null by a
     * subclass whose layout lacks them.
     */
    public EditorialDetailBinding5(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout container
        , EditorialDetailHeaderView header
        , RecyclerView listView
        , BrickLoadingAnimationView loadingView
        , RecyclerView relatedListView
        , BrickLoadingAnimationView relatedLoadingView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.header = header;
        this.listView = listView;
        this.loadingView = loadingView;
        this.relatedListView = relatedListView;
        this.relatedLoadingView = relatedLoadingView;
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setViewModel(PollDetailViewModel viewModel);

}
