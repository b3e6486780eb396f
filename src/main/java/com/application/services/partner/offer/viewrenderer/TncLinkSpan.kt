/*
 * Clickable span over the T&C link text. A tap sets actionType to 2 and notifies the renderer's
 * itemListener with the data and stored position.
 */
package com.application.services.partner.offer.viewrenderer

import android.text.style.ClickableSpan
import android.view.View

class TncLinkSpan(
    private val data: OfferTncData,
    private val renderer: OfferTncRenderer,
    private val position: Int
) : ClickableSpan() {

    override fun onClick(widget: View) {
        data.actionType = 2
        renderer.itemListener?.onItemClicked(data, position)
    }
}
