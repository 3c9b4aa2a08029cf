/*
 * Declares the abstract binding that exposes a ViewPager2 pager, a page indicator and previous and
 * next buttons. It has no variables and observes nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

public abstract class OnboardingPagerBinding extends ViewDataBinding {
    public static final int layoutIdOffset;
    public final ImageView previousButton;
    public final ImageView nextButton;
    public final PageIndicatorView indicator;
    public final ViewPager2 pager;

    static {
        layoutIdOffset = 0;
    }

    public OnboardingPagerBinding(Object bindingComponent, View view, ImageView previousButton, ImageView nextButton, PageIndicatorView indicator, ViewPager2 pager) {
        // Zero local fields, so the binding never reacts to data changes.
        super(bindingComponent, view, 0);
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.indicator = indicator;
        this.pager = pager;
    }

    public static OnboardingPagerBinding bind(View view) {
        // Attaches to a view inflated from fragment_report_confirmation, using the default binding
        // component.
        return (OnboardingPagerBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.alnolin.common.legolife.R.layout.fragment_report_confirmation);
    }
}
