/*
 * Opens the date bottom sheet for the tickets list. It preselects the tapped index and passes the
 * fragment's date types as a parcelable array under the dates key.
 */
package com.application.services.partner.support.ui.fragments

import android.os.Bundle
import android.view.View
import com.application.services.partner.ui.fragments.DateBottomSheetFragment

class SalesforceDateSelectionHandler(private val fragment: SalesforceTicketsListFragment) : (View, Int) -> Unit {

    override fun invoke(view: View, index: Int) {
        val dates = fragment.dateTypes as List<DateBottomSheetFragment.DateTypes.DateType>
        val bottomSheet = DateBottomSheetFragment()
        bottomSheet.selectedPosition = index
        val bundle = Bundle()
        bundle.putParcelableArray("dates", dates.toTypedArray())
        bottomSheet.arguments = bundle
        // The sheet is shown in the child fragment manager, so it belongs to the tickets list
        // fragment.
        bottomSheet.show(fragment.childFragmentManager, DateBottomSheetFragment.TAG)
    }
}
