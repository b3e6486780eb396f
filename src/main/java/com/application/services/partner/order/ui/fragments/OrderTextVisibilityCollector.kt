/*
 * Switches between the tab bar and the search results view based on the current search text.
 */
package com.application.services.partner.order.ui.fragments

import androidx.core.view.isVisible
import com.application.services.partner.remoteconfig.FeatureFlags
import kotlinx.coroutines.flow.FlowCollector

class OrderTextVisibilityCollector<T>(private val orderFragment: OrderFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each emitted value must be a String, since anything else throws here.
        val noResultText = value as String
        // Both views stay as they are while the infinite-scroll flag is on.
        if (FeatureFlags.isInfiniteOrderScrollEnabled()) return
        // Blank text such as "" or "  " shows the tabs and hides the results; any other text does
        // the reverse.
        orderFragment.binding?.tabLayout?.isVisible = noResultText.isBlank()
        orderFragment.binding?.searchResultsView?.isVisible = noResultText.isNotBlank()
    }
}
