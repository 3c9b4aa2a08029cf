/*
 * Abstract binding that holds the full-screen gallery's photo pager, with no variables or observed
 * fields.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import com.alnolin.common.legolife.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.fullscreen.gallery.PhotoViewPager;

public abstract class GalleryBinding extends ViewDataBinding {

  public static final int UNSET = 0;

  public final PhotoViewPager photoPager;

  public GalleryBinding(Object _bindingComponent, View _root,
      PhotoViewPager photoPager) {
    super(_bindingComponent, _root, 0);
    this.photoPager = photoPager;
  }

    /**
     * Binds an already inflated view as the fragment_full_screen_gallery layout using the default
     * component; the cast throws ClassCastException if the library returns another binding type
     * for it.
     */
    public static GalleryBinding bind(View view) {
        return (GalleryBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_full_screen_gallery);
    }
}
