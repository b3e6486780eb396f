package com.application.services.partner.support.screens.timings.diyedittimings

/**
 * Back-press callback that hands the back press over to the fragment.
 */
class BackPressHandler(
    private val fragment: DIYRestaurantTimingsFragment
) : androidx.activity.OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Every back press goes to the fragment, because the callback is created enabled.
        fragment.sendIsEditedResult()
    }
}
