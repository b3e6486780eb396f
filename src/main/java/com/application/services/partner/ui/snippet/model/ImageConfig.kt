/*
 * Holds an image's URL and deeplink as Gson reads them, taking the URL from "image_url",
 * "imageUrl" or "url", and turns it into the UI kit's ImageData.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.application.services.uikit.utils.ImageData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageConfig(
    @SerializedName(
        value = "image_url",
        alternate = ["imageUrl", "url"]
    ) @Expose
    val imageUrl: String? = null,
    @SerializedName(
        "deeplink"
    ) @Expose
    val deeplink: String? = null,
    @SerializedName("click_action") @Expose
    private val clickActionData: ClickActionData? = null
) : Parcelable {

    /**
     * Builds the ImageData from imageUrl alone, so the deeplink is not carried over.
     */
    fun toImageData() = ImageData(imageUrl)
}
