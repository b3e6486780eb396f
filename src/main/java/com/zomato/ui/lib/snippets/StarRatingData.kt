/*
 * Gson model of a star rating: a numeric value plus text, background and border ColorData, each
 * nullable and left null when its JSON key is absent.
 */
package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class StarRatingData(

        @SerializedName("text_color")
        @Expose
        val selectedTextColor: ColorData? = null,

        @SerializedName("bg_color")
        @Expose
        val selectedBgColorData: ColorData? = null,

        @SerializedName("border_color")
        @Expose
        val selectedBorderColorData: ColorData? = null,

        @SerializedName("value")
        @Expose
        var value: Int? = null
) : Serializable
