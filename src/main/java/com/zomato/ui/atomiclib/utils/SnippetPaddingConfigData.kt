package com.zomato.ui.atomiclib.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Padding values in dp from JSON; each field stays null when its key is absent, so callers must
 * choose their own default.
 */
data class SnippetPaddingConfigData(
    @SerializedName("start_padding")
    @Expose
    val startPadding: Int? = null,
    @SerializedName("top_padding")
    @Expose
    val topPadding: Int? = null,
    @SerializedName("end_padding")
    @Expose
    val endPadding: Int? = null,
    @SerializedName("bottom_padding")
    @Expose
    val bottomPadding: Int? = null
) : Serializable
