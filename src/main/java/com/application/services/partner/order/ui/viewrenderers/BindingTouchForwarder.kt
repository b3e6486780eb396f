package com.application.services.partner.order.ui.viewrenderers

import android.view.MotionEvent
import android.view.View
import com.application.services.partner.order.databinding.PastOrderItemCardBinding

// Passes every touch on the attached view to the card's root view and consumes it.
class BindingTouchForwarder(
    private val binding: PastOrderItemCardBinding
) : View.OnTouchListener {

    override fun onTouch(cardView: View?, event: MotionEvent?): Boolean {
        binding.root.onTouchEvent(event)
        // Returning true consumes the event, so the attached view's own touch handling never runs.
        return true
    }
}
