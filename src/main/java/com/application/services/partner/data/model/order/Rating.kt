/*
 * Holds an integer rating and optional text, read from JSON keys through Gson, defaulting to zero
 * and null.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Rating(

    @Expose
    @SerializedName(value = "rating")
    val rating: Int = 0,

    @SerializedName(value = "text")
    @Expose
    val text: String? = null

)
