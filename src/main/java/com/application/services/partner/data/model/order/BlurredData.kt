/*
 * Holds a title and an image URL read from JSON by Gson.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * There are no defaults, so Kotlin callers must pass both. The image is read from the camelCase
 * key "imageUrl".
 */
data class BlurredData(

    @SerializedName("title")
    @Expose
    val title:String?,

    @SerializedName("imageUrl")
    @Expose
    val image:String?,



)
