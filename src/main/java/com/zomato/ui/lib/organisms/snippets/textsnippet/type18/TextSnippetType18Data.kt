/*
 * Holds the payload for a text snippet that shows a title between optional top and bottom
 * separators, read from JSON by Gson through the serialized names on each field. Every field is
 * nullable with a null default, so a missing key leaves that part unset; TextSnippetType18View
 * hides a separator or clears its background when the matching field is null.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.GradientColorHolder
import java.io.Serializable

data class TextSnippetType18Data(
    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("bg_gradient")
    override var gradientColorData: GradientColorData? = null,
    @Expose
    @SerializedName("top_separator")
    val topSeparator: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparator: SnippetConfigSeparator? = null
) : BaseSnippetData(), Serializable, TitleProvider, BackgroundColorProvider, GradientColorHolder, SnippetItem
