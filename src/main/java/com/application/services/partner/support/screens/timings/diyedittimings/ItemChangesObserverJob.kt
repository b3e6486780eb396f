/*
 * Forwards the view model's click flow into an ItemChangedCollector; returns at once if either is
 * null.
 */
package com.application.services.partner.support.screens.timings.diyedittimings

suspend fun ItemChangesObserverJob(fragment: DIYRestaurantTimingsFragment) {
    fragment.run {
        viewModel?.clickFlow?.collect(ItemChangedCollector(fragment))
    }
}
