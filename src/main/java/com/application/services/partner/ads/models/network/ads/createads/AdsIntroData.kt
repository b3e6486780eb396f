/*
 * Gson model for intro content: header and button titles plus nested header, pitch list and
 * testimony objects. Each is null when its key is absent.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.application.services.partner.ads.models.network.ads.IntroHeaderData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The pitch list is read from the JSON key intro_header_info, not from a key named after pitches.
 * The empty class body adds no members.
 */
data class AdsIntroData(
    @SerializedName("header_title")
    @Expose
    val headerTitle: String? = null,

    @SerializedName("btn_title")
    @Expose
    val btnTitle: String? = null,

    @SerializedName("intro_header")
    @Expose
    val introHeaderData: IntroHeaderData? = null,

    @SerializedName("intro_header_info")
    @Expose
    val introPitchListData: AdsIntroPitchListData? = null,

    @SerializedName("testimony")
    @Expose
    val introTestimony: AdsIntroTestimony? = null,
) {

}
