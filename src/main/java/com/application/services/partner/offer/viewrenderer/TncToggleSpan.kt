/*
 * Clickable see more/see less span. A tap flips the item's isCollapsed flag and has the renderer
 * rebuild the same TextView's description, so it expands or collapses without rebinding.
 */
package com.application.services.partner.offer.viewrenderer

import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class TncToggleSpan(
    private val position: Int,
    private val view: TextView?,
    private val data: OfferTncData,
    private val renderer: OfferTncRenderer
) : ClickableSpan() {

    override fun onClick(widget: View) {
        data.isCollapsed = !data.isCollapsed
        renderer.renderDescription(view, data, position)
    }

}
