/*
 * Holds one photo cell's binding and the Uri it shows, and turns a tap anywhere on the cell into a
 * call to the listener the adapter sets.
 */
package app.challenge.decorate

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageViewBinding2
import app.imageloading.ImageLoader

class DecorateImageViewHolder(val binding: ImageViewBinding2,
                              val imageLoader: ImageLoader) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    interface OnPhotoClickListener {
        fun onPhotoClick(uri: Uri)
    }

    var photoUri: Uri? = null

    init {
        binding.root.setOnClickListener(this)
    }

    public var adapter: OnPhotoClickListener? = null

    override fun onClick(v: View) {
        // A tap does nothing until both a Uri and a listener have been set by a bind.
        photoUri?.let {
            adapter?.onPhotoClick(it)
        }
    }
}
