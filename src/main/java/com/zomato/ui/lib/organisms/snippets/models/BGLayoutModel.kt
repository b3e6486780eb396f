/*
 * Holds a background layout's width factor and its parsed layout data; Gson builds it through
 * BGLayoutDeserializer rather than reading these fields directly.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(BGLayoutDeserializer::class)
data class BGLayoutModel(
    @Expose
    @SerializedName("width_factor")
    val widthFactor: Float? = null,
    @Expose
    @SerializedName("type")
    val bgLayoutData: Any? = null,
) {
    companion object
}
