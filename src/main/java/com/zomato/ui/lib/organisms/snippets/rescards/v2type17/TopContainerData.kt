/*
 * Holds the top section of a v2type17 card, a title and a background color, read from the keys
 * title and bg_color. Both stay null when absent.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class TopContainerData(
    @SerializedName("title")
    @Expose
    val title: TextData2? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null
) : Serializable
