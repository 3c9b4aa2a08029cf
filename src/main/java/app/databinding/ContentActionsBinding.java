/*
 * Exposes the views of a comment row, including a nested image binding in actionHolder, and leaves
 * binding of a comment item to a subclass through setState. The base class is told to track one
 * observable field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView;
import app.uimodel.CommentUiModel;

public abstract class ContentActionsBinding extends ViewDataBinding {
  public static final int INITIAL_VALUE;

  public final ContentActionView actionView;

  public final ImageBindingBase actionHolder;

  public final View bottomDivider;

  public final FlexboxLayout tagLayout;

  public final TextView label;

  public final TextView timestamp;

  public final TextView username;

  /**
   * Holds the comment item for this row; this class never assigns it, so it stays null until
   * something else does.
   */
  public CommentUiModel.CommentUiItem mState;

  static {
    INITIAL_VALUE = 0;
  }

  public ContentActionsBinding(Object _bindingComponent, View _root,
      ContentActionView actionView, ImageBindingBase actionHolder, View divider,
      FlexboxLayout tagLayout, TextView label, TextView timestamp, TextView footer) {
    super(_bindingComponent, _root, 1);
    this.actionView = actionView;
    this.actionHolder = actionHolder;
    this.bottomDivider = divider;
    this.tagLayout = tagLayout;
    this.label = label;
    this.timestamp = timestamp;
    // The footer argument is stored as username, and the divider argument as bottomDivider.
    this.username = footer;
  }

  public abstract void setState(CommentUiModel.CommentUiItem state);
}
