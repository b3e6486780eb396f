/*
 * Holds a section header's title, subtitle and optional line colour, read from JSON keys by Gson.
 * Title and subtitle stay mutable, and the private line colour has no outside accessor.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class SectionHeaderType3(
        @Expose @SerializedName("title") var title: TextData?,
        @Expose @SerializedName("subtitle") var subtitle: TextData?,
        @Expose @SerializedName("line_color") private var lineColor: ColorData? = null
) : BaseSnippetData(), SnippetItem {
}
