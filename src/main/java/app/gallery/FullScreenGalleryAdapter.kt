/*
 * Supplies a pager with one zoomable PhotoView per image URI, each loaded uncropped through the
 * injected image loader. instantiateItem creates the view, adds it to the container at full size
 * and returns the view itself as the page key. That is why isViewFromObject compares by identity
 * and destroyItem can remove the key directly as a view.
 */
package app.gallery

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.imageloading.ImageCrop
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import com.github.chrisbanes.photoview.PhotoView

class FullScreenGalleryAdapter(
  private val imageLoader: ImageLoader,
  private val images: List<Uri>
) : PagerAdapter() {
  private var changed = false
  override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    container.removeView(obj as View)
  }

  override fun getCount(): Int {
    // The page count follows the list, so an empty list gives a pager with no pages.
    return images.size
  }

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    return PhotoView(container.context).apply {
      // Remember whether the user zoomed this photo
      setOnScaleChangeListener { _, _, _ ->
        changed = scale > minimumScale
      }
      imageLoader.loadWithDefaults(
        this,
        url = images[position],
        options = ImageOptions(imageCropOption = ImageCrop.NoCrop)
      )
      container.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
  }

  override fun isViewFromObject(view: View, obj: Any): Boolean {
    return view === obj
  }
}
