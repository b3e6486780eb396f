package com.application.services.uikit.utils

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Reports a tap on a row of the list it is attached to: [onItemTapped] gets the row's adapter
 * position. Touches are not consumed, so the rows keep their own click handling.
 */
class RecyclerItemTouchForwarder<T : ListItem, VH : RecyclerView.ViewHolder>(
    private val onItemTapped: (Int) -> Unit
) : RecyclerView.SimpleOnItemTouchListener() {

    private var detector: GestureDetector? = null

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val gestureDetector = detector ?: GestureDetector(rv.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(event: MotionEvent): Boolean = true
        }).also { detector = it }
        if (gestureDetector.onTouchEvent(e)) {
            rv.findChildViewUnder(e.x, e.y)?.let { child ->
                val position = rv.getChildAdapterPosition(child)
                if (position != RecyclerView.NO_POSITION) onItemTapped(position)
            }
        }
        return false
    }
}
