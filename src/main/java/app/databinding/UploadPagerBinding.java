/*
 * Abstract binding for the upload finalize screen: a ViewPager2, its page indicator and a title.
 * The upload view model and image loader variables have setters left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.imageloading.ImageLoader;
import com.alnolin.common.legolife.feature.upload.finalize.FinalizeUploadViewModel;
import com.rd.PageIndicatorView;

public abstract class UploadPagerBinding extends ViewDataBinding {
  public final ViewPager2 pager;

  public final PageIndicatorView pageIndicator;

  public final TextView titleText;

  public FinalizeUploadViewModel mUploadItem;

  public ImageLoader mState;

  public UploadPagerBinding(Object _bindingComponent, View _root,
      ViewPager2 pager, PageIndicatorView pageIndicator, TextView titleText) {
    // One observable local field is reserved, which a subclass can use to watch one observable
    // value.
    super(_bindingComponent, _root, 1);
    this.pager = pager;
    this.pageIndicator = pageIndicator;
    this.titleText = titleText;
  }

  public abstract void setUploadItem(FinalizeUploadViewModel uploadItem);

  public abstract void setState(ImageLoader state);
}
