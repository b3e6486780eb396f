/*
 * Describes a boxed price block for Gson: title and subtitle texts plus border and background
 * colours, each nullable and null by default.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class PriceBoxContainer(
    @SerializedName("title") @Expose val title: TextData2? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData2? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
): Serializable
