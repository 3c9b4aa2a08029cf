/*
 * Holds the avatar, container, overlay, rotatable media view, title and username of an album item
 * layout, all assigned once in the constructor. inflate() creates it from the
 * item_hanger_npc_album layout with the default binding component. As with the platform inflater,
 * the new view is added to root only when attachToRoot is true.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.feed.view.RotatableMediaView;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class RotatableMediaItemBinding extends ViewDataBinding {

  public static final int NO_FLAGS;

  public final ImageView avatar;

  public final ConstraintLayout container;

  public final View overlay;

  public final RotatableMediaView mediaView;

  public final TextView title;

  public final TextView username;

  static {
    NO_FLAGS = 0;
  }

  public RotatableMediaItemBinding(Object _bindingComponent, View _root,
      ImageView avatar, ConstraintLayout container, View overlay, RotatableMediaView mediaView,
      TextView title, TextView username) {
    // Zero observed local fields are declared, so this binding registers nothing for change
    // notifications.
    super(_bindingComponent, _root, 0);
    this.avatar = avatar;
    this.container = container;
    this.overlay = overlay;
    this.mediaView = mediaView;
    this.title = title;
    this.username = username;
  }

  public static RotatableMediaItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_hanger_npc_album, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
