/*
 * Returns the bound card's info container data on each call, or null when there is no card data.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

class InfoContainerProvider(
    private val cardView: ResCardType16View
): (() -> Any?) {
    override fun invoke(): Any? {
        return cardView.cardData?.infoContainerData
    }
}
