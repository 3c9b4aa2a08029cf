/*
 * A frame layout that inflates the editorial content layout and lets callers clear its theme image
 * or hand that image view to an image loader. In the layout editor it only inflates the layout
 * plainly, without keeping a binding.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeed

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.alnolin.common.legolife.EditorialContentBinding
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoadRequest
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoader

class EditorialContentView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private lateinit var binding: EditorialContentBinding

    init {
        // The editor preview uses a plain inflate, and binding is assigned only in the else
        // branch.
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.editorial_content_view, this, true)
        } else {
            val inflater = LayoutInflater.from(context)
            binding = DataBindingUtil.inflate(inflater, R.layout.editorial_content_view, this, true)
        }
    }

    fun clearImage() {
        binding.contentfeedThemeImage.setImageDrawable(null)
    }

    fun loadImage(imageLoader: ImageLoader, imageUri: Uri?, imageUrl: String?) {
        // A null imageUri skips the load entirely and leaves the current image in place. imageUrl
        // may be null and is passed only inside the request.
        imageUri?.let {
            imageLoader.load(
                binding.contentfeedThemeImage, imageUri,
                ImageLoadRequest(url = imageUrl)
            )
        }
    }
}
