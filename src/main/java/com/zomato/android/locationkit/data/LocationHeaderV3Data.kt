/*
 * Gson model for a header snippet with a left icon, a top title, a title, a subtitle, a right
 * button and a background color. The JSON key icon_bottom_text fills distanceText. It is both a
 * SnippetItem and Serializable.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

data class LocationHeaderV3Data(
        @Expose
        @SerializedName("icon")
        val leftIcon: IconData? = null,
        @Expose
        @SerializedName("title")
        val title: TextData2? = null,
        @Expose
        @SerializedName("icon_bottom_text")
        val distanceText: TextData2? = null,
        @Expose
        @SerializedName("subtitle")
        val subtitle: TextData2? = null,
        @Expose
        @SerializedName("right_button")
        val rightButton: ButtonData? = null,
        @Expose
        @SerializedName("bg_color")
        var bgColor: ColorData? = null,
        val bottomPromptContainer: BottomPromptContainer? = null,
        @Expose
        @SerializedName("top_title")
        val topTitle: TextData2? = null
) : SnippetItem, Serializable
