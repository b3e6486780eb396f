package com.application.services.partner.order.ui.fragments

import android.animation.ValueAnimator
import com.application.services.partner.order.utils.MapMarkerUtils
import com.google.android.gms.maps.model.LatLng

/**
 * Moves the rider marker of [fragment] along a straight line from its previous position
 * (previousLatLng) to the latest one (currentLatLng) as the shared animator runs, turning the
 * marker to face the direction of travel. Does nothing while either position or the marker is
 * missing.
 */
class MarkerAnimationListener(
    private val fragment: RiderLocationFragment
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val start = fragment.previousLatLng ?: return
        val end = fragment.currentLatLng ?: return
        val marker = fragment.riderMarker ?: return
        val fraction = animation.animatedFraction.toDouble()
        marker.position = LatLng(
            start.latitude + (end.latitude - start.latitude) * fraction,
            start.longitude + (end.longitude - start.longitude) * fraction
        )
        // The bearing is NaN when both points coincide; the marker keeps its rotation then.
        val bearing = MapMarkerUtils.computeBearing(start, end)
        if (!bearing.isNaN()) {
            marker.rotation = bearing
        }
    }
}
