package app.profile.albums

import android.widget.ImageView
import app.databinding.DualImageBinding2
import app.databinding.EditorialIndicatorBinding
import com.alnolin.common.legolife.R

/** item_my_album's views under the names the albums adapter uses. */
internal val EditorialIndicatorBinding.albumListItemImage: ImageView get() = imageView

internal val EditorialIndicatorBinding.badgeImage: ImageView
    get() = root.findViewById<ImageView>(R.id.multiple_image_indicator) as ImageView

/** The moderation indicator and the image it describes live in the item itself. */
internal val EditorialIndicatorBinding.indicatorBinding: EditorialIndicatorBinding get() = this

internal val EditorialIndicatorBinding.logoImage: ImageView get() = imageView

/** item_others_album's views: the album image and the multiple-images indicator. */
internal val DualImageBinding2.albumListItemImage: ImageView get() = firstImage

internal val DualImageBinding2.multipleImageIndicator: ImageView get() = secondImage
