/*
 * Gson model for the type 11 multiline snippet. It holds an optional header (topContainer), a list
 * of tag items, a border color, a click action and a background color. Every field is nullable
 * with a null default, so a JSON object with missing keys still parses. It also carries the
 * BaseSnippetData, SnippetItem, AnimatableItem and BackgroundColorProvider roles.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MiddleContainerItemData

data class MultilineTextSnippetDataType11 (
    @SerializedName("top_container")
    @Expose
    val topContainer: TopContainerData? = null,
    @SerializedName("items")
    @Expose
    val items: List<MiddleContainerItemData>? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @JvmField
    val maxHeight: Int? = null

) : BaseSnippetData(), SnippetItem, AnimatableItem, BackgroundColorProvider
