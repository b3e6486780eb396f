/*
 * Sends one snippet-item impression metric for the given message id each time the tracker is
 * invoked, tagged with a fixed bottom-sheet screen name.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.partner.utils.PartnerSettings

class OrderMessageImpressionTracker(
    private val messageId: String
) : () -> Unit {

    private val screenName = "order_message_bottom_sheet"

    /**
     * Because the class is a () -> Unit, callers can pass it wherever a no-argument callback is
     * expected.
     */
    override operator fun invoke() {
        MerchantAppMetric(
            MerchantAppMetric.EventType.EVENT_TYPE_SNIPPET_ITEM_IMPRESSION,
            resId = PartnerSettings.resId,
            entityId = messageId,
            screenName = screenName,
            snippetType = "cake_instruction_image_message_snippet"
        ).send()
    }
}
