/*
 * Holds the Gson-parsed text for a rush mode activation screen, nesting banner, detail and
 * timing-option types; every field is nullable, so missing keys arrive as null.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RushModeActivateUI(
    @SerializedName("header_txt")
    @Expose
    val headerTxt: String?,
    @SerializedName("btn_txt")
    @Expose
    val btnTxt: String?,
    @SerializedName("banner_txt")
    @Expose
    val bannerTxt: RushModeBannerInfo?,
    @SerializedName("info_txt")
    @Expose
    val infoTxt: RushModeDetailText?,
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: String?,
    @SerializedName("options")
    @Expose
    val timingOptions: List<RushModeTimingData>?
) {
    /** The header line, shown by the deactivate sheet in its headerTxt line (its checkbox text). */
    val checkboxText: String? get() = headerTxt
}
