/*
 * A callback that ignores the no-content data it receives and reloads the offer configuration
 * through the fragment.
 */
package com.application.services.partner.offer.ui.offerconfigv2

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class ReloadAction(
    val offerConfigV2Fragment: OfferConfigV2Fragment,
) : (NoContentViewStateData) -> Unit {
    override fun invoke(data: NoContentViewStateData) {
        offerConfigV2Fragment.loadOfferConfig()
    }
}
