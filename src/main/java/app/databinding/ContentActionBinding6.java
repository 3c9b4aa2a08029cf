/*
 * Binds a comment model and an image model onto an action bar layout that includes an avatar
 * binding. Each setter stores its variable, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears the flags under the lock, then pushes only the groups
 * whose bits are set into the views and the nested counterView binding. Bit 2 marks the comment,
 * bit 4 the image model, bit 8 a full invalidation, and bit 1 a change reported by the nested
 * binding. Bits 0x10 and 0x20 are added only inside a rebind, to choose which rule sets the time
 * view's visibility.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.BindingAdapters;
import com.google.android.flexbox.FlexboxLayout;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView;
import comments.CommentModel;
import androidx.appcompat.content.res.AppCompatResources;
import app.imageloading.ImageLoader;

public final class ContentActionBinding6 extends ContentActionBarBinding {
   /**
    * Describes the single included avatar layout. It is built once in the static block and handed
    * to mapBindings.
    */
   public static final ViewDataBinding.IncludedLayouts INCLUDES;
   /**
    * Maps layout view ids to the slots in the bindings array that mapBindings fills.
    */
   public static final SparseIntArray VIEWS_WITH_IDS;
   /**
    * Holds the pending-change bits. They are read and written only inside synchronized(this), so a
    * setter and executeBindings on different threads do not drop each other's bits.
    */
   public long mDirtyFlags;

   /**
    * Stores the image model, marks bit 4 and announces property id 8. The value reaches
    * counterView only on the next executeBindings.
    */
   @Override
   public final void setFeedItem(ImageLoader feedItem) {
      this.feedItem = feedItem;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(8);
      this.requestRebind();
   }

   /**
    * Stores the comment, marks bit 2 and announces property id 24, the same id that setVariable
    * routes here.
    */
   @Override
   public final void setContentItem(CommentModel contentItem) {
      this.contentItem = contentItem;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(24);
      this.requestRebind();
   }

   /**
    * Snapshots and clears the flags before reading any variable. A setter that runs during this
    * pass therefore sets fresh bits for the next pass instead of being wiped.
    */
   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      CommentModel contentItem = this.contentItem;
      ImageLoader feedItem = this.feedItem;
      // 0xa covers bits 2 and 8, so the comment-derived values are recomputed when the comment
      // changes or after invalidateAll.
      long commentDirty = 0xaL & dirtyFlags;
      Uri avatarUri = null;
      boolean hidden;
      boolean showActions;
      boolean showTitle;
      int avatarColor;
      boolean showTags;
      if (commentDirty != 0L) {
         if (contentItem != null) {
            avatarColor = contentItem.getBackgroundColor();
            avatarUri = contentItem.getAvatarUri();
            hidden = contentItem.isTextComment();
            showActions = contentItem.isOwnOrTextComment();
            showTitle = contentItem.isInModeration();
         } else {
            showTitle = false;
            showActions = false;
            avatarColor = 0;
            hidden = false;
         }
         if (commentDirty != 0L) {
            // Example: isTextComment true sets hidden, records bit 0x20 and gives showTags false.
            // False records 0x10 and gives showTags true.
            if (hidden) {
               dirtyFlags |= 0x20L;
            } else {
               dirtyFlags |= 0x10L;
            }
         }
         showTags = !hidden;
      } else {
         showTitle = false;
         showTags = false;
         showActions = false;
         avatarColor = 0;
         hidden = false;
      }
      // 0xc covers bits 4 and 8, so the image model is pushed when it changes or after
      // invalidateAll.
      long feedItemDirty = 0xcL & dirtyFlags;
      // getHasTaggedUsers is asked only when 0x10 was recorded, which means a non-hidden comment.
      // With a null comment showTime starts false.
      boolean showTime = (0x10L & dirtyFlags) != 0L && contentItem != null ? contentItem.getHasTaggedUsers() : false;
      long contentDirty = 0xaL & dirtyFlags;
      // A hidden comment hides its tags and always shows the time view.
      if (contentDirty != 0L) {
         if (hidden) {
            showTime = true;
         }
      } else {
         showTime = false;
      }
      // All visibility and avatar updates sit in one block, so a comment change rewrites every
      // dependent view in the same pass.
      if (contentDirty != 0L) {
         BindingAdapters.setVisibleOrGone(this.actionView, showActions);
         this.counterView.setImageUri(avatarUri);
         this.counterView.setImageResId(avatarColor);
         BindingAdapters.setVisibleOrGone(this.tagsLayout, showTags);
         BindingAdapters.setVisibleOrGone(this.titleView, showTitle);
         BindingAdapters.setVisibleOrGone(this.timeView, showTime);
      }
      // Bit 8 comes only from invalidateAll. The avatar's aspect ratio and placeholder drawable
      // are therefore applied per full invalidation, not on every comment change.
      if ((dirtyFlags & 8L) != 0L) {
         ImageBindingBase counterBinding = this.counterView;
         counterBinding.setAspectRatio(getRoot().getResources().getDimension(R.dimen.content_elevation));
         this.counterView.setPlaceholder(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ripple_circle_small));
      }
      if (feedItemDirty != 0L) {
         this.counterView.setImageModel(feedItem);
      }
      // Runs the nested avatar binding now, so the values just set on counterView reach its views
      // in this same pass.
      executeBindingsOn(this.counterView);
   }

   /**
    * Reports pending work if this binding has dirty bits, or if the included avatar binding has
    * pending work of its own.
    */
   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if (this.counterView.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   public ContentActionBinding6(DataBindingComponent bindingComponent, View view) {
      // Maps 9 view slots. Slot 0 is the root, slot 5 the included avatar binding, and slots 6 to
      // 8 come from VIEWS_WITH_IDS.
      this(bindingComponent, view, mapBindings(bindingComponent, view, 9, INCLUDES, VIEWS_WITH_IDS));
   }

   private ContentActionBinding6(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      super(bindingComponent, view, (ContentActionView)bindings[2], (ImageBindingBase)bindings[5], (FlexboxLayout)bindings[4], (TextView)bindings[1], (TextView)bindings[8], (TextView)bindings[3], (TextView)bindings[6]);
      // Starts with every bit set; invalidateAll below replaces this with 8.
      this.mDirtyFlags = -1L;
      this.actionView.setTag(null);
      // Links the included avatar binding to this binding as its container.
      ViewDataBinding counterBinding = this.counterView;
      if (counterBinding != null) {
         setContainedBinding(counterBinding);
      }

      this.tagsLayout.setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.titleView.setTag(null);
      this.timeView.setTag(null);
      // Lets DataBindingUtil.getBinding find this binding from the root view.
      view.setTag(R.id.dataBinding, this);
      // Queues the first full bind. Bit 8 falls inside both 0xa and 0xc, so every block in
      // executeBindings runs once.
      this.invalidateAll();
   }

   /**
    * Overwrites the flags with 8 rather than ORing, invalidates the nested avatar binding as well,
    * then schedules a rebind.
    */
   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 8L;
      }

      this.counterView.invalidateAll();
      this.requestRebind();
   }

   /**
    * Observes only local field 0, the included avatar binding. A change with field id 0 sets bit 1
    * and returns true; any other combination returns false.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if (localFieldId != 0) {
         return false;
      }
      ImageBindingBase counterBinding = (ImageBindingBase)object;
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   /**
    * Passes the owner on to the avatar binding, so its observers follow the same lifecycle.
    */
   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.counterView.setLifecycleOwner(lifecycleOwner);
   }

   /**
    * Routes id 24 to setContentItem and id 8 to setFeedItem. A value of the wrong type throws
    * ClassCastException at the cast, and unknown ids return false.
    */
   @Override
   public final boolean setVariable(int variableId, Object variable) {
      if (24 == variableId) {
         this.setContentItem((CommentModel)variable);
         return true;
      } else if (8 == variableId) {
         this.setFeedItem((ImageLoader)variable);
         return true;
      } else {
         return false;
      }
   }

   static {
      ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
      INCLUDES = includes;
      // The avatar layout is included under the root (slot 0), and its binding lands in slot 5.
      includes.setIncludes(0, new String[]{"view_circular_avatar"}, new int[]{5}, new int[]{R.layout.view_circular_avatar});
      SparseIntArray viewsWithIds = new SparseIntArray();
      VIEWS_WITH_IDS = viewsWithIds;
      // These three views get slots 6, 7 and 8 by their ids.
      viewsWithIds.put(R.id.username, 6);
      VIEWS_WITH_IDS.put(R.id.action_layout, 7);
      VIEWS_WITH_IDS.put(R.id.reported, 8);
   }
}
