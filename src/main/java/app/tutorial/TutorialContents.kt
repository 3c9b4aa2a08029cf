/*
 * Maps a to-do list item to a fixed TutorialContent made of a title, a header description and an
 * ordered list of TutorialStep entries; items without a tutorial get null from the else branch.
 * Every tutorial here uses the same four-entry block per step, StepCounter then Image then Title
 * then Description, so a tutorial with n steps has 4n entries and a renderer walking the list in
 * order sees numbered blocks. Only five items have content. None of these lists contains an Action
 * step; TutorialDetailFragment builds that separately in createAction.
 */
package app.tutorial

import app.onboarding.todo.TodoListItem
import app.tutorial.TutorialStep.Description
import app.tutorial.TutorialStep.Image
import app.tutorial.TutorialStep.StepCounter
import app.tutorial.TutorialStep.Title
import com.alnolin.common.legolife.R

/**
 * Contents for the in-app tutorials, or null if the item has no tutorial.
 */
fun TodoListItem.tutorialFor(): TutorialContent? = when (this) {
    // Two steps, so eight entries. Adding a step means appending all four entries with the next
    // counter value, here 3.
    TodoListItem.NON_VPC_COMMENTING -> TutorialContent(
        title = R.string.tutorial_non_vpc_commenting_title,
        headerDescription = R.string.tutorial_non_vpc_commenting_description,
        steps = listOf(
            StepCounter(1),
            Image(R.drawable.tutorial_comment_1),
            Title(R.string.tutorial_non_vpc_commenting_step_1_title),
            Description(R.string.tutorial_non_vpc_commenting_step_1_description),
            StepCounter(2),
            Image(R.drawable.tutorial_comment_2),
            Title(R.string.tutorial_non_vpc_commenting_step_2_title),
            Description(R.string.tutorial_non_vpc_commenting_step_2_description),
        )
    )
    // Five steps, so twenty entries. The StepCounter values 1 to 5 match the numeric suffixes of
    // the drawables and strings, but only list position decides display order.
    TodoListItem.SHARE_SOMETHING -> TutorialContent(
        title = R.string.tutorial_upload_flow_title,
        headerDescription = R.string.tutorial_upload_flow_description,
        steps = listOf(
            StepCounter(1),
            Image(R.drawable.tutorial_upload_1),
            Title(R.string.tutorial_upload_flow_step_1_title),
            Description(R.string.tutorial_upload_flow_step_1_description),
            StepCounter(2),
            Image(R.drawable.tutorial_upload_2),
            Title(R.string.tutorial_upload_flow_step_2_title),
            Description(R.string.tutorial_upload_flow_step_2_description),
            StepCounter(3),
            Image(R.drawable.tutorial_upload_3),
            Title(R.string.tutorial_upload_flow_step_3_title),
            Description(R.string.tutorial_upload_flow_step_3_description),
            StepCounter(4),
            Image(R.drawable.tutorial_upload_4),
            Title(R.string.tutorial_upload_flow_step_4_title),
            Description(R.string.tutorial_upload_flow_step_4_description),
            StepCounter(5),
            Image(R.drawable.tutorial_upload_5),
            Title(R.string.tutorial_upload_flow_step_5_title),
            Description(R.string.tutorial_upload_flow_step_5_description),
        )
    )
    // Three steps, so twelve entries. The drawables use the friending prefix while the strings use
    // add_friend, so both names must be looked up when editing a step.
    TodoListItem.ADD_FRIEND -> TutorialContent(
        title = R.string.tutorial_add_friend_title,
        headerDescription = R.string.tutorial_add_friend_description,
        steps = listOf(
            StepCounter(1),
            Image(R.drawable.tutorial_friending_1),
            Title(R.string.tutorial_add_friend_step_1_title),
            Description(R.string.tutorial_add_friend_step_1_description),
            StepCounter(2),
            Image(R.drawable.tutorial_friending_2),
            Title(R.string.tutorial_add_friend_step_2_title),
            Description(R.string.tutorial_add_friend_step_2_description),
            StepCounter(3),
            Image(R.drawable.tutorial_friending_3),
            Title(R.string.tutorial_add_friend_step_3_title),
            Description(R.string.tutorial_add_friend_step_3_description),
        )
    )
    // Four steps. The titles name topics rather than numbers, so their order comes only from list
    // position and the StepCounter values, which run 1 to 4.
    TodoListItem.MODERATION_TUTORIAL -> TutorialContent(
        title = R.string.tutorial_moderation_title,
        headerDescription = R.string.tutorial_moderation_description,
        steps = listOf(
            StepCounter(1),
            Image(R.drawable.tutorial_tips_1),
            Title(R.string.tutorial_moderation_use_letters_step_title),
            Description(R.string.tutorial_moderation_use_letters_step_description),
            StepCounter(2),
            Image(R.drawable.tutorial_tips_2),
            Title(R.string.tutorial_moderation_no_links_step_title),
            Description(R.string.tutorial_moderation_no_links_step_description),
            StepCounter(3),
            Image(R.drawable.tutorial_tips_3),
            Title(R.string.tutorial_moderation_dont_copy_step_title),
            Description(R.string.tutorial_moderation_dont_copy_step_description),
            StepCounter(4),
            Image(R.drawable.tutorial_tips_4),
            Title(R.string.tutorial_moderation_dont_share_personal_info_step_title),
            Description(R.string.tutorial_moderation_dont_share_personal_info_step_description),
        )
    )
    // Four steps using the img_tutorial_gif drawables. The title comes from
    // tutorials_list_brickmation, not from a tutorial_brickmation string as its other texts do.
    TodoListItem.BRICKMATION -> TutorialContent(
        title = R.string.tutorials_list_brickmation,
        headerDescription = R.string.tutorial_brickmation_description,
        steps = listOf(
            StepCounter(1),
            Image(R.drawable.img_tutorial_gif_1),
            Title(R.string.tutorial_brickmation_tap_button_title),
            Description(R.string.tutorial_brickmation_tap_button_description),
            StepCounter(2),
            Image(R.drawable.img_tutorial_gif_2),
            Title(R.string.tutorial_brickmation_navigation_title),
            Description(R.string.tutorial_brickmation_navigation_description),
            StepCounter(3),
            Image(R.drawable.img_tutorial_gif_3),
            Title(R.string.tutorial_brickmation_double_tap_to_like_title),
            Description(R.string.tutorial_brickmation_double_tap_to_like_description),
            StepCounter(4),
            Image(R.drawable.img_tutorial_gif_4),
            Title(R.string.tutorial_brickmation_double_tap_hold_pause_title),
            Description(R.string.tutorial_brickmation_double_tap_hold_pause_description),
        )
    )
    else -> null
}
