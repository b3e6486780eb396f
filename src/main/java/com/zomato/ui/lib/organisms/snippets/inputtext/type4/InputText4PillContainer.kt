/*
 * Styles a pill in a type 4 input text snippet with a title, a header, background and border
 * colors, and a shimmer flag read from show_shimmer, each defaulting to null.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class InputText4PillContainer(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("header") val header: TextData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("show_shimmer") private val shouldShowShimmer: Boolean? = null
) : Serializable
