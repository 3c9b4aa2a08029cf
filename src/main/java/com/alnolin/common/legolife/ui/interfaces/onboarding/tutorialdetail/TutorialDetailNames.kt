/*
 * Short forwarders that give the tutorial detail screen its own names for the tutorial lookup, the
 * content's resource ids, the view model factory and two shared composables.
 */
package com.alnolin.common.legolife.ui.interfaces.onboarding.tutorialdetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.onboarding.todo.TodoListItem
import app.tutorial.TutorialContent
import app.tutorial.tutorialFor

// The names TutorialDetailActivity reads, on the tree's tutorial contents, title bar and fragment host.

internal object TutorialContents {
    /**
     * The nullable result of the item's lookup is passed through unchanged.
     */
    fun tutorialFor(item: TodoListItem): TutorialContent? = item.tutorialFor()
}

internal val TutorialContent.titleRes: Int get() = title

internal val TutorialContent.descriptionRes: Int? get() = headerDescription

internal fun TutorialDetailViewModelFactories.TutorialDetailViewModelFactory() =
    TutorialDetailViewModelFactories.TutorialDetailViewModelFactory()

/**
 * description becomes the bar's subtitle, and close runs on the back action; a null description is
 * passed on as null.
 */
@Composable
internal fun TitleBar(title: String, description: String?, close: () -> Unit) =
    app.ui.compose.TitleBar(title = title, subtitle = description, onBackPressed = close)

@Composable
internal fun FragmentContainer(
    modifier: Modifier,
    fragmentManager: FragmentManager,
    fragmentFactory: FragmentTransaction.(containerId: Int) -> Unit
) = app.ui.compose.FragmentContainer(modifier, fragmentManager, fragmentFactory)
