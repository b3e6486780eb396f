package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * A bottom tab's colours ("theme_config"): the tab's colour while selected and while not
 * selected, and the bar's background behind it. Every colour may be missing.
 */
class TabThemeConfig : Serializable {

    @SerializedName("selected_color")
    @Expose
    var selectedColor: ColorData? = null

    @SerializedName("unselected_color")
    @Expose
    var unselectedColor: ColorData? = null

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null
}
