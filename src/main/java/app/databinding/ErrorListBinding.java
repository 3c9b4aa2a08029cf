/*
 * Abstract data binding holder that stores the views of a search-and-list layout along with a
 * SearchDetailViewModel variable. Those views are a back and clear button, a search input and
 * icon, a title and subtitle, a list, an error view, a loading animation and a nested content
 * binding. The constructor only assigns the views it is given, and a concrete subclass supplies
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.views.LegoLifeErrorView;

import app.ui3.SearchDetailViewModel;

public abstract class ErrorListBinding extends ViewDataBinding {
    public static final int layoutVersion = 0;

    // variables
    public SearchDetailViewModel viewModel;

    // view
    public final ImageView backButton;
    public final ImageView clearButton;
    public final ConstraintLayout container;
    /**
     * Holds a nested ContainerFrameBinding for an included layout rather than a plain view.
     */
    public final ContainerFrameBinding content;
    public final LegoLifeErrorView errorView;
    public final RecyclerView listView;
    public final Group contentGroup;
    public final BrickLoadingAnimationView loadingView;
    public final EditText searchInput;
    public final ImageView searchIcon;
    public final TextView subtitleView;
    public final TextView titleView;

    public ErrorListBinding(Object dataBindingComponent, View root, ImageView backButton, ImageView clearButton,
            ConstraintLayout container, ContainerFrameBinding content, LegoLifeErrorView errorView,
            RecyclerView listView, Group contentGroup, BrickLoadingAnimationView loadingView, EditText searchInput,
            ImageView searchIcon, TextView subtitleView, TextView titleView) {
        // The 9 is the local field count given to ViewDataBinding, the number of observable slots
        // a subclass may register, so any slot ids it uses must stay below 9.
        super(dataBindingComponent, root, 9);
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.container = container;
        this.content = content;
        this.errorView = errorView;
        this.listView = listView;
        this.contentGroup = contentGroup;
        this.loadingView = loadingView;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /**
     * Left to the concrete binding, which decides how a new model reaches the views; the public
     * viewModel field is not final, so that subclass can assign it.
     */
    public abstract void setViewModel(SearchDetailViewModel model);
}
