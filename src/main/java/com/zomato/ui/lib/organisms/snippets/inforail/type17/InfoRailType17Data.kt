package com.zomato.ui.lib.organisms.snippets.inforail.type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * Gson model of the info rail type 17: snippets laid out [itemsPerRow] to a row. The snippet list
 * is filled in code and stays mutable so a removed item can be dropped from it.
 */
data class InfoRailType17Data(
    @Expose @SerializedName("items_per_row") val itemsPerRow: Int? = null,
    var snippets: MutableList<SnippetItem> = mutableListOf(),
) : BaseSnippetData(), SnippetItem, AnimatableItem
