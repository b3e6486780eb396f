/*
 * Returns the rating info in the card's top container, or null when card data or the top container
 * is absent.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

class TopContainerInfoGetter(
    private val cardView: ResCardType16View
): (() -> Any?) {
    override fun invoke(): Any? {
        return cardView.cardData?.topContainerData?.ratingInfoData
    }
}
