/*
 * Abstract base for the mentioning screen layout. It holds a button, an included avatar binding,
 * an error view, a loading animation and a list, plus a mentioning view model. bind attaches to an
 * inflated fragment_mentioning view, and subclasses implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import com.alnolin.common.legolife.ui.views.LegoLifeErrorView;
import mention.MentioningViewModel;

public abstract class ScreenBinding extends ViewDataBinding {
    public static final int sDefault = 0;

    public final TextPairBinding includedAvatar;
    public final LegoLifeErrorView legousererrorView;
    public final BrickLoadingAnimationView loadingView;
    public final LegoLifeButton materialbutton;
    public final RecyclerView recyclerView;
    protected MentioningViewModel mViewModel;

    public ScreenBinding(Object bindingComponent, View view, LegoLifeButton legoLifeButton, TextPairBinding textPairBinding, LegoLifeErrorView legoLifeErrorView, BrickLoadingAnimationView brickLoadingAnimationView, RecyclerView recyclerView2) {
        // The count 5 reserves five observable fields, so subclasses can register them under local
        // ids 0 to 4.
        super(bindingComponent, view, 5);
        this.materialbutton = legoLifeButton;
        this.includedAvatar = textPairBinding;
        this.legousererrorView = legoLifeErrorView;
        this.loadingView = brickLoadingAnimationView;
        this.recyclerView = recyclerView2;
    }

    public abstract void setViewModel(MentioningViewModel mentioningViewModel);

    public MentioningViewModel getViewModel() {
        return mViewModel;
    }

    // The fragment's name for the error view, whose retry button reloads the list.
    public LegoLifeErrorView getRetryButton() {
        return legousererrorView;
    }

    public static ScreenBinding bind(View view) {
        return (ScreenBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.alnolin.common.legolife.R.layout.fragment_mentioning);
    }
}
