/*
 * Holds a paged image carousel with a dot page indicator, a type indicator and an image count
 * text, and can inflate its layout through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alnolin.common.legolife.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;
import com.rd.PageIndicatorView;

public abstract class EditorialCarouselBinding extends ViewDataBinding {
  public static final int INITIAL_VALUE;

  public final PageIndicatorView indicator;

  public final EditorialTypeIndicatorView typeIndicator;

  public final TextView imageCountIndicator;

  public final ViewPager2 pager;

  static {
    INITIAL_VALUE = 0;
  }

  public EditorialCarouselBinding(Object _bindingComponent, View _root,
      TextView title, ViewPager2 pager, PageIndicatorView pageIndicator,
      EditorialTypeIndicatorView typeIndicator) {
    super(_bindingComponent, _root, 0);
    this.indicator = pageIndicator;
    this.typeIndicator = typeIndicator;
    // The TextView argument named title is kept as imageCountIndicator, and the argument order
    // (title, pager, page indicator, type indicator) differs from the field order.
    this.imageCountIndicator = title;
    this.pager = pager;
  }

    public static EditorialCarouselBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates view_detail_multiple_image; with attachToRoot false the new view is not added
        // to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_detail_multiple_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
