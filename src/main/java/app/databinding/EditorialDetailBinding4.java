/*
 * Abstract binding base for a detail screen with a header, a content list, a related list, two
 * loading animations and a root layout. It also has a QuizDetailViewModel field set through the
 * abstract setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.feature.detail.common.view.EditorialDetailHeaderView;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import quiz.QuizDetailViewModel;

public abstract class EditorialDetailBinding4 extends ViewDataBinding {

    public static final int LAYOUT_ID;

    static {
        LAYOUT_ID = 0;
    }

    public final RecyclerView contentList;

    public final EditorialDetailHeaderView headerView;

    public final BrickLoadingAnimationView loadingView;

    /**
     * Public and non-final; null by default.
     */
    public QuizDetailViewModel viewModel;

    public final RecyclerView relatedList;

    public final BrickLoadingAnimationView relatedLoadingView;

    public final ConstraintLayout rootLayout;

    /**
     * Unlike the fixed counts in most bases here, the observed-field count comes from the subclass
     * and goes straight to ViewDataBinding, which sizes its local observer slots from it.
     */
    public EditorialDetailBinding4(Object component, View root, int localFieldCount, ConstraintLayout rootLayout, EditorialDetailHeaderView headerView, RecyclerView contentList, BrickLoadingAnimationView loadingView, RecyclerView relatedList, BrickLoadingAnimationView relatedLoadingView) {
        super(component, root, localFieldCount);

        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.contentList = contentList;
        this.loadingView = loadingView;
        this.relatedList = relatedList;
        this.relatedLoadingView = relatedLoadingView;
    }

    public abstract void setViewModel(QuizDetailViewModel viewModel);

}
