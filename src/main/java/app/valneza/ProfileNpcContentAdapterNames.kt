package app.valneza

import app.databinding.CardLayoutBinding
import app.databinding.DualImageBinding2
import app.databinding.EditorialBaseBinding
import app.databinding.EditorialIndicatorBinding
import app.databinding.EditorialIndicatorBinding2
import app.databinding.EditorialIndicatorBinding5
import app.databinding.EditorialTypeBinding
import app.databinding.EditorialTypeIndicatorBinding
import app.databinding.TextBinding
import app.databinding.TitleBinding2

// ProfileNpcContentAdapter's names for the views of the NPC profile rows' bindings.

/** The others-album row's thumbnail (album_list_item_image). */
internal val DualImageBinding2.albumListItemImage get() = firstImage

internal val EditorialBaseBinding.image get() = icon

internal val EditorialIndicatorBinding.image get() = imageView

internal val EditorialIndicatorBinding2.image get() = imageView

internal val EditorialIndicatorBinding5.image get() = iconView

internal val EditorialTypeIndicatorBinding.image get() = thumbnail

internal val EditorialTypeBinding.image get() = imageView

internal val CardLayoutBinding.image get() = imageView

/** The error row's profile colour (the layout's one variable). */
internal var TitleBinding2.color: String?
    get() = title
    set(value) = setTitle(value)

/** The empty row's profile colour (the layout's one variable). */
internal var TextBinding.color: String?
    get() = mLabel
    set(value) = setLabel(value)
