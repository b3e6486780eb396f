/*
 * Map marker helpers. One draws a drawable resource onto a bitmap to use as a marker icon. The
 * other estimates the heading from one coordinate to another, in degrees clockwise from north.
 */
package com.application.services.partner.order.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import kotlin.math.abs
import kotlin.math.atan

object MapMarkerUtils {
    fun drawableToBitmapDescriptor(@DrawableRes resId: Int, context: Context): BitmapDescriptor? {
        val drawable = ContextCompat.getDrawable(context, resId)
        // Returns null only when getDrawable yields no drawable.
        return drawable?.let {
            // Bounds must be set before draw, otherwise the drawable paints into an empty
            // rectangle. A drawable with no intrinsic size reports -1, which createBitmap rejects.
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            val bitmap =
                Bitmap.createBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            it.draw(canvas)
            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }

    /**
     * Treats the latitude and longitude differences as flat x/y offsets, so the result is
     * approximate over long distances.
     */
    fun computeBearing(start: LatLng, end: LatLng): Float {

        val lat = abs(start.latitude - end.latitude)
        val lng = abs(start.longitude - end.longitude)

        // Each branch picks one quadrant. Example: from (0,0) to (1,1), the first branch gives
        // atan(1) = 45°. From (1,0) to (0,1), the second gives 90 − 45 + 90 = 135°. When the
        // latitude difference is 0, lng/lat becomes Infinity rather than throwing: east gives 90°
        // and west gives 270°. Identical points reach the third branch with 0/0, and the result is
        // NaN.
        return when {
            ((start.latitude < end.latitude) && (start.longitude < end.longitude)) -> Math.toDegrees(
                atan(lng / lat)
            ).toFloat()
            ((start.latitude >= end.latitude) && (start.longitude < end.longitude)) -> ((90 - Math.toDegrees(
                atan(lng / lat)
            )) + 90).toFloat()
            ((start.latitude >= end.latitude) && (start.longitude >= end.longitude)) -> (Math.toDegrees(
                atan(lng / lat)
            ) + 180).toFloat()
            ((start.latitude < end.latitude) && (start.longitude >= end.longitude)) -> ((90 - Math.toDegrees(
                atan(lng / lat)
            )) + 270).toFloat()
            else -> -1f
        }
    }
}
