/*
 * Describes the connecting link graphic of a snippet: a central image, optional top and bottom
 * images, a stretch flag and a gradient. Gson reads each of these from JSON, and each stays null
 * when its key is absent. The class extends ConnectingLink and implements ImageDataProvider.
 */
package com.zomato.ui.lib.data.connectingLink

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ConnectingLink
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider

data class ConnectingLinkType1Data(
    @Expose
    @SerializedName("connecting_image") override val imageData: ImageData2? = null,
    @Expose @SerializedName("connecting_top_image") val topImageData: ImageData2? = null,
    @Expose @SerializedName("connecting_bottom_image") val bottomImageData: ImageData2? = null,
    @Expose
    @SerializedName("should_stretch") val shouldStretch: Boolean? = null,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,

    ) : ConnectingLink() , ImageDataProvider
