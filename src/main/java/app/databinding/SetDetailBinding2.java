/*
 * Abstract binding for a set-detail screen. It holds the screen's buttons, brick counter, texts,
 * list, error and loading views and layouts as final fields, including a nested TitleTextBinding.
 * It carries two variables, detailState and setState, which subclasses store through
 * setDetailState and setSetState. Unlike the other abstract bindings here, the number of observed
 * local fields is supplied by the caller rather than fixed at 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.imageloading.ImageLoader;

import com.alnolin.common.legolife.feature.detail.set.BrickCounterView;
import com.alnolin.common.legolife.feature.detail.set.SetDetailViewModel;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import com.alnolin.common.legolife.ui.views.LegoLifeErrorView;

public abstract class SetDetailBinding2 extends ViewDataBinding {
    public static final int INVALID_ID = 0;
    public final LegoLifeButton addButton;
    public final BrickCounterView brickCounter;
    public final ImageView brickImage;
    public final TextView titleText;
    public final LegoLifeErrorView errorView;
    public final CoordinatorLayout coordinatorLayout;
    public final RecyclerView itemList;
    public final LegoLifeButton saveButton;
    public final View spacer;
    /**
     * This field holds a child binding rather than a view, and getSetDetailBrickCounter returns
     * this same object.
     */
    public final TitleTextBinding itemActions;
    public final BrickLoadingAnimationView loadingView;
    public final ImageView closeIcon;
    public final ConstraintLayout contentLayout;
    public final TextView subtitleText;
    public final TextView footerText;
    public final ConstraintLayout footerLayout;
    /**
     * Public fields, so direct writes here skip the abstract setters below.
     */
    public ImageLoader detailState;
    public final ImageView headerImage;
    public SetDetailViewModel setState;

    /**
     * Parameters arrive in a different order from the field declarations. The three ImageViews map
     * to brickImage, closeIcon and headerImage, the three TextViews to titleText, subtitleText and
     * footerText, and the two ConstraintLayouts to contentLayout and then footerLayout.
     */
    public SetDetailBinding2(Object bindingComponent, View view, int localFieldCount, LegoLifeButton legoLifeButton, BrickCounterView brickCounterView, ImageView imageView, TextView textView, LegoLifeErrorView legoLifeErrorView, CoordinatorLayout coordinatorLayout2, RecyclerView recyclerView, LegoLifeButton legoLifeButton2, View view2, TitleTextBinding titleTextBinding, BrickLoadingAnimationView brickLoadingAnimationView, ImageView imageView2, ConstraintLayout constraintLayout, TextView textView2, TextView textView3, ConstraintLayout constraintLayout2, ImageView imageView3) {
        // The localFieldCount is forwarded to the superclass untouched; this class never reads it.
        super(bindingComponent, view, localFieldCount);
        this.addButton = legoLifeButton;
        this.brickCounter = brickCounterView;
        this.brickImage = imageView;
        this.titleText = textView;
        this.errorView = legoLifeErrorView;
        this.coordinatorLayout = coordinatorLayout2;
        this.itemList = recyclerView;
        this.saveButton = legoLifeButton2;
        this.spacer = view2;
        this.itemActions = titleTextBinding;
        this.loadingView = brickLoadingAnimationView;
        this.closeIcon = imageView2;
        this.contentLayout = constraintLayout;
        this.subtitleText = textView2;
        this.footerText = textView3;
        this.footerLayout = constraintLayout2;
        this.headerImage = imageView3;
    }

    public abstract void setDetailState(ImageLoader imageLoader);

    public abstract void setSetState(SetDetailViewModel setDetailViewModel);

    /**
     * Returns the nested itemActions binding, not the brickCounter view field.
     */
    public TitleTextBinding getSetDetailBrickCounter() {
        return this.itemActions;
    }
}
