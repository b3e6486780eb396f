/*
 * One entry in the middle section's items list: a title, an image and two subtitles, each null
 * when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Serializable, like MiddleContainerData, which holds a List of these.
 */
data class TicketType2MiddleScrollableItem(
    @SerializedName("title") @Expose
    val title: TextData2? = null,
    @SerializedName("image") @Expose
    val image: ImageData2? = null,
    @SerializedName("subtitle1") @Expose
    val subtitle1: TextData2? = null,
    @SerializedName("subtitle2") @Expose
    val subtitle2: TextData2? = null
) : Serializable
