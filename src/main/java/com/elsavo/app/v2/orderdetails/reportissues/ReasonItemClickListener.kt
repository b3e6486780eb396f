/*
 * Handles a tap on a reason in a popup list by launching reportIssueProductReason with the chosen
 * Reason on the view model's dispatcher. The popup is closed right away, without waiting for that
 * coroutine, and pos must index reasonList and point to a Reason.
 */
package com.elsavo.app.v2.orderdetails.reportissues

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.beans.Reason
import com.elsavo.app.v2.orderdetails.reportIssueProductReason
import kotlinx.coroutines.launch

class ReasonItemClickListener(
    val fragment: HPReportIssuesItemFragment,
    val reasonList: List<Any?> ,
    val listPopupWindow: ListPopupWindow)  : AdapterView.OnItemClickListener {

    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, pos: Int, l: Long) {
        fragment.viewModel.apply {
            viewModelScope.launch(
                dispatcher,
                block = { reportIssueProductReason(this@apply, (reasonList[pos]) as Reason) }
            )
        }
        listPopupWindow.dismiss()
    }

}
