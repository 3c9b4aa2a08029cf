/*
 * Abstract binding that holds a carousel list, a header title and two constraint containers, and
 * has no bound variables. A concrete subclass maps the layout's views and passes them to this
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.views.CarouselRecyclerView;

public abstract class CarouselBinding extends ViewDataBinding {

    public final ConstraintLayout constraintLayout;
    public final CarouselRecyclerView carouselRecyclerView;
    public final TextView headerTitle;
    public final ConstraintLayout headerContainer;
    
    public static final int NO_FLAG = 0;

    public CarouselBinding(Object _bindingComponent, View _root, ConstraintLayout constraintLayout, CarouselRecyclerView carouselRecyclerView, TextView headerTitle, ConstraintLayout headerContainer) {
        // The trailing 0 tells ViewDataBinding there are no observed slots to register.
        super(_bindingComponent, _root, 0);
        this.constraintLayout = constraintLayout;
        this.carouselRecyclerView = carouselRecyclerView;
        this.headerTitle = headerTitle;
        this.headerContainer = headerContainer;
    }

}
