/*
 * Callback through which a rate card row reports the chosen card and the button tapped; either one
 * may be null.
 */
package com.application.services.partner.offer.viewrenderer

import com.application.services.partner.offer.model.RateCardButton

interface RateCardClickListener {
    fun onRateCardSelected(item: RateCardRVData?, button: RateCardButton?)
}
