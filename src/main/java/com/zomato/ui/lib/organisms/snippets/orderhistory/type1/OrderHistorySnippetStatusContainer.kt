/*
 * Carries Gson-parsed data for a status row: bottom title, image, right button, rating, and
 * background and border colours, each null when its key is missing.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

data class OrderHistorySnippetStatusContainer(
    @SerializedName("title") @Expose val bottomTitle: TextData2? = null,
    @SerializedName("image") @Expose val imageData: ImageData2? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    @SerializedName("rating") @Expose val ratingSnippetData: RatingSnippetItemData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null
) : Serializable
