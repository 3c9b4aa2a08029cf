/*
 * Base binding for a layout holding a single carousel list. It stores that view and observes no
 * data, as the 0 passed to the base constructor shows.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.views.CarouselRecyclerView;

public abstract class CarouselBinding2 extends ViewDataBinding {
    public static final int NONE;

    public final CarouselRecyclerView carousel;

    static {
        NONE = 0;
    }

    public CarouselBinding2(Object bindingComponent, View root, CarouselRecyclerView carousel) {
        super(bindingComponent, root, 0);
        this.carousel = carousel;
    }
}
