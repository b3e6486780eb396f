package com.elsavo.app.v2.popup.filteroptions

import androidx.lifecycle.Observer
import com.elsavo.app.v2.widgets.HPWidgetConfig

/** Shows the option rows in the sheet (an empty list shows the no-result state), through [SearchResultsObserver]. */
class FilterListObserver(bottomSheet: HPFilterOptionsBottomSheet) : Observer<List<HPWidgetConfig>> {
    private val results = SearchResultsObserver(bottomSheet)

    override fun onChanged(value: List<HPWidgetConfig>) {
        results(value.filterIsInstance<SpecificVendorFilterOptionCapsule>())
    }
}
