/*
 * Binds the feed card layout, which has no binding expressions. It gathers the card's views into
 * slots, passes them to the superclass, tags the root with this binding and requests one pass;
 * after that the binding only keeps its dirty flag. Views come from VIEW_ID_MAP by id, except
 * slots 0 and 1, which mapBindings finds by their layout tags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;
import com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView;

public final class FeedItemCardBinding extends LikeCardBinding {
  /**
   * Every bit is set until the constructor's invalidateAll sets the single full-rebind bit.
   */
  public long dirtyFlags = -1L;

  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(R.id.color_decoration, 2);
    VIEW_ID_MAP.put(R.id.header, 3);
    VIEW_ID_MAP.put(R.id.group_banner, 4);
    VIEW_ID_MAP.put(R.id.avatar, 5);
    VIEW_ID_MAP.put(R.id.name, 6);
    VIEW_ID_MAP.put(R.id.header_space, 7);
    VIEW_ID_MAP.put(R.id.quiz_image_container, 8);
    VIEW_ID_MAP.put(R.id.quiz_image, 9);
    VIEW_ID_MAP.put(R.id.video_icon, 10);
    VIEW_ID_MAP.put(R.id.hub_campaign_indicator, 11);
    VIEW_ID_MAP.put(R.id.actions_container, 12);
    VIEW_ID_MAP.put(R.id.title, 13);
    VIEW_ID_MAP.put(R.id.description, 14);
    VIEW_ID_MAP.put(R.id.like_button, 15);
    VIEW_ID_MAP.put(R.id.likes_count, 16);
    VIEW_ID_MAP.put(R.id.comment_button, 17);
    VIEW_ID_MAP.put(R.id.comment_count, 18);
    VIEW_ID_MAP.put(R.id.favorite_button, 19);
    VIEW_ID_MAP.put(R.id.quiz_logo, 20);
  }

  public FeedItemCardBinding(DataBindingComponent bindingComponent, View root) {
    // Twenty-one slots, one for each index up to the largest map value, 20.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, VIEW_ID_MAP));
  }

  private FeedItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass parameter order, not slot order, so any change to the
    // map or to the superclass parameters means checking each cast here again.
    super(root,
        (ImageView) bindings[5],
        (ImageView) bindings[17],
        (ImageView) bindings[19],
        (ImageView) bindings[4],
        (ImageView) bindings[11],
        (ImageView) bindings[9],
        (ImageView) bindings[10],
        (Space) bindings[7],
        (TextView) bindings[18],
        (TextView) bindings[14],
        (TextView) bindings[16],
        (TextView) bindings[6],
        (TextView) bindings[13],
        (CardView) bindings[2],
        (ConstraintLayout) bindings[3],
        (ConstraintLayout) bindings[1],
        (EditorialTypeIndicatorView) bindings[20],
        (LikeButtonView) bindings[15],
        bindingComponent
        );
    // Clears the layout tag that mapBindings used to find a tagged view; the root's tag is cleared
    // next.
    this.avatarFrame.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets the runtime map the root view back to this binding.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change ever requires a rebind.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
      return true;
  }


    @Override
    public final void executeBindings() {
        // Only clears the flags, because there is nothing to write to the views.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
