/*
 * Binds an EntriesViewModel to a list screen with a loading view, an included error header, an
 * icon, a thumbnail, a message and a footer. Colors come from the model's group color. The loader
 * and the header's visibility follow two LiveData values that the binding observes. The dirty bits
 * are 1 for the header, 2 for isLoading, 4 for isEmpty, 8 for the section and 16 for a full
 * refresh. executeBindings updates each group of views only when its inputs' bits are set, then
 * runs the header's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.challenge.EntriesViewModel;
import app.group.GroupColor;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import app.ui.binding.BindingAdapters;

public final class ItemDetailBinding4 extends LoadingListBinding4 {
   /**
    * Declares that the root at slot 0 includes item_detail_error, whose binding lands in slot 6.
    * The list is the only untagged id and goes to slot 7, giving 8 slots in all.
    */
   public static final ViewDataBinding.IncludedLayouts includedLayouts;
   public static final SparseIntArray viewIdsMap;
   public long dirtyFlags;
   public final ImageView thumbnail;
   static {
      includedLayouts = new ViewDataBinding.IncludedLayouts(8);
      includedLayouts.setIncludes(0,
            new String[]{"item_detail_error"},
            new int[]{6},
            new int[]{R.layout.item_detail_error});
      viewIdsMap = new SparseIntArray();
      viewIdsMap.put(R.id.list, 7);
   }

   public ItemDetailBinding4(
         final DataBindingComponent bindingComponent,
         final View view) {
      this(bindingComponent, view,
            ViewDataBinding.mapBindings(bindingComponent, view, 8, includedLayouts, viewIdsMap));
   }

   private ItemDetailBinding4(
         final DataBindingComponent bindingComponent,
         final View view,
         final Object[] bindings) {
      super(bindingComponent, view
         , (ImageView) bindings[3]
         , (ConstraintLayout) bindings[0]
         , (TitleBinding2) bindings[6]
         , (RecyclerView) bindings[7]
         , (BrickLoadingAnimationView) bindings[1]
         , (TextView) bindings[4]
         , (ConstraintLayout) bindings[2]
      );
      this.dirtyFlags = -1L;
      this.icon.setTag(null);
      this.root.setTag(null);
      // Registers the included header binding as a child of this one; this step is skipped when
      // slot 6 held no binding.
      ViewDataBinding binding = this.header;
      if (binding != null) {
         setContainedBinding(binding);
      }
      this.loader.setTag(null);
      // thumbnail is this class's own field, filled from slot 5 after the parent constructor
      // returns.
      this.thumbnail = (ImageView) bindings[5];
      this.thumbnail.setTag(null);
      this.message.setTag(null);
      this.footer.setTag(null);
      view.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   /**
    * Reports pending work if this binding has dirty bits or if the included header has pending
    * bindings; the header is checked outside the lock.
    */
   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (dirtyFlags != 0) {
            return true;
         }
      }
      if (header.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   /**
    * Bit 16 forces every view group to refresh, and the header is invalidated as well so that both
    * rebind.
    */
   @Override
   public final void invalidateAll() {
      synchronized (this) {
         dirtyFlags = 16;
      }
      header.invalidateAll();
      requestRebind();
   }

   /**
    * Local field 0 is the header, 1 the isLoading LiveData and 2 the isEmpty LiveData. A change
    * with fieldId 0 sets bit 1, 2 or 4 respectively and returns true to ask for a rebind. Any
    * other fieldId or slot returns false.
    */
   @Override
   public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
      boolean b = false;
      boolean exact = false;
      switch (localFieldId) {
         case 0 :
            TitleBinding2 abstractLegoErrorBinding0 = (TitleBinding2) object;
            exact = false;
            if (fieldId == 0) {
               synchronized (this) {
                  dirtyFlags = dirtyFlags | 1L;
               }
               exact = true;
            }
            return exact;
         case 1 :
            LiveData liveData1 = (LiveData) object;
            exact = false;
            if (fieldId == 0) {
               synchronized (this) {
                  dirtyFlags = dirtyFlags | 2L;
               }
               exact = true;
            }
            return exact;
         case 2 :
            LiveData liveData2 = (LiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  dirtyFlags = dirtyFlags | 4L;
               }
               b = true;
            }
            return b;
         default : {
            return false;
         }
      }
   }

   /**
    * Forwards the owner to the header as well, so that its LiveData observers follow the same
    * lifecycle.
    */
   @Override
   public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.header.setLifecycleOwner(lifecycleOwner);
   }

   /**
    * Only id 26 is handled, through setSection; the value must be an EntriesViewModel or null.
    */
   @Override
   public final boolean setVariable(final int variableId, final Object variable) {
      boolean handled = false;
      if (26 == variableId) {
         handled = true;
         setSection((EntriesViewModel) variable);
      }

      return handled;
   }

   /**
    * Sets bit 8, which makes the next pass reread the colors, the loading state and the empty
    * state together.
    */
   @Override
   public final void setSection(EntriesViewModel val) {
      this.section = val;
      synchronized (this) {
         this.dirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(26);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      EntriesViewModel sectionModel = this.section;
      boolean loading = false;
      boolean empty = false;
      String primary = null;
      String secondary = null;

      // Mask 30 is bits 2, 4, 8 and 16, so any change except a header-only one reads from the
      // model. The inner masks pick the parts: 24 (section or refresh) for colors, 26 (adding
      // isLoading) for the loader, and 28 (adding isEmpty) for the header. Example: when isLoading
      // changes the flags are 2, so only loading is reread and only the loader is updated.
      if ((30L & dirtyFlags) != 0L) {
         if ((dirtyFlags & 24L) != 0L) {
            GroupColor groupColor;
            if (sectionModel != null) {
               groupColor = sectionModel.groupColor;
            } else {
               groupColor = null;
            }

            if (groupColor != null) {
               primary = groupColor.getPrimary();
               secondary = groupColor.getSecondary();
            }
         }

         if ((dirtyFlags & 26L) != 0L) {
            LiveData isLoading;
            if (sectionModel != null) {
               isLoading = sectionModel.isLoading();
            } else {
               isLoading = null;
            }

            // Points local field 1 at the current isLoading LiveData, replacing any earlier
            // registration, so that a new section's LiveData is the one watched.
            this.updateLiveDataRegistration(1, isLoading);
            // safeUnbox turns a null LiveData or a null value into false, so the loader is hidden.
            loading = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
         }

         if ((dirtyFlags & 28L) != 0L) {
            LiveData isEmpty;
            if (sectionModel != null) {
               isEmpty = sectionModel.isEmpty();
            } else {
               isEmpty = null;
            }

            // Same as above for isEmpty on local field 2; a null here gives false, which hides the
            // header.
            this.updateLiveDataRegistration(2, isEmpty);
            empty = ViewDataBinding.safeUnbox(isEmpty != null ? (Boolean) isEmpty.getValue() : null);
         }
      }

      if ((dirtyFlags & 24L) != 0L) {
         BindingAdapters.setIconTintForBackground(this.icon, primary, null, null);
         BindingAdapters.setColorFilterHex(this.thumbnail, secondary);
         BindingAdapters.setTextColorForBackground(this.message, primary);
         BindingAdapters.setBackgroundColorHex(this.footer, primary);
      }

      if ((dirtyFlags & 28L) != 0L) {
         // The error header is visible only while the list reports empty.
         BindingAdapters.setVisibleOrGone(this.header.getRoot(), empty);
      }

      if ((dirtyFlags & 26L) != 0L) {
         BindingAdapters.setVisibleOrGone(this.loader, loading);
      }

      // Runs the included header's pending bindings within the same pass.
      executeBindingsOn(this.header);
   }
}
