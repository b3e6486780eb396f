/*
 * Reloads the out-of-stock time slots for the current entity type when the no-content view's
 * action fires.
 */
package com.application.services.partner.menu.home.ui.fragment

import java.util.Locale
import kotlin.jvm.internal.Lambda

class OOSTimingsFilterLambda(private val findObject: OOSTimingsFragment) :
    Lambda<Unit?>(1), (Int) -> Unit? {
    /**
     * Returns null when there is no view model; a missing entity type is sent as an empty string.
     */
    override fun invoke(item: Int): Unit? {
        val viewModel = with(findObject) {
            outOfStockViewModel
        } ?: return null
        viewModel.fetchOutOfStockTimeSlots(
            with(findObject) { menuOosLiveData.value?.entityType?.lowercase(Locale.US) ?: "" }
        )
        return Unit
    }
}
