/*
 * A download type with an id, a title text configuration and nested DownloadTypeSubOptionData
 * choices; EmailPayoutReportUIData lists these under "types", which gives a two-level option tree.
 */
package com.application.services.partner.soa.soa.data

import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DownloadTypeData(
    @SerializedName("id")
    @Expose
    val id: String?,

    @SerializedName("title")
    @Expose
    val title: ZMTextConfig?,

    @SerializedName("sub_options")
    @Expose
    val subOptions: List<DownloadTypeSubOptionData>?
)
