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
   * The view model is scoped to the activity, so a reason chosen here is what ReportActivity
   * validates and sends.
   */
  private val viewModel: ReportViewModel by activityViewModels { viewModelFactory }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    val dataBinding = ReportOptionsBinding.bind(view)

    dataBinding.reportOptionsModel = viewModel
    dataBinding.lifecycleOwner = viewLifecycleOwner

    listOf(
        dataBinding.reportReason0,
        dataBinding.reportReason1,
        dataBinding.reportReason2,
        dataBinding.reportReason3,
        dataBinding.reportReason4
    ).forEachIndexed { index, it ->
      it.setOnClickListener {
        // Views are listed from 0 but selections are 1-based: reportReason0 selects 1 and
        // reportReason4 selects 5.
        viewModel.selectReportType(index + 1)
      }
    }
  }
}
