/*
 * Collects (item, position) pairs and asks the fragment's adapter to redraw that position,
 * skipping null positions.
 */
package com.application.services.partner.support.screens.timings.diyedittimings

import kotlinx.coroutines.flow.FlowCollector

class ItemChangedCollector(
    private val fragment: DIYRestaurantTimingsFragment
): FlowCollector<Pair<Any,Int?>>{
    override suspend fun emit(value: Pair<Any, Int?>) {
        value.second?.let { fragment.adapter?.notifyItemChanged(it) }
    }
}
