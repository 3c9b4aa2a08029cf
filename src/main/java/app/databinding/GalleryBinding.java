package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.fullscreen.gallery.PhotoViewPager;

/**
 * Holds only the photo view pager; no bound variables are declared.
 */
public abstract class GalleryBinding extends ViewDataBinding {

  public static final int UNSET = 0;

  public final PhotoViewPager photoPager;

  public GalleryBinding(Object _bindingComponent, View _root,
      PhotoViewPager photoPager) {
    super(0, _root, _bindingComponent);
    this.photoPager = photoPager;
  }

}
