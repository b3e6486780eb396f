/*
 * Forwards a map of aerobar items to the shared tabbed activity view model when that view model is
 * available.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.ui.viewmodels.TabbedActivityViewModel
import com.application.services.partner.ui.viewrenderers.AeroBarRvData

class PosPlaceHolderMapObserver(val fragment: PosPlaceHolderOrderFragment) :
    Function1<Map<String, Any?>?, Unit> {
    override fun invoke(stringObjectMap: Map<String, Any?>?) {
        // A null view model skips the update; with one present, a null map throws at the non-null
        // assertion, and values are cast unchecked to aerobar item lists.
        val TabbedActivityViewModel = fragment.sharedViewModel.value as TabbedActivityViewModel?
        if (TabbedActivityViewModel != null) {
            @Suppress("UNCHECKED_CAST")
            TabbedActivityViewModel.putAerobarItems(stringObjectMap!! as Map<String, List<AeroBarRvData>>)
        }
    }
}
