package com.alnolin.common.legolife.ui.interfaces.onboarding.tutorialdetail

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alnolin.common.legolife.R
import app.onboarding.todo.TodoListItem
import android.widget.TextView
import app.databinding.ItemInfoBinding as ActivityTutorialDetailBinding
import androidx.databinding.DataBindingUtil
import events.GlobalEvent
import events.GlobalEventManager
import javax.inject.Inject
import javax.inject.Provider
import livedata.FunctionObserver
import tutorial.TutorialBaseActivity
import app.tutorial.tutorialFor
import app.tutorial.TutorialDetailFragment

class OldTutorialDetailActivity : TutorialBaseActivity() {

    @Inject
    lateinit var viewModelFactoryProvider: Provider<TutorialDetailViewModelFactories>

    @Inject
    lateinit var globalEventManager: GlobalEventManager

    /**
     * Created lazily on first read, which is the observe call below, and kept across configuration
     * changes.
     */
    private val viewModel: TutorialDetailViewModel by viewModels {
        TutorialDetailViewModelFactories.TutorialDetailViewModelFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityTutorialDetailBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.activity_tutorial_detail, null, false)
        setContentView(binding.root)
        // Lets LiveData expressions in the layout update while this activity is started.
        binding.lifecycleOwner = this

        binding.imageView.setOnClickListener { finish() }

        // The extra is required: if it is missing, the non-null cast throws during onCreate.
        val todoListItem = intent.getSerializableExtra("todoListItemKey") as TodoListItem
        val tutorialContent = todoListItem.tutorialFor()
        // With no tutorial content for the item, the header keeps its layout defaults and only the
        // fragment shows.
        tutorialContent?.let {
            val title = resources.getString(it.title)
            binding.subtitleView.text = title
            // The description view is made visible only when the content has a header description.
            it.headerDescription?.let { description ->
                binding.root.findViewById<TextView>(R.id.description)!!.apply {
                    visibility = View.VISIBLE
                    text = this@OldTutorialDetailActivity.resources.getString(description)
                }
            }
        }

        // Only an event whose content has not been handled yet gets through, so a redelivered
        // event does not post again.
        viewModel.navigationActions.observe(this, FunctionObserver { actionEvent ->
            actionEvent?.getContentIfNotHandled()?.let { action ->
                // Report the chosen item, then close with an OK result.
                globalEventManager.post(GlobalEvent.TodoListItemSelected(action.todoListItem))
                // The result is set before finish so the caller receives RESULT_OK.
                setResult(RESULT_OK)
                finish()
            }
        })

        // replace keeps a single fragment in tutorial_list, even when onCreate runs again after
        // recreation.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.tutorial_list,
                TutorialDetailFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("todoListItemKey", todoListItem)
                    }
                },
                TutorialDetailFragment::class.java.simpleName
            )
            .commit()
    }
}
