/*
 * Acts on the overlap dialog: any action type other than "dismiss", null included, creates the
 * offer and logs an agree event, while "dismiss" does nothing.
 */
package com.application.services.partner.offer.ui.offerconfig

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings

class OverlapDialogAgreeAction(private val fragment: OfferConfigFragment) :
    (String?, String?) -> Unit {
    override fun invoke(type: String?, updatedPayload: String?) {
        if (type != "dismiss") {
            fragment.createOffer()
            AnalyticsEvent(
                "offer_config_overlapping_agree",
                arrayOf("growth_config_page", PartnerSettings.userId, fragment.viewModel.offerId),
                sendImmediately = true
            ).send()
        }
    }
}
