/*
 * Holds one timeline step read from JSON by Gson: an optional image with optional connecting links
 * above and below it, each left null when its key is missing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type47

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ConnectingLink
import com.zomato.ui.atomiclib.data.image.ImageData2
import java.io.Serializable

data class ImageAnimationTimelineData(
    @SerializedName("image")
    @Expose
    val image: ImageData2? = null,

    @SerializedName("top_connecting_link")
    @Expose
    val topConnectingLink: ConnectingLink? = null,

    @SerializedName("bottom_connecting_link")
    @Expose
    val bottomConnectingLink: ConnectingLink? = null
) : Serializable
