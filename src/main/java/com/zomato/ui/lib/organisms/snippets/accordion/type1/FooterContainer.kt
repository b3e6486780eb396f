/*
 * Groups a footer block's title, subtitle, right icon and background color, as parsed by Gson and
 * nested inside FooterType2.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Every property is private, so other code reaches these values only through equals, hashCode,
 * toString or reflection.
 */
data class FooterContainer(
    @Expose @SerializedName("title") private val title: TextData2? = null,
    @Expose @SerializedName("subtitle1") private val subtitle1: TextData2? = null,
    @Expose @SerializedName("right_icon") private val rightIcon: IconData? = null,
    @Expose @SerializedName("bg_color") private val bgColor: ColorData? = null
) : Serializable
