/*
 * Calls the given LocationManagerProvider from a private constructor and exposes a lateinit
 * companion instance. The resId/source constructors of LocationSearchActivityStarterConfig read
 * that instance, so it must be assigned before they run.
 */
package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.fetcher.BaseLocationManager
import com.zomato.android.locationkit.fetcher.LocationManagerProvider

class LocationFetcherBinder private constructor(provider: LocationManagerProvider) {

    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var instance: LocationFetcherBinder

        private val map: MutableMap<Class<out Any>, BaseLocationManager> = mutableMapOf()
    }

    init {
        provider.getLocationManager()
        provider.getLocationManager()
        provider.getLocationManager()
        provider.getLocationManager()
    }
}
