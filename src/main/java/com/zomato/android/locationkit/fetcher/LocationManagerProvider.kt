/*
 * Supplies the BaseLocationManager that LocationFetcherBinder requests when it is constructed.
 */
package com.zomato.android.locationkit.fetcher

interface LocationManagerProvider {
    fun getLocationManager(): BaseLocationManager
}
