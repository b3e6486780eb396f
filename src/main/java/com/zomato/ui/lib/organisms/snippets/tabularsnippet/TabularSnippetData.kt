package com.zomato.ui.lib.organisms.snippets.tabularsnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * The tabular snippet as the API sends it; TabularSnippetType1Data.fromNetworkData turns it into the
 * view-ready form.
 */
data class TabularSnippetData(
    @Expose @SerializedName("items") val items: List<TabularSnippetItemData?>? = null,
    @Expose @SerializedName("footer_subtitle") val footerSubtitle: TextData2? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
) : Serializable
