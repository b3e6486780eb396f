/*
 * Carries only the "tab_id" key, which links an item to an AdsTabsInfo tab.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsTag(
    @Expose
    @SerializedName("tab_id") val tabId: String? = null

)
