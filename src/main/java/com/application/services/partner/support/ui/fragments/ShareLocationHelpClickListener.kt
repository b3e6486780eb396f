/*
 * Click handler that shows the fragment's share location help using data from the location's map
 * URL, passing null when the details or map URL are missing.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.support.model.responses.outletdetailsupdatediy.LocationData

class ShareLocationHelpClickListener(private val fragment: UpdateOutletNameLocationFragment,
                                     private val details: LocationData?) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        fragment.showShareLocationHelp(details?.mapUrl?.shareLocationHelpData, false)
    }
}
