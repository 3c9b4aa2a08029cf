/*
 * Abstract binding holding a layout's avatar, banner and logo images, a radio group with seven
 * options, an app bar, close icon, save button, recycler view, two loading animations, a title and
 * a container. userProfile and viewModel are public slots whose writes go through the abstract
 * setters that subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.groupdetail.GroupDetailViewModel;
import app.imageloading.ImageLoader;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import com.alnolin.common.legolife.ui.views.StateSavingAppBarLayout;

public abstract class SettingsBinding3 extends ViewDataBinding {
    public final ImageView avatarImage;
    public final ImageView bannerImage;
    public final StateSavingAppBarLayout appBar;
    public final ImageView closeIcon;
    public final FrameLayout containerLayout;
    public final ImageView logoImage;
    public final BrickLoadingAnimationView loadingView;
    public final BrickLoadingAnimationView progressView;
    public final RadioButton optionFive;
    public final RadioButton optionFour;
    public final RadioGroup optionGroup;
    public final RadioButton optionOne;
    public final RadioButton optionSeven;
    public final RadioButton optionSix;
    public final RadioButton optionThree;
    public final RadioButton optionTwo;
    public final RecyclerView recyclerView;
    public final LegoLifeButton saveButton;
    public GroupDetailViewModel userProfile;
    public final TextView titleView;
    public ImageLoader viewModel;
    public static final int viewIds = 0;

    public abstract void setViewModel(ImageLoader viewModel);

    public abstract void setUserProfile(GroupDetailViewModel userProfile);

    /**
     * Unlike the other bases, the subclass supplies the local field count. The views arrive in an
     * order unlike the field order, and the seven radio buttons share one type, so a swapped pair
     * still compiles but binds the wrong option.
     */
    public SettingsBinding3(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImage, BrickLoadingAnimationView loadingView, ImageView logoImage, RadioGroup optionGroup, RadioButton optionOne, RadioButton optionTwo, RadioButton optionThree, RadioButton optionFour, RadioButton optionFive, RadioButton optionSix, RadioButton optionSeven, StateSavingAppBarLayout appBar, ImageView closeIcon, LegoLifeButton saveButton, RecyclerView recyclerView, BrickLoadingAnimationView progressView, TextView titleView, FrameLayout containerLayout, ImageView bannerImage) {
        // The count sizes the slots the subclass can observe.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.loadingView = loadingView;
        this.logoImage = logoImage;
        this.optionGroup = optionGroup;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.optionFive = optionFive;
        this.optionSix = optionSix;
        this.optionSeven = optionSeven;
        this.appBar = appBar;
        this.closeIcon = closeIcon;
        this.saveButton = saveButton;
        this.recyclerView = recyclerView;
        this.progressView = progressView;
        this.titleView = titleView;
        this.containerLayout = containerLayout;
        this.bannerImage = bannerImage;
    }
}
