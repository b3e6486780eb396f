/*
 * Hands every intercepted touch to a gesture handler. Returning true claims the gesture from the
 * RecyclerView's children.
 */
package com.application.services.uikit.snippet

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.GestureHandler

class RecyclerTouchListener(private val gestureHandler: GestureHandler) : RecyclerView.SimpleOnItemTouchListener() {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Let the gestureHandler inspect the event.
        return gestureHandler.onTouchEvent(e)
    }
}
