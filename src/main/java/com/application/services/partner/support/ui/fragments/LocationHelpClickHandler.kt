/*
 * Click callback with two views that opens the fragment's share-location help, passing the map
 * URL's help data (null when any link is missing) and true; both views are ignored.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.support.model.responses.outletdetailsupdatediy.LocationData

class LocationHelpClickHandler(
    private val fragment: UpdateOutletNameLocationFragment,
    private val helpData: LocationData?
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        fragment.showShareLocationHelp(helpData?.mapUrl?.shareLocationHelpData, true)
    }
}
