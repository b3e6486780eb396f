/*
 * Number callback that ignores its value and asks the fragment to request the feature install only
 * when isNetworkAvailable() returns true.
 */
package com.application.services.partner.utils.dynamicfeatures

import com.application.services.partner.utils.isNetworkAvailable

class PlaceholderRefreshListenerA(private val fragment: FeaturePlaceholderFragment) : (Number) -> Unit {
    override fun invoke(value: Number) {
        value.toInt()
        if(isNetworkAvailable()) {
            fragment.requestFeatureInstall()
        }
    }
}
