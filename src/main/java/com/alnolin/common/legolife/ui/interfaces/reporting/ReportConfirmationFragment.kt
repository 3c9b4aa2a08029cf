/*
 * Shows three confirmation questions as pages in a pager, with a page indicator and previous and
 * next buttons that step through them.
 */
package com.alnolin.common.legolife.ui.interfaces.reporting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alnolin.common.legolife.R
import app.databinding.OnboardingPagerBinding
import app.reporting.ConfirmationQuestionAdapter
import app.ui.PageIndicatorBinder

public class ReportConfirmationFragment :
  Fragment(R.layout.fragment_report_confirmation) {

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // View binding needs pager, indicator, previousButton and nextButton to exist in
    // fragment_report_confirmation.
    val binding = OnboardingPagerBinding.bind(view)

    val questionAdapter = ConfirmationQuestionAdapter()

    // The list holds string resource ids, and the adapter turns each one into a page.
    questionAdapter.submitList(listOf(
        R.string.reporting_confirm_question1,
        R.string.reporting_confirm_question2,
        R.string.reporting_confirm_question3
    ))

    val pageIndicator = binding.indicator
    binding.pager.let {
      it.adapter = questionAdapter
      PageIndicatorBinder.bindPageIndicator(pageIndicator, it)
    }

    binding.previousButton.setOnClickListener {
      // Neither button checks bounds, so the pager's own setter handles a request before the first
      // page or after the last one.
      binding.pager.currentItem -= 1
    }

    binding.nextButton.setOnClickListener {
      binding.pager.currentItem += 1
    }
  }
}
