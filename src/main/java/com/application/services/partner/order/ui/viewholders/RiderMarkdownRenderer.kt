/*
 * Sets a rider row's subtitle from markdown parsed with the order config's parser, or passes null
 * to ViewUtils2.setTextOrHide when the row has no subtitle; render suspends, so callers need a
 * coroutine.
 */
package com.application.services.partner.order.ui.viewholders

import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.RiderRowData
import com.application.services.partner.order.databinding.ItemViewRiderBinding
import com.zomato.ui.atomiclib.utils.ViewUtils2

class RiderMarkdownRenderer(
    private val binding: ItemViewRiderBinding,
    private val riderData: RiderRowData,
    private val orderItem: OrderItem
) {

    suspend fun render() {
        ViewUtils2.setTextOrHide(
            binding.subtitleText,
            riderData.riderRowSubtitle?.let { orderItem.config.markdownParser.parse(it, 1) }
        )
    }

}
