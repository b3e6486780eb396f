/*
 * Watches touches on one chat bubble row and, on release or cancel, checks how far the row has
 * been dragged sideways. Past the limit, it looks up the bubble's data through the chat window's
 * adapter and fires the right or left swipe callback with a haptic tick.
 */
package com.zomato.chatsdk.chatuikit.chatwindow

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData
import com.zomato.chatsdk.chatuikit.helpers.performHaptic
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlin.math.abs

class SwipeTouchListener(
    private val interaction: SwipeActionCallback,
    private val viewHolder: RecyclerView.ViewHolder,
    private val chatWindow: ChatWindow,
) : View.OnTouchListener {
    override fun onTouch(
        view: View?,
        event: MotionEvent,
    ): Boolean {
        // Set on every event, true only for up or cancel, so the shared callback sees false while
        // the finger is still down.
        interaction.swipeSuppressed =
            event.action == MotionEvent.ACTION_CANCEL ||
            event.action == MotionEvent.ACTION_UP
        // On release, fire the swipe action once the bubble has travelled past 60% of the threshold
        if (interaction.swipeSuppressed &&
            abs(viewHolder.itemView.translationX) >= ViewUtils2.dpToPx(interaction.swipeThreshold * 0.6f)
        ) {
            // A positive translationX means a drag to the right. With swipeThreshold 100, any
            // release at 60 dp or more either way fires.
            val side = viewHolder.itemView.translationX
            // A null adapter or a non-bubble item skips both the callback and the haptic.
            val item = chatWindow.universalAdapter?.getItem(viewHolder.adapterPosition)
            if (side > 0) {
                (item as? ChatBubbleData)?.let {
                    chatWindow.interaction?.onSwipedRight(it)
                    performHaptic(viewHolder.itemView)
                }
            } else {
                (item as? ChatBubbleData)?.let {
                    chatWindow.interaction?.onSwipedLeft(it)
                    performHaptic(viewHolder.itemView)
                }
            }
        }
        // The event is never consumed, so other touch handling on the row still runs.
        return false
    }
}
