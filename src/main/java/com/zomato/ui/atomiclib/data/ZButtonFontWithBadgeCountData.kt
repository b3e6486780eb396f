/*
 * Extends ButtonData with an icon and badge data that Gson reads, both private to this class.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ActionItemHighlightData
import com.zomato.ui.atomiclib.data.button.ButtonData

class ZButtonFontWithBadgeCountData : ButtonData() {

    /**
     * Mapped from the "icon" key and null when that key is absent.
     */
    @SerializedName("icon")
    @Expose
    private var icon: IconData? = null

    /**
     * Mapped from the "badge_data" key, and like icon, readable only inside this class.
     */
    @SerializedName("badge_data")
    @Expose
    private var badgeData: ActionItemHighlightData? = null

}
