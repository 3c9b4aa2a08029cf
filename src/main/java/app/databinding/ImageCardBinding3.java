/*
 * Loads one section image into optionImage. setVariable keeps the ImageContent in optionState (id
 * 24) and the ImageLoader in pollItem (id 8, through setPollItem), and each marks its own dirty
 * bit. executeBindings later reads the image URI and calls
 * ImageBindingAdapters.loadImageOrPlaceholder. Loading happens only when a loader is set, while
 * the content may be absent.
 */
package app.databinding;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import app.detail.adapter.FeedItem;
import app.imageloading.ImageLoader;
import app.ui.binding.ImageBindingAdapters;

import com.alnolin.common.legolife.R;

/**
 * Binding of view_detail_section_image: one section image of a detail page, loaded from the
 * ImageContent (item, id 24) with the ImageLoader (id 8).
 */
public final class ImageCardBinding3 extends PollOptionBinding {

  public ImageCardBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ImageCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0] is the root ImageView, passed up as optionImage.
    super(bindingComponent, root, (ImageView) bindings[0]);
    this.optionImage.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets the full-rebind bit 0x4, so the first pass runs the loading step even before any
    // variable is set.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (24 == variableId) {
      this.optionState = (FeedItem.Content.ImageContent) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(24);
      requestRebind();
    } else if (8 == variableId) {
      // Loader changes go through setPollItem, so direct calls and setVariable both mark the same
      // 0x2 bit and notify id 8.
      setPollItem((ImageLoader) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public final void setPollItem(ImageLoader imageLoader) {
    this.pollItem = imageLoader;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FeedItem.Content.ImageContent optionState = this.optionState;
    ImageLoader pollItem = this.pollItem;
    Uri imageUri = null;
    // Mask 0x7 accepts any bit. For example, setting only the content leaves flags at 0x1; 0x1 &
    // 0x7 is nonzero, so the image is reloaded with the stored loader.
    if ((dirtyFlags & 0x7L) != 0) {
      if (optionState != null) {
        imageUri = optionState.getImageUri();
      }
      if (pollItem != null) {
        // Without a loader nothing is called and the view is left untouched. Missing content still
        // reaches the adapter as a null URI.
        ImageBindingAdapters.loadImageOrPlaceholder(this.optionImage, imageUri, pollItem);
      }
    }
  }

  // dirty flags: 0x1 optionState, 0x2 pollItem, 0x4 full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
