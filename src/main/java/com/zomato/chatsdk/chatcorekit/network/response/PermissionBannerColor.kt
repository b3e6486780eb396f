/*
 * Groups the background, text and icon colors of a permission banner; each comes from its own
 * camelCase key and stays null when the payload omits it.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class PermissionBannerColor(

    @SerializedName("bgColor")
    @Expose
    val bgColor: ColorData?,

    @SerializedName("textColor")
    @Expose
    val textColor: ColorData?,
    @SerializedName("iconColor")
    @Expose
    val iconColor: ColorData?
) : Serializable
