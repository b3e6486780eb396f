/*
 * Once the watched view is laid out, places the ticket background's scallop at that view's
 * vertical centre, as a percentage of the snippet's height.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type11

import android.view.View

class TicketLayoutChangeListener(
    private val snippet: TicketType11Snippet
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // The listener removes itself first, so it runs only on the first layout pass after it is
        // attached.
        view.removeOnLayoutChangeListener(this)
        val centerY = view.top + (view.height / 2f)
        val percent = (centerY / snippet.height.toFloat()) * 100f
        snippet.ticketBackground?.setScallopPositionPercent(percent)
    }
}
