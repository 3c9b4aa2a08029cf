package profile.friends

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.databinding.ProfileHeaderBinding
import app.imageloading.ImageLoader
import app.profile.color.ProfileColor

// The friends list's names for the friend-request row binding and the shared empty-state model.

internal var ProfileHeaderBinding.imageLoader: ImageLoader
    get() = viewModel
    set(value) = setViewModel(value)

internal fun EmptyWithTitleUiModel(
    @StringRes title: Int,
    @StringRes text: Int,
    profileColor: ProfileColor,
    @DrawableRes buttonIcon: Int?,
    @StringRes buttonText: Int?,
    @DrawableRes illustrationId: Int?
) = feed.model.EmptyWithTitleUiModel(title, text, profileColor, illustrationId, buttonIcon, buttonText)
