/*
 * Handles one of two clicks on the report-issue item screen, selected by `which`. Index 0 pops the
 * activity's back stack. Any other index clears submitError before launching
 * reportIssueItemNextClicked, so an old error does not remain shown during the new attempt.
 */
package com.elsavo.app.v2.orderdetails.reportissues

import android.view.View
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.orderdetails.reportIssueItemNextClicked
import kotlinx.coroutines.launch

class ReportIssuesActionClickListener(
    val fragment: HPReportIssuesItemFragment,
    val which: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (which) {
            0 -> {
                fragment.activity?.supportFragmentManager?.popBackStack()
            }

            else -> {
                fragment.viewModel.apply {
                    submitError.value = null
                    viewModelScope.launch(dispatcher) { reportIssueItemNextClicked() }
                }
            }
        }
    }

}
