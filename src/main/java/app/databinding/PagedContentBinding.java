/*
 * Declares the abstract binding for a layout with a button, a ViewPager2, several images and
 * texts, bound to an AchievementViewModel. A concrete subclass supplies the views and implements
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.achievement.AchievementViewModel;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public abstract class PagedContentBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    // variables
    public AchievementViewModel viewModel;

    public final LegoLifeButton button;

    public final TextView titleView;

    public final ViewPager2 pager;

    public final ImageView imageLeft;

    public final ImageView imageRight;

    public final TextView subtitleView;

    public final ImageView iconView;

    public final TextView captionView;

    static {
        DEFAULT_ID = 0;
    }

    public PagedContentBinding(Object _bindingComponent, View _root, LegoLifeButton button,
            TextView titleView, ViewPager2 pager, ImageView imageLeft, ImageView imageRight,
            TextView subtitleView, ImageView iconView, TextView captionView) {
        // Reserves six observable slots for the subclass to register LiveData or observable fields
        // from the view model.
        super(_bindingComponent, _root, 6);
        this.button = button;
        this.titleView = titleView;
        this.pager = pager;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.captionView = captionView;
    }

    public abstract void setViewModel(AchievementViewModel viewModel);

}
