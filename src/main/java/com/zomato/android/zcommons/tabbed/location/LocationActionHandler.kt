/*
 * Handles location updates for a BaseLocationFragment as its LocationUpdateListener, and does
 * nothing on an update unless AtomicLibUtils has a partner atomic helper.
 */
package com.zomato.android.zcommons.tabbed.location

import android.provider.Settings
import com.zomato.android.locationkit.utils.LocationFetcherBinder
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.init.AtomicLibUtils

class LocationActionHandler(val fragment: BaseLocationFragment): LocationUpdateListener {

    override fun onLocationUpdate(locationSnippetData: TagSnippetData) {
        // Returns before any other step when there is no partner provider or it gives no helper.
        val partnerAtomicHelper = AtomicLibUtils.partnerAtomicProvider?.getAtomicPartnerHelper() ?: return
        val locationMode = 0

        // A Settings.SettingNotFoundException here is printed and swallowed, so the update carries
        // on.
        try {
            LocationFetcherBinder.instance
        } catch (e: Settings.SettingNotFoundException) {
           e.printStackTrace()
        }
        Pair("var1", locationMode.toString())
        LocationFetcherBinder.instance
    }

}
