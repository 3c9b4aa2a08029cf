/*
 * Abstract base for the inspirational detail screen layout. It holds two icons, a title, the root
 * layout and a list, plus a view model that is read through getViewModel. bind attaches to an
 * already inflated fragment_inspirational_detail view with the default component, and subclasses
 * implement setViewModel.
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

import inspirational.InspirationalDetailViewModel;

public abstract class ListScreenBinding extends ViewDataBinding {
    public static final int sDefault = 0;

    public final ImageView actionIcon;
    public final ImageView leadingIcon;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    protected InspirationalDetailViewModel viewModel;
    public InspirationalDetailViewModel getViewModel() { return viewModel; }

    public ListScreenBinding(View view, ImageView imageView, ImageView imageView2, TextView textView, ConstraintLayout constraintLayout, RecyclerView recyclerView2, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.leadingIcon = imageView;
        this.actionIcon = imageView2;
        this.titleText = textView;
        this.rootLayout = constraintLayout;
        this.recyclerView = recyclerView2;
    }

    public abstract void setViewModel(InspirationalDetailViewModel inspirationalDetailViewModel);

    public static ListScreenBinding bind(View view) {
        // The cast throws ClassCastException if the binding returned for that layout is not a
        // ListScreenBinding.
        return (ListScreenBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_inspirational_detail);
    }
}
