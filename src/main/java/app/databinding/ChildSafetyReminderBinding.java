/*
 * Declares an abstract data-binding holder for a layout with a child safety reminder view, image
 * views, text views, a frame container and a view switcher. The constructor stores each of the
 * eleven views it is handed in a final field. Variable setters are abstract, while the public
 * fields beside them hold the values that the getters read back. The getViewModel/setViewModel and
 * getImageLoader/setImageLoader pairs route through setUploadStatus and setArticle, so whatever a
 * subclass does in those setters also happens for the alias names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

import com.alnolin.common.legolife.feature.upload.UploadFlowViewModel;
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView;

import app.imageloading.ImageLoader;

public abstract class ChildSafetyReminderBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG = 0;

  public final ImageView imageView;

  public final ChildSafetyReminderView reminderView;

  public final ConstraintLayout rootLayout;

  public final TextView titleView;

  public final ImageView iconView;

  public final FrameLayout container;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final ImageView thirdImage;

  public final ViewSwitcher viewSwitcher;

  public final TextView messageView;

  public ChildSafetyReminderBinding(Object _bindingComponent, View root,
      ImageView imageView, ChildSafetyReminderView reminderView,
      ConstraintLayout rootLayout, TextView titleView, ImageView iconView,
      FrameLayout container, ImageView firstImage, ImageView secondImage,
      ImageView thirdImage, ViewSwitcher viewSwitcher, TextView messageView) {
    // The 2 is the number of observable local fields passed to ViewDataBinding, the slots a
    // subclass uses for change registrations.
    super(_bindingComponent, root, 2);
    this.imageView = imageView;
    this.reminderView = reminderView;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.iconView = iconView;
    this.container = container;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.viewSwitcher = viewSwitcher;
    this.messageView = messageView;
  }

  public abstract void setShowCloseButton(Boolean showCloseButton);

  public abstract void setArticle(ImageLoader article);

  public abstract void setShowDescription(Boolean showDescription);

  public abstract void setShowIcon(Boolean showIcon);

  public abstract void setShowMessage(Boolean showMessage);

  public abstract void setShowTitle(Boolean showTitle);

  public abstract void setShowAction(Boolean showAction);

  public abstract void setUploadStatus(UploadFlowViewModel uploadStatus);

  protected Boolean showCloseButton;
  public Boolean getShowCloseButton() { return showCloseButton; }

  public ImageLoader article;

  public Boolean showDescription;

  public Boolean showIcon;

  public Boolean showMessage;

  public Boolean showTitle;

  public Boolean showAction;

  public UploadFlowViewModel uploadStatus;

  public static ChildSafetyReminderBinding inflate(LayoutInflater inflater) {
    // inflateInternal gets a null parent and attachToParent false, so the returned root is not
    // added to any hierarchy; the last null is the binding component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_upload_flow, null, false, null);
  }

  public UploadFlowViewModel getViewModel() { return uploadStatus; }
  /**
   * Delegates to the abstract setUploadStatus, while getViewModel reads the uploadStatus field, so
   * the getter only sees the new value if the subclass setter stores it there.
   */
  public void setViewModel(UploadFlowViewModel viewModel) { setUploadStatus(viewModel); }

  public ImageLoader getImageLoader() { return article; }
  /**
   * Same pattern as the view model pair: the write goes through setArticle and the read comes from
   * the article field.
   */
  public void setImageLoader(ImageLoader imageLoader) { setArticle(imageLoader); }

  /** Views under the names of their ids: title, description, child_safety_reminder, fullscreen_content, fullscreen_close_button. */
  public TextView getToolbarTitle() { return messageView; }
  public TextView getHint() { return titleView; }
  public ChildSafetyReminderView getChildSafetyReminder() { return reminderView; }
  public FrameLayout getFullscreenContent() { return container; }
  public ImageView getCloseButton() { return iconView; }
}
