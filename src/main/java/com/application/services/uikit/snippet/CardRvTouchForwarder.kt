/*
 * Feeds a gesture's two motion events into the card RecyclerView's touch handling, skipping the
 * first when it is null and always forwarding the second.
 */
package com.application.services.uikit.snippet

import android.view.MotionEvent
import com.application.services.uikit.databinding.LayoutCardContainerBinding

// Forwards both touch events to the card RecyclerView
class CardRvTouchForwarder(
    private val cardBinding: LayoutCardContainerBinding,
) : (MotionEvent?, MotionEvent) -> Unit {
    override fun invoke(e1: MotionEvent?, e2: MotionEvent) {
        e1?.let { cardBinding.cardRv.onTouchEvent(it) }
        cardBinding.cardRv.onTouchEvent(e2)
    }
}
