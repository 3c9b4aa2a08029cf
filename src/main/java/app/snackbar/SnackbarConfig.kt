/*
 * Defines the fixed snackbar variants as a sealed set of singleton configs, each pairing a message
 * string with an optional icon and background color resource. SnackbarPresenter reads these three
 * fields: a null icon shows no icon, and a null color keeps the default snackbar background.
 */
package app.snackbar

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.alnolin.common.legolife.R

/**
 * All three fields are Android resource ids, not resolved values; the presenter resolves the color
 * and applies it at 75% opacity.
 */
sealed class SnackbarConfig(
        @StringRes val messageRes: Int,
        @DrawableRes val iconRes: Int? = null,
        @ColorRes val backgroundColorRes: Int? = null
) {

    object TextCopiedConfig : SnackbarConfig(
            messageRes = R.string.text_copied_to_clipboard,
            backgroundColorRes = R.color.snackbar_background_green_color
    )

    object TutorialFeedbackSuccessConfig : SnackbarConfig(
            messageRes = R.string.tutorial_feedback_success,
            backgroundColorRes = R.color.snackbar_background_yellow_color
    )

    object NoConnectionErrorConfig : SnackbarConfig(
            messageRes = R.string.errorDialog_noConnectionErrorDescription,
            backgroundColorRes = R.color.snackbar_background_red_color
    )

    object CommonErrorConfig : SnackbarConfig(
            messageRes = R.string.errorDialog_commonErrorDescription,
            backgroundColorRes = R.color.snackbar_background_red_color
    )

    object CommentDeletedConfig : SnackbarConfig(
            messageRes = R.string.comment_deleted,
            iconRes = R.drawable.ic_delete_outline,
            backgroundColorRes = R.color.snackbar_background_red_color
    )

    object FavoritingAddedConfig : SnackbarConfig(
            messageRes = R.string.favoriting_snackbar_description_added,
            backgroundColorRes = R.color.snackbar_background_yellow_color
    )

    /**
     * Unlike FavoritingAddedConfig, removal shows the delete icon on a red background.
     */
    object FavoritingRemovedConfig : SnackbarConfig(
            messageRes = R.string.favoriting_snackbar_description_removed,
            iconRes = R.drawable.ic_delete_outline,
            backgroundColorRes = R.color.snackbar_background_red_color
    )
}
