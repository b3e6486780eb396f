package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.promos.curator.PromoCuratorItem

/**
 * The promo card listener of the history page, where a status button tap (the card's reason
 * callback) is handled as onStatusButtonClicked.
 */
interface PromoSelectionListener : PromoInteractionListener {
    /**
     * buttonIndex is the tapped button's position in item.buttons.
     */
    fun onStatusButtonClicked(status: String?, item: PromoCuratorItem, position: Int, buttonIndex: Int)

    override fun onReasonSelected(value: String?, curator: PromoCuratorItem, position: Int, index: Int) =
        onStatusButtonClicked(value, curator, position, index)
}
