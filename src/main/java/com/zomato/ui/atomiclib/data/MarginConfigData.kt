/*
 * Carries four server-given margins (top, bottom, start and end), mapped by Gson from snake_case
 * keys and kept Serializable.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a margin key missing from the JSON leaves that side at 0.
 */
data class MarginConfigData(
    @SerializedName("margin_top")
    @Expose
    val marginTop: Int? = 0,

    @SerializedName("margin_bottom")
    @Expose
    val marginBottom: Int? = 0,

    @SerializedName("margin_start")
    @Expose
    val marginStart: Int? = 0,

    @SerializedName("margin_end")
    @Expose
    val marginEnd: Int? = 0
) : Serializable
