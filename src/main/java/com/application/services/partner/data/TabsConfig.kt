/*
 * Gson model for the tab setup, reading tabs from tab_config and promo banners from banner_config,
 * alongside the active and inactive colors.
 */
package com.application.services.partner.data

import com.application.services.partner.data.model.promobanner.PromoBannersResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and mutable, unlike TabConfigInfos, whose tab list is non-null.
 */
data class TabsConfig(
    @SerializedName("tab_config")
    @Expose
    var tabList: List<TabData>?,
    @SerializedName("activeColor")
    @Expose
    var activeColor: String?,
    @SerializedName("inactiveColor")
    @Expose
    var inactiveColor: String?,
    @SerializedName("banner_config")
    @Expose
    var promoBannersResponse: PromoBannersResponse?
)
