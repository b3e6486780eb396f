/*
 * Reads the same top-container rating info as TopContainerInfoGetter, and returns null when any
 * link in the chain is missing.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

class TopContainerInfoProvider(private val cardView: ResCardType16View) :
    (() -> Any?) {
    override fun invoke(): Any? {
        return cardView.cardData?.topContainerData?.ratingInfoData
    }
}
