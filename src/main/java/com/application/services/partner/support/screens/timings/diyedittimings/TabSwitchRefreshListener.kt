/*
 * Position callback that ignores the position and launches ToggleTimeSlotCoroutine on the Default
 * dispatcher in the view model's scope; it does nothing when the view model is null.
 */
package com.application.services.partner.support.screens.timings.diyedittimings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class TabSwitchRefreshListener(
    private val fragment: DIYRestaurantTimingsFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.run {
            viewModel?.run {
                viewModelScope.launch(Dispatchers.Default) { ToggleTimeSlotCoroutine() }
            }
        }
    }
}
