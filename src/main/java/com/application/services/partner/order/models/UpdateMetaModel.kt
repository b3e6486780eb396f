/*
 * Pairs a tab_id with a map of string keys to string values; neither is declared nullable.
 */
package com.application.services.partner.order.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateMetaModel(

    @Expose
    @SerializedName("tab_id")
    val tab_id: String,

    @Expose
    @SerializedName("values")
    val values: Map<String, String>

)
