/*
 * Holds a text with an optional link, an image given either as a plain URL or as a nested
 * ImageData2, a no-crop flag and tracking entries, each read from the JSON key in its
 * @SerializedName. Every field is nullable, so a missing key leaves it null.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

class ImageTextData2(
        @Expose
        @SerializedName("text")
        val text: String?,
    @Expose @SerializedName("url") val url: String?,
    @Expose @SerializedName("image_url") val imageUrl: String?,
    @Expose @SerializedName("image") val image: ImageData2?,
    @Expose @SerializedName("no_crop") val noCrop: Boolean?,
    @Expose @SerializedName("tracking_data") val trackingData: List<TrackingData>?
) : Serializable
