package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

/**
 * Binding for a titled pager with a page indicator. All three views are fixed at construction, and
 * no LiveData slots are observed.
 */
public abstract class PagerBinding extends ViewDataBinding {

    public final TextView titleView;

    public final ViewPager2 pager;

    public final PageIndicatorView pageIndicator;

    public PagerBinding(Object _bindingComponent, View _root, TextView titleView, ViewPager2 pager, PageIndicatorView pageIndicator) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.pager = pager;
        this.pageIndicator = pageIndicator;
    }

}
