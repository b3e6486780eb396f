/*
 * Middle section of a type-2 ticket snippet, filled by Gson from JSON: an image, six independent
 * subtitle slots, a list of scrollable items and two icons kept with that list. Every field is
 * nullable and defaults to null, so a missing key leaves that slot empty.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * The keys left_icon and right_icon fill itemsLeftIcon and itemsRightIcon.
 */
data class MiddleContainerData(
    @SerializedName("image") @Expose
    val image: ImageData2? = null,
    @SerializedName("subtitle1") @Expose
    val subtitle1: TextData2? = null,
    @SerializedName("subtitle2") @Expose
    val subtitle2: TextData2? = null,
    @SerializedName("subtitle3") @Expose
    val subtitle3: TextData2? = null,
    @SerializedName("subtitle4") @Expose
    val subtitle4: TextData2? = null,
    @SerializedName("subtitle5") @Expose
    val subtitle5: TextData2? = null,
    @SerializedName("subtitle6") @Expose
    val subtitle6: TextData2? = null,
    @SerializedName("items") @Expose
    val items: List<TicketType2MiddleScrollableItem>? = null,
    @SerializedName("left_icon") @Expose
    val itemsLeftIcon: IconData? = null,
    @SerializedName("right_icon") @Expose
    val itemsRightIcon: IconData? = null
) : Serializable
