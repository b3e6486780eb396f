package com.application.services.partner.order.ui.fragments

import com.application.services.partner.order.ui.viewholders.OrderHeaderViewHolder

/**
 * The header's rotation step, posted every 5 seconds: shows the next message. [kind] is the
 * posting site's index (the header passes 1); it selects nothing else.
 */
class TextRotateRunnable(
    private val holder: OrderHeaderViewHolder,
    private val kind: Int,
) : Runnable {
    override fun run() {
        holder.rotateText()
    }
}
