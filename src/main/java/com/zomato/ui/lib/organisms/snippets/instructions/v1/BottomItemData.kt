/*
 * Models one entry of the bottom_items list in CartDeliveryInstructionData, which Gson reads from
 * JSON; every field is optional and defaults to null.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * All five properties are private, so only code in this class can read them, though the generated
 * equals and hashCode still compare all five.
 */
data class BottomItemData(
    @SerializedName("left_icon") @Expose private val leftIcon: IconData? = null,
    @SerializedName("left_image") @Expose private val leftImage: ImageData? = null,
    @SerializedName("button") @Expose private val buttonData: ButtonData? = null,
    @SerializedName("title") @Expose private val title: TextData? = null,
    @SerializedName("media") @Expose private val media: Media? = null
) : Serializable
