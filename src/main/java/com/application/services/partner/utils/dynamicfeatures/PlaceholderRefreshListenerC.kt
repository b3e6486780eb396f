/*
 * Discards the Number it is given and always has the fragment request the feature install.
 */
package com.application.services.partner.utils.dynamicfeatures

class PlaceholderRefreshListenerC(private val fragment: FeaturePlaceholderFragment) : (Number) -> Unit {
    override fun invoke(value: Number) {
        value.toInt()
        fragment.requestFeatureInstall()
    }
}
