package com.application.services.partner.order.ui.viewrenderers

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.application.services.partner.order.databinding.PastOrderItemCardBinding

/**
 * The card's nested info list takes the touches over its rows; they are passed on to the card, so
 * a tap there opens the order like a tap anywhere else on the card.
 */
class PastOrderTouchListener(private val binding: PastOrderItemCardBinding) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean = binding.root.onTouchEvent(event)
}
