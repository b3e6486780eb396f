/*
 * Gson and Serializable model for the type 11 snippet header. It holds a background color, left
 * and right images, a title, a subtitle and a suffix icon, all nullable with null defaults.
 * MultilineTextSnippetType11View binds the left image, texts and icon inside the header and the
 * right image separately. It also uses bgColor as the card's fill.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class TopContainerData (
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("left_image")
    val image: ImageData2? = null,
    @Expose
    @SerializedName("right_image")
    val rightImage: ImageData2? = null,
    @Expose
    @SerializedName("title")
    val title: TextData2? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData2? = null,
    @Expose
    @SerializedName("suffix_icon")
    val icon: IconData? = null,

) : BackgroundColorProvider, Serializable
