/*
 * Gson-mapped, serializable message holder with an optional title and background color, read from
 * the title and bg_color keys, both null when absent.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class CartButtonMessageContainer(
     @SerializedName("title") @Expose private val title: TextData2? = null,
     @SerializedName("bg_color") @Expose private val bgColor: ColorData? = null
): Serializable
