/*
 * Chooses the card object that supplies tracking data. It is the rating container when that has a
 * tracking list, and otherwise the container's button data, which is null if there is no rating
 * container.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

class TrackingSnippetProvider(
    private val cardView: ResCardType16View
): (() -> Any?) {
    override fun invoke(): Any? {
        val ratingContainer = cardView.cardData?.ratingContainerData
        return if (ratingContainer?.trackingDataList == null) {
            cardView.cardData?.ratingContainerData?.buttonData
        } else {
            cardView.cardData?.ratingContainerData
        }
    }
}
