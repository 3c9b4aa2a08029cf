/*
 * Shows tutorials in a RecyclerView that is fed by the view model's tutorialItemsLiveData, with a
 * header row put first in portrait and top spacing added in landscape. Selecting a tutorial opens
 * a detail screen for a result, picking TutorialDetailActivity or OldTutorialDetailActivity by the
 * Composeintutorials QA flag, and a RESULT_OK result finishes this list as well. Thumbs up or down
 * records a state code, removes the placeholder and shows a feedback snackbar. The error view's
 * retry calls fetchTutorials, whose results return through the same observer.
 */
package com.alnolin.common.legolife.ui.interfaces.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import livedata.ViewModelFactory
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.interfaces.onboarding.tutorialdetail.OldTutorialDetailActivity
import com.alnolin.common.legolife.ui.interfaces.onboarding.tutorialdetail.TutorialDetailActivity
import com.alnolin.common.legolife.ui.interfaces.BaseActivity as BaseScreenActivity
import app.databinding.ActivityInjectors
import androidx.databinding.DataBindingUtil
import app.databinding.OnboardingErrorBinding as ActivityTutorialListBinding
import ui.decor.GridTopSpacingDecoration
import app.ui.isLandscape
import features.isFeatureEnabled
import app.binding.QaFeatureFlag
import javax.inject.Inject
import app.snackbar.SnackbarConfig
import app.snackbar.SnackbarPresenter.show as showSnackbar

class TutorialListActivity : BaseScreenActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TutorialListViewModel>
    private val viewModel: TutorialListViewModel by viewModels { viewModelFactory }
    /**
     * Registering as a property initializer happens before the activity starts, which
     * registerForActivityResult requires. Any result other than RESULT_OK, such as a cancel from
     * back, leaves the list open.
     */
    private val detailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached; the root becomes the content view below.
        val binding: ActivityTutorialListBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_tutorial_list, null, false)
        binding.lifecycleOwner = this
        binding.setOnboardingItem(viewModel)
        setContentView(binding.root)

        binding.image.setOnClickListener { finish() }

        val layoutManager = LinearLayoutManager(this)
        val recyclerView = binding.list
        recyclerView.layoutManager = layoutManager

        val adapter = TutorialAdapter()
        adapter.itemClickListener = { action ->
            when (action) {
                is TutorialEvent.ItemSelected -> {
                    if (QaFeatureFlag.Composeintutorials.isFeatureEnabled) {
                        detailLauncher.launch(
                            Intent(this, TutorialDetailActivity::class.java)
                                .putExtra("todoListItemKey", action.item.itemId)
                        )
                    } else {
                        detailLauncher.launch(
                            Intent(this, OldTutorialDetailActivity::class.java)
                                .putExtra("todoListItemKey", action.item.itemId)
                        )
                    }
                }
                is TutorialEvent.ThumbsDown -> {
                    viewModel.updateTutorialState(2)
                    // The removal reaches the adapter through the tutorialItemsLiveData observer,
                    // which also adds the header row in portrait.
                    viewModel.removePlaceholder()
                    showSnackbar(
                        binding.root, SnackbarConfig.TutorialFeedbackSuccessConfig
                    )
                }
                is TutorialEvent.ThumbsUp -> {
                    viewModel.updateTutorialState(1)
                    viewModel.removePlaceholder()
                    showSnackbar(
                        binding.root, SnackbarConfig.TutorialFeedbackSuccessConfig
                    )
                }
            }
        }
        // toMutableList copies the emitted list, so inserting the header never changes the
        // LiveData's value; for example, three tutorials in portrait become four rows with the
        // header at index 0.
        viewModel.tutorialItemsLiveData.observe(this) { tutorialList ->
            if (isLandscape()) {
                adapter.submitList(tutorialList)
            } else {
                // Portrait layout shows the header as the first list item.
                val list = tutorialList.toMutableList()
                list.add(0, viewModel.headerItem)
                adapter.submitList(list)
            }
        }

        recyclerView.adapter = adapter

        // The gutter is a pixel size read from a dimension resource and is used only for the
        // landscape spacing decoration.
        if (isLandscape()) {
            val gutter = resources.getDimensionPixelSize(
                R.dimen.upload_order_image_padding
            )
            recyclerView.addItemDecoration(GridTopSpacingDecoration(gutter))
        }

        binding.errorView.setOnRetryClickListener {
            // Retried results arrive through the tutorialItemsLiveData observer registered above,
            // which again adds the header in portrait.
            viewModel.fetchTutorials()
        }
    }

    /**
     * BaseActivity injects a MainActivity; this screen has its own injector in ActivityInjectors.
     */
    override fun inject() {
        // The injected flag makes repeated inject calls inject only once.
        if (!injected) {
            injected = true
            (generatedComponent() as ActivityInjectors).injectTutorialListActivity(this)
        }
    }
}
