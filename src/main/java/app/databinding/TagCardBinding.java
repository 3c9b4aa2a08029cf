/*
 * Binds a FeedItem.GroupItem and an ImageLoader to a card showing the group's image and title.
 * Variable id 24 stores the item and sets bit 1, variable id 8 or setModel stores the loader and
 * sets bit 2, and invalidateAll sets bit 4. executeBindings reloads the image for any of these
 * bits but the title only for bits 1 and 4.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.g_2;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.BindingAdapters;

import com.alnolin.common.legolife.R;

import app.detail.adapter.FeedItem;

import app.imageloading.ImageLoader;

import app.model.GroupModel;

public final class TagCardBinding extends CardImageBinding7 {
  public static final SparseIntArray idToIndex;

  static {
    idToIndex = new SparseIntArray();
    // Only the shadow has an id entry; image and title fill slots 1 and 2 without one.
    idToIndex.put(R.id.tag_shadow, 3);
  }

  public long pendingFlags = -1;

  public TagCardBinding(DataBindingComponent _bindingComponent,
      View view) {
    this(_bindingComponent, view, mapBindings(_bindingComponent, view, 4, null, idToIndex));
  }

  private TagCardBinding(DataBindingComponent _bindingComponent,
      View view, Object[] bindings) {
    super(view, (ImageView) bindings[1], (TextView) bindings[2], _bindingComponent);
    final ImageView tagShadow = (ImageView) bindings[3];
    this.image.setTag(null);
    final CardView rootLayout = (CardView) bindings[0];
    rootLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.pendingFlags;
        this.pendingFlags = 0L;
    }
    FeedItem.GroupItem feedItem = this.itemModel;
    ImageLoader model = this.model;
    // Mask 7 is all three bits, and 5 is item plus full rebind. Example: setModel alone leaves 2,
    // so imageFlags is 2 and the image is reloaded with the new loader, while 2 & 5 is 0 and the
    // title is left alone.
    long imageFlags = dirtyFlags & 7L;
    Uri imageUri = null;
    String title;
    if (imageFlags != 0L) {
            // A null item or group leaves imageUri and title null, and the image call still runs
            // with the null uri.
            GroupModel groupModel = feedItem != null ? feedItem.getGroup() : null;
            title = (dirtyFlags & 5L) != 0L && groupModel != null ? groupModel.getTitle() : null;
            if (groupModel != null) {
                imageUri = groupModel.getImage();
            }
    } else {
            title = null;
    }
    if (imageFlags != 0L) {
            ImageView image = this.image;
            // Called with the placeholder drawable id, the image view twice, the uri and the
            // loader.
            g_2.h(image, R.drawable.bg_general_placeholder, image, imageUri, model);
    }
    if ((dirtyFlags & 5L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      pendingFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
      }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
        case 24 :
            // The item is stored without observing it, so changes inside it only show once the
            // variable is set again.
            this.itemModel = (FeedItem.GroupItem) variable;
            synchronized(this) {
              pendingFlags |= 1L;
            }
            notifyPropertyChanged(24);
            requestRebind();
            return true;
        case 8 :
            setModel((ImageLoader) variable);
            return true;
        default: {
            return false;
        }
    }
  }

  @Override
  public final void setModel(ImageLoader model) {
    this.model = model;
    synchronized(this) {
      pendingFlags |= 2L;
    }
    notifyPropertyChanged(8);
    requestRebind();
  }

  }
