package com.elsavo.app.v2.locationaccuracy

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions
import com.elsavo.app.v2.beans.PoiDetails

/**
 * Redraws the serviceable-area polygon. The map is always cleared; the polygon is only drawn when
 * there are points. Missing coordinates fall back to 0.0.
 */
class PolygonDrawer(private val activity: HpMapLocationActivity) : (PoiDetails?) -> Unit {
    /**
     * Does nothing while the map is not ready, so a polygon emitted before that is not drawn.
     */
    override fun invoke(item: PoiDetails?) {
        activity.mMap?.let { googleMap ->
            val points = item?.polygonPoints?.map { LatLng(it.latitude ?: 0.0, it.longitude ?: 0.0) } ?: arrayListOf()
            // Clearing removes every overlay on the map, not only an earlier polygon.
            googleMap.clear()
            // An empty or null point list leaves the map empty.
            if (points.isNotEmpty()) {
                val polygonOptions = PolygonOptions()
                    .addAll(points)
                    .strokeColor(ContextCompat.getColor(activity, R.color.sushi_blue_500))
                    .fillColor(Color.parseColor("#29256FEF"))
                // The fill is translucent so the map stays visible under the polygon.
                googleMap.addPolygon(polygonOptions)
            }
        }
    }
}
