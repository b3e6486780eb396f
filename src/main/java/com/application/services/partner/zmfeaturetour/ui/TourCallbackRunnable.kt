/*
 * Runs mode 0 as startPositioning on a NewOrderTourBottomSheet target; any other mode invokes the
 * target as a no-argument function, which throws if it is not one.
 */
package com.application.services.partner.zmfeaturetour.ui

class TourCallbackRunnable(val target: Any, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> NewOrderTourBottomSheet.startPositioning(target as NewOrderTourBottomSheet)
            else -> {
                (target as () -> Any?).invoke()
            }
        }
    }
}
