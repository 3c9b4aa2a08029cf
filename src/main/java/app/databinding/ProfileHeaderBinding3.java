/*
 * Abstract binding for another user's profile screen. It stores references to the tab radios, app
 * bar, toolbar, title, friendship state view, content action view, pager and four images. It holds
 * profile and image-loader variables whose setters subclasses implement. Extra getters and setters
 * expose the same variables under other names, and a static bind attaches a binding to an existing
 * view of the other-user profile layout.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import app.profile.friends.OtherUserProfileViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.alnolin.common.legolife.feature.profile.SwipeLockableViewPager;
import com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateLayout;
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView;
import com.alnolin.common.legolife.ui.views.CollapsibleToolbar;

public abstract class ProfileHeaderBinding3 extends ViewDataBinding {
  public final RadioButton firstRadio;

  public final AppBarLayout appBar;

  public final RadioButton secondRadio;

  public final View divider;

  public final HorizontalScrollView tabScroll;

  public final FriendshipStateLayout friendshipState;

  public final CollapsibleToolbar toolbar;

  public final TextView titleText;

  public final ContentActionView contentAction;

  public final SwipeLockableViewPager pager;

  public final ImageView image1;

  public final ImageView image2;

  public final ImageView image3;

  public final ImageView image4;

  public OtherUserProfileViewModel mProfile;

  public ImageLoader mState;

  public ProfileHeaderBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton firstRadio, AppBarLayout appBar, RadioButton secondRadio, View divider,
      HorizontalScrollView tabScroll, FriendshipStateLayout friendshipState,
      CollapsibleToolbar toolbar, TextView titleText, ContentActionView contentAction,
      SwipeLockableViewPager pager, ImageView image1, ImageView image2, ImageView image3,
      ImageView image4) {
    // The local field count is passed through for subclasses that observe fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstRadio = firstRadio;
    this.appBar = appBar;
    this.secondRadio = secondRadio;
    this.divider = divider;
    this.tabScroll = tabScroll;
    this.friendshipState = friendshipState;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.contentAction = contentAction;
    this.pager = pager;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
  }

  public abstract void setProfile(OtherUserProfileViewModel profile);

  public abstract void setState(ImageLoader state);

  // The names the fragment uses for the two variables and the content action view.
  public ImageLoader getImageLoader() {
    // Returns the mState field directly.
    return mState;
  }

  public void setImageLoader(ImageLoader imageLoader) {
    // Goes through the abstract setState, so any dirty marking and rebind done there also happens
    // here.
    setState(imageLoader);
  }

  public OtherUserProfileViewModel getViewModel() {
    // Returns the mProfile field directly.
    return mProfile;
  }

  public void setViewModel(OtherUserProfileViewModel viewModel) {
    // Delegates to setProfile, just as setImageLoader delegates to setState.
    setProfile(viewModel);
  }

  public ContentActionView getContentActionView() {
    // Same view as the public contentAction field.
    return contentAction;
  }

  public static ProfileHeaderBinding3 bind(View view) {
    // The cast assumes the view came from fragment_other_user_profile; a view tied to another
    // layout's binding class fails the cast.
    return (ProfileHeaderBinding3) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.alnolin.common.legolife.R.layout.fragment_other_user_profile);
  }
}
