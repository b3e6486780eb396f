/*
 * Holds a row of title-subtitle items that TextSnippetType19View lays out side by side, plus a
 * background color, read by Gson from the horizontal_items and bg_color keys; a null list makes
 * the view skip binding.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class TextSnippetType19Data(
    @Expose
    @SerializedName("horizontal_items")
    val horizontalItemsList: List<TextSnippetType19Item>? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
) : BaseSnippetData(), SnippetItem, BackgroundColorProvider {
}
