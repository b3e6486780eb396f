/*
 * Gson-mapped data for one carousel entry: a title, a foreground image drawn over an optional
 * background image, a corner radius and a tap action. Every field defaults to null, so any key
 * missing from the JSON is simply left unset.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class ImageTextData(
    @SerializedName("title") @Expose val titleData: TextData2? = null,
    @SerializedName("image") @Expose val imageData: ImageData2? = null,
    @SerializedName("bg_image") @Expose val bgImageData: ImageData2? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Float? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : BaseTrackingData()
