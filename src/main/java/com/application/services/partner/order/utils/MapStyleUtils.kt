/*
 * Loads the dark or light map style raw resource according to the app-wide dark mode flag on
 * MerchantApp.instance, not the given context. The !! makes a null result from the load throw.
 */
package com.application.services.partner.order.utils

import android.content.Context
import com.application.services.partner.MerchantApp
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.isDarkMode
import com.google.android.gms.maps.model.MapStyleOptions

object MapStyleUtils {
    fun loadMapStyle(context: Context)=
        if (MerchantApp.instance.isDarkMode) {
            MapStyleOptions.loadRawResourceStyle(
                context, R.raw.map_dark_style
            )!!
        } else {
            MapStyleOptions.loadRawResourceStyle(
                context, R.raw.map_style
            )!!
        }
}
