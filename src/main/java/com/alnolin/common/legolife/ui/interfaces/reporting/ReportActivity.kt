/*
 * Runs the report flow for one album or comment. onCreate reads the item id and item type from the
 * intent, stores them on a ReportViewModel and inflates the reporting navigation graph. From then
 * on, the view model's LiveData drives the screen: a Success event closes the activity with
 * RESULT_OK, an error flag opens a warning dialog, and enabling the report moves the graph to the
 * confirmation screen. ReportFragment gets the same view model instance through
 * activityViewModels, so it sees the values stored here.
 */
package com.alnolin.common.legolife.ui.interfaces.reporting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.CodeOfConductActivity
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.signed.SignedCodeOfConductActivity
import app.databinding.ReportBinding
import app.dialog.DialogAction
import app.dialog.DialogOptions
import app.dialog.LifeDialogFragment
import app.dialog.LifeDialogFragment.DialogImage.Local as LocalImage
import feed.ui.MissingExtraArgumentException
import livedata.ConsumableEvent
import androidx.lifecycle.Observer
import livedata.ViewModelFactory
import nav.findNavController
import app.reporting.BaseReportActivity
import app.ui.startActivityThrottled
import util.AppUtils
import java.util.UUID
import javax.inject.Inject

public class ReportActivity : BaseReportActivity() {
  @Inject
  public lateinit var viewModelFactory: ViewModelFactory<ReportViewModel>

  public lateinit var binding: ReportBinding
  /**
   * The delegate is lazy, so the injected viewModelFactory is first read when onCreate touches
   * viewModel, after super.onCreate has run.
   */
  public val viewModel: ReportViewModel by viewModels { viewModelFactory }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ReportBinding.inflate(layoutInflater)
    setContentView(binding.root)
    binding.setReport(viewModel)
    // Without a lifecycle owner, LiveData expressions in the layout would not update when the view
    // model changes.
    binding.lifecycleOwner = this

    // createIntent stores a UUID, and toString turns it into its standard text form; a missing
    // extra throws and the activity never shows.
    viewModel.reportedItemId = intent?.getSerializableExtra(EXTRA_ITEM_ID)?.toString()
        ?: throw MissingExtraArgumentException(EXTRA_ITEM_ID)
    // The safe cast makes an extra of the wrong type throw the same exception as a missing one.
    viewModel.itemType = (intent?.getSerializableExtra(EXTRA_REPORT_ITEM_TYPE) as? ReportItemType)
        ?: throw MissingExtraArgumentException(EXTRA_REPORT_ITEM_TYPE)

    // The when covers both enum values, so adding a ReportItemType forces a new branch here.
    viewModel.guidingQuestionResId = when (viewModel.itemType) {
      ReportItemType.ALBUM -> R.string.reportingScreen_guidingQuestion
      ReportItemType.COMMENT -> R.string.reportingScreen_commentGuidingQuestion
    }

    val navController = findNavController()
    // Setting the graph shows its start destination; this happens only after the item fields are
    // set.
    navController.graph = navController.navInflater.inflate(R.navigation.nav_reporting)

    binding.actionButton.setOnClickListener {
      // sendReport runs only when validateReport returns true; otherwise nothing is sent.
      if (viewModel.validateReport()) {
        viewModel.sendReport()
      }
    }

    binding.avatarImage.setOnClickListener {
      // finish without setResult leaves the caller with Android's default RESULT_CANCELED.
      finish()
    }

    viewModel.navigationEvents.observe(this, Observer { event: ConsumableEvent<ReportViewModel.ReportResult>? ->
      when (event?.getContentIfNotHandled()) {
        ReportViewModel.ReportResult.Success -> {
          setResult(Activity.RESULT_OK, Intent())
          finish()
        }

        // A null event, or an event whose content getContentIfNotHandled does not return, falls
        // here and does nothing.
        null -> Unit
      }
    })

    // Each true emission builds and adds a new dialog; false emissions are ignored.
    viewModel.hasError.observe(this) { hasErrors ->
      if (hasErrors) {
        val dialogFragment = LifeDialogFragment()
        val title = resources.getString(R.string.reporting_warning_title)
        val description = resources.getString(R.string.reporting_warning_description)
        val dialogImage =
            LocalImage(R.drawable.img_captain_safety_profile)
        val topAction = DialogAction(
            label = resources.getString(R.string.reporting_warning_secondary_cta),
            colorPrimary = R.color.core_grey_10,
            colorPrimaryPressed = R.color.core_grey_20,
            colorSecondary = R.color.core_grey_10,
            colorSecondaryPressed = R.color.core_grey_20
        )
        val bottomAction = DialogAction(
            label = resources.getString(R.string.reporting_warning_primary_cta),
            colorPrimary = R.color.button_default_text,
            colorPrimaryPressed = R.color.button_default_text_pressed,
            colorSecondary = R.color.button_default_text,
            colorSecondaryPressed = R.color.button_default_text_pressed
        )
        // The top action dismisses the dialog, which opens the code of conduct: the signed version
        // if the user is signed in, otherwise the general one. The bottom action reports the
        // content instead.
        val dialogOptions = DialogOptions(canceledOnTouchOutside = true)
        // bundleOf throws IllegalArgumentException for any value that is neither a primitive, a
        // String, Parcelable nor Serializable, so the image, actions and options must be one of
        // those.
        dialogFragment.arguments = bundleOf(
            "TITLE" to title,
            "TITLE_DRAWABLE" to -1,
            "DESCRIPTION" to description,
            "DIALOG_IMAGE" to dialogImage,
            "TOP_ACTION_DATA" to topAction,
            "BOTTOM_ACTION_DATA" to bottomAction,
            "OPTIONS" to dialogOptions
        )

        // The screen depends only on reportPolicy.isReady(): true opens the signed code of conduct
        // and false opens the general one.
        dialogFragment.onDismissAction = {
          if (viewModel.reportPolicy.isReady()) {
            startActivityThrottled(SignedCodeOfConductActivity.newIntent(this))
          } else {
            startActivityThrottled(Intent(this, CodeOfConductActivity::class.java))
          }
        }

        dialogFragment.onBottomAction = {
          viewModel.reportContent()
        }

        AppUtils.ensureFragmentAdded(dialogFragment, supportFragmentManager)
      }
    }

    viewModel.isReportEnabled.observe(this) { isEnabled ->
      val navController = findNavController()
      if (isEnabled) {
        // A repeated true while the confirmation screen is already showing would navigate again
        // from there, where the action may not resolve; the id check skips that case.
        if (navController.currentDestination?.id != R.id.reportConfirmationFragment) {
          navController.navigate(ActionOnlyNavDirections(R.id.toReportConfirmation))
        }
      }
    }

    // Back ends the whole activity instead of popping the navigation stack, so it never returns
    // from confirmation to the options screen.
    onBackPressedDispatcher.addCallback(this) {
      finish()
    }
  }

  public companion object IntentFactory {
    private const val EXTRA_ITEM_ID = "itemId"
    private const val EXTRA_REPORT_ITEM_TYPE = "reportItemType"

    /**
     * The item id goes in as a Serializable UUID, matching the getSerializableExtra read in
     * onCreate.
     */
    public fun createIntent(context: Context, itemId: UUID, itemType: ReportItemType): Intent {
      return Intent(context, ReportActivity::class.java)
          .putExtra(EXTRA_ITEM_ID, itemId)
          .putExtra(EXTRA_REPORT_ITEM_TYPE, itemType)
    }
  }
}
