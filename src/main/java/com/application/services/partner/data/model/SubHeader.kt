/*
 * A header title read from the JSON key text, plus an optional image. Both are nullable.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubHeader(
    @SerializedName("text")
    @Expose
    val title : String?,

    @SerializedName("image")
    @Expose
    val imageData : ImageData?
)
