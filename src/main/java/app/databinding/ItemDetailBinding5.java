/*
 * Declares the abstract binding base for the mentioned-in-comment notification item layout. It
 * holds the avatar and name views and two variables, an ImageLoader and the notification UI model.
 * Subclasses implement the setters, and inflate creates the concrete binding with the default
 * component.
 */
package app.databinding;

import com.alnolin.common.legolife.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import notification.ui.NotificationsAdapter;

public abstract class ItemDetailBinding5 extends ViewDataBinding {

  public static final int DEFAULT_TAG = 0;
  
  public ItemDetailBinding5(final Object bindingComponent, final View root, final ImageView avatar, final TextView name) {
    // The 0 means the base tracks no observable fields.
    super(bindingComponent, root, 0);
    
    this.avatar = avatar;
    this.name = name;
  }

  /**
   * Holds the values given to the subclass setters; the getters expose them.
   */
  protected ImageLoader profile;

  public ImageLoader getProfile() { return profile; }
  protected NotificationsAdapter.UiModel.MentionedInComment sectionItem;
  public NotificationsAdapter.UiModel.MentionedInComment getSectionItem() { return sectionItem; }
  
  public final ImageView avatar;
  
  public final TextView name;

  public abstract void setProfile(final ImageLoader profile);

  public abstract void setSectionItem(final NotificationsAdapter.UiModel.MentionedInComment sectionItem);

    public static ItemDetailBinding5 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root, so root must then be
        // non-null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_notification_mentioned_in_comment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
