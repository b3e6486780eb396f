/*
 * Gson-mapped, serializable model for the bottom strip of the type 4 plan widget: a title plus
 * background and border colours, each null when absent from the JSON.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BottomStripData(
    @Expose
    @SerializedName("title")
    private val title: TextData? = null,

    @Expose
    @SerializedName("bg_color")
    private val bgColor: ColorData? = null,

    @Expose
    @SerializedName("border_color")
    private val borderColor: ColorData? = null
): Serializable
