/*
 * Builds ready-configured LifeDialogFragment instances for a fixed set of prompts. Each method
 * reads its title, description and button labels from the passed Resources at call time, picks
 * drawable and color resource ids, wraps the buttons in DialogAction and the dismissal flag in
 * DialogOptions, and hands everything to LifeDialogFragment.newInstance. The object holds no
 * state, so calls can be made in any order, and each call returns a fresh fragment. A dialog has a
 * top and a bottom button slot; a preset fills either or both and passes null for an unused slot.
 */
package app.dialog

import android.content.res.Resources
import android.net.Uri
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.alnolin.common.legolife.R

object DialogFactory {

    /**
     * Single-button prompt that, unlike the error presets, puts its only button in the bottom slot
     * and leaves the top slot null. The same color id is given for both the primary and the
     * secondary pair, so the button has one normal color and one pressed color.
     * DialogOptions(true) sets canceledOnTouchOutside to true.
     */
    fun createAsyncVpcDialog(resources: Resources): LifeDialogFragment {
        val title = resources.getString(R.string.asyncvpc_dialog_title)
        val description = resources.getString(R.string.asyncvpc_dialog_description)
        @DrawableRes val image = R.drawable.img_construction_woman
        val label = resources.getString(R.string.asyncvpc_dialog_button)
        @ColorRes val color = R.color.button_default_text
        @ColorRes val colorPressed = R.color.button_default_text_pressed

        // DialogAction takes five unnamed Int arguments that are all resource ids, so swapping two
        // of them still compiles; the order is label, primary, primary pressed, secondary,
        // secondary pressed.
        return LifeDialogFragment.newInstance(
            title = title,
            description = description,
            image = LifeDialogFragment.DialogImage.Local(image),
            topAction = null,
            bottomAction = DialogAction(
                label,
                color,
                colorPressed,
                color,
                colorPressed
            ),
            options = DialogOptions(true)
        )
    }

    /**
     * Generic failure prompt with a single top button. DialogOptions(false) keeps
     * canceledOnTouchOutside off, unlike createNotificationsDisabledDialog, which shares this
     * image and button label but passes true.
     */
    fun createErrorDialog(resources: Resources): LifeDialogFragment {
        val title = resources.getString(R.string.errorDialog_commonErrorTitle)
        val description = resources.getString(R.string.errorDialog_commonErrorDescription_redesigned)
        @DrawableRes val image = R.drawable.img_something_went_wrong
        @ColorRes val labelColor = R.color.button_default_text
        val labelColorPressed = R.color.button_default_text_pressed
        val actionLabelText = resources.getString(R.string.errorDialog_commonErrorButton)

        return LifeDialogFragment.newInstance(
            title = title,
            description = description,
            image = LifeDialogFragment.DialogImage.Local(image),
            topAction = DialogAction(
                actionLabelText,
                labelColor,
                labelColorPressed,
                labelColor,
                labelColorPressed
            ),
            bottomAction = null,
            options = DialogOptions(false)
        )
    }

    /**
     * Same layout, colors and DialogOptions(false) as createErrorDialog, with its own strings and
     * image; the two are built separately, so a change to one is not carried over to the other.
     */
    fun createNoConnectionDialog(resources: Resources): LifeDialogFragment {
        val title = resources.getString(R.string.errorDialog_noConnectionErrorTitle)
        val description = resources.getString(R.string.errorDialog_noConnectionErrorDescription)
        @DrawableRes val image = R.drawable.img_cable_chief
        @ColorRes val labelColor = R.color.button_default_text
        val labelColorPressed = R.color.button_default_text_pressed
        val actionLabelText = resources.getString(R.string.errorDialog_noConnectionErrorButton)

        return LifeDialogFragment.newInstance(
            title = title,
            description = description,
            image = LifeDialogFragment.DialogImage.Local(image),
            topAction = DialogAction(
                actionLabelText,
                labelColor,
                labelColorPressed,
                labelColor,
                labelColorPressed
            ),
            bottomAction = null,
            options = DialogOptions(false)
        )
    }

    /**
     * Confirmation with a neutral grey top button and a red bottom button. The grey and default
     * buttons elsewhere repeat their primary pair as the secondary pair, but this red button uses
     * core_red pressed to dark_red as primary and light_red pressed to core_red as secondary.
     */
    fun createDeleteImageDialog(resources: Resources): LifeDialogFragment {
        val title = resources.getString(R.string.uploadFlowScreen_deleteImageDialogTitle)
        val description = resources.getString(R.string.uploadFlowScreen_deleteImageDialogDescriptionTop)
        @DrawableRes val image = R.drawable.img_trash_guy

        val topActionLabel = resources.getString(R.string.uploadFlowScreen_cancelDialogActionLeft)
        @ColorRes val topActionLabelColor = R.color.core_grey_10
        @ColorRes val topActionLabelColorPressed = R.color.core_grey_20

        val bottomActionLabel = resources.getString(R.string.uploadFlowScreen_cancelDialogActionRight)
        @ColorRes val bottomActionColor = R.color.core_red

        // The six-argument DialogAction call fills icon, while the five-argument calls leave it at
        // its null default; createRemoveOtherMentionDialog, createRemoveMentionDialog and
        // createUnfriendDialog build their red button from the same four color ids.
        return LifeDialogFragment.newInstance(
            title = title,
            description = description,
            image = LifeDialogFragment.DialogImage.Local(image),
            topAction = DialogAction(
                topActionLabel,
                topActionLabelColor,
                topActionLabelColorPressed,
                topActionLabelColor,
                topActionLabelColorPressed
            ),
            bottomAction = DialogAction(
                bottomActionLabel,
                bottomActionColor,
                R.color.dark_red,
                R.color.light_red,
                bottomActionColor,
                R.drawable.ic_btn_delete
            ),
            options = DialogOptions(
                canceledOnTouchOutside = true
            )
        )
    }

    /**
     * Two-button prompt whose top button uses grey ids written inline and whose bottom button uses
     * the default button text colors. It is the only preset that passes options = null instead of
     * a DialogOptions value, so no canceledOnTouchOutside value is supplied at all.
     */
    fun createAppExitDialog(resources: Resources): LifeDialogFragment {
        val title = resources.getString(R.string.appExit_warningDialogTitle)
        val description = resources.getString(R.string.appExit_warningDialogDescription)
        @DrawableRes val image = R.drawable.ic_popup_exit
        val bottomActionLabelText = resources.getString(R.string.appExit_warningDialogPositiveAction)
        @ColorRes val bottomActionColor = R.color.button_default_text
        @ColorRes val bottomActionColorPressed = R.color.button_default_text_pressed
        val topActionLabelText = resources.getString(R.string.appExit_warningDialogNegativeAction)

        return LifeDialogFragment.newInstance(
            title = title,
            description = description,
            image = LifeDialogFragment.DialogImage.Local(image),
            topAction = DialogAction(
                topActionLabelText,
                R.color.core_grey_10,
                R.color.core_grey_20,
                R.color.core_grey_10,
                R.color.core_grey_20
            ),
            bottomAction = DialogAction(
                bottomActionLabelText,
                bottomActionColor,
                bottomActionColorPressed,
                bottomActionColor,
                bottomActionColorPressed
            ),
            options = null
        )
    }

    /**
     * Two-button prompt pairing grey top colors with default bottom colors and reusing the image
     * of createAsyncVpcDialog; DialogOptions(false) keeps canceledOnTouchOutside off, as in the
     * two error presets.
     */
    fun createLogInAndStartOverDialog(resources: Resources): LifeDialogFragment {
        val title = resources.getString(R.string.incentiveDialog_logInAndStartOver_title)
        val description = resources
            .getString(R.string.incentiveDialog_logInAndStartOver_descriptionTop)
        @DrawableRes val image = R.drawable.img_construction_woman
        val topActionLabelText = resources.getString(R.string.incentiveDialog_logInAndStartOver_actionTop)
        @ColorRes val topActionLabelColor = R.color.core_grey_10
        @ColorRes val topActionLabelColorPressed = R.color.core_grey_20
        val bottomActionLabelText = resources.getString(R.string.incentiveDialog_logInAndStartOver_actionBottom)
        @ColorRes val bottomActionLabelColor = R.color.button_default_text
        @ColorRes val bottomActionLabelColorPressed = R.color.button_default_text_pressed

        return LifeDialogFragment.newInstance(
            title = title,
            description = description,
            image = LifeDialogFragment.DialogImage.Local(image),
            topAction = DialogAction(
                topActionLabelText,
                topActionLabelColor,
                topActionLabelColorPressed,
                topActionLabelColor,
                topActionLabelColorPressed
            ),
            bottomAction = DialogAction(
                bottomActionLabelText,
                bottomActionLabelColor,
                bottomActionLabelColorPressed,
                bottomActionLabelColor,
                bottomActionLabelColorPressed
            ),
            options = DialogOptions(false)
        )
    }

    /**
     * Apart from createUnfriendDialog, the only preset that takes caller data: rejectionMessage is
     * appended to the localized description unchanged. It has a single top button, with
     * canceledOnTouchOutside on.
     */
    fun createRejectedPostDialog(resources: Resources,
                                 rejectionMessage: String): LifeDialogFragment {
        val title = resources.getString(R.string.activitiesScreen_defaultModerationRejected)
        // The fixed text and the message are joined with a blank line between them; for a fixed
        // text "Rejected because:" and a message "Spam", the description becomes "Rejected
        // because:\n\nSpam". An empty message still leaves the two trailing line breaks.
        val description = resources.getString(R.string.ownPostScreen_postStatus_rejectedReason) +
            "\n\n" +
            rejectionMessage
        @DrawableRes val image = R.drawable.img_popup_creation_rejected
        val label = resources.getString(R.string.codeOfConduct_rejectionReasonPopUp_buttonTitle)
        @ColorRes val labelColor = R.color.button_default_text
        @ColorRes val labelColorPressed = R.color.button_default_text_pressed

        return LifeDialogFragment.newInstance(
            title = title,
            description = description,
            image = LifeDialogFragment.DialogImage.Local(image),
            topAction = DialogAction(
                label,
                labelColor,
                labelColorPressed,
                labelColor,
                labelColorPressed
            ),
            bottomAction = null,
            options = DialogOptions(true)
        )
    }

    /**
     * Same layout, icon and colors as createDeleteImageDialog, but with mention strings. It
     * differs from createRemoveMentionDialog only in its title and description; both take their
     * cancel and confirm labels from the same two string resources.
     */
    fun createRemoveOtherMentionDialog(resources: Resources): LifeDialogFragment {
        val title = resources.getString(R.string.albumDetail_mentioning_removeOtherDialogTitle)
        val description = resources
            .getString(R.string.albumDetail_mentioning_removeOtherDialogDescription)
        @DrawableRes val image = R.drawable.img_trash_guy

        val topActionLabel = resources.getString(R.string.albumDetail_mentioning_removeDialogCancelButton)
        @ColorRes val topActionLabelColor = R.color.core_grey_10
        @ColorRes val topActionLabelColorPressed = R.color.core_grey_20

        val bottomActionLabel = resources.getString(R.string.albumDetail_mentioning_removeDialogConfirmButton)
        @ColorRes val bottomActionColor = R.color.core_red

        return LifeDialogFragment.newInstance(
            title = title,
            description = description,
            image = LifeDialogFragment.DialogImage.Local(image),
            topAction = DialogAction(
                topActionLabel,
                topActionLabelColor,
                topActionLabelColorPressed,
                topActionLabelColor,
                topActionLabelColorPressed
            ),
            bottomAction = DialogAction(
                bottomActionLabel,
                bottomActionColor,
                R.color.dark_red,
                R.color.light_red,
                bottomActionColor,
                R.drawable.ic_btn_delete
            ),
            options = DialogOptions(
                canceledOnTouchOutside = true
            )
        )
    }

    /**
     * Sibling of createRemoveOtherMentionDialog with the same image, buttons, icon and options;
     * only the title and description resources change.
     */
    fun createRemoveMentionDialog(resources: Resources): LifeDialogFragment {
        val title = resources.getString(R.string.albumDetail_mentioning_removeDialogTitle)
        val description = resources
            .getString(R.string.albumDetail_mentioning_removeDialogDescription)
        @DrawableRes val image = R.drawable.img_trash_guy

        val topActionLabel = resources.getString(R.string.albumDetail_mentioning_removeDialogCancelButton)
        @ColorRes val topActionLabelColor = R.color.core_grey_10
        @ColorRes val topActionLabelColorPressed = R.color.core_grey_20

        val bottomActionLabel = resources.getString(R.string.albumDetail_mentioning_removeDialogConfirmButton)
        @ColorRes val bottomActionColor = R.color.core_red

        return LifeDialogFragment.newInstance(
            title = title,
            description = description,
            image = LifeDialogFragment.DialogImage.Local(image),
            topAction = DialogAction(
                topActionLabel,
                topActionLabelColor,
                topActionLabelColorPressed,
                topActionLabelColor,
                topActionLabelColorPressed
            ),
            bottomAction = DialogAction(
                bottomActionLabel,
                bottomActionColor,
                R.color.dark_red,
                R.color.light_red,
                bottomActionColor,
                R.drawable.ic_btn_delete
            ),
            options = DialogOptions(
                canceledOnTouchOutside = true
            )
        )
    }

    /**
     * Single top-button notice built the same way as createErrorDialog, with its title and
     * description taken from the local notification strings.
     */
    fun createNotificationsDisabledDialog(resources: Resources): LifeDialogFragment {
        val title = resources.getString(R.string.local_notifications_disabled_title)
        val description = resources.getString(R.string.local_notifications_disabled_text)
        @DrawableRes val image = R.drawable.img_something_went_wrong
        @ColorRes val labelColor = R.color.button_default_text
        val labelColorPressed = R.color.button_default_text_pressed
        val actionLabelText = resources.getString(R.string.errorDialog_commonErrorButton)

        return LifeDialogFragment.newInstance(
            title = title,
            description = description,
            image = LifeDialogFragment.DialogImage.Local(image),
            topAction = DialogAction(
                actionLabelText,
                labelColor,
                labelColorPressed,
                labelColor,
                labelColorPressed
            ),
            bottomAction = null,
            options = DialogOptions(
                canceledOnTouchOutside = true
            )
        )
    }

    fun createUnfriendDialog(
        resources: Resources,
        avatar: Uri,
        name: String,
        @ColorInt avatarColor: Int?
    ): LifeDialogFragment {
        val title = resources.getString(R.string.unfriendPopup_title)
        // The getString overload with format arguments inserts name into the resource's
        // placeholder through String.format, so a name such as "Sam" appears inside the template
        // text; if the template has no placeholder, the name is silently dropped.
        val description = resources
            .getString(R.string.unfriendPopup_description, name)

        val topActionLabel = resources.getString(R.string.unfriendPopup_cancelButton)
        @ColorRes val topActionLabelColor = R.color.core_grey_10
        @ColorRes val topActionLabelColorPressed = R.color.core_grey_20

        val bottomActionLabel = resources.getString(R.string.unfriendPopup_actionButton)
        @ColorRes val bottomActionColor = R.color.core_red

        // This preset uses Avatar built from the caller's Uri with ic_friend_removed instead
        // of Local. The red action shows ic_btn_close, not ic_btn_delete as in the delete
        // dialogs.
        return LifeDialogFragment.newInstance(
            title = title,
            description = description,
            image = LifeDialogFragment.DialogImage.Avatar(
                avatar,
                R.drawable.ic_friend_removed,
                avatarColor
            ),
            topAction = DialogAction(
                topActionLabel,
                topActionLabelColor,
                topActionLabelColorPressed,
                topActionLabelColor,
                topActionLabelColorPressed
            ),
            bottomAction = DialogAction(
                bottomActionLabel,
                bottomActionColor,
                R.color.dark_red,
                R.color.light_red,
                bottomActionColor,
                R.drawable.ic_btn_close
            ),
            options = DialogOptions(
                canceledOnTouchOutside = true
            )
        )
    }

}
