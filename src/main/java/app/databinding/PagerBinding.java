/*
 * Abstract binding for a multi-image album view: a ViewPager2, a PageIndicatorView and a text
 * counter, with no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

public abstract class PagerBinding extends ViewDataBinding {

    public final TextView imageCountIndicator;

    public final ViewPager2 pager;

    public final PageIndicatorView indicator;

    public PagerBinding(Object _bindingComponent, View _root, TextView imageCountIndicator, ViewPager2 pager, PageIndicatorView indicator) {
        // 0 local fields means this binding observes nothing.
        super(_bindingComponent, _root, 0);
        this.imageCountIndicator = imageCountIndicator;
        this.pager = pager;
        this.indicator = indicator;
    }

    /**
     * Inflates view_detail_album_multiple_image with the default binding component and returns its
     * binding; root and attachToRoot behave as in LayoutInflater.inflate.
     */
    public static PagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.view_detail_album_multiple_image, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
