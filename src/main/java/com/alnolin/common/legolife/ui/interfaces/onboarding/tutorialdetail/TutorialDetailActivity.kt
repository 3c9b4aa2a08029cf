package com.alnolin.common.legolife.ui.interfaces.onboarding.tutorialdetail

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.alnolin.common.legolife.R
import app.onboarding.todo.TodoListItem
import app.ui.compose.TitleBar
import events.GlobalEvent
import events.GlobalEventManager
import javax.inject.Inject
import javax.inject.Provider
import livedata.FunctionObserver
import tutorial.DeletedLocalSource
import app.tutorial.TutorialDetailFragment

class TutorialDetailActivity : DeletedLocalSource() {

    @Inject
    lateinit var viewModelFactoryProvider: Provider<TutorialDetailViewModelFactories>

    @Inject
    lateinit var globalEventManager: GlobalEventManager

    /**
     * The factory comes from the injected provider when this lazy delegate is first read, at the
     * observe call below, so injection must be done by then.
     */
    private val viewModel: TutorialDetailViewModel by viewModels {
        viewModelFactoryProvider.get().TutorialDetailViewModelFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            MaterialTheme {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // This runs inside composition, so the extra is read again on each
                    // recomposition. A missing extra makes the cast throw.
                    val todoListItem =
                        intent.getSerializableExtra("todoListItemKey") as TodoListItem
                    val tutorialContent = TutorialContents.tutorialFor(todoListItem)
                    // Falls back to an empty string when there is no content or no title, so
                    // TitleBar always gets a non-null title.
                    val title = if (tutorialContent?.titleRes != null) {
                        resources.getString((tutorialContent.titleRes))
                    } else {
                        ""
                    }
                    // Stays null when there is no content or no description resource, and that
                    // null is passed on to TitleBar.
                    val description = tutorialContent?.descriptionRes?.let {
                        resources.getString(it)
                    }
                    // The close action ends the activity without setting a result.
                    TitleBar(
                        title = title,
                        description = description,
                        close = { finish() }
                    )

                    // Box draws its children in order from the top-start corner, so the line image
                    // is drawn on top of the fragment's content.
                    Box(modifier = Modifier.fillMaxWidth()) {
                        // The factory receives the container id and adds a fragment carrying the
                        // same item the activity received.
                        FragmentContainer(
                            modifier = Modifier.fillMaxSize(),
                            fragmentManager = supportFragmentManager,
                            fragmentFactory = { containerId ->
                                add(containerId, TutorialDetailFragment().apply {
                                    arguments = Bundle().apply {
                                        putSerializable("todoListItemKey", todoListItem)
                                    }
                                })
                            }
                        )

                        // The line is decorative, so it has a null content description, and it is
                        // tinted with the secondary content color.
                        Image(
                            painter = painterResource(id = R.drawable.img_black_line),
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(colorResource(R.color.default_content_secondary)),
                        )
                    }
                }
            }
        }

        // Only unhandled event content gets through. The item is posted globally and RESULT_OK is
        // set before finish so the caller receives it.
        viewModel.navigationActions.observe(this, FunctionObserver { actionEvent ->
            actionEvent?.getContentIfNotHandled()?.let { action ->
                // Report the chosen item, then close with an OK result.
                globalEventManager.post(GlobalEvent.TodoListItemSelected(action.todoListItem))
                setResult(RESULT_OK)
                finish()
            }
        })
    }
}
