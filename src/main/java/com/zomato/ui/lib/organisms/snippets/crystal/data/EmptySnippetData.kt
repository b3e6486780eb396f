/*
 * Describes a blank spacer snippet whose height, background colour, snippet background colour and
 * corners come from JSON, while heightInPx and id carry no JSON annotations. One instance also
 * acts as background-colour provider, identifiable item and span-aware grid item.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * heightInPx defaults to 0 rather than null, unlike height, so it reads as zero when never set.
 */
data class EmptySnippetData(
    @SerializedName("height")
    @Expose
    val height: Int? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("snippet_bg_color")
    @Expose
    val snippetBgColor: ColorData? = null,

    @SerializedName("corners")
    @Expose
    val cornerRadius: CornerRadiusData? = null,

    val heightInPx: Int? = 0,

    override val id: String? = null
) : BaseSnippetData(), SnippetItem, AnimatableItem, BackgroundColorProvider, Identifiable, SpanConfigAware {

    /**
     * Declared in the body, not the constructor, so copy, equals, hashCode and toString ignore it,
     * and a copy starts with null here.
     */
    override var spanLayoutConfig: SpanLayoutConfig? = null
}
