/*
 * Shows a tutorial's steps and then a thumbs up/down feedback row, both in one RecyclerView. A
 * lazily built view model supplies the tutorial item and a feedback state. onViewCreated adds the
 * subclass's action as the last step and passes the steps to TutorialDetailAdapter. It then joins
 * that adapter with the feedback adapter in a ConcatAdapter and adds TutorialSpacingDecoration.
 * Step-button clicks reach the subclass through onTutorialOpened, and feedback taps are saved
 * through the view model.
 */
package app.tutorial

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.imageloading.ImageLoader
import app.onboarding.todo.TodoListItem
import app.snackbar.SnackbarConfig
import app.snackbar.SnackbarPresenter
import com.alnolin.common.legolife.R
import app.tutorial.TutorialStep as TutorialDetailUiModel
import app.databinding.RecyclerBinding3 as FragmentTutorialDetailBinding
import com.alnolin.common.legolife.ui.interfaces.onboarding.TutorialAdapter
import com.alnolin.common.legolife.ui.interfaces.onboarding.TutorialEvent
import javax.inject.Inject

abstract class AbstractTutorialDetailFragment : BaseTutorialDetailFragment() {
    /**
     * Must be injected before the view model is first read: the factory lambda reads this lateinit
     * field and throws if it is still unset.
     */
    @Inject
    lateinit var viewModelFactoryProvider: TutorialDetailViewModelFactoryProvider

    @Inject
    lateinit var tutorialHelper: ImageLoader

    // View model for this feature, created lazily on first access
    private val viewModel: TutorialDetailViewModel by viewModels {
        // Runs once, on first access, and calls loadTodoListItem() at that point, so the subclass
        // must be able to supply its item by then.
        val provider = viewModelFactoryProvider
        TutorialDetailViewModelFactoryProvider.Factory(
            loadTodoListItem(),
            provider.repository,
            provider.preferences,
            provider.tracker,
            provider.dispatcher,
        )
    }

    /**
     * Returns the same lazily built instance to subclasses; reading it first creates the view
     * model.
     */
    protected val detailViewModel: TutorialDetailViewModel get() = viewModel

    /**
     * Gets user selected tutorial state
     */
    protected abstract fun loadTodoListItem(): TodoListItem

    /**
     * Gets user selected action
     */
    protected abstract fun createAction(): TutorialDetailUiModel.Action

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentTutorialDetailBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        // Initialize adapter
        val todoListItem = viewModel.todoListItem
        // toMutableList builds a new list, so adding the action to the copy leaves the original
        // content's steps unchanged.
        val tutorialAction = createAction()
        // When the item has no tutorial, the method returns here, and the recycler gets no
        // adapter, decoration or state observer.
        val tutorialContent = todoListItem.tutorialFor()?.let { initialTutorialContent ->
            initialTutorialContent.copy(
                steps = initialTutorialContent.steps.toMutableList().apply {
                    add(tutorialAction)
                }
            )
        } ?: return

        // Step adapter
        val tutorialAdapter = TutorialDetailAdapter(
            onStepClick = { todoListItem, _ ->
                this.onTutorialOpened(todoListItem)
            }
        ).apply {
            submitList(tutorialContent.steps)
        }
        // Thumbs adapter
        val thumbsUpDownAdapter = TutorialAdapter().apply {
            // ItemSelected is ignored; both thumbs events save a code and show the same success
            // snackbar, and only the saved value differs.
            itemClickListener = { event ->
                when (event) {
                    is TutorialEvent.ItemSelected -> Unit
                    is TutorialEvent.ThumbsUp -> {
                        // 1 marks positive feedback
                        viewModel.saveFeedback(1)
                        SnackbarPresenter.show(binding.root, SnackbarConfig.TutorialFeedbackSuccessConfig)
                    }
                    is TutorialEvent.ThumbsDown -> {
                        // 2 marks negative feedback
                        viewModel.saveFeedback(2)
                        SnackbarPresenter.show(binding.root, SnackbarConfig.TutorialFeedbackSuccessConfig)
                    }
                }
            }
        }

        // ConcatAdapter
        val concatAdapter = ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
            listOf(tutorialAdapter, thumbsUpDownAdapter)
        )

        // Recycler
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // View types are not isolated, so the concat adapter reports the step adapter's layout
            // ids unchanged; TutorialSpacingDecoration matches on those ids and could not match
            // remapped ones.
            adapter = concatAdapter

            val resources = this@AbstractTutorialDetailFragment.resources
            val stepCounterTopMargin = resources.getDimensionPixelSize(R.dimen.tutorial_detail_step_counter_margin)
            val actionTopMargin = resources.getDimensionPixelSize(R.dimen.tutorial_detail_action_margin)
            val actionBottomMargin = resources.getDimensionPixelSize(R.dimen.tutorial_detail_feedback_margin)
            val titleTopMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
            val descriptionTopMargin = resources.getDimensionPixelSize(R.dimen.small_padding)
            // The image step shares the title margin, which is read from the activity horizontal
            // margin dimension.
            addItemDecoration(
                TutorialSpacingDecoration(
                    stepCounterTopMargin = stepCounterTopMargin,
                    titleTopMargin = titleTopMargin,
                    descriptionTopMargin = descriptionTopMargin,
                    actionTopMargin = actionTopMargin,
                    actionBottomMargin = actionBottomMargin
                )
            )
        }

        // Show the feedback item while there is one, otherwise remove the feedback adapter
        viewModel.state.observe(viewLifecycleOwner) { action ->
            if (action != null) {
                // A non-null state shows exactly one feedback item; null removes the feedback
                // adapter from the chain instead of submitting an empty list.
                thumbsUpDownAdapter.submitList(listOf(action))
            } else {
                concatAdapter.removeAdapter(thumbsUpDownAdapter)
            }
        }
    }

    /**
     * Callback on user completing step
     */
    protected abstract fun onTutorialOpened(todoListItem: TodoListItem)

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
