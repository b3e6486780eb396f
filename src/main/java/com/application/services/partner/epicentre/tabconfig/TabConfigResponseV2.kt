/*
 * Top-level Gson model of the configurable tabs response, holding optional header data, the tab
 * bar config and a permission string list; any of these may be null.
 */
package com.application.services.partner.epicentre.tabconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TabConfigResponseV2(
    @Expose
    @SerializedName("header_data")
    val headerData: TabConfigHeaderData? = null,
    @Expose
    @SerializedName("tab_config")
    val tabConfig: TabConfigV2? = null,
    @Expose
    @SerializedName("permission_list")
    val permissionList: List<String>? = null
)
