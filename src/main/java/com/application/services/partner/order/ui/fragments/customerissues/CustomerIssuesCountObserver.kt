/*
 * Observes a list and shows its size on the filter count label.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.widget.TextView
import com.application.services.uikit.utils.setTextOrHide

class CustomerIssuesCountObserver(private val fragment: CustomerIssuesFragment) :
    Function1<List<Any>?, Unit> {
    override fun invoke(resources: List<Any>?) {
        // The label check comes before the null-list check, so with no label nothing happens at
        // all.
        val label = fragment.filterFragmentBinding?.countLabel as? TextView ?: return
        if (resources == null) return
        val count = resources.size
        // A count of 3 shows "3". A count of 0 passes an empty string, which setTextOrHide is
        // given to hide the label.
        label.setTextOrHide(if (count != 0) count.toString() else "")
    }
}
