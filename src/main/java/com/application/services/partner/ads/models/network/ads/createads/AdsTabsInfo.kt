/*
 * One tab entry from the server, giving the label to show and the id that names the tab.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * tabId is a String, so it matches the "tab_id" of AdsTag as text.
 */
data class AdsTabsInfo(
    @Expose
    @SerializedName("tab_title") val tabTitle: String? = null,
    @Expose
    @SerializedName("tab_id") val tabId: String? = null
)
