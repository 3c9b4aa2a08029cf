/*
 * Declares the abstract binding for activity_brick_counter_detail. It holds eleven views,
 * including a nested ItemTextBinding for the list item, and a ScreenViewModel variable kept in the
 * public viewModel field and set through the subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import screen.ScreenViewModel;

import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public abstract class ScreenContentBinding2 extends ViewDataBinding {
    public static final int layoutIdOffset;
    public ScreenViewModel viewModel;
    public final LegoLifeButton actionButton;
    public final View divider;
    public final TextView footerView;
    public final FrameLayout contentFrame;
    public final ImageView iconView;
    public final ItemTextBinding listItem;
    public final ConstraintLayout rootLayout;
    public final ScrollView scrollView;
    public final TextView subtitleView;
    public final ImageView closeButton;
    public final TextView titleView;

    static {
        layoutIdOffset = 0;
    }

    public abstract void setViewModel(ScreenViewModel screenViewModel);

    public ScreenContentBinding2(Object bindingComponent, View view, TextView titleView, LegoLifeButton actionButton, ConstraintLayout rootLayout, ImageView iconView, TextView subtitleView, View divider, TextView footerView, ItemTextBinding listItem, ImageView closeButton, FrameLayout contentFrame, ScrollView scrollView) {
        // One local field slot is reserved for the subclass to observe.
        super(bindingComponent, view, 1);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.divider = divider;
        this.footerView = footerView;
        this.listItem = listItem;
        this.closeButton = closeButton;
        this.contentFrame = contentFrame;
        this.scrollView = scrollView;
    }

    public static ScreenContentBinding2 inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself. Layout parameters declared on the layout's root are not applied without a
        // parent.
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.activity_brick_counter_detail, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
