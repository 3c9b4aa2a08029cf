/*
 * Abstract base for a feed list screen binding: it holds the final view references a concrete
 * subclass passes in, one nested header binding, and the FeedViewModel that the subclass's
 * setViewModel stores. It reserves six observable slots in ViewDataBinding for that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.alnolin.common.legolife.feature.seasonal.winter.WinterConstraintLayout;
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView;
import com.alnolin.common.legolife.ui.views.LegoLifeErrorView;
import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;

import feed2.FeedViewModel;

public abstract class ListScreenBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    /**
     * Written by the concrete setViewModel; getViewModel returns it, and it stays null until a
     * model is set.
     */
    protected FeedViewModel viewModel;
    public FeedViewModel getViewModel() { return viewModel; }

    public final ChildSafetyReminderView childSafetyReminder;

    /**
     * A nested binding for the header layout, not a plain view.
     */
    public final TextValueBinding headerLayout;

    public final LegoLifeErrorView errorView;

    public final TabLayout tabLayout;

    public final FrameLayout contentContainer;

    public final RecyclerView recyclerView;

    public final WinterConstraintLayout rootLayout;

    public final CustomSwipeRefreshLayout swipeRefreshLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public ListScreenBinding2(Object object, View view, ChildSafetyReminderView childSafetyReminderView,
            TextValueBinding textValueBinding, LegoLifeErrorView legoLifeErrorView, TabLayout tabLayout,
            FrameLayout frameLayout, RecyclerView recyclerView, WinterConstraintLayout winterConstraintLayout,
            CustomSwipeRefreshLayout swipeRefreshLayout) {
        // The 6 is the count of local observable slots ViewDataBinding sets aside for
        // registrations made by the subclass.
        super(object, view, 6);
        this.childSafetyReminder = childSafetyReminderView;
        this.headerLayout = textValueBinding;
        this.errorView = legoLifeErrorView;
        this.tabLayout = tabLayout;
        this.contentContainer = frameLayout;
        this.recyclerView = recyclerView;
        this.rootLayout = winterConstraintLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(FeedViewModel feedViewModel);
}
