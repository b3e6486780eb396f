/*
 * Holds four nullable colours, parsed by Gson from the title_active, subtitle_active,
 * title_inactive and subtitle_inactive keys, for a radio button's title and subtitle in the active
 * and inactive states, and implements Serializable.
 */
package com.zomato.ui.atomiclib.data.radiobutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

data class RadioButtonColorConfig(
    @SerializedName("title_active") @Expose val titleActiveState: ColorData?,
    @SerializedName("subtitle_active") @Expose val subTitleActiveState: ColorData?,
    @SerializedName("title_inactive") @Expose val titleInActiveState: ColorData?,
    @SerializedName("subtitle_inactive") @Expose val subTitleInActiveState: ColorData?
) : Serializable
