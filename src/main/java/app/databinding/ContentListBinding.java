/*
 * Declares the view handles and the album detail view model for the fragment_detail_album layout.
 * A concrete subclass supplies setViewModel, and bind() attaches to a view that was already
 * inflated from that layout. The two recycler lists each come with their own loading animation
 * view.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import com.alnolin.common.legolife.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import album.detail2.AlbumDetailViewModel;

import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;

public abstract class ContentListBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout headerLayout;

    public final ImageView iconView;

    public final BrickLoadingAnimationView loadingView;

    public final TextView titleView;

    public final RecyclerView primaryList;

    public final BrickLoadingAnimationView secondaryLoadingView;

    public final RecyclerView secondaryList;

    /**
     * Only the concrete subclass assigns this field, through setViewModel.
     */
    protected AlbumDetailViewModel viewModel;
    public AlbumDetailViewModel getViewModel() { return viewModel; }
    /**
     * Returns headerLayout, not contentLayout. Callers receive the view that the code returns,
     * whatever the method name suggests.
     */
    public ConstraintLayout getDetailContainer() { return headerLayout; }
    /**
     * Returns contentLayout. This is the reverse of how getDetailContainer pairs its name with its
     * field.
     */
    public ConstraintLayout getHeaderContainer() { return contentLayout; }

    public ContentListBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView iconView, ConstraintLayout headerLayout, ConstraintLayout contentLayout
            , RecyclerView primaryList, BrickLoadingAnimationView loadingView, RecyclerView secondaryList
            , BrickLoadingAnimationView secondaryLoadingView, TextView titleView) {
        // localFieldCount is the number of observable slots that the concrete subclass registers.
        // Each view argument is stored unchanged in the field of the same role.
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.primaryList = primaryList;
        this.loadingView = loadingView;
        this.secondaryList = secondaryList;
        this.secondaryLoadingView = secondaryLoadingView;
        this.titleView = titleView;
    }

    /**
     * The concrete subclass decides how the model is stored and whether setting it triggers a
     * rebind.
     */
    public abstract void setViewModel(AlbumDetailViewModel viewModel);

    public static ContentListBinding bind(View view) {
        // The view must be the root of a fragment_detail_album layout so that the lookup by that
        // layout id yields this binding type. The result is then cast.
        return (ContentListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_detail_album);
    }
}
