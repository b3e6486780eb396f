/*
 * Handles a latitude and longitude pair by closing the loading dialog and passing only the first
 * location to the activity.
 */
package com.elsavo.app.v2.locationaccuracy

import kotlin.jvm.internal.Lambda

class LocationPairObserver(private val activity: HpCurrentLocationCheckActivity) : Lambda<Unit>(1), Function1<Pair<Double?, Double?>, Unit> {
    override fun invoke(value: Pair<Double?, Double?>) {
        activity.loadingDialog.dismiss()
        // Only the first received location is handled
        if (activity.currentLatitude == null) {
            // Setting currentLatitude before the callback makes later pairs skip this block; a
            // null latitude leaves the field null, so the next pair is handled again.
            activity.currentLatitude = value.first
            activity.onLocationReceived(value.first, value.second)
        }
    }
}
