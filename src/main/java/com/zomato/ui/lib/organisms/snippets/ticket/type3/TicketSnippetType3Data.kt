/*
 * Describes a type 3 ticket snippet parsed from JSON by Gson. It holds a top info section, a
 * bottom detail section, an optional brand block, and card styling made of corner radius, border
 * color and background color. It implements the snippet item interface so it can sit in a snippet
 * list, and it exposes its click action through the interface imported as ClickActionProvider.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder as ClickActionProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem as RecyclerViewItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4Data
import java.io.Serializable

/**
 * The property names differ from the JSON keys, so a property can be renamed without breaking
 * parsing, but changing a key string will. For example, info_container fills topContainer and
 * detail_container fills bottomContainer. An absent corner_radius leaves cornerRadius null rather
 * than 0.
 */
data class TicketSnippetType3Data(
    @Expose
    @SerializedName("info_container") val topContainer: V2ImageTextSnippetDataType58? = null,
    @Expose
    @SerializedName("detail_container") val bottomContainer: MultilineTextSnippetType4Data? = null,
    @Expose
    @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("brand_container") val brandContainer: BrandContainer? = null,
    @Expose
    @SerializedName("corner_radius") val cornerRadius: Int? = null,
    @Expose
    @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose
    @SerializedName("bg_color") override var bgColor: ColorData? = null
) : Serializable, BackgroundColorProvider, RecyclerViewItemData, ClickActionProvider
