/*
 * Payload for bg_layout_type_1: an optional action button and a list of subtitle lines read from
 * the vertical_subtitles key.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

data class BGLayoutType1Data(
    @Expose
    @SerializedName("action_button")
    val actionButton: ButtonData? = null,
    @Expose
    @SerializedName("vertical_subtitles")
    val multiLineModel: List<MultiLineModel>? = null,
) : HeaderFooterUtilsData()
