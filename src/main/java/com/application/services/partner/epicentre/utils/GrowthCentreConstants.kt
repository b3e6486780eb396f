/*
 * Bundle argument keys that the Growth Centre pager adapters write into each page fragment.
 */
package com.application.services.partner.epicentre.utils

class GrowthCentreConstants {

    companion object {
        const val TAB_ID = "tabId"
        const val BUNDLE_GET_PARAMS = "get_params"
        const val BUNDLE_DEEPLINK_PARAMS = "deeplink_params"
    }
}
