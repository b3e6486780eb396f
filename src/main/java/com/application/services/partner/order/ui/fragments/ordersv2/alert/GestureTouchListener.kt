/*
 * Feeds each touch on the view to the gesture handler.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.alert

import android.view.MotionEvent
import android.view.View
import com.application.services.uikit.utils.GestureHandler

class GestureTouchListener (val gestureHandler: GestureHandler) : View.OnTouchListener {

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            gestureHandler.onTouchEvent(event)
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false
        }

}
