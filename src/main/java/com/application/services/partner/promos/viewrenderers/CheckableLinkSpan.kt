/*
 * A clickable text span that, on tap, reports a click to the renderer's checkableLinkInteraction
 * listener with the row's current adapter position, and reports nothing when that listener is
 * null.
 */
package com.application.services.partner.promos.viewrenderers

import android.text.style.ClickableSpan
import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class CheckableLinkSpan(
    private val item: CheckableLinkRVData,
    val viewRenderer: CheckableLinkVR,
    private val viewHolder: ViewBindingViewHolder<CheckableLinkRVData>
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Drops deferred input on the tapped view, such as a pending long press, so only this
        // click is acted on.
        widget.cancelPendingInputEvents()
        // Link style 1 reports the item itself; any other style reports the default item
        if (item.linkstyle == 1) {
            viewRenderer.checkableLinkInteraction?.onItemClicked(item, viewHolder.adapterPosition)
        } else {
            viewRenderer.checkableLinkInteraction?.onItemClicked(
                PromoItemBase.DefaultPromoItem.instance,
                viewHolder.adapterPosition
            )
        }
    }
}
