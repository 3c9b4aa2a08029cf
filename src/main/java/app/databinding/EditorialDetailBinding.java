/*
 * Abstract base for a detail layout with a header, a content list, a related list and a loading
 * view for each list. It stores the views a subclass passes in and leaves setViewModel to the
 * subclass, which decides how the VideoDetailViewModel reaches them.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.feature.detail.common.view.EditorialDetailHeaderView;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;

import video.detail.VideoDetailViewModel;

public abstract class EditorialDetailBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    /**
     * Unlike the views, this field is not final, so the subclass's setViewModel can replace it
     * after construction.
     */
    public VideoDetailViewModel viewModel;
    public final ConstraintLayout container;
    public final EditorialDetailHeaderView headerView;
    public final RecyclerView contentList;
    public final BrickLoadingAnimationView loadingView;
    public final RecyclerView relatedList;
    public final BrickLoadingAnimationView relatedLoading;

    static {
        DEFAULT_FLAGS = 0;
    }

    public EditorialDetailBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, EditorialDetailHeaderView headerView, RecyclerView contentList, BrickLoadingAnimationView loadingView, RecyclerView relatedList, BrickLoadingAnimationView relatedLoading) {
        // localFieldCount comes from the subclass and sizes the library's table of observed
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.headerView = headerView;
        this.contentList = contentList;
        this.loadingView = loadingView;
        this.relatedList = relatedList;
        this.relatedLoading = relatedLoading;
    }

    public abstract void setViewModel(VideoDetailViewModel videoDetailViewModel);
}
