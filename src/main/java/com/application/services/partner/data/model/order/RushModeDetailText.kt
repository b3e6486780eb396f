/*
 * Detail block parsed from "info_txt": one title plus a list of subtitle lines, either of which
 * may be null.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RushModeDetailText(
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("subtitles")
    @Expose
    val subtitles: List<String>?
)
