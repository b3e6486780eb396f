/*
 * Holds one titled group of Value entries, read from an element of the JSON "data" array in
 * ResOperations.
 */
package com.application.services.partner.statistics.data.resops

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Data(
    @Expose
    @SerializedName("title")
    val title:String?,
    @Expose
    @SerializedName("values")
    val values: List<Value>?
)
