/*
 * Holds the views of an album detail screen: an image, two constraint layouts, two RecyclerView
 * lists each with its own brick loading animation, and an empty text. It also holds an album
 * detail view model variable. A subclass supplies the views and implements setViewModel, which
 * fills the protected field that getViewModel returns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import album.detail.NpcAlbumDetailViewModel;

import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;

/**
 * Binding with two {@link RecyclerView} lists, each with its own loading animation, and an empty text.
 */
public abstract class LoadingListBinding2 extends ViewDataBinding {
    public static final int DEFAULT_ID;
    protected NpcAlbumDetailViewModel viewModel;
    public NpcAlbumDetailViewModel getViewModel() { return viewModel; }
    public final @NonNull ImageView image;
    public final @NonNull ConstraintLayout detailContainer;
    public final @NonNull ConstraintLayout headerContainer;
    public final @NonNull RecyclerView leftList;
    public final @NonNull BrickLoadingAnimationView leftLoading;
    public final @NonNull RecyclerView rightList;
    public final @NonNull BrickLoadingAnimationView rightLoading;
    public final @NonNull TextView emptyText;

    static {
        DEFAULT_ID = 0;
    }

    public LoadingListBinding2(@Nullable Object bindingComponent, @NonNull View view, int localFieldCount, @NonNull ImageView image, @NonNull ConstraintLayout leftColumn, @NonNull ConstraintLayout rightColumn, @NonNull RecyclerView leftList, @NonNull BrickLoadingAnimationView leftLoading, @NonNull RecyclerView rightList, @NonNull BrickLoadingAnimationView rightLoading, @NonNull TextView emptyText) {
        // The local field count comes from the subclass, which sizes the slots for any observed
        // values it registers.
        super(bindingComponent, view, localFieldCount);
        this.image = image;
        // The leftColumn argument is stored as detailContainer and rightColumn as headerContainer,
        // so callers must pass them in that order.
        this.detailContainer = leftColumn;
        this.headerContainer = rightColumn;
        this.leftList = leftList;
        this.leftLoading = leftLoading;
        this.rightList = rightList;
        this.rightLoading = rightLoading;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(@Nullable NpcAlbumDetailViewModel viewModel);
}
