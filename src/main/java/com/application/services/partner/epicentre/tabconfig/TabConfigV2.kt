/*
 * Gson model of the tab bar, with active and inactive colors and the list of tabs. All are
 * nullable, so a missing JSON key leaves the default null.
 */
package com.application.services.partner.epicentre.tabconfig

import com.application.services.partner.ui.snippet.model.ColorConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TabConfigV2(
    @Expose
    @SerializedName("active_color")
    val activeColor: ColorConfig? = null,
    @Expose
    @SerializedName("inactive_color")
    val inactiveColor: ColorConfig? = null,
    @Expose
    @SerializedName("tabs")
    val tabs: List<TabConfig2>? = null
)
