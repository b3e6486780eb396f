/*
 * Retry handler for the no-content view. It ignores the state data it receives and asks the
 * fragment to fetch the offer preview again.
 */
package com.application.services.partner.offer.ui.offerpreviewv2

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class NcvRetryCallback(val fragment: OfferPreviewV2Fragment) : (NoContentViewStateData) -> Unit {
    override fun invoke(p1: NoContentViewStateData) {
        fragment.fetchOfferPreview()
    }
}
