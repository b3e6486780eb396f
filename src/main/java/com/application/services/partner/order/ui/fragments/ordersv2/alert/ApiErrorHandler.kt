/*
 * Replays a pair of motion events into the fragment's coordinator view, first then second.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.alert

import android.view.MotionEvent

class ApiErrorHandler(private val fragment: OrderAlertsFragment) : ((MotionEvent?, MotionEvent) -> Unit){

    override operator fun invoke(event: MotionEvent?, e2: MotionEvent) {
        with(fragment){
            // The first event may be null; then only the second is delivered.
            if (event != null) {
                binding?.coordinator?.onTouchEvent(event)
            }
            binding?.coordinator?.onTouchEvent(e2)

        }



    }

}
