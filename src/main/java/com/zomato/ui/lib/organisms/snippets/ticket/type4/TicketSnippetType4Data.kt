/*
 * Holds the settings for a ticket divider snippet, read from JSON by Gson under the snake_case
 * keys in the annotations. It has an optional separator style, a scallop color and a background
 * color, each null when absent. bgColor is mutable and overrides the BackgroundColorProvider
 * property, so code working through that interface can read or replace it.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import java.io.Serializable

data class TicketSnippetType4Data(
    @SerializedName("separator")
    @Expose
    val separator: SnippetConfigSeparator? = null,
    @SerializedName("scallop_color_config")
    @Expose
    val scallopColorConfig: ColorData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null
) : BaseSnippetData(), Serializable, AnimatableItem, SnippetItem, BackgroundColorProvider
