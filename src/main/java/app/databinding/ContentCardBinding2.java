/*
 * Binds a reel model and an image model onto a content card with an included avatar header. The
 * reel supplies the actions, the caption, like and comment counts, and the creator's name and
 * avatar; the image model goes to headerView. Setters record a dirty bit and request a rebind.
 * executeBindings takes and clears the bits under the lock, updates only the groups whose bits are
 * set, then runs the nested header binding. Bit 2 is the reel, bit 4 the image model, bit 8 a full
 * invalidation and bit 1 a change from the header binding.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView;
import com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView;
import androidx.appcompat.content.res.AppCompatResources;
import app.imageloading.ImageLoader;
import app.like.LikeUiData;
import app.model.AuthorModel;
import reel.ReelUiModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

public final class ContentCardBinding2 extends ContentActionBinding5 {
   /**
    * Holds the one included avatar layout, registered in the static block.
    */
   public static final ViewDataBinding.IncludedLayouts INCLUDES;
   /**
    * Maps view ids to binding slots 7 to 13 for mapBindings.
    */
   public static final SparseIntArray VIEWS_WITH_IDS;
   /**
    * Dirty bits, always accessed under synchronized(this).
    */
   public long mDirtyFlags;

   /**
    * Breaks out of the label to return true when this binding's own bits are set. Otherwise it
    * defers to the header binding's pending state.
    */
   @Override
   public final boolean hasPendingBindings() {
      label23: {
         synchronized(this) {
            if (this.mDirtyFlags != 0L) {
               break label23;
            }
         }

         if (!this.headerView.hasPendingBindings()) {
            return false;
         }
      }

      return true;
   }

   /**
    * Sets the flags to exactly 8, invalidates the header binding, and schedules a rebind.
    */
   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 8L;
      }

      this.headerView.invalidateAll();
      this.requestRebind();
   }

   /**
    * Only local field 0, the header binding, is watched. Field id 0 marks bit 1 and returns true;
    * everything else returns false.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if (localFieldId != 0) {
         return false;
      }
      ImageBindingBase headerBinding = (ImageBindingBase)object;
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.headerView.setLifecycleOwner(lifecycleOwner);
   }

   /**
    * Id 24 casts to ReelUiModel.Reel and id 8 to ImageLoader, so a wrong type throws
    * ClassCastException. Other ids return false.
    */
   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if (24 == variableId) {
         this.setAuthor((ReelUiModel.Reel)variable);
         handled = true;
      } else if (8 == variableId) {
         this.setContentItem((ImageLoader)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   /**
    * Stores the image model, marks bit 4 and announces id 8. headerView receives it on the next
    * rebind.
    */
   @Override
   public final void setContentItem(ImageLoader contentItem) {
      this.contentItem = contentItem;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(8);
      this.requestRebind();
   }

   /**
    * Stores the reel, marks bit 2 and announces id 24.
    */
   @Override
   public final void setAuthor(ReelUiModel.Reel author) {
      this.author = author;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(24);
      this.requestRebind();
   }

   /**
    * Clears the flags before reading the variables, so bits set by setters during this pass
    * survive for the next one.
    */
   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      ReelUiModel.Reel author = this.author;
      ImageLoader contentItem = this.contentItem;
      // 0xa covers bits 2 and 8: the reel-derived values refresh on a reel change or a full
      // invalidation.
      long authorDirty = 0xaL & dirtyFlags;
      List<ContentActionView.ContentAction> actions;
      String caption;
      long favoriteCount;
      long likeCount;
      Uri avatarUri;
      String authorName;
      int avatarColor;
      boolean hasFavorites;
      boolean hasLikes;
      if (authorDirty != 0L) {
         LikeUiData stats;
         AuthorModel creator;
         // A null reel yields null actions, caption, stats and creator, which cascade into zero
         // counts and an empty author.
         if (author != null) {
            actions = author.getActions();
            caption = author.getDescription();
            stats = author.getUiData();
            creator = author.getAuthor();
         } else {
            creator = null;
            actions = null;
            caption = null;
            stats = null;
         }
         if (stats != null) {
            // The comment count from stats feeds favoriteCount, which drives timestampText below.
            favoriteCount = stats.getComments();
            likeCount = stats.getLikes();
         } else {
            favoriteCount = 0L;
            likeCount = 0L;
         }
         // A null creator leaves no avatar URI, color 0 and a null name.
         if (creator != null) {
            avatarUri = creator.getAvatarUri();
            authorName = creator.getDisplayName();
            avatarColor = creator.getBackgroundColor();
         } else {
            avatarColor = 0;
            authorName = null;
            avatarUri = null;
         }
         // Example: 0 likes and 3 comments give hasLikes false and hasFavorites true. titleText is
         // then hidden while timestampText shows 3. A null reel or null stats makes both false.
         hasLikes = true;
         hasFavorites = favoriteCount > 0L;
         if (likeCount <= 0L) {
            hasLikes = false;
         }
      } else {
         hasLikes = false;
         avatarColor = 0;
         actions = null;
         hasFavorites = false;
         avatarUri = null;
         caption = null;
         authorName = null;
         favoriteCount = 0L;
         likeCount = 0L;
      }
      // 0xc covers bits 4 and 8, the image model and a full invalidation.
      long contentItemDirty = dirtyFlags & 0xcL;
      if (authorDirty != 0L) {
         this.actionView.setActions(actions);
         this.headerView.setImageUri(avatarUri);
         this.headerView.setImageResId(avatarColor);
         // Each count view gets its visibility and its compact-formatted number in the same pass,
         // so both always come from one stats snapshot.
         BindingAdapters.setVisibleOrInvisible(this.titleText, hasLikes);
         BindingAdapters.setCompactNumber(this.titleText, likeCount);
         BindingAdapters.setVisibleOrInvisible(this.timestampText, hasFavorites);
         BindingAdapters.setCompactNumber(this.timestampText, favoriteCount);
         // The caption is written into commentCountText and the creator's display name into
         // shareCountText.
         TextViewBindingAdapter.setText(this.commentCountText, caption);
         TextViewBindingAdapter.setText(this.shareCountText, authorName);
      }
      // Bit 8 is only set by invalidateAll(): one-time styling of the avatar.
      if ((dirtyFlags & 8L) != 0L) {
         ImageBindingBase headerBinding = this.headerView;
         headerBinding.setAspectRatio(getRoot().getResources().getDimension(R.dimen.high_elevation));
         this.headerView.setPlaceholder(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ripple_circle));
      }
      if (contentItemDirty != 0L) {
         this.headerView.setImageModel(contentItem);
      }
      // Runs the header binding immediately so its new URI, color and model are applied now.
      executeBindingsOn(this.headerView);
   }

   public ContentCardBinding2(DataBindingComponent bindingComponent, View view) {
      // Maps 14 slots: 0 is the root, 6 the included header, and 7 to 13 come from VIEWS_WITH_IDS.
      this(bindingComponent, view, mapBindings(bindingComponent, view, 14, INCLUDES, VIEWS_WITH_IDS));
   }

   private ContentCardBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      super(bindingComponent, view, (ContentActionView)bindings[3], (ImageBindingBase)bindings[6], (ConstraintLayout)bindings[9], (ImageView)bindings[13], (TextView)bindings[5], (TextView)bindings[10], (ImageView)bindings[11], (LikeButtonView)bindings[12], (TextView)bindings[4], (CardView)bindings[7], (ImageView)bindings[8], (TextView)bindings[1], (TextView)bindings[2]);
      // All bits set until invalidateAll replaces them with 8.
      this.mDirtyFlags = -1L;
      this.actionView.setTag(null);
      ViewDataBinding headerBinding = this.headerView;
      if (headerBinding != null) {
         setContainedBinding(headerBinding);
      }

      this.titleText.setTag(null);
      this.timestampText.setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.commentCountText.setTag(null);
      this.shareCountText.setTag(null);
      // Registers this binding on the root view so DataBindingUtil.getBinding can retrieve it.
      view.setTag(R.id.dataBinding, this);
      // Schedules the first full bind through bit 8.
      this.invalidateAll();
   }

   static {
      ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(14);
      INCLUDES = includes;
      // Includes view_circular_avatar under the root, with its binding placed in slot 6.
      includes.setIncludes(0, new String[]{"view_circular_avatar"}, new int[]{6}, new int[]{R.layout.view_circular_avatar});
      SparseIntArray viewsWithIds = new SparseIntArray();
      VIEWS_WITH_IDS = viewsWithIds;
      // Assigns slots 7 to 13 by view id, in the order the superclass constructor then reads them.
      viewsWithIds.put(R.id.slide_show, 7);
      VIEWS_WITH_IDS.put(R.id.slide_show_image, 8);
      VIEWS_WITH_IDS.put(R.id.bottom_section, 9);
      VIEWS_WITH_IDS.put(R.id.description, 10);
      VIEWS_WITH_IDS.put(R.id.favorite_button, 11);
      VIEWS_WITH_IDS.put(R.id.like_button, 12);
      VIEWS_WITH_IDS.put(R.id.comment_button, 13);
   }
}
