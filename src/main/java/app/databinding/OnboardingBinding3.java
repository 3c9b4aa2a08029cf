/*
 * Abstract binding for the code of conduct signing screen: a pager, its page indicator, an action
 * button and two images, driven by a code of conduct view model. The model lives in mListener;
 * getViewModel and setViewModel are aliases that read it and forward to the subclass's
 * setListener. The base constructor is told of 4 observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.CodeOfConductViewModel;
import com.rd.PageIndicatorView;

public abstract class OnboardingBinding3 extends ViewDataBinding {

  public static final int UNSET = 0;

  public CodeOfConductViewModel mListener;

  public final ImageView imageView;
  public final ImageView logoView;
  public final LegoLifeButton actionButton;
  public final ViewPager2 pager;
  public final PageIndicatorView pageIndicator;

  public OnboardingBinding3(Object _bindingComponent, View _root,
      ImageView imageView, ImageView logoView, LegoLifeButton actionButton, ViewPager2 pager,
      PageIndicatorView pageIndicator) {
    super(_bindingComponent, _root, 4);
    this.imageView = imageView;
    this.logoView = logoView;
    this.actionButton = actionButton;
    this.pager = pager;
    this.pageIndicator = pageIndicator;
  }

  public abstract void setListener(CodeOfConductViewModel listener);

  // The activity's names for the view model variable and the page indicator.
  public CodeOfConductViewModel getViewModel() {
    return mListener;
  }

  public void setViewModel(CodeOfConductViewModel viewModel) {
    setListener(viewModel);
  }

  public PageIndicatorView getPagerIndicator() {
    return pageIndicator;
  }

  /**
   * Inflates activity_code_of_conduct_signing with no parent and without attaching it, so the
   * caller must place the root view itself.
   */
  public static OnboardingBinding3 inflate(android.view.LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.activity_code_of_conduct_signing, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

}
