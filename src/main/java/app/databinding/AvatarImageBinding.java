/*
 * Holds the image view of a tutorial image item and the tutorial image it shows, which a subclass
 * binds through setAvatarData(). inflate() builds it from the item_tutorial_image layout with the
 * default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.tutorial.TutorialStep;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class AvatarImageBinding extends ViewDataBinding {

  public static final int NO_FLAGS;

  public final ImageView avatar;

  public TutorialStep.Image mAvatarData;

  static {
    NO_FLAGS = 0;
  }

  public AvatarImageBinding(Object _bindingComponent, View _root,
      ImageView avatar) {
    // Passing 0 declares no observed local fields, so data changes reach this binding only through
    // its setter.
    super(_bindingComponent, _root, 0);
    this.avatar = avatar;
  }

  public abstract void setAvatarData(TutorialStep.Image avatarData);

  public static AvatarImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_tutorial_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
