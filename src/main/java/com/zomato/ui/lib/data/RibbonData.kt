/*
 * Describes a ribbon read from JSON: its text, background color, corner radii and an alignment
 * string. The property names differ from their JSON keys, which are title, bg_color and corners.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class RibbonData(
    @SerializedName("title") @Expose val ribbonText: TextData? = null,
    @SerializedName("bg_color") @Expose val ribbonColor: ColorData? = null,
    @SerializedName("corners") @Expose val cornerRadiusModel: CornerRadiusData? = null,
    @SerializedName("alignment") @Expose val alignment: String? = null
) : Serializable
