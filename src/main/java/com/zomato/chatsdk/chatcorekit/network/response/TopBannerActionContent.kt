/*
 * Content for an action shown in a top banner, parsed by Gson: a status, a numeric id, title text,
 * an image, an icon and a background color, all nullable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class TopBannerActionContent(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("id") val id: Int?,
    @Expose @SerializedName("title") val title: TextData2?,
    @Expose @SerializedName("image") val image: ImageData2?,
    @Expose @SerializedName("icon") val icon: IconData?,
    @Expose @SerializedName("backgroundColor") val backgroundColor: ColorData?
) : Serializable {
    /**
     * The empty companion object gives the type a receiver for companion extension functions, so
     * they can be called on TopBannerActionContent itself.
     */
    companion object
}
