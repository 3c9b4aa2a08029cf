/*
 * Declares the abstract binding for the fragment_puzzle_box layout: ten views, a RenleNiaViewModel
 * state variable set through an abstract setter, and accessors that expose some views under other
 * names. The parent is told to track four observable local fields, which a concrete subclass
 * registers and handles. bind attaches a binding to a view already inflated from that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alnolin.common.legolife.feature.campaign.renlenia.view.LoadingIndicatorTextView;
import com.alnolin.common.legolife.ui.views.LegoLifeErrorView;

import renlenia.RenleNiaViewModel;
import com.alnolin.common.legolife.R;

public abstract class LoadingStateBinding extends ViewDataBinding {
    public static final int layoutIdOffset;
    protected RenleNiaViewModel state;
    public RenleNiaViewModel getState() { return state; }
    public final ImageView imageView;
    public final LottieAnimationView animationView;
    public final ConstraintLayout rootLayout;
    public final LoadingIndicatorTextView loadingIndicator;
    public final LegoLifeErrorView errorView;
    public final ImageView closeImage;
    public final RecyclerView recyclerView;
    public final ConstraintLayout contentLayout;
    public final ScrollView scrollView;
    public final LoadingIndicatorTextView footerLoadingIndicator;

    static {
        layoutIdOffset = 0;
    }

    public LoadingStateBinding(Object bindingComponent, View view, ImageView imageView, LottieAnimationView animationView, ConstraintLayout rootLayout, LoadingIndicatorTextView loadingIndicator, LegoLifeErrorView errorView, ImageView closeImage, RecyclerView recyclerView, ConstraintLayout contentLayout, ScrollView scrollView, LoadingIndicatorTextView footerLoadingIndicator) {
        // Reserves four local field slots for the values the subclass observes.
        super(bindingComponent, view, 4);
        this.imageView = imageView;
        this.animationView = animationView;
        this.rootLayout = rootLayout;
        this.loadingIndicator = loadingIndicator;
        this.errorView = errorView;
        this.closeImage = closeImage;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.footerLoadingIndicator = footerLoadingIndicator;
    }

    public abstract void setState(RenleNiaViewModel renleNiaViewModel);

    /**
     * Accessor names differ from field names, so go by each body: getBackButton returns imageView,
     * getHeader contentLayout, getGrid recyclerView, getFullImageContainer scrollView,
     * getFullImage closeImage, getTitle footerLoadingIndicator and getSubtitle loadingIndicator.
     */
    public ImageView getBackButton() { return imageView; }
    public ConstraintLayout getHeader() { return contentLayout; }
    public RecyclerView getGrid() { return recyclerView; }
    public ScrollView getFullImageContainer() { return scrollView; }
    public ImageView getFullImage() { return closeImage; }
    public LoadingIndicatorTextView getTitle() { return footerLoadingIndicator; }
    public LoadingIndicatorTextView getSubtitle() { return loadingIndicator; }

    public static LoadingStateBinding bind(View view) {
        // Uses the default binding component. The cast succeeds only if the binding created for
        // that layout is of this type.
        return (LoadingStateBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_puzzle_box);
    }
}
