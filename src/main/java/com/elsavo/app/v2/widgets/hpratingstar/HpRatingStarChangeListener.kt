/*
 * Forwards star taps: each new rating is written into the shared HpRatingType1Data, if present,
 * and the config's view model then gets a "rating_change" action.
 */
package com.elsavo.app.v2.widgets.hpratingstar

import com.elsavo.app.hpuikit.organism.HpStarRatingBar
import com.elsavo.app.v2.beans.HpRatingType1Data

class HpRatingStarChangeListener (private val ratingData: HpRatingType1Data?, private val config: HpRatingStarWidgetConfig):
    HpStarRatingBar.OnRatingChangeListener {
    override fun onRatingChanged(newRating: Int) {
        ratingData?.rating = newRating
        config.viewModel?.onWidgetAction(config, "rating_change")
    }
}
