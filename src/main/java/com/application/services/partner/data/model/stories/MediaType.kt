/*
 * Names the three background media kinds, which Gson maps from the JSON strings image, video and
 * lottie.
 */
package com.application.services.partner.data.model.stories

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class MediaType(val type: String) {
    @SerializedName("image")
    @Expose
    IMAGE("image"),

    @SerializedName("video")
    @Expose
    VIDEO("video"),

    @SerializedName("lottie")
    @Expose
    LOTTIE("lottie")


}
