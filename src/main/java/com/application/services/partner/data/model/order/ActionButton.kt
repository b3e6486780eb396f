/*
 * Gson model of a button title with background and text colours kept as raw strings; each defaults
 * to null.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ActionButton(
    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("bg_color")
    val bg_color: String? = null,

    @Expose
    @SerializedName("text_color")
    val text_color: String? = null
)
