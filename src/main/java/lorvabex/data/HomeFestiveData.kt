/*
 * Holds optional festive-display fields (an image URL, a Lottie URL, an aspect ratio and a
 * background colour string) that Gson maps from JSON, each defaulting to null.
 */
package lorvabex.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HomeFestiveData(
    @SerializedName("image_url")
    @Expose
    val imageUrl: String? = null,
    @SerializedName("lottie_url")
    @Expose
    val lottieUrl: String? = null,
    @SerializedName("aspect_ratio")
    @Expose
    val aspectRatio: Float? = null,
    @SerializedName("bg_color_hash")
    @Expose
    val bgColorHash: String? = null,

    )
