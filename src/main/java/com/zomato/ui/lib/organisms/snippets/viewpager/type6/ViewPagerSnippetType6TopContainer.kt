/*
 * Gson-mapped top section of a type 6 snippet: a title, an image and a background color, all
 * optional.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2

import java.io.Serializable

class ViewPagerSnippetType6TopContainer(
    @Expose @SerializedName("title") val titleData: TextData2? = null,
    @Expose @SerializedName("image") val image: ImageData2? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
) : Serializable
