/*
 * Shows a list of photo Uris in a RecyclerView, loading each into its cell with a placeholder and
 * center crop, and passes taps on to the callback given in the constructor. onCreateViewHolder
 * inflates a data-bound cell and gives it the shared loader. onBindViewHolder gives the holder its
 * Uri and registers the adapter as its listener, so a tap runs holder.onClick, then
 * adapter.onPhotoClick, then the lambda.
 */
package app.challenge.decorate

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageViewBinding2
import app.imageloading.ImageCrop
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import com.alnolin.common.legolife.R

class DecorateImageAdapter(private val photos: ArrayList<Uri>,
                           private val imageLoader: ImageLoader,
                           private val onPhotoClick: (imageUri: Uri) -> Unit
)
    : RecyclerView.Adapter<DecorateImageViewHolder>(),

    DecorateImageViewHolder.OnPhotoClickListener {

    override fun onPhotoClick(uri: Uri) {
        onPhotoClick.invoke(uri)
    }

    override fun getItemCount(): Int { return photos.size }

    override fun onBindViewHolder(holder: DecorateImageViewHolder, position: Int) {
        val currentUri : Uri = photos[position]
        // The Uri is set on every bind, so a recycled holder reports the photo it now shows rather
        // than an earlier one.
        holder.photoUri = currentUri

        holder.imageLoader.loadWithDefaults(holder.binding.image,currentUri, ImageOptions(placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder),imageCropOption = ImageCrop.CenterCrop))
        holder.adapter = this
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DecorateImageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ImageViewBinding2>(
            inflater, R.layout.item_decorate_challenge_image, parent, false)

        return DecorateImageViewHolder(binding, imageLoader)
    }
}
