/*
 * Binds the report options layout to the activity's ReportViewModel. Taps on five option views
 * become report type selections numbered 1 to 5.
 */
package com.alnolin.common.legolife.ui.interfaces.reporting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.alnolin.common.legolife.R
import app.databinding.ReportOptionsBinding
import livedata.ViewModelFactory
import app.reporting.BaseReportFragment
import javax.inject.Inject

public class ReportFragment : BaseReportFragment(R.layout.fragment_report) {
  @Inject
  public lateinit var viewModelFactory: ViewModelFactory<ReportViewModel>
  /**
   * activityViewModels shares ReportActivity's instance, so a selection lands in the same model
   * that validates and sends the report.
   */
  private val viewModel: ReportViewModel by activityViewModels { viewModelFactory }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    val dataBinding = ReportOptionsBinding.bind(view)

    dataBinding.setReportOptionsModel(viewModel)
    // viewLifecycleOwner stops the layout's observers when the view is destroyed, even if the
    // fragment itself lives on.
    dataBinding.lifecycleOwner = viewLifecycleOwner

    // The order of this list sets the number each view sends.
    listOf(
        dataBinding.reportOptionOne,
        dataBinding.reportOptionTwo,
        dataBinding.reportOptionThree,
        dataBinding.reportOptionFour,
        dataBinding.reportOptionFive
    ).forEachIndexed { index, it ->
      it.setOnClickListener {
        // Views are listed from 0 but selections are 1-based: reportOptionOne selects 1 and
        // reportOptionFive selects 5.
        viewModel.selectReportType(index + 1)
      }
    }
  }
}
