package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;
import com.rd.PageIndicatorView;

/**
 * Abstract carousel binding with a title, a pager, a page indicator and a type indicator.
 */
public abstract class EditorialCarouselBinding extends ViewDataBinding {
  public static final int INITIAL_VALUE;

  public final PageIndicatorView pageIndicator;

  public final EditorialTypeIndicatorView typeIndicator;

  public final TextView title;

  public final ViewPager2 pager;

  static {
    INITIAL_VALUE = 0;
  }

  public EditorialCarouselBinding(Object _bindingComponent, View _root,
      TextView title, ViewPager2 pager, PageIndicatorView pageIndicator,
      EditorialTypeIndicatorView typeIndicator) {
    super(_bindingComponent, _root, 0);
    // Constructor parameters come in the order title, pager, pageIndicator, typeIndicator. Callers
    // must follow that order, not the field order.
    this.pageIndicator = pageIndicator;
    this.typeIndicator = typeIndicator;
    this.title = title;
    this.pager = pager;
  }
}
