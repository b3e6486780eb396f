/*
 * Gson model for a tag with a title and subtitle text, a background color read from bg_color and a
 * border color read from border_color; it is Serializable and can be used as a snippet item.
 */
package com.zomato.ui.lib.molecules

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

data class TextImageTagData(
    @SerializedName("title") @Expose val title: TextData2? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData2? = null,
    @SerializedName("bg_color") @Expose val tagColorData: ColorData? = null,
    @SerializedName("border_color") @Expose private val borderColor: ColorData? = null
) : SnippetItem, Serializable
