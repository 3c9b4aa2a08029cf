/*
 * Declares the abstract binding base for the profile header layout, holding its ten views and two
 * variables, an ImageLoader and a ValneZaViewModel. Each variable is written through an abstract
 * setter. Subclasses choose how many observable fields the base tracks, and bind builds the
 * binding for an inflated view of that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import app.valneza.ValneZaViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateLayout;
import com.alnolin.common.legolife.ui.views.CollapsibleToolbar;

public abstract class ProfileHeaderBinding5 extends ViewDataBinding {

  public static final int DEFAULT_TAG = 0;
  
  public ProfileHeaderBinding5(final Object bindingComponent, final View root, final int lastBindingIndex, final AppBarLayout appBar, final View divider, final FriendshipStateLayout friendshipState, final CollapsibleToolbar toolbar, final TextView title, final FrameLayout container, final ImageView iconOne, final ImageView iconTwo, final ImageView iconThree, final ImageView iconFour) {
    // lastBindingIndex goes to the base class as its count of tracked observable fields, so each
    // subclass sets it.
    super(bindingComponent, root, lastBindingIndex);
    
    this.appBar = appBar;
    this.divider = divider;
    this.friendshipState = friendshipState;
    this.toolbar = toolbar;
    this.title = title;
    this.container = container;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
  }

  public final AppBarLayout appBar;
  /**
   * The variables are public fields read directly; writing them through setters is left to
   * subclasses.
   */
  public ImageLoader profile;
  public final View divider;
  public final FriendshipStateLayout friendshipState;
  public final CollapsibleToolbar toolbar;
  public final TextView title;
  public final FrameLayout container;
  public ValneZaViewModel friendship;
  public final ImageView iconOne;
  public final ImageView iconTwo;
  public final ImageView iconThree;
  public final ImageView iconFour;

  public abstract void setProfile(final ImageLoader profile);

  public abstract void setFriendship(final ValneZaViewModel friendship);

  public static ProfileHeaderBinding5 bind(final View view) {
    // Uses the default binding component with the profile layout id.
    return (ProfileHeaderBinding5) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.alnolin.common.legolife.R.layout.fragment_npc_profile);
  }

}
